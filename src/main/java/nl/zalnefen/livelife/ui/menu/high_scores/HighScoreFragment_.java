/*
 * Subclass that does the view wiring and lifecycle plumbing for HighScoreFragment. onCreate
 * temporarily installs the fragment's own OnViewChangedNotifier, during which init_ registers the
 * fragment as a listener and injects the presenter. onCreateView inflates fragment_high_score when
 * the superclass supplies no view, and onViewCreated fires the notifier. That triggers
 * onViewChanged, which looks up every view field by id, attaches the menu click handler and then
 * calls afterViewsInitialized. onDestroyView clears the content view and every view field, and
 * FragmentBuilder_ creates instances that carry builder arguments.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "all",
    "unchecked"
})
public final class HighScoreFragment_
    extends HighScoreFragment
    implements HasViews, OnViewChangedListener
{

    // Per-instance notifier that receives this fragment's listener registration and later fires
    // onViewChanged.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was previously installed, so it can be
        // restored below; while this one is installed, the registration in init_ lands on this
        // fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before the base onCreate, so the presenter is already injected when the base
        // class's onCreate executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may already supply a view; the layout is inflated only as a fallback,
        // with attachToRoot false because the fragment's container attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_high_score, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the same eighteen view fields that onViewChanged assigns, plus the content view,
        // so no view reference outlives the fragment's view.
        contentView_ = null;
        mToolbar = null;
        mRankingRecyclerView = null;
        mStarSeekBar = null;
        mLoadingSpinner = null;
        mHighScoreRootLayout = null;
        mReceivedLikesText = null;
        mHighScoreGraySpace = null;
        mUserName = null;
        mUserPlace = null;
        mReceivedLikes = null;
        mProfileImage = null;
        mToolbarTitle = null;
        mHeartImage = null;
        mAverageLikesText = null;
        mReceivedLikesAverageText = null;
        mAverageLikes = null;
        mNoHighScoresText = null;
        mMinusSymbol = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, when contentView_ is already set, so every lookup in
        // onViewChanged finds its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HighScoreFragment_.FragmentBuilder_ builder() {
        return new HighScoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar1));
        mRankingRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.ranking_recyclerview));
        mStarSeekBar = ((StarSeekBar) hasViews.internalFindViewById(R.id.rating_own));
        mLoadingSpinner = ((ProgressBar) hasViews.internalFindViewById(R.id.lc_loading));
        mHighScoreRootLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.highScoreRootLayout));
        mReceivedLikesText = ((TextView) hasViews.internalFindViewById(R.id.received_likes_textview));
        mHighScoreGraySpace = (hasViews.internalFindViewById(R.id.high_score_gray_space));
        mUserName = ((TextView) hasViews.internalFindViewById(R.id.placeTitle));
        mUserPlace = ((TextView) hasViews.internalFindViewById(R.id.current_user_place_tv));
        mReceivedLikes = ((TextView) hasViews.internalFindViewById(R.id.received_likes_count_tv));
        mProfileImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.profile_image));
        mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.high_score_toolbar_title));
        mHeartImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.heart_image));
        mAverageLikesText = ((TextView) hasViews.internalFindViewById(R.id.high_score_average_likes));
        mReceivedLikesAverageText = ((TextView) hasViews.internalFindViewById(R.id.received_likes_average_text));
        mAverageLikes = ((TextView) hasViews.internalFindViewById(R.id.average_likes));
        mNoHighScoresText = ((TextView) hasViews.internalFindViewById(R.id.no_high_scores_text));
        mMinusSymbol = ((TextView) hasViews.internalFindViewById(R.id.minus_symbol));
        // The menu view is optional; if the layout has no view with that id, no click handler is
        // attached.
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HighScoreFragment_.this.onMenuButtonClicked();
                }

            }
            );
        }
        // Called only after every view field above has been assigned.
        afterViewsInitialized();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HighScoreFragment_.FragmentBuilder_, HighScoreFragment>
    {


        @Override
        public HighScoreFragment build() {
            // Builds the subclass, so the wiring in this class applies, hands over the builder's
            // arguments and returns the fragment typed as HighScoreFragment.
            HighScoreFragment_ fragment_ = new HighScoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
