/*
 * Sets up StorageMediaActivity through AndroidAnnotations. On creation it copies the launch
 * Intent's extras into the parent's fields. Once a content view is set, it binds layout views to
 * fields and attaches click handlers. The sequence is onCreate, then init_ (listener registration,
 * extras, presenter), then the parent's onCreate, then setContentView, whose notification reaches
 * onViewChanged. The four extra keys are shared by IntentBuilder_, which writes them, and
 * injectExtras_, which reads them.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StorageMediaActivity_ extends StorageMediaActivity implements HasViews, OnViewChangedListener {

	/**
	 * The builder setters and injectExtras_ both use these constants, so changing a key here keeps
	 * the writer and the reader in step.
	 */
	public static final String M_IMAGE_URI_EXTRA = "mImageUri";
	public static final String M_IMAGE_NAME_EXTRA = "mImageName";
	public static final String M_MEDIA_TYPE_EXTRA = "mMediaType";
	public static final String M_REPLY_MODEL_EXTRA = "mReplyModel";
	/**
	 * onViewChanged is registered on this notifier in init_, and every setContentView override
	 * fires it, so views are rebound whenever the content is replaced.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this instance's notifier the current one so that registerOnViewChangedListener in
		// init_ attaches to it. The previous notifier is restored right after the parent's
		// onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate, so the extras and the presenter are already in place when
		// the parent's onCreate runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The overridden setContentView fires onViewChanged. This still works after the restore
		// above, because the listener is registered on the instance notifier.
		setContentView(R.layout.activity_storage_media);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
		injectPresenter() ;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying only after the parent has installed the content lets onViewChanged find the
		// views. The other two overloads follow the same order.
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

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mContainer = (ViewGroup) hasViews.internalFindViewById(R.id.activity_storage_media_container);
		mCaptionEditText = (EditText) hasViews.internalFindViewById(R.id.activity_storage_media_caption);
		mSendMessageButton = (ImageView) hasViews.internalFindViewById(R.id.activity_storage_media_send);
		mLoading = (ProgressBar) hasViews.internalFindViewById(R.id.loading);
		View view_on_back = hasViews.internalFindViewById(R.id.back);
		View view_cancel = hasViews.internalFindViewById(R.id.activity_storage_media_cancel);
		View view_cancel_container = hasViews.internalFindViewById(R.id.storage_media_cancel_container);
		// A listener is set only when its view exists, so a layout without one of these ids gets
		// no handler for it. Both cancel views call the same cancel().
		if (view_on_back != null) {
			view_on_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StorageMediaActivity_.this.onBackButtonClicked();
				}
			});
		}
		if (mSendMessageButton != null) {
			mSendMessageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StorageMediaActivity_.this.onSendClick();
				}
			});
		}
		if (view_cancel != null) {
			view_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StorageMediaActivity_.this.cancel();
				}
			});
		}
		if (view_cancel_container != null) {
			view_cancel_container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StorageMediaActivity_.this.cancel();
				}
			});
		}
		// Runs last, after every field is bound and every listener is set.
		onViewsInitialized();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		// With no extras, every field keeps its current value. The same holds key by key: an
		// absent extra never clears a field.
		if (extras_ != null) {
			if (extras_.containsKey(M_IMAGE_URI_EXTRA)) {
				mImageUri = ((android.net.Uri) extras_.getParcelable(M_IMAGE_URI_EXTRA));
			}
			if (extras_.containsKey(M_IMAGE_NAME_EXTRA)) {
				mImageName = (extras_.getString(M_IMAGE_NAME_EXTRA));
			}
			if (extras_.containsKey(M_MEDIA_TYPE_EXTRA)) {
				mMediaType = (extras_.getInt(M_MEDIA_TYPE_EXTRA));
			}
			if (extras_.containsKey(M_REPLY_MODEL_EXTRA)) {
				mReplyModel = ((nl.zalnefen.livelife.ui.chat.reply.ReplyModel) extras_.getSerializable(M_REPLY_MODEL_EXTRA));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A replacement Intent updates only the fields whose keys it carries.
		injectExtras_();
	}

	/**
	 * Fluent builder that stores typed extras under the shared keys and starts the activity from a
	 * Context or from either fragment type.
	 */
	public static class IntentBuilder_ extends ActivityIntentBuilder<StorageMediaActivity_.IntentBuilder_> {

		/**
		 * Each constructor sets at most one of these, and that choice decides which component
		 * receives the result.
		 */
		private Fragment fragment_;
		private androidx.fragment.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, StorageMediaActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), StorageMediaActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), StorageMediaActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Chooses the launcher in this order: support fragment, platform fragment, Activity
			// context, then a plain startActivity for any other Context. For example, a builder
			// made from an Application context reaches the last branch, where requestCode is
			// unused and no result comes back.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		public StorageMediaActivity_.IntentBuilder_ mImageUri(Uri mImageUri) {
			return super.extra(M_IMAGE_URI_EXTRA, mImageUri);
		}

		public StorageMediaActivity_.IntentBuilder_ mImageName(String mImageName) {
			return super.extra(M_IMAGE_NAME_EXTRA, mImageName);
		}

		public StorageMediaActivity_.IntentBuilder_ mMediaType(int mMediaType) {
			return super.extra(M_MEDIA_TYPE_EXTRA, mMediaType);
		}

		public StorageMediaActivity_.IntentBuilder_ mReplyModel(ReplyModel mReplyModel) {
			return super.extra(M_REPLY_MODEL_EXTRA, mReplyModel);
		}
	}
}
