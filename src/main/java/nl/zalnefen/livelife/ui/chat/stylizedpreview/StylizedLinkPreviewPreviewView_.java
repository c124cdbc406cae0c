/*
 * Subclass of StylizedLinkPreviewPreviewView that adds its layout as children on the first
 * onFinishInflate and offers build methods for creating it in code. The constructors only swap the
 * notifier in and back out, so inflation is the one step that runs. The base view receives its
 * children through onFinishInflate on either creation path.
 */
package nl.zalnefen.livelife.ui.chat.stylizedpreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StylizedLinkPreviewPreviewView_
    extends StylizedLinkPreviewPreviewView
    implements HasViews
{

    /**
     * Keeps onFinishInflate from inflating a second copy of the layout into this view when it is
     * called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StylizedLinkPreviewPreviewView_(Context context) {
        super(context);
        init_();
    }

    public StylizedLinkPreviewPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public StylizedLinkPreviewPreviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly, since a view made with new is not inflated by the framework
     * and would otherwise stay empty.
     */
    public static StylizedLinkPreviewPreviewView build(Context context) {
        StylizedLinkPreviewPreviewView_ instance = new StylizedLinkPreviewPreviewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added before super.onFinishInflate runs, so the base class sees them
            // there.
            inflate(getContext(), R.layout.view_stylized_preview_preview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the inflated layout.
        return findViewById(id);
    }

    /**
     * Same as the single-argument build, but passes the attribute set to the constructor before
     * inflating.
     */
    public static StylizedLinkPreviewPreviewView build(Context context, AttributeSet attrs) {
        StylizedLinkPreviewPreviewView_ instance = new StylizedLinkPreviewPreviewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static StylizedLinkPreviewPreviewView build(Context context, AttributeSet attrs, int defStyleAttr) {
        StylizedLinkPreviewPreviewView_ instance = new StylizedLinkPreviewPreviewView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
