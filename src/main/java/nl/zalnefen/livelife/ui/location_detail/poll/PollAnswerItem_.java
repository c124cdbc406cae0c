/*
 * Inflates poll_answer_item_view once and hooks up the poll button through a notifier that the
 * item owns. The constructor registers the item on that notifier. onFinishInflate then inflates
 * the layout and fires the notifier, which runs onViewChanged.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import android.content.Context;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Item view that inflates poll_answer_item_view into itself and sends clicks on R.id.pollButton to
 * onPollClicked$app_prodRelease.
 */
public final class PollAnswerItem_ extends PollAnswerItem
    implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PollAnswerItem_(Context context) {
    super(context);
    init_();
  }

  /**
   * Items built in code are not inflated from XML, so onFinishInflate is called here to inflate
   * the layout and attach the click listener.
   */
  public static PollAnswerItem build(Context context) {
    PollAnswerItem_ instance = new PollAnswerItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // Guards against inflating twice, since both build() and the framework may call
    // onFinishInflate.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.poll_answer_item_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // The static register call targets whichever notifier is current. This item's own notifier is
    // swapped in for that call, and the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_item = hasViews.internalFindViewById(R.id.pollButton);
    // If the layout lacks R.id.pollButton, no click handler is attached.
    if (view_item != null) {
      view_item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PollAnswerItem_.this.onPollClicked$app_prodRelease();
        }
      });
    }
  }
}
