/*
 * Concrete subclass of the price-range screen that binds its views, wires clicks and offers intent
 * builders for starting it. onCreate installs this instance's notifier so init_ registers the
 * activity as its view listener and injects the presenter, then restores the previous notifier
 * before setting the layout. Every setContentView override then notifies that listener, so
 * onViewChanged looks up all view fields, attaches the back and save click handlers and finally
 * calls onViewsInitialized. IntentBuilder_ can start the screen from a context, a platform
 * fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationPreferencesPriceRangeActivity_ extends LocationPreferencesPriceRangeActivity
    implements HasViews, OnViewChangedListener {

	/**
	 * Holds only this activity as listener, so layout changes here reach onViewChanged and nothing
	 * else.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped for the duration of init_ so the static registration lands on
		// this instance's notifier; restoring the previous one afterwards leaves any outer
		// registration untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		// init_ runs first, so the presenter is injected before the base class's onCreate.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout last fires onViewChanged, which binds views and starts
		// onViewsInitialized.
		setContentView(R.layout.activity_location_preferences_price_range);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null for an id absent from the layout, which is why onViewChanged checks the
		// back and save views.
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectPresenter();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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

	public static IntentBuilder_ intent(Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All fields are assigned before onViewsInitialized at the end, since that method uses
		// them directly.
		mAllPriceRangesCheckMark = hasViews.internalFindViewById(R.id.locationprice_prefs_range_all_value);
		mContentLayout = hasViews.internalFindViewById(R.id.content_container);
		mAllPrices = hasViews.internalFindViewById(R.id.locationprice_prefs_range_all_holder);
		mSaveButton = hasViews.internalFindViewById(R.id.button_save);
		mLoadingLayout = hasViews.internalFindViewById(R.id.loading_layout);
		mRangeAllLabelText = hasViews.internalFindViewById(R.id.locationprice_prefs_range_all_label);
		mLocationPriceRangeRecyclerView = hasViews.internalFindViewById(R.id.price_ranges_recycler);
		mToolbarTitle = hasViews.internalFindViewById(R.id.toolbar_title);
		// A layout without a back view simply gets no back handler.
		View view = hasViews.internalFindViewById(R.id.back);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LocationPreferencesPriceRangeActivity_.this.onBackButtonClicked();
				}
			});
		}
		// Save clicks reach onSaveClick through this listener.
		if (mSaveButton != null) {
			mSaveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LocationPreferencesPriceRangeActivity_.this.onSaveClick();
				}
			});
		}
		onViewsInitialized();
	}

	/**
	 * Carries the fragment it was created from so startForResult can route the result back to that
	 * fragment.
	 */
	public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment;

		private androidx.fragment.app.Fragment fragmentSupport;

		public IntentBuilder_(Context context) {
			super(context, LocationPreferencesPriceRangeActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment's activity serves as the launching context.
			super(fragment.getActivity(), LocationPreferencesPriceRangeActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), LocationPreferencesPriceRangeActivity_.class);
			fragmentSupport = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Picks the launcher in order: support fragment, platform fragment, activity context,
			// otherwise a plain startActivity. From a non-activity context, such as the
			// application context, no result is delivered and requestCode is unused.
			if (fragmentSupport!= null) {
				fragmentSupport.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			// The returned starter wraps the same context used to launch.
			return new PostActivityStarter(context);
		}
	}
}
