/*
 * Inflates poll_result_item_view into a PollResultItem the first time onFinishInflate runs, then
 * notifies the item's own OnViewChangedNotifier. build() calls onFinishInflate directly for items
 * made in code. The alreadyInflated_ flag stops a second inflation if the framework calls it
 * again.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import android.content.Context;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollResultItem_ extends PollResultItem implements HasViews {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PollResultItem_(Context context) {
    super(context);
    init_();
  }

  /**
   * Code-built items skip XML inflation, so onFinishInflate is invoked here to load the layout.
   */
  public static PollResultItem build(Context context) {
    PollResultItem_ instance = new PollResultItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.poll_result_item_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
