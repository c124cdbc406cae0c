/*
 * Subclass of ReadMoreView that inflates view_readmore into itself and binds the two text views
 * and the toggle click the parent declares through annotations. Each constructor runs the parent
 * constructor, which loads the labels, and then registers this instance on its own notifier.
 * onFinishInflate inflates once and fires the notifier, which calls onViewChanged to assign the
 * views. The static build methods construct the view and call onFinishInflate directly, for views
 * created in code.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReadMoreView_
    extends ReadMoreView
    implements HasViews, OnViewChangedListener
{

    /**
     * A per-instance notifier, so firing it reaches only this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Prevents inflating twice when build has already called onFinishInflate and a later call
     * follows.
     */
    private boolean alreadyInflated_ = false;

    public ReadMoreView_(Context context) {
        super(context);
        init_();
    }

    public ReadMoreView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReadMoreView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Forwards to the four-argument parent constructor, which is marked as requiring Lollipop.
     */
    public ReadMoreView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_readmore, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier current only while registering, then restores the previous one so
     * other registrations are unaffected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Each build variant inflates and binds before returning, so setDescriptionText can be called
     * on the result right away.
     */
    public static ReadMoreView build(Context context) {
        ReadMoreView_ instance = new ReadMoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Lets onViewChanged find children through the HasViews interface.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ReadMoreView build(Context context, AttributeSet attrs) {
        ReadMoreView_ instance = new ReadMoreView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ReadMoreView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ReadMoreView_ instance = new ReadMoreView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ReadMoreView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ReadMoreView_ instance = new ReadMoreView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups may return null if the layout lacks an id. Only the toggle gets a click handler,
        // which routes to handleReadMoreClickEvent as the parent's @Click declares.
        mDescription = (TextView) hasViews.internalFindViewById(R.id.readmore_description);
        mReadMoreText = (TextView) hasViews.internalFindViewById(R.id.readmore_text);
        if (mReadMoreText != null) {
            mReadMoreText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReadMoreView_.this.handleReadMoreClickEvent();
                }
            });
        }
    }

}
