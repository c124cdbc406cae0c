/*
 * Adds intent-extra reading, presenter injection, view lookup and click wiring on top of
 * MediaFullscreenActivity, and offers a builder for launch intents. onCreate swaps in this
 * instance's OnViewChangedNotifier, runs init_ to register the listener, read the three string
 * extras and call injectPresenter, then restores the previous notifier once super.onCreate
 * returns. Each setContentView overload then calls onViewChanged, which fills the view fields,
 * attaches the click handlers and ends with onViewsInitialized. The nested IntentBuilder_ writes
 * the same three extra keys and starts the activity from a Context, a platform Fragment or a
 * support Fragment.
 */
package nl.zalnefen.livelife.ui.media;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.MultiMediaView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Internal class responsible to initialize the different components
 * and manage the activity creation.
 * <p/>
 * Use {@link #intent(android.content.Context)},
 * {@link #intent(androidx.fragment.app.Fragment)} or
 * {@link #intent(android.app.Fragment)} to get a builder that can build an intent to start the
 * component with.
 */
public final class MediaFullscreenActivity_
        extends MediaFullscreenActivity
        implements HasViews, OnViewChangedListener {

	/**
	 * These keys must stay equal to the string literals used by the builder's mMediaItemURL,
	 * mMediaItemType and mMediaItemExtension methods, or injectExtras_ will not find the values
	 * the builder put.
	 */
	public static final String M_MEDIA_ITEM_EXTENSION_EXTRA = "mMediaItemExtension";
	public static final String M_MEDIA_ITEM_TYPE_EXTRA = "mMediaItemType";
	public static final String M_MEDIA_ITEM_URL_EXTRA = "mMediaItemURL";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes this instance's notifier the current one and returns the one it
		// replaced, so that the registration inside init_ is added to onViewChangedNotifier_.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so the extras and the presenter are already set when
		// the parent's onCreate runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Putting the previous notifier back keeps listeners registered later by other components
		// off this activity's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This goes through the overridden setContentView, which fires onViewChanged and therefore
		// onViewsInitialized.
		setContentView(R.layout.activity_media_fullscreen);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// onViewChanged reaches this through HasViews to resolve each view id against the
		// activity's content.
		return findViewById(id);
	}

	/**
	 * The order counts: registration must happen while onViewChangedNotifier_ is current, which is
	 * what onCreate sets up around this call.
	 */
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
		injectPresenter();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every content change notifies again, so a second setContentView call looks up the fields
		// again, reattaches the listeners and calls onViewsInitialized a second time.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Create an intent builder to easily construct an intent to start the component.
	 *
	 * @param context Context that will launch the intent
	 * @return The builder
	 */
	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	/**
	 * Create an intent builder to easily construct an intent to start the component.
	 *
	 * @param fragment Fragment that will launch the intent
	 * @return The builder
	 */
	public static IntentBuilder_ intent(Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	/**
	 * Create an intent builder to easily construct an intent to start the component.
	 *
	 * @param fragment Fragment that will launch the intent
	 * @return The builder
	 */
	public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A field stays null if the current layout has no view with that id, and only the views
		// used for click handling are checked for null below.
		mMultiMediaView = hasViews.internalFindViewById(R.id.multi_media_view);
		mOverlayLayout = hasViews.internalFindViewById(R.id.media_overlay_layout);
		mFooterPlayButton = hasViews.internalFindViewById(R.id.media_footer_button_play);
		mFooterDownloadButton = hasViews.internalFindViewById(R.id.media_footer_button_download);
		mMediaProgressBar = hasViews.internalFindViewById(R.id.media_progress_layout);
		mSeekbar = hasViews.internalFindViewById(R.id.media_content_seekbar);
		mTimeGoneText = hasViews.internalFindViewById(R.id.media_progress_time_gone);
		mTimeLeftText = hasViews.internalFindViewById(R.id.media_progress_time_left);
		mLoading = hasViews.internalFindViewById(R.id.progress);
		// These four views are only used to attach click handlers, so they stay local instead of
		// becoming fields.
		View view_Back = hasViews.internalFindViewById(R.id.back);
		View view_BackFromMediaToolbar = hasViews.internalFindViewById(R.id.mediatoolbar_backbutton);
		View view_Share = hasViews.internalFindViewById(R.id.media_footer_button_share);
		View view_MediaContentLayout = hasViews.internalFindViewById(R.id.media_content_layout);
		// Both the plain back view and the media toolbar back button lead to onBackButtonClicked.
		if (view_Back != null) {
			view_Back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackButtonClicked();
                }
			});
		}
		if (view_BackFromMediaToolbar != null) {
			view_BackFromMediaToolbar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackButtonClicked();
                }
			});
		}
		if (mFooterPlayButton != null) {
			mFooterPlayButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onFooterPlayClicked();
				}
			});
		}
		if (view_Share != null) {
			view_Share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onShareClicked();
                }
			});
		}
		if (mFooterDownloadButton != null) {
			mFooterDownloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onDownloadClicked();
                }
			});
		}
		if (view_MediaContentLayout != null) {
			view_MediaContentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onMediaClicked();
                }
			});
		}
		// onViewsInitialized runs only after every lookup and listener above, so it can use any of
		// these fields.
		onViewsInitialized();
	}

	private void injectExtras_() {
		// getExtras can be null when the activity is started with no extras, and then every field
		// keeps its current value.
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			// A key is copied only when it is present, so a missing key leaves the field as it was
			// instead of setting it to null.
			if (extras_.containsKey(M_MEDIA_ITEM_URL_EXTRA)) {
				mMediaItemURL = extras_.getString(M_MEDIA_ITEM_URL_EXTRA);
			}
			if (extras_.containsKey(M_MEDIA_ITEM_TYPE_EXTRA)) {
				mMediaItemType = extras_.getString(M_MEDIA_ITEM_TYPE_EXTRA);
			}
			if (extras_.containsKey(M_MEDIA_ITEM_EXTENSION_EXTRA)) {
				mMediaItemExtension = extras_.getString(M_MEDIA_ITEM_EXTENSION_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Replacing the intent reads the extras again, but keys absent from the new intent keep
		// their earlier values.
		super.setIntent(newIntent);
		injectExtras_();
	}

	/**
	 * Chaining the three extra setters and then calling a start method launches
	 * MediaFullscreenActivity_ with its inputs filled in.
	 */
	public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment_;
		private androidx.fragment.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, MediaFullscreenActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment's activity is the context for the intent, and the fragment itself is
			// kept so startForResult can start from it.
			super(fragment.getActivity(), MediaFullscreenActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), MediaFullscreenActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The launcher is chosen in this order: support fragment first, then platform
			// fragment, then the context if it is an Activity, and otherwise a plain start.
			if (fragmentSupport_!= null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A context that is not an Activity cannot receive a result, so the
						// activity is started and requestCode plays no part.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		public IntentBuilder_ mMediaItemURL(String mediaItemURL) {
			return super.extra("mMediaItemURL", mediaItemURL);
		}

		public IntentBuilder_ mMediaItemType(String mediaItemType) {
			return super.extra("mMediaItemType", mediaItemType);
		}

		public IntentBuilder_ mMediaItemExtension(String mediaItemExtension) {
			return super.extra("mMediaItemExtension", mediaItemExtension);
		}

	}

}
