/*
 * Settings screen with push notification switches, two privacy spinners and summaries of the
 * location preferences; most labels arrive as translated strings observed through the presenter.
 * afterViews attaches the listeners, registers the translation observers, builds the spinners and
 * asks the presenter for the stored settings, which come back through setPushNotificationSettings
 * and setPrivacySettings. onResume requests the distance range and the selected location types
 * again. Listeners ignore input until their settings object has arrived, then send the whole
 * object to the presenter on each change. Stored privacy values 0 and 2 are shown as spinner
 * positions 0 and 1.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.PrivacySettings;
import nl.zalnefen.livelife.data.models.PushNotificationSettings;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationTypeViewModel;
import nl.zalnefen.livelife.ui.utils.ViewUtilsKt;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(R.layout.fragment_settings)
public class SettingsFragment extends BaseFragment<SettingsView, SettingsPresenter> implements SettingsView {

    private static final String TAG = "SettingsFragment";

    @ViewById(R.id.spinner_my_location)
    Spinner mMyLocation;

    @ViewById(R.id.spinner_story)
    Spinner mStory;

    @ViewById(R.id.settings_chat_switch)
    SwitchButton mChatSwitch;

    @ViewById(R.id.settings_received_likes_switch)
    SwitchButton mReceiveLikesSwitch;

    @ViewById(R.id.settings_received_recent_stories_switch)
    SwitchButton mReceiveRecentStoriesSwitch;

    @ViewById(R.id.settings_received_facebook_friends_join_switch)
    SwitchButton mReceiveFacebookFriendsJoinSwitch;

    @ViewById(R.id.settings_mentioning_notifications_switch)
    SwitchButton mReceiveMentionNotificationsSwitch;

    @ViewById(R.id.location_preferences_distance_range_value)
    TextView mLocationPreferencesDistanceRangeValue;

    @ViewById(R.id.location_preferences_range_value)
    TextView mLocationPreferencesRangeValue;

    @ViewById(R.id.location_preferences_type_value)
    TextView mLocationPreferencesTypeValue;

    @ViewById(R.id.push_notification_header)
    TextView mPushHeaderView;

    @ViewById(R.id.privacy_header)
    TextView mPrivacyHeaderView;

    @ViewById(R.id.location_preferences_header)
    TextView mLocationPreferencesHeader;

    @ViewById(R.id.visibility_location_text)
    TextView mMyLocationTextView;

    @ViewById(R.id.visibility_privacy_text)
    TextView mMyStoryTextView;

    @ViewById(R.id.receive_likes_text)
    TextView mReceiveLikes;

    @ViewById(R.id.receive_facebook_friends_join_text)
    TextView mReceiveFacebookFriendsJoin;

    @ViewById(R.id.receive_recent_stories_text)
    TextView mReceiveRecentStories;

    @ViewById(R.id.receive_mentioning_notifications_text)
    TextView mReceiveMentioningNotifications;

    @ViewById(R.id.location_preferences_type)
    TextView mLocationPreferencesType;

    @ViewById(R.id.location_preferences_range)
    TextView mLocationPreferencesRange;

    @ViewById(R.id.location_preferences_distance_range)
    TextView mLocationPreferencesDistanceRange;

    @ViewById(R.id.chat_text)
    TextView mChatTextView;

    @ViewById(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * One adapter over mSpinnerOptions backs both spinners. Index 0 holds the 900public text and
     * index 1 the 900justMe text, which the listeners store as 0 and 2.
     */
    ArrayAdapter<String> locationAdapter;
    List<String> mSpinnerOptions = new ArrayList<>();

    private PushNotificationSettings mPushNotificationSettings;
    private PrivacySettings mPrivacySettings;

    /**
     * Null until onDistanceRangeReceived runs; setAllDistancesText checks it, so a translation
     * that arrives first changes no label.
     */
    private Integer mDistanceValue;
    private String mAllDistancesText = "";
    /**
     * Holds the three location-type summary texts by translation key, so the summary can be
     * rebuilt whichever of them, or the type list, arrives last.
     */
    private Map<String, String> mTranslatedTexts;
    private List<LocationTypeViewModel> mLocationTypeViewModels;
    /**
     * Total number of location types, compared with the selected count to choose the all-types
     * text.
     */
    private int mTypesCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before afterViews registers the observers that write into it through
        // onLocationsTextReceived.
        mTranslatedTexts = new HashMap<>();
    }

    @Override
    protected void afterViews() {
        // initFirebaseText runs before refreshSpinners, so mSpinnerOptions already holds two
        // entries when the adapter is built. Listeners are attached before the settings are
        // requested, and their null checks keep them inert until the answers arrive.
        setListeners();
        initFirebaseText();
        refreshSpinners();
        getPresenter().getSettings();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so the distance and type data are requested
        // again after returning from the preference activities opened below.
        getPresenter().getDistanceRangeSetting();
        getPresenter().getLocationTypeViewModels();
    }

    private void refreshSpinners() {
        Context context = getContext();

        // Skipped while the fragment has no context or the spinners are not bound. The adapter is
        // rebuilt each time a spinner label translation arrives.
        if(context != null && mMyLocation != null && mStory != null) {
            locationAdapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, mSpinnerOptions);
            mMyLocation.setAdapter(locationAdapter);
            mStory.setAdapter(locationAdapter);
            // A new adapter selects the first option: the stored choices are selected again.
            if (mPrivacySettings != null) setPrivacySettings(mPrivacySettings);
        }
    }

    private void initFirebaseText() {
        // Set at least private and public
        while(mSpinnerOptions.size() < 2) {
            // Empty placeholders keep the set(0) and set(1) calls in the 900public and 900justMe
            // callbacks from throwing IndexOutOfBoundsException before any translation arrives.
            mSpinnerOptions.add("");
        }

        // Each observer passes its translation to the view's setText whenever the presenter
        // delivers it.
        getPresenter().observeTranslatedString("900chat", mChatTextView::setText);
        getPresenter().observeTranslatedString("900likes", mReceiveLikes::setText);
        getPresenter().observeTranslatedString("900notifications", mPushHeaderView::setText);
        getPresenter().observeTranslatedString("900facebookFriend", mReceiveFacebookFriendsJoin::setText);
        getPresenter().observeTranslatedString("900recentStories", mReceiveRecentStories::setText);
        getPresenter().observeTranslatedString("900mentioningsNotifications", mReceiveMentioningNotifications::setText);
        getPresenter().observeTranslatedString("900privacy", mPrivacyHeaderView::setText);
        getPresenter().observeTranslatedString("900myLocation", mMyLocationTextView::setText);
        getPresenter().observeTranslatedString("900myStories", mMyStoryTextView::setText);
        getPresenter().observeTranslatedString("900locationPreferences", mLocationPreferencesHeader::setText);
        getPresenter().observeTranslatedString("900priceRange", mLocationPreferencesRange::setText);
        getPresenter().observeTranslatedString("900locationType", mLocationPreferencesType::setText);
        getPresenter().observeTranslatedString("900distanceRange", mLocationPreferencesDistanceRange::setText);
        getPresenter().observeTranslatedString("900allPrices", mLocationPreferencesRangeValue::setText);
        // These three go into mTranslatedTexts instead of a view, because which one is shown
        // depends on how many location types are selected.
        getPresenter().observeTranslatedString("900allTypes",
                allTypesText -> onLocationsTextReceived("900allTypes", allTypesText));
        getPresenter().observeTranslatedString("900noSelection",
                notSelectionText -> onLocationsTextReceived("900noSelection", notSelectionText));
        getPresenter().observeTranslatedString("900selected",
                selectedText -> onLocationsTextReceived("900selected", selectedText));
        getPresenter().observeTranslatedString("900settingsNav", mToolbarTitle::setText);
        getPresenter().observeTranslatedString("900allDistances", this::setAllDistancesText);
        // Replacing an option's text needs a new adapter, which refreshSpinners builds before
        // restoring the stored selections.
        getPresenter().observeTranslatedString("900public", translation -> {
            mSpinnerOptions.set(0, translation);
            refreshSpinners();
        });
        getPresenter().observeTranslatedString("900justMe", translation -> {
            mSpinnerOptions.set(1, translation);
            refreshSpinners();
        });
    }

    /**
     * The all-distances text replaces the label only when a distance of 100 or more is already
     * known. With 100 the label becomes this text; with 50 the label set by
     * onDistanceRangeReceived stays. If the distance arrives later, onDistanceRangeReceived shows
     * the presenter's label instead.
     */
    private void setAllDistancesText(String allDistancesText) {
        mAllDistancesText = allDistancesText;

        if(mDistanceValue == null){
            return;
        }

        if(mDistanceValue >= 100) {
            mLocationPreferencesDistanceRangeValue.setText(mAllDistancesText);
        }
    }

    private void setListeners() {
        // Listeners write into mPushNotificationSettings, so switch changes made before
        // setPushNotificationSettings has run are ignored.
        mChatSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (mPushNotificationSettings == null) return;
            // Each switch writes its own field into the shared settings object and sends the whole
            // object to the presenter.
            mPushNotificationSettings.setChat(isChecked);
            getPresenter().setPushNoSettings(mPushNotificationSettings);

            // Turning chat on sets the mention switch on and passes false to setSwitchEnabled for
            // it. Turning chat off passes true and leaves the mention switch's state as it was.
            if(isChecked) {
                mReceiveMentionNotificationsSwitch.setChecked(true);
            }

            ViewUtilsKt.setSwitchEnabled(mReceiveMentionNotificationsSwitch, !isChecked);
        });

        mReceiveLikesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (mPushNotificationSettings == null) return;
            mPushNotificationSettings.setLikes(isChecked);
            getPresenter().setPushNoSettings(mPushNotificationSettings);
        });

        mReceiveFacebookFriendsJoinSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (mPushNotificationSettings == null) return;
            mPushNotificationSettings.setFriendJoins(isChecked);
            getPresenter().setPushNoSettings(mPushNotificationSettings);
        });

        mReceiveRecentStoriesSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (mPushNotificationSettings == null) return;
            mPushNotificationSettings.setRecentStories(isChecked);
            getPresenter().setPushNoSettings(mPushNotificationSettings);
        });

        mReceiveMentionNotificationsSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            if (mPushNotificationSettings == null) return;
            mPushNotificationSettings.setMentioningsSetting(isChecked);
            getPresenter().setPushNoSettings(mPushNotificationSettings);
        });

        mMyLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections made before setPrivacySettings has stored an object are ignored.
                if (mPrivacySettings == null) return;
                // Position 1, the just-me option, is stored as value 2, while position 0 is stored
                // as 0. Choosing the second entry therefore saves setLocation(2).
                if (position == 1) {
                    position = 2;
                }

                mPrivacySettings.setLocation((long) position);
                getPresenter().setPrivacySettings(mPrivacySettings);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mStory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mPrivacySettings == null) return;

                // Same mapping as the location spinner: position 1 saves story value 2.
                if (position == 1) {
                    position = 2;
                }

                mPrivacySettings.setStory((long) position);
                getPresenter().setPrivacySettings(mPrivacySettings);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setPushNotificationSettings(PushNotificationSettings settings) {
        // With no stored settings, likes, chat, friend joins and recent stories default to on; the
        // mention setting is not set here.
        if (settings == null) {
            settings = new PushNotificationSettings();
            settings.setLikes(true);
            settings.setChat(true);
            settings.setFriendJoins(true);
            settings.setRecentStories(true);
        }

        // Stored before the switches change, since the switch listeners write into this object.
        mPushNotificationSettings = settings;

        mChatSwitch.setChecked(mPushNotificationSettings.isChat());
        mReceiveLikesSwitch.setChecked(mPushNotificationSettings.isLikes());
        mReceiveFacebookFriendsJoinSwitch.setChecked(mPushNotificationSettings.isFriendJoins());
        mReceiveRecentStoriesSwitch.setChecked(mPushNotificationSettings.isRecentStories());

        // The mention switch is read from the settings only while chat is off; with chat on it
        // keeps its current state.
        if(!mPushNotificationSettings.isChat()) {
            mReceiveMentionNotificationsSwitch.setChecked(mPushNotificationSettings.isMentioningOn());
        }
    }

    @Override
    public void setPrivacySettings(PrivacySettings privacySettings) {
        mPrivacySettings = privacySettings;

        // A missing object becomes location 0 and story 0, which puts both spinners on their first
        // option.
        if (mPrivacySettings == null) {
            mPrivacySettings = new PrivacySettings();
            mPrivacySettings.setLocation(0L);
            mPrivacySettings.setStory(0L);
        }

        // Reset out-of-range values to the default; value 2 maps to spinner position 1
        long tmpLocation = 0;
        if (mPrivacySettings.getLocation() != null) {
            tmpLocation = mPrivacySettings.getLocation().intValue();
        }

        // Values outside 0 to 2 are reset to 0 in the object itself, and 2 is shown as position 1.
        // A stored 2 selects position 1. A stored 1 also selects position 1, without being
        // changed. A stored 5 is saved back as 0 and selects position 0.
        if (tmpLocation > 2 || tmpLocation < 0) {
            mPrivacySettings.setLocation(0L);
            tmpLocation = 0;
        }

        if (tmpLocation == 2) {
            tmpLocation = 1;
        }

        // The false argument skips the selection animation.
        mMyLocation.setSelection((int) tmpLocation, false);

        long tmpStory = 0;
        if (mPrivacySettings.getStory() != null) {
            tmpStory = mPrivacySettings.getStory().intValue();
        }

        // Same checks as for location: a story value of -1, for example, is saved back as 0 and
        // shows position 0.
        if (tmpStory > 2 || tmpStory < 0) {
            mPrivacySettings.setStory(0L);
            tmpStory = 0;
        }

        if (tmpStory == 2) {
            tmpStory = 1;
        }

        mStory.setSelection((int) tmpStory, false);
    }

    @Override
    public void onDistanceRangeReceived(int value) {
        mDistanceValue = value;

        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this callback arrives.
        String distanceRange = getPresenter().getDistanceSettingLabelText(requireContext(), value);
        mLocationPreferencesDistanceRangeValue.setText(distanceRange);
    }

    @Override
    public void onLocationTypesReceived(List<LocationTypeViewModel> typeViewModels, int typesCount) {
        mLocationTypeViewModels = typeViewModels;
        mTypesCount = typesCount;
        // The summary is recomputed from these values and the translations in mTranslatedTexts, so
        // it reflects whichever of them arrived last.
        updateSelectedLocationSettingsTexts();
    }

    private void onLocationsTextReceived(String key, String text) {
        // Guards against translations delivered before onCreate has created the map; such a text
        // is dropped, not stored.
        if(mTranslatedTexts == null) {
            Timber.tag(TAG).w("onLocationsTextReceived: received translated texts before map was initialized");
            return;
        }

        mTranslatedTexts.put(key, text);
        updateSelectedLocationSettingsTexts();
    }

    /**
     * Chooses the location-type summary. With no type list, or with an empty list once
     * 900noSelection is known, it shows the 900noSelection text. Otherwise one selected type shows
     * its own label, and a count equal to mTypesCount shows the 900allTypes text. Failing both,
     * the 900selected text gets %d replaced by the count: 3 of 8 types with "%d selected" gives "3
     * selected". If no case in this branch applies, the label gets an empty string.
     */
    private void updateSelectedLocationSettingsTexts() {
        boolean hasNoTypeKey = mTranslatedTexts.containsKey("900noSelection");
        boolean hasAllTypesKey = mTranslatedTexts.containsKey("900allTypes");
        boolean hasSelectedKey = mTranslatedTexts.containsKey("900selected");

        String text = "";
        // An empty list enters this branch while the 900noSelection text is still missing.
        if (mLocationTypeViewModels != null && (!mLocationTypeViewModels.isEmpty() || !hasNoTypeKey)) {
            if (mLocationTypeViewModels.size() == 1) {
                text = mLocationTypeViewModels.get(0).getTranslatedLabelText();
            } else if (mLocationTypeViewModels.size() == mTypesCount && hasAllTypesKey) {
                text = mTranslatedTexts.get("900allTypes");
            } else if (hasSelectedKey &&
                    mTranslatedTexts.get("900selected").contains("%d")) {
                text = mTranslatedTexts
                        .get("900selected")
                        .replace("%d", String.valueOf(mLocationTypeViewModels.size()));
            }
        } else {
            text = mTranslatedTexts.get("900noSelection");
        }

        mLocationPreferencesTypeValue.setText(text);
    }

    @Click({R.id.location_preferences_type_holder, R.id.location_preferences_range_holder,
            R.id.location_preferences_distance_range_holder})
    void onLocationPreferencesClicked(View view) {
        // Each of the three bound holders opens its own preference activity, and onResume requests
        // the distance and type data again on return.
        switch (view.getId()) {
            case R.id.location_preferences_type_holder:
                LocationPreferencesTypeActivity_.intent(this).start();
                break;
            case R.id.location_preferences_range_holder:
                LocationPreferencesPriceRangeActivity_.intent(this).start();
                break;
            case R.id.location_preferences_distance_range_holder:
                LocationPreferencesDistanceRangeActivity_.intent(this).start();
                break;
            default:
                // Only the three ids in the @Click annotation reach this method, so any other id
                // is treated as impossible.
                throw new IllegalArgumentException("SettingsFragment should never happen");
        }

        // The left-right transition is applied only when a base activity is present.
        if(getBaseActivity() != null) {
            getBaseActivity().applyLeftRightTransitionAnimation();
        }
    }
}
