/*
 * Shows the high-score ranking together with the local user's own stars, likes, average likes and
 * place. afterViews first builds the adapter and asks the presenter to prepare data, then
 * subscribes four labels to translated strings, and finally asks the presenter, keyed by TAG and
 * once the menu has closed, to subscribe to data. The view callbacks deliverHighScores and
 * onUserProvided fill the list and the header. Tapping a row optionally looks up the tapped user's
 * location name, then checks party membership before opening a profile dialog, with the loading
 * spinner covering the wait. onDestroy detaches the adapter and disposes its subscriptions.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.utils.AdapterUpdateChanges;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.Formatter;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(R.layout.fragment_high_score)
public class HighScoreFragment extends BaseFragment<HighScoreView, HighScorePresenter> implements
        HighScoreView, HighScoreRow.HighScoreClickListener {

    /**
     * Uses the runtime class, so on a HighScoreFragment_ instance this holds that subclass's
     * simple name; it serves as the key for doOnceAfterMenuClose.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Inject
    StorageReference mStorageReference;

    @Inject
    LocationProvider mLocationProvider;

    @ViewById(R.id.ranking_recyclerview)
    RecyclerView mRankingRecyclerView;

    @ViewById(R.id.rating_own)
    StarSeekBar mStarSeekBar;

    @ViewById(R.id.lc_loading)
    ProgressBar mLoadingSpinner;

    @ViewById(R.id.highScoreRootLayout)
    ConstraintLayout mHighScoreRootLayout;

    @ViewById(R.id.received_likes_textview)
    TextView mReceivedLikesText;

    @ViewById(R.id.high_score_gray_space)
    View mHighScoreGraySpace;

    @ViewById(R.id.placeTitle)
    TextView mUserName;

    @ViewById(R.id.current_user_place_tv)
    TextView mUserPlace;

    @ViewById(R.id.received_likes_count_tv)
    TextView mReceivedLikes;

    @ViewById(R.id.profile_image)
    SimpleDraweeView mProfileImage;

    @ViewById(R.id.high_score_toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.heart_image)
    SimpleDraweeView mHeartImage;

    @ViewById(R.id.high_score_average_likes)
    TextView mAverageLikesText;

    @ViewById(R.id.received_likes_average_text)
    TextView mReceivedLikesAverageText;

    @ViewById(R.id.average_likes)
    TextView mAverageLikes;

    @ViewById(R.id.no_high_scores_text)
    TextView mNoHighScoresText;

    @ViewById(R.id.minus_symbol)
    TextView mMinusSymbol;

    // Toolbar
    @ViewById(R.id.toolbar1)
    Toolbar mToolbar;

    /**
     * Created in initViews and set to null in onDestroy, which is why updateLikesText checks it
     * for null.
     */
    private HighScoreAdapter mAdapter;

    @Override
    protected void afterViews() {
        initViews();
        // Runs after initViews, so a translation that arrives at once finds mAdapter already set.
        // updateLikesText still guards against a null adapter.
        handleLanguageStrings();
        doOnceAfterMenuClose(TAG, () -> getPresenter().subscribeToData());
    }

    private void handleLanguageStrings() {
        getPresenter().observeTranslatedString("1010averageLikes", (string) -> mAverageLikesText.setText(string));
        getPresenter().observeTranslatedString("1010highScoresNav", (string) -> mToolbarTitle.setText(string));
        getPresenter().observeTranslatedString("524noHighScores", (string) -> mNoHighScoresText.setText(string));
        // A single translation feeds both header labels and the per-row likes text in the adapter.
        getPresenter().observeTranslatedString("1010receivedLikesAverage", string -> {
            mReceivedLikesAverageText.setText(string);
            mReceivedLikesText.setText(string);
            updateLikesText(string);
        });
    }

    private void initViews() {
        mAdapter = new HighScoreAdapter();
        mAdapter.setHighScoreClickListener(this);
        // Start with an empty list
        mAdapter.setItems(new ArrayList<>());
        mRankingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRankingRecyclerView.setAdapter(mAdapter);
        // Up to 10 off-screen rows are kept bound to their data instead of going straight to the
        // recycled pool, so scrolling back to them avoids a rebind.
        mRankingRecyclerView.setItemViewCacheSize(10);

        getPresenter().prepareData();
    }

    private void setupViewsWithLocalUser(User localUser) {
        // Three different figures drive the header: star count comes from the creation time, the
        // star outline from the like count and the name colour from the message count.
        int starCount = ForumStatusUtils.getStarCount(localUser.getCreationTime());
        Drawable starOutlineDrawble = ForumStatusUtils.getStarOutlineDrawble(
                localUser.getForumStatus().getLikeCount(), getContext());
        mStarSeekBar.setStarCountAndDrawable(starCount, starOutlineDrawble);

        mProfileImage.setImageURI(localUser.getFileUrl());
        mUserName.setText(localUser.getUsername());
        mUserName.setTextColor(ForumStatusUtils.getUserNameColor(localUser.getForumStatus().getMessageCount(), getContext()));
        mReceivedLikes.setText(String.valueOf(localUser.getForumStatus().getLikeCount()));

        // The average is a Long, so if the presenter returns null, String.valueOf prints the text
        // "null".
        Long averageLikesPerLocation = getPresenter().getAverageLikesPerLocation(localUser.getForumStatus());
        mAverageLikes.setText(String.valueOf(averageLikesPerLocation));
    }

    @Override
    public void deliverHighScores(List<FlowableHighScoreHolder> data) {
        // An empty list shows the no-high-scores text; a non-empty list hides it.
        mNoHighScoresText.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        setItemsInAdapter(data);
    }

    private void setItemsInAdapter(List<FlowableHighScoreHolder> newItems) {
        mLoadingSpinner.setVisibility(View.GONE);
        // The user's place is recomputed only when compareAndUpdateEachItem, given a comparator on
        // like count, returns true. For example, if the local user sits at index 2, the place text
        // becomes Formatter.ordinal(3).
        if (AdapterUpdateChanges.compareAndUpdateEachItem(mAdapter, newItems, (currentItem, newItem) -> Integer.compare(currentItem.getLikeCount(),newItem.getLikeCount()))) {
            for (int i = 0; i < newItems.size(); i++) {
                // Show the local user's place in the ranking
                if (newItems.get(i).getUserId() != null && newItems.get(i).getUserId().equals(getMyUserId())) {
                    mMinusSymbol.setVisibility(View.VISIBLE);
                    mUserPlace.setVisibility(View.VISIBLE);
                    mUserPlace.setText(Formatter.ordinal(i + 1));
                    break;
                }
            }
        }
    }

    @Override
    public void onUserProvided(User user) {
        setupViewsWithLocalUser(user);
    }

    @Override
    public void onHighScoreItemClick(HighScoreViewModel model, int likeCount) {
        // The spinner stays visible until createDialog's party check emits or fails, or the location
        // lookup fails.
        mLoadingSpinner.setVisibility(View.VISIBLE);
        User user = model.getUser();
        // A null room id skips the lookup and opens the dialog without a location name.
        if (user.getRoomId() != null) {
            // Look up the name of the user's location
            addDisposable(mLocationProvider.getLocationById(user.getRoomId())
                    .map(Location::getName)
                    .subscribe(locationName -> {
                        createDialog(model, likeCount, locationName);
                    }, throwable -> {
                        Timber.e(throwable);
                        createDialog(model, likeCount, null);
                        mLoadingSpinner.setVisibility(View.GONE);
                    }));
        } else {
            // No RoomId
            createDialog(model, likeCount, null);
        }
    }

    /**
     * roomName may be null when the user has no room or the lookup failed.
     */
    private void createDialog(HighScoreViewModel model, int likeCount, String roomName) {
        String userId = model.getUser().getId();
        // Each emission of the party check builds a new dialog and shows it; a failure only logs
        // the error and hides the spinner, so no dialog appears.
        addDisposable(getPresenter().isInMyParty(userId)
                .subscribe(isInParty -> {
                    ProfileInfoDialog profileInfoDialog =
                            mDialogFactory.createProfileInfoDialog(model.getUser(), likeCount, (long) likeCount, roomName,
                                    FacebookUtils.isUserFacebookFriend(userId), isInParty,
                                    false, getMyUserId());
                    mLoadingSpinner.setVisibility(View.GONE);
                    showDialog(profileInfoDialog);
                }, throwable -> {
                    Timber.e(throwable);
                    mLoadingSpinner.setVisibility(View.GONE);
                }));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the adapter drops its listener and disposes every row
        // subscription before the RecyclerView is detached from it.
        super.onDestroy();

        if (mAdapter != null) {
            // Rows bound after this point receive a null listener.
            mAdapter.setHighScoreClickListener(null);
            mAdapter.onDestroy();
            mAdapter = null;
        }
        if (mRankingRecyclerView != null) {
            mRankingRecyclerView.setAdapter(null);
        }
    }
    /**
     * The null check covers translations that arrive after onDestroy has cleared the adapter.
     */
    private void updateLikesText(String likesText)
    {
        if (mAdapter!=null){
            mAdapter.updateLikesText(likesText);
        }
    }
}
