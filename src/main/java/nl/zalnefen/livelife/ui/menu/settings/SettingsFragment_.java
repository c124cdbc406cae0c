/*
 * Subclass of SettingsFragment that drives its setup across the fragment lifecycle. In onCreate it
 * briefly installs its own notifier so that init_ registers this fragment as the view-changed
 * listener and injects the presenter. onCreateView supplies the content view, inflating
 * fragment_settings when the superclass gives none. onViewCreated fires the notifier, which calls
 * onViewChanged to bind each view field by id, attach click handlers and then call
 * afterViewsInitialized. onDestroyView drops those references again, and FragmentBuilder_ creates
 * instances that carry an argument bundle.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Settings view, manages preferences within the app
 */
public final class SettingsFragment_
    extends SettingsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView; internalFindViewById searches only inside it, so
     * lookups yield null before the view exists and after onDestroyView.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; the listener registered in init_ is added here, and it
     * fires on each onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this one is
        // swapped in before init_ and the previous one is restored after super.onCreate; without
        // the swap the listener would be registered elsewhere and onViewChanged would never run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the presenter injection is already done when the superclass's
        // onCreate executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when there is no content view, which is why the click
        // targets in onViewChanged are null-checked.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may build its own view; only when it returns null is fragment_settings
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing these keeps a fragment that outlives its view, for example on the back stack,
        // from holding the old view tree; they are bound again on the next onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        mPushHeaderView = null;
        mChatSwitch = null;
        mReceiveLikesSwitch = null;
        mReceiveFacebookFriendsJoinSwitch = null;
        mReceiveRecentStoriesSwitch = null;
        mReceiveMentionNotificationsSwitch = null;
        mChatTextView = null;
        mReceiveLikes = null;
        mReceiveFacebookFriendsJoin = null;
        mReceiveRecentStories = null;
        mReceiveMentioningNotifications = null;
        mPrivacyHeaderView = null;
        mMyLocationTextView = null;
        mMyStoryTextView = null;
        mMyLocation = null;
        mStory = null;
        mToolbarTitle = null;
        mLocationPreferencesHeader = null;
        mLocationPreferencesRange = null;
        mLocationPreferencesRangeValue = null;
        mLocationPreferencesType = null;
        mLocationPreferencesTypeValue = null;
        mLocationPreferencesDistanceRange = null;
        mLocationPreferencesDistanceRangeValue = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate installed; injectPresenter then runs before
        // super.onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated returns, so the superclass's onViewCreated still
        // sees the view fields unbound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type; an id missing from the layout leaves the field
        // null, while a view of another type under that id would throw ClassCastException.
        mPushHeaderView = ((TextView) hasViews.internalFindViewById(R.id.push_notification_header));
        mChatSwitch = ((SwitchButton) hasViews.internalFindViewById(R.id.settings_chat_switch));
        mReceiveLikesSwitch = ((SwitchButton) hasViews.internalFindViewById(R.id.settings_received_likes_switch));
        mReceiveFacebookFriendsJoinSwitch = ((SwitchButton) hasViews.internalFindViewById(R.id.settings_received_facebook_friends_join_switch));
        mReceiveRecentStoriesSwitch = ((SwitchButton) hasViews.internalFindViewById(R.id.settings_received_recent_stories_switch));
        mReceiveMentionNotificationsSwitch = ((SwitchButton) hasViews.internalFindViewById(R.id.settings_mentioning_notifications_switch));
        mChatTextView = ((TextView) hasViews.internalFindViewById(R.id.chat_text));
        mReceiveLikes = ((TextView) hasViews.internalFindViewById(R.id.receive_likes_text));
        mReceiveFacebookFriendsJoin = ((TextView) hasViews.internalFindViewById(R.id.receive_facebook_friends_join_text));
        mReceiveRecentStories = ((TextView) hasViews.internalFindViewById(R.id.receive_recent_stories_text));
        mReceiveMentioningNotifications = ((TextView) hasViews.internalFindViewById(R.id.receive_mentioning_notifications_text));
        mPrivacyHeaderView = ((TextView) hasViews.internalFindViewById(R.id.privacy_header));
        mMyLocationTextView = ((TextView) hasViews.internalFindViewById(R.id.visibility_location_text));
        mMyStoryTextView = ((TextView) hasViews.internalFindViewById(R.id.visibility_privacy_text));
        mMyLocation = ((Spinner) hasViews.internalFindViewById(R.id.spinner_my_location));
        mStory = ((Spinner) hasViews.internalFindViewById(R.id.spinner_story));
        mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbar_title));
        mLocationPreferencesHeader = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_header));
        mLocationPreferencesRange = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_range));
        mLocationPreferencesRangeValue = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_range_value));
        mLocationPreferencesType = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_type));
        mLocationPreferencesTypeValue = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_type_value));
        mLocationPreferencesDistanceRange = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_distance_range));
        mLocationPreferencesDistanceRangeValue = ((TextView) hasViews.internalFindViewById(R.id.location_preferences_distance_range_value));
        {
            View view = hasViews.internalFindViewById(R.id.menu);
            // The three location-preference rows share one handler that receives the clicked row,
            // so onLocationPreferencesClicked can tell them apart by the view it is given.
            View view_location_preferences_range = hasViews.internalFindViewById(R.id.location_preferences_range_holder);
            View view_location_preferences_type = hasViews.internalFindViewById(R.id.location_preferences_type_holder);
            View view_location_preferences_distance_range = hasViews.internalFindViewById(R.id.location_preferences_distance_range_holder);
            // Listeners go only on views present in the layout, so a missing id is skipped instead
            // of causing a NullPointerException.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onMenuButtonClicked();
                    }

                }
                );
            }
            if (view_location_preferences_range!= null) {
                view_location_preferences_range.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onLocationPreferencesClicked(view);
                    }

                }
                );
            }
            if (view_location_preferences_type!= null) {
                view_location_preferences_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onLocationPreferencesClicked(view);
                    }

                }
                );
            }
            if (view_location_preferences_distance_range!= null) {
                view_location_preferences_distance_range.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onLocationPreferencesClicked(view);
                    }

                }
                );
            }
        }
        // Called last so every field and click listener above is in place when it runs.
        afterViewsInitialized();
    }

    /**
     * Builder whose build returns a SettingsFragment_ typed as SettingsFragment, so callers get
     * this lifecycle wiring without naming the subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SettingsFragment>
    {


        @Override
        public SettingsFragment build() {
            SettingsFragment_ fragment_ = new SettingsFragment_();
            // Hands over the bundle the builder has collected, so the fragment can read it later
            // through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
