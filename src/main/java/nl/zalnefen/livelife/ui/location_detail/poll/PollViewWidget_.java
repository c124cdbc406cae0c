/*
 * Inflates view_poll into a PollViewWidget, either from code through the two build() methods or
 * from XML through the two-argument constructor. Inflation happens only once, guarded by
 * alreadyInflated_, and is followed by a notify on the widget's own notifier.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollViewWidget_ extends PollViewWidget implements HasViews {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PollViewWidget_(Context context) {
    super(context);
    init_();
  }

  public PollViewWidget_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static PollViewWidget build(Context context) {
    PollViewWidget_ instance = new PollViewWidget_(context);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * Lets code pass layout attributes. Like the one-argument build, it calls onFinishInflate at
   * once because no XML inflater will.
   */
  public static PollViewWidget build(Context context, AttributeSet attrs) {
    PollViewWidget_ instance = new PollViewWidget_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_poll, this);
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
