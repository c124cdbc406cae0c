/*
 * Extends LocationOptionItem with AndroidAnnotations view binding. The constructor registers the
 * instance on its own notifier. onFinishInflate inflates the row layout into this view once and
 * fires that notifier, which calls onViewChanged to look up the three child views. build runs both
 * steps, so bind can be called on what it returns; an instance made with the constructor alone has
 * null views until onFinishInflate runs.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationOptionItem_ extends LocationOptionItem
    implements HasViews, OnViewChangedListener
{

  /**
   * Keeps the layout from being inflated a second time if onFinishInflate is called again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public LocationOptionItem_(Context context) {
    super(context);
    init_();
  }

  public static LocationOptionItem build(Context context) {
    LocationOptionItem_ instance = new LocationOptionItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_locationtypesetting_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier so that the static register call adds this instance to it,
    // then restores whichever notifier was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mOptionIcon = ((ImageView) hasViews.internalFindViewById(R.id.locationtype_prefs_icon));
    mOptionCheckmark = ((ImageView) hasViews.internalFindViewById(R.id.locationtype_prefs_checkmark));
    mOptionLabelText = ((TextView) hasViews.internalFindViewById(R.id.ocationtype_prefs_label));
  }

}
