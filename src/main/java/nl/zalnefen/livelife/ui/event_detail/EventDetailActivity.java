/*
 * Shows one event in detail and lets the user attend or cancel attending. onViewsInitialized
 * starts several streams through the presenter: the location and event, the current user, one
 * translation per label and up to five attendee avatars. Each result comes back through a view
 * callback, and bindData rebuilds the whole screen from the latest mEvent, mUser and
 * mLanguageStrings. The attend button flips its label at once and waits for the next bind or for
 * attendanceToggleFailed. When transition names are passed in, the enter transition is held until
 * the background image loads, and the content then fades in.
 */
package nl.zalnefen.livelife.ui.event_detail;

import android.os.Build;
import android.os.Handler;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.utils.DateUtils;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.TimeUtils;
import nl.zalnefen.livelife.ui.utils.transitions.DetailsTransition;
import nl.zalnefen.livelife.ui.widgets.AnimatableSimpleDraweeView;
import nl.zalnefen.livelife.ui.widgets.ReadMoreView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

/**
 * Views and extras are bound by AndroidAnnotations from these annotations, and this activity
 * serves as the EventDetailView that its presenter calls back into.
 */
@EActivity(R.layout.activity_event_detail)
public class EventDetailActivity extends BaseActivity<EventDetailView, EventDetailPresenter> implements EventDetailView {


    @ViewById(R.id.event_background)
    AnimatableSimpleDraweeView mEventDetailBackground;
    @ViewById(R.id.event_title)
    TextView mEventDetailTitle;
    @ViewById(R.id.even_detail_time)
    TextView mTime;
    @ViewById(R.id.event_detail_date)
    TextView mDate;
    @ViewById(R.id.event_detail_price)
    TextView mPrice;
    @ViewById(R.id.event_readmore)
    ReadMoreView mReadMoreView;
    @ViewById(R.id.event_detail_location_name)
    TextView mEventLocationName;
    @ViewById(R.id.event_detail_location_type_icon)
    ImageView mLocationTypeIcon;
    @Inject
    LocationProvider mLocationProvider;
    /**
     * The five avatar slots, in order. Their count is passed to the presenter as the number of
     * attendee users to fetch, and the index in retrievedAttendeeUser picks the slot.
     */
    @ViewsById({R.id.event_detail_profile_image_1, R.id.event_detail_profile_image_2, R.id.event_detail_profile_image_3, R.id.event_detail_profile_image_4, R.id.event_detail_profile_image_5})
    List<SimpleDraweeView> mAttendeesProfiles;
    @ViewById(R.id.event_detail_attend_button)
    Button mAttendButton;
    @ViewById(R.id.event_detail_attendees_text)
    TextView mAttendeesText;
    @ViewById(R.id.event_detail_attendees_view_all)
    TextView mViewAll;
    @ViewById(R.id.event_detail_time_label)
    TextView mTimeLabel;
    @ViewById(R.id.event_detail_date_label)
    TextView mDateLabel;
    @ViewById(R.id.event_detail_toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    @ViewById(R.id.event_detail_content)
    RelativeLayout mContent;
    @ViewById(R.id.loading_circle)
    View mLoadingCircle;

    /**
     * When true, tapping the location goes back instead of opening a new location screen.
     */
    @Extra
    boolean fromEventDetail;

    /**
     * When null, no shared-element transition is set up and going back uses the slide-from-bottom
     * animation. Only the first name is used, for the background image.
     */
    @Extra
    String[] mTransitionNames;
    @Extra
    String eventId;
    @Extra
    String locationId;
    /**
     * Loaded before the event arrives, so a postponed enter transition can start as early as
     * possible.
     */
    @Extra
    String eventBackgroundUrl;

    /**
     * Stays null until retrievedEvent, and bindData does nothing while it is null.
     */
    private Event mEvent;
    /**
     * Set by the getUser subscription. The attendee sentence is only built once it is set.
     */
    private User mUser;

    /**
     * Maps translation keys to display text. Keys start with local resources and are overwritten
     * as translations arrive.
     */
    private Map<String, String> mLanguageStrings;


    @Override
    protected void onViewsInitialized() {
        // Postponing the transition has to happen before any image load, because a loaded image is
        // what starts the postponed transition.
        applyAnimation();
        mLoadingCircle.setVisibility(View.VISIBLE);
        initLanguageStrings();
        getPresenter().observeLocationAndEvent(locationId, eventId);
        setBackgroundImage(eventBackgroundUrl);
        addDisposable(getPresenter().getUser(getMyUserId())
                .subscribe(user -> {
                    mUser = user;
                    bindData();
                }, Throwable::printStackTrace));

        // Passing -1 hides all avatar slots. The button stays disabled until bindData runs fully
        // for the first time.
        clearAttendeeUsers(-1);
        mAttendButton.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initLanguageStrings(){
        mLanguageStrings = new HashMap<>();
        mLanguageStrings.put("1500price", getString(R.string.event_price));
        mLanguageStrings.put("1500attendingPeople", getString(R.string.event_friends_attending));
        mLanguageStrings.put("1500readMore", getString(R.string.event_read_more));
        mLanguageStrings.put("1500readLess", getString(R.string.event_read_less));
        mLanguageStrings.put("1500attendEvent", getString(R.string.event_attent));
        mLanguageStrings.put("1500cancelAttendance", getString(R.string.event_cancel));
        mLanguageStrings.put("1500noAttendees", getString(R.string.event_no_attendees));
        mLanguageStrings.put("1500onlyYouAreAttending", getString(R.string.event_you_are_attending));
        mLanguageStrings.put("1500onlyYouWereAttending", getString(R.string.event_you_were_attending));
        // These keys have no local resource, so their text comes only from the observed
        // translations.
        mLanguageStrings.put("1500you", "");
        mLanguageStrings.put("1500otherPeople", "");
        mLanguageStrings.put("1500facebookFriends", "");
        mLanguageStrings.put("1500areAttending", "");
        mLanguageStrings.put("1500attended", "");
        mLanguageStrings.put("1500and", "");

        // Each key gets its own subscription. Every arriving translation replaces that entry and
        // rebuilds the whole screen, because the sentence and button text depend on several keys.
        for(String key : mLanguageStrings.keySet()){
            getPresenter().observeTranslatedString(key, (translation) -> {
                mLanguageStrings.put(key, translation);
                bindData();
            });
        }

        // These four labels are set straight away and not stored, because bindData never reads
        // them.
        getPresenter().observeTranslatedString("1500date", (translation) -> {
            mDateLabel.setText(translation);
        });
        getPresenter().observeTranslatedString("1500event", (translation) -> {
            mToolbarTitle.setText(translation);
        });
        getPresenter().observeTranslatedString("1500time", (translation) ->  {
            mTimeLabel.setText(translation);
        });
        getPresenter().observeTranslatedString("1500viewAll", (translation) -> {
            mViewAll.setText(translation);
        });
    }

    private void setBackgroundImage(String eventBackgroundUrl) {
        // With no URL the transition waits for bindData, which loads the event's own file URL with
        // the same callback.
        if(eventBackgroundUrl == null){
            return;
        }
        mEventDetailBackground.setImageLoadedCallbackAndLoadImg(this::supportStartPostponedEnterTransition, eventBackgroundUrl);
    }

    private void bindData(){
        // Called from event, user and translation callbacks in any order, so it redraws everything
        // each time and returns early until an event and strings exist.
        if(mEvent == null || mLanguageStrings == null || mLanguageStrings.size() == 0){
            return;
        }

        // An event counts as past once its end time is before now, and the attend button is then
        // hidden.
        boolean isEventInThePast = new Date(mEvent.getEndTime()).before(new Date());
        mAttendButton.setVisibility(isEventInThePast ? View.GONE : View.VISIBLE);

        mEventDetailBackground.setImageLoadedCallbackAndLoadImg(this::supportStartPostponedEnterTransition, mEvent.getFileUrl());
        mEventDetailTitle.setText(mEvent.getTitle());
        // The price_format resource gets the currency and the price. The result is prefixed with
        // the translated price label, giving the label, a space, then the formatted price.
        String formattedPrice = String.format(Locale.getDefault(),getString(R.string.price_format), mEvent.getCurrency(), mEvent.getPrice());
        mPrice.setText(String.format(Locale.getDefault(), "%s %s",mLanguageStrings.get("1500price"),formattedPrice));

        //Description, date and time
        mReadMoreView.setDescriptionText(mEvent.getDescription());
        mReadMoreView.updateReadMore(mLanguageStrings.get("1500readMore"));
        mReadMoreView.updateReadLess(mLanguageStrings.get("1500readLess"));
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mEvent.getStartTime());
        // Built from the start time as weekday, day of month, month and year. For example a
        // weekday string, the number 5, a month string and a year string give "weekday, 5 month
        // year".
        mDate.setText(String.format(Locale.getDefault(), "%s, %d %s %s", DateUtils.getDayOfWeekString(mCalendar), mCalendar.get(Calendar.DAY_OF_MONTH), DateUtils.getMonthString(mCalendar), DateUtils.getYearString(mCalendar)));
        mTime.setText(String.format(Locale.getDefault(), "%s - %s", TimeUtils.getHoursAndMinutes(mEvent.getStartTime()), TimeUtils.getHoursAndMinutes(mEvent.getEndTime())));

        //Showing attending / attended
        int numberOfAttendees = (mEvent.getAttendees() != null) ? mEvent.getAttendees().size() : 0;
        // A null attendee list counts as zero, and "view all" only shows when at least one person
        // attends.
        mViewAll.setVisibility(numberOfAttendees > 0 ? View.VISIBLE : View.GONE);

        if(mUser != null){
            // remainingUsers is every attendee not counted as a Facebook friend, including the
            // current user if attending. For example, 4 attendees with 1 friend give 3.
            int numberOfFacebookAttendees = FacebookUtils.getFacebookFriendsCountFor(mEvent.getAttendees());
            int remainingUsers = numberOfAttendees - numberOfFacebookAttendees;
            setAttendingText(numberOfFacebookAttendees, remainingUsers, isEventInThePast);
        }

        setAttendingButton(isAttending());
        mLoadingCircle.setVisibility(View.GONE);
        // Reaching here ends the loading state started in onViewsInitialized or
        // handleAttendButton.
        mAttendButton.setEnabled(true);
    }

    /**
     * Traced example: attending, 1 friend, 3 remaining, the user has a Facebook id, event in the
     * future. This gives "you" then ", " with remaining now 2, then the friends phrase for 1, then
     * "and", then the others phrase for 2, then "are attending".
     */
    private void setAttendingText(int numberOfFacebookAttendees, int remainingUsers, boolean isEventInThePast){
        String eventAttendingText = "";
        // check if nobody is attending, or only the user is attending
        if(!isAttending() && numberOfFacebookAttendees == 0  && remainingUsers == 0){
            eventAttendingText = mLanguageStrings.get("1500noAttendees");
        } else if (isAttending() && numberOfFacebookAttendees == 0  && remainingUsers == 1){
            eventAttendingText = isEventInThePast ? mLanguageStrings.get("1500onlyYouWereAttending") : mLanguageStrings.get("1500onlyYouAreAttending");
        }
        else{
            if(isAttending()){
                eventAttendingText += mLanguageStrings.get("1500you");
                // The user was counted in remainingUsers, so the others phrase must leave them
                // out.
                --remainingUsers;
                // The joiner after "you" is a comma if a friends phrase follows, "and" if only
                // others follow, otherwise just a space.
                if(mUser.getFacebookId() != null && numberOfFacebookAttendees > 0 ){
                    eventAttendingText += ", ";
                }else if (remainingUsers > 0){
                    eventAttendingText += " " + mLanguageStrings.get("1500and") + " ";
                }else{
                    eventAttendingText += " ";
                }
            }

            if(mUser.getFacebookId() != null && numberOfFacebookAttendees > 0 ){
                //If the user got friends
                String facebookFriendText = mLanguageStrings.get("1500facebookFriends");
                if(facebookFriendText != null){
                    // The translated text is a format string that takes the count, and the "and"
                    // below joins it to the others phrase when others remain.
                    eventAttendingText += String.format(facebookFriendText, numberOfFacebookAttendees) + " ";
                }
                if(remainingUsers > 0){
                    eventAttendingText += mLanguageStrings.get("1500and") + " ";
                }
            }

            if(remainingUsers > 0){
                String otherPeopleText = mLanguageStrings.get("1500otherPeople");
                if(otherPeopleText != null){
                    eventAttendingText += String.format(otherPeopleText, remainingUsers) + " ";
                }
            }

            //Append "are attending" / "have attended"
            if(isEventInThePast){
                eventAttendingText += mLanguageStrings.get("1500attended");
            }else{
                eventAttendingText += mLanguageStrings.get("1500areAttending");
            }
        }
        mAttendeesText.setText(eventAttendingText);
    }

    private boolean isAttending(){
        // Linear scan of attendee ids for the current user's id. A null event, a null list or an
        // empty list means not attending.
        if(mEvent != null && mEvent.getAttendees() != null && !mEvent.getAttendees().isEmpty()){
            for(String id : mEvent.getAttendees()){
                if(id.equals(getMyUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setAttendingButton(boolean isAttending){
        if(isAttending){
            // Attending shows the cancel label on gray, and not attending shows the attend label
            // on pink.
            mAttendButton.setText(mLanguageStrings.get("1500cancelAttendance"));
            mAttendButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background_gray));
        }else{
            mAttendButton.setText(mLanguageStrings.get("1500attendEvent"));
            mAttendButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background_pink));
        }
    }

    @Click(R.id.event_detail_attend_button)
    public void handleAttendButton(){
        mLoadingCircle.setVisibility(View.VISIBLE);
        mAttendButton.setEnabled(false);
        // The button label flips at once, before the server answers. The loading circle and the
        // disabled state last until the next bindData or a failed toggle.
        setAttendingButton(!isAttending());
        // Uses the activity's location and event ids rather than mEvent, so it can run before the
        // event has loaded.
        getPresenter().sendAttendanceToggle(locationId, eventId);
    }

    @Click(R.id.event_detail_attendees_view_all)
    void onViewAllAttendeesClicked(){
        // Ignored until the event has loaded.
        if(mEvent == null){
            return;
        }

        EventAttendeesActivity_.intent(this)
                    .locationId(locationId)
                    .eventId(eventId)
                    .start();

        applyLeftRightTransitionAnimation();
    }

    @Click(R.id.event_detail_location_dark_overlay)
    void onLocationClicked(){
        // When this screen was opened from another detail screen, going back returns there instead
        // of stacking a new location screen.
        if(fromEventDetail){
            onBackPressed();
        }else {
            // The location view model is looked up first, and the detail screen opens once it
            // arrives.
            addDisposable(mLocationProvider.getLocationViewModelFor(locationId)
                    .subscribe(this::gotoLocationDetailActivity, Throwable::printStackTrace));
        }
    }

    private void gotoLocationDetailActivity(LocationViewModel viewModel){
        LocationDetailActivity_.intent(this)
                .mLocationViewModel(viewModel)
                .start();
        applySlideFadeTransitionAnimation();
    }

    @Override
    public void retrievedName(String locationName) {
        mEventLocationName.setText(locationName);
    }

    @Override
    public void retrievedType(LocationType locationType) {
        // Uses the map icon variant picked by the two flags.
        mLocationTypeIcon.setImageResource(locationType.getMapIcon(false, true));
    }

    @Override
    public void retrievedEvent(Event event) {
        mEvent = event;
        // Asks for as many attendee users as there are avatar slots, and they arrive through
        // retrievedAttendeeUser and clearAttendeeUsers.
        getPresenter().observerFiveUsers(mEvent, mAttendeesProfiles.size());
        bindData();
    }

    @Override
    public void retrieveError() {
        // A failed load closes the screen.
        finish();
    }

    @Override
    public void attendanceToggleFailed() {
        // The label flipped in handleAttendButton goes back, and the button can be tapped again.
        setAttendingButton(isAttending());
        mLoadingCircle.setVisibility(View.GONE);
        mAttendButton.setEnabled(true);
        showGeneralError();
    }

    @Override
    public void retrievedAttendeeUser(User user, int index) {
        // Only indices 0 to 4 are drawn, matching the five slots, and a null user is ignored.
        if(index < 0 ||
                index >= 5 ||
                user == null){
            return;
        }
        SimpleDraweeView draweeView = mAttendeesProfiles.get(index);
        draweeView.setImageURI(user.getFileUrl());
        draweeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearAttendeeUsers(int index) {
        // A negative index clears every slot, an index past the last slot is ignored, and any
        // other index clears only that slot back to a gray, hidden placeholder.
        if(index >= mAttendeesProfiles.size()){
            return;
        }
        if(index < 0){
            for(SimpleDraweeView draweeView : mAttendeesProfiles){
                draweeView.setImageResource(R.color.gray);
                draweeView.setVisibility(View.GONE);
            }
        }else{
            SimpleDraweeView draweeView = mAttendeesProfiles.get(index);
            draweeView.setImageResource(R.color.gray);
            draweeView.setVisibility(View.GONE);
        }
    }

    private void applyAnimation() {
        // Runs only when transition names were passed, and only on Lollipop or later.
        if (mTransitionNames == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mEventDetailBackground.setTransitionName(mTransitionNames[0]);
            getWindow().setSharedElementEnterTransition(new DetailsTransition());
            getWindow().setSharedElementReturnTransition(new DetailsTransition());
            initAnimationCallbacks();

            TransitionSet slide = new TransitionSet()
                    .setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .setInterpolator(new AnticipateOvershootInterpolator());

            getWindow().setEnterTransition(slide);
            getWindow().setExitTransition(slide);

            // The enter transition is held until the background image callback calls
            // supportStartPostponedEnterTransition.
            supportPostponeEnterTransition();
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // One animation is shared by toolbar, title and price. It waits one fade duration and then
        // fades in over another, after the shared element settles.
        Animation fadeAnimation = new AlphaAnimation(0f, 1f);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setStartOffset(Constants.DURATION_FADE_ANIMATIONS);
        fadeAnimation.setDuration(Constants.DURATION_FADE_ANIMATIONS);

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setAnimation(fadeAnimation);
        mContent.setVisibility(View.VISIBLE);

        mEventDetailTitle.setVisibility(View.VISIBLE);
        mEventDetailTitle.setAnimation(fadeAnimation);

        mPrice.setVisibility(View.VISIBLE);
        mPrice.setAnimation(fadeAnimation);

        fadeAnimation.start();
        // After 500 ms the corners of the background go square again, undoing the rounding set
        // when the shared element started.
        new Handler().postDelayed(() -> setBackgroundRoundedCorners(false), 500);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAnimationCallbacks() {
        // When the shared element starts, the image morphs with rounded corners and the title is
        // hidden. onEnterAnimationComplete shows it again.
        SharedElementCallback callbacks = new SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> sharedElementNames,
                                             List<View> sharedElements,
                                             List<View> sharedElementSnapshots) {
                setBackgroundRoundedCorners(true);
                mEventDetailTitle.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames,
                                           List<View> sharedElements,
                                           List<View> sharedElementSnapshots) {
            }
        };
        setEnterSharedElementCallback(callbacks);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Content is hidden so that only the shared background image animates back.
        mEventDetailTitle.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
        mPrice.setVisibility(View.GONE);

        if(mTransitionNames == null) {
            applySlideInOutBottomTransitionAnimation();
        }
    }

    private void setBackgroundRoundedCorners(final boolean cornerBackEnabled){
        if(mEventDetailBackground == null){
            return;
        }

        // The radius is the "big" dimension when corners are enabled, otherwise 0.
        float radius = 0f;
        if(cornerBackEnabled){
            radius = getResources().getDimension(R.dimen.big);
        }

        // OVERLAY_COLOR paints the corners white instead of clipping the image.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(radius)
                .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                .setOverlayColor(getResources().getColor(R.color.white));
        mEventDetailBackground.getHierarchy().setRoundingParams(roundingParams);
    }
}
