/*
 * Subclass that connects the fragment to its argument, presenter, views and click handlers.
 * onCreate installs this instance's notifier, registers the fragment as a listener, reads the
 * Location argument and injects the presenter, then restores the previous notifier. When
 * onViewCreated fires, the notifier calls onViewChanged, which looks up every view field, attaches
 * the click listeners and finally calls afterViewsInitialized. FragmentBuilder_ creates an
 * instance carrying its Location argument, and onDestroyView drops every view reference again.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpeningHoursFragment_
    extends OpeningHoursFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the location; the builder and injectFragmentArguments_ both use the same
     * literal.
     */
    public final static String M_LOCATION_ARG = "mLocation";

    /**
     * Notifier owned by this instance; the listener registered in init_ is stored here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier routes registrations made during init_ to this fragment's notifier; the
        // previous notifier is put back afterwards so later registrations elsewhere are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView, so lookups at those
        // times leave fields null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; otherwise the layout is inflated without
        // attaching it, since the fragment machinery attaches the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_opening_hours, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the old view hierarchy be collected while the fragment
        // lives on; code that runs later must check for null, as
        // changeLeaveLocationButtonVisibility does.
        contentView_ = null;
        mLocationTitle = null;
        mOpeningHoursContainer = null;
        mOpeningHoursTextView = null;
        mOpeningTimesToggleTextView = null;
        mOpeningTimesToggleImage = null;
        mLocationTextView = null;
        mFeedbackText = null;
        mFeedbackButton = null;
        mPriceRangeContainer = null;
        mPriceRangeTextView = null;
        mAboutSummaryTextView = null;
        mTodayOpeningsHoursTextView = null;
        mGetDirectionsTextView = null;
        mAboutTextView = null;
        mPriceRangeValue = null;
        mOpeningTimesLayout = null;
        mLeaveLocationButton = null;
        mLoading = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before injectPresenter, so mLocation is set before the presenter is
        // injected and before any view callback.
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for the listener registered in init_, after the superclass has
        // handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in contentView_; an id missing from the layout leaves its
        // field null.
        mLocationTitle = ((TextView) hasViews.internalFindViewById(R.id.location_title));
        mOpeningHoursContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.opening_hours_container));
        mOpeningHoursTextView = ((TextView) hasViews.internalFindViewById(R.id.title_openings_hours));
        mOpeningTimesToggleTextView = ((TextView) hasViews.internalFindViewById(R.id.opening_times_toggle_text));
        mOpeningTimesToggleImage = ((ImageView) hasViews.internalFindViewById(R.id.opening_times_toggle_drawable));
        mLocationTextView = ((TextView) hasViews.internalFindViewById(R.id.location_address));
        mFeedbackText = ((TextView) hasViews.internalFindViewById(R.id.feedback_text));
        mFeedbackButton = ((Button) hasViews.internalFindViewById(R.id.feedback_button_send));
        mPriceRangeContainer = hasViews.internalFindViewById(R.id.info_price_range_container);
        mPriceRangeTextView = ((TextView) hasViews.internalFindViewById(R.id.info_price_range));
        mAboutSummaryTextView = ((TextView) hasViews.internalFindViewById(R.id.info_about_summary));
        mTodayOpeningsHoursTextView = ((TextView) hasViews.internalFindViewById(R.id.info_today_hours));
        mGetDirectionsTextView = ((TextView) hasViews.internalFindViewById(R.id.get_directions));
        mAboutTextView = ((TextView) hasViews.internalFindViewById(R.id.title_about));
        mPriceRangeValue = ((TextView) hasViews.internalFindViewById(R.id.info_price_range_number));
        mOpeningTimesLayout = ((HoursView) hasViews.internalFindViewById(R.id.opening_times_layout));
        mLeaveLocationButton = ((Button) hasViews.internalFindViewById(R.id.leave_location_button));
        mLoading = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        {
            // Listeners are attached only to views that exist; the menu view forwards to
            // onMenuButtonClicked.
            View view = hasViews.internalFindViewById(R.id.menu);
            View view_opening_times = hasViews.internalFindViewById(R.id.opening_times_toggle_container);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpeningHoursFragment_.this.onMenuButtonClicked();
                    }

                });
            }
            if (view_opening_times!= null) {
                view_opening_times.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpeningHoursFragment_.this.onOpeningTimesClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.get_directions);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpeningHoursFragment_.this.onGetDirectionsClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.feedback_button_send);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpeningHoursFragment_.this.onSendFeedbackEmailClick();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.leave_location_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpeningHoursFragment_.this.showLeaveLocationConfirmationDialog();
                    }

                });
            }
        }
        // Runs after every field and listener is set, so the code it reaches can use the views.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Read only when the key is present; otherwise mLocation keeps its current value.
            if (args_.containsKey("mLocation")) {
                mLocation = ((Location) args_.getSerializable("mLocation"));
            }
        }
    }

    /**
     * Collects arguments in a Bundle and creates the fragment with them.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<OpeningHoursFragment_.FragmentBuilder_, OpeningHoursFragment>
    {


        @Override
        public OpeningHoursFragment build() {
            OpeningHoursFragment_ fragment_ = new nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment_();
            // Arguments are attached before the fragment is returned, so injectFragmentArguments_
            // finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mLocation(Location mLocation) {
            // Stored as a Serializable under "mLocation", the key injectFragmentArguments_ reads
            // back.
            args.putSerializable("mLocation", mLocation);
            return this;
        }

    }

}
