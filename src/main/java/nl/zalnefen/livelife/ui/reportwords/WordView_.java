/*
 * Wraps WordView for AndroidAnnotations so that view_word is inflated into it once and afterViews
 * runs once the child views exist. Each constructor registers the view with its own notifier.
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged. Views
 * created in code should come from the build methods, which call onFinishInflate themselves,
 * because only XML inflation triggers it otherwise.
 */
package nl.zalnefen.livelife.ui.reportwords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WordView_
        extends WordView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a second call, such as build followed by a framework
     * call, does not add the layout twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WordView_(Context context) {
        super(context);
        init_();
    }

    public WordView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WordView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static WordView build(Context context) {
        WordView_ instance = new WordView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as root, the inflated children become its children, which afterViews
            // relies on.
            inflate(getContext(), R.layout.view_word, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called every time, whether or not inflation happened in this call.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while it registers itself, then restores the
        // previous one so that other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static WordView build(Context context, AttributeSet attrs) {
        WordView_ instance = new WordView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WordView build(Context context, AttributeSet attrs, int defStyleAttr) {
        WordView_ instance = new WordView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

}
