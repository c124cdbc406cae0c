/*
 * Adds layout inflation and an afterViews callback to EnterDigitsView. Each constructor registers
 * the view with its own notifier. onFinishInflate inflates view_enter_digits into the view once
 * and then notifies, which reaches onViewChanged and so afterViews. The static build methods
 * construct the view and call onFinishInflate themselves for views created in code.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnterDigitsView_ extends EnterDigitsView
    implements HasViews, OnViewChangedListener {

  /**
   * Prevents a second inflation, for example when build has already called onFinishInflate and it
   * is called again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public EnterDigitsView_(Context context) {
    super(context);
    init_();
  }

  public EnterDigitsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public EnterDigitsView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static EnterDigitsView build(Context context) {
    EnterDigitsView_ instance = new EnterDigitsView_(context);
    // A view made in code gets no onFinishInflate from a layout inflater, so build calls it to add
    // the children and trigger afterViews.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_enter_digits, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // super.onFinishInflate runs on every call, even when inflation was skipped.
    super.onFinishInflate();
  }

  private void init_() {
    // Installs this view's notifier just long enough to register the listener, then restores the
    // previous one, so a notifier an enclosing activity installed stays current.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static EnterDigitsView build(Context context, AttributeSet attrs) {
    EnterDigitsView_ instance = new EnterDigitsView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static EnterDigitsView build(Context context, AttributeSet attrs,int defStyle) {
    EnterDigitsView_ instance = new EnterDigitsView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterViews();
  }
}
