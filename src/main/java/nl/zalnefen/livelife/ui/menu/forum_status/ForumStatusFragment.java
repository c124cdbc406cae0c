/*
 * Fills a static forum status info page with text in the user's language. Its text views are bound
 * from the fragment_forum_status layout by AndroidAnnotations. Once the views exist, afterViews
 * calls initLanguages, which asks the presenter for one translated string per key and passes a
 * callback that writes the result into the matching view. The views cover star duration tiers,
 * star colours by likes received, all-time and per-location rankings, and username colours by
 * messages sent. Each of the three place keys fills two views at once.
 */
package nl.zalnefen.livelife.ui.menu.forum_status;

import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Fragment for the forum status page
 */


@EFragment(R.layout.fragment_forum_status)
public class ForumStatusFragment extends BaseFragment<NullView, NullPresenter> implements NullView {

    /**
     * Each field is injected from the layout id in its annotation, so it is only usable after the
     * views are bound, not at construction.
     */
    @ViewById(R.id.stars_duration_title)
    TextView mStarsDurationTitle;

    @ViewById(R.id.star_color_for_number_of_received_likes)
    TextView mStarColorNumberReceivedLikesView;

    @ViewById(R.id.forum_status_title)
    TextView mForumStatusTitle;

    @ViewById(R.id.user_name_color_messages_send)
    TextView mUserNameColor;

    @ViewById(R.id.one_week_view)
    TextView mOneWeekView;

    @ViewById(R.id.two_months_view)
    TextView mTwoMonthsView;

    @ViewById(R.id.four_months_view)
    TextView mFourMonthsView;

    @ViewById(R.id.eight_months_view)
    TextView mEightMonthsView;

    @ViewById(R.id.twelve_months_view)
    TextView mTwelveMonthsView;


    /**
     * These three views name the like-count tiers for star colour, under the heading in
     * mStarColorNumberReceivedLikesView.
     */
    @ViewById(R.id.up_to_hundred_likes)
    TextView mUpToHundredLikesView;

    @ViewById(R.id.up_to_two_fifty_likes)
    TextView mUpToTwoFiftyLikeView;

    @ViewById(R.id.above_two_fifty_likes)
    TextView mAboveTwoFiftyLikeView;


    /**
     * The two sets of place views, all-time and per-location, share their text and are filled by
     * the same keys below.
     */
    @ViewById(R.id.third_place_alltime)
    TextView mThirdPlaceAllTimeView;

    @ViewById(R.id.second_place_alltime)
    TextView mSecondPlaceAllTimeView;

    @ViewById(R.id.first_place_alltime)
    TextView mFirstPlaceAllTimeView;

    @ViewById(R.id.forum_title_most_per_location)
    TextView mMostPerLocationTextView;

    @ViewById(R.id.third_place_location)
    TextView mThirdPlaceLocationTextView;

    @ViewById(R.id.second_place_location)
    TextView mSecondPlaceLocationTextView;

    @ViewById(R.id.first_place_location)
    TextView mFirstPlaceLocationTextView;

    /**
     * These three tiers are the message-count thresholds for username colour, under the heading in
     * mUserNameColor.
     */
    @ViewById(R.id.up_to_hundred_messages)
    TextView mUpToHundredMessages;

    @ViewById(R.id.up_to_seven_fifty_messages)
    TextView mUpToSevenFiftyMessages;

    @ViewById(R.id.black_or_white)
    TextView mBlackOrWhiteText;

    @ViewById(R.id.above_seven_fifty_messages)
    TextView mAboveSevenFiftyMessages;

    @ViewById(R.id.purple_text)
    TextView mPurpleText;

    @ViewById(R.id.pink_text)
    TextView mPinkText;



    /**
     * initLanguages dereferences every injected view, so it must run here, once the views are
     * bound.
     */
    @Override
    protected void afterViews() {
        initLanguages();
    }

    /**
     * Each call registers one key with one callback. The callback sets text only when the
     * presenter delivers a string, so a view keeps its layout text until then.
     */
    private void initLanguages() {
        // Title and the five duration tiers, one week through twelve months, in display order.
        getPresenter().observeTranslatedString("1000starsDuration",
                textRetrieved -> mStarsDurationTitle.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_1week",
                textRetrieved -> mOneWeekView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_2months",
                textRetrieved -> mTwoMonthsView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_4months",
                textRetrieved -> mFourMonthsView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_8months",
                textRetrieved -> mEightMonthsView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_12months",
                textRetrieved -> mTwelveMonthsView.setText(textRetrieved));

        // Heading and three tiers for star colour by number of likes received.
        getPresenter().observeTranslatedString("1000starReceivedLikes",
                textRetrieved -> mStarColorNumberReceivedLikesView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_100likes",
                textRetrieved -> mUpToHundredLikesView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_250likes",
                textRetrieved -> mUpToTwoFiftyLikeView.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000_above150likes",
                textRetrieved -> mAboveTwoFiftyLikeView.setText(textRetrieved));

        // Text for the black-or-white, purple and pink colour samples.
        getPresenter().observeTranslatedString("1000blackWhite",
                textRetrieved -> mBlackOrWhiteText.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000purple",
                textRetrieved -> mPurpleText.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000pink",
                textRetrieved -> mPinkText.setText(textRetrieved));


        getPresenter().observeTranslatedString("1000badgeMostLikes",
                textRetrieved -> mForumStatusTitle.setText(textRetrieved));
        // One retrieved string is written to both the all-time and the per-location view. A change
        // to this key therefore changes both lists, and the 2nd and 1st place keys below work the
        // same way.
        getPresenter().observeTranslatedString("1000_3rdPlace",
                textRetrieved -> {
                    mThirdPlaceAllTimeView.setText(textRetrieved);
                    mThirdPlaceLocationTextView.setText(textRetrieved);
                });
        getPresenter().observeTranslatedString("1000_2ndPlace",
                textRetrieved -> {
                    mSecondPlaceAllTimeView.setText(textRetrieved);
                    mSecondPlaceLocationTextView.setText(textRetrieved);
                });
        getPresenter().observeTranslatedString("1000_1stPlace",
                textRetrieved -> {
                    mFirstPlaceAllTimeView.setText(textRetrieved);
                    mFirstPlaceLocationTextView.setText(textRetrieved);
                });

        // Heading for the per-location ranking. The all-time heading is filled by the
        // 1000badgeMostLikes key above.
        getPresenter().observeTranslatedString("1000frameMostLikesPerLocation",
                textRetrieved -> mMostPerLocationTextView.setText(textRetrieved));


        // Heading and three message-count tiers for username colour: up to 100, up to 750 and
        // above 750.
        getPresenter().observeTranslatedString("1000usernameColorMessagesSent",
                textRetrieved -> mUserNameColor.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000upTo100",
                textRetrieved -> mUpToHundredMessages.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000upTo750",
                textRetrieved -> mUpToSevenFiftyMessages.setText(textRetrieved));
        getPresenter().observeTranslatedString("1000above750",
                textRetrieved -> mAboveSevenFiftyMessages.setText(textRetrieved));
    }
}
