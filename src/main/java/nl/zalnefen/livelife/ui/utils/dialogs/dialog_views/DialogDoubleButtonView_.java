/*
 * Builds a dialog row with a left and a right button. Each constructor registers the instance on
 * its own OnViewChangedNotifier. onFinishInflate runs either from a build factory or after XML
 * inflation; it adds R.layout.dialog_double_button_view once and then fires that notifier. The
 * notifier calls back onViewChanged, which looks up both buttons, sends their clicks to
 * onLeftButtonClick and onRightButtonClick, and passes each button to its setup method.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogDoubleButtonView_ extends DialogDoubleButtonView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so any later onFinishInflate call skips the inflate and goes straight
     * to the superclass.
     */
    private boolean alreadyInflated_ = false;

    /**
     * init_ registers this view on this notifier, and onFinishInflate fires it once the layout
     * children exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DialogDoubleButtonView_(Context context) {
        super(context);
        init_();
    }

    public DialogDoubleButtonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogDoubleButtonView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public DialogDoubleButtonView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * The framework does not call onFinishInflate for views created in code, so it is called here.
     * The returned view already has its layout and button listeners.
     */
    public static DialogDoubleButtonView build(Context context) {
        DialogDoubleButtonView_ instance = new DialogDoubleButtonView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_double_button_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one so the static register call attaches this
        // view to it, then restores the previous notifier so any view being built around this one
        // keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked: the caller's type T must match the class of the view with that id.
     * findViewById returns null when no child has the id.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static DialogDoubleButtonView build(Context context, AttributeSet attrs) {
        DialogDoubleButtonView_ instance = new DialogDoubleButtonView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogDoubleButtonView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DialogDoubleButtonView_ instance = new DialogDoubleButtonView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogDoubleButtonView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        DialogDoubleButtonView_ instance = new DialogDoubleButtonView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        TextView leftButton = hasViews.internalFindViewById(R.id.left_button);
        TextView rightButton = hasViews.internalFindViewById(R.id.right_button);
        // A button missing from the layout gets no click listener here, but it is still passed, as
        // null, to its setup call below.
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            DialogDoubleButtonView_.this.onLeftButtonClick();
                        }

            });
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            DialogDoubleButtonView_.this.onRightButtonClick();
                        }

            });
        }
        // The setup calls run after the click listeners are attached, and they receive the views
        // exactly as found.
        setupLeftButtonView(leftButton);
        setupRightButtonView(rightButton);
    }

}
