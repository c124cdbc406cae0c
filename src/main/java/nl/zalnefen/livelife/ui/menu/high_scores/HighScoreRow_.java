/*
 * Concrete row with the view binding wired in. build constructs the row and inflates view_rankings
 * into it. The notifier then fills every @ViewById field through onViewChanged.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import android.content.Context;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HighScoreRow_ extends HighScoreRow
    implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public HighScoreRow_(Context context) {
    super(context);
    init_();
  }

  /**
   * Calls onFinishInflate by hand because the row is not created from XML, so nothing else would
   * trigger inflation.
   */
  public static HighScoreRow build(Context context) {
    HighScoreRow_ instance = new HighScoreRow_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps inflation and field binding to once per instance, even if onFinishInflate is
    // called again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_rankings, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this row's own notifier just long enough to register itself as the listener, then
    // restores the previous global notifier so other views are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mReceivedLikesLabel = hasViews.internalFindViewById(R.id.received_likes_label);
    mRankingPosition = hasViews.internalFindViewById(R.id.ranking_position);
    mProfileImage = hasViews.internalFindViewById(R.id.profile_image);
    mUserName = hasViews.internalFindViewById(R.id.user_name);
    mReceivedLikesAtLocation = hasViews.internalFindViewById(R.id.received_likes_at_location);
    mStartIcon = hasViews.internalFindViewById(R.id.start_icon);
    mEndIcon = hasViews.internalFindViewById(R.id.end_icon);
    mStarSeekBar = hasViews.internalFindViewById(R.id.star_seekbar);
    mParent = hasViews.internalFindViewById(R.id.parent);

  }
}
