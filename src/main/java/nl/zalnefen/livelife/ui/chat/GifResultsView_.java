/*
 * Subclass of GifResultsView that inflates R.layout.view_container_gifsearch into itself on its
 * first onFinishInflate. It then runs the parent's after-views setup through the
 * AndroidAnnotations view-change notifier. Each constructor registers this view as a listener on
 * its own notifier. The build methods construct a view and immediately call onFinishInflate, so
 * views made in code get the same setup as ones inflated from XML.
 */
package nl.zalnefen.livelife.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GifResultsView_ extends GifResultsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a repeated call does not add the layout's children
     * twice or rerun the after-views setup.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GifResultsView_(Context context) {
        super(context);
        init_();
    }

    public GifResultsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GifResultsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public GifResultsView_(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views as children of this view.
            inflate(getContext(), R.layout.view_container_gifsearch, this);
            // Notifying before super.onFinishInflate means that onViewChanged, and with it
            // afterViews$app_prodRelease, runs when the views looked up by id are already present.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current just long enough to register this view as its
        // listener, then restores the previous one, so an enclosing component that is also
        // registering listeners keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static GifResultsView build(Context context) {
        GifResultsView_ instance = new GifResultsView_(context);
        // Views made in code are not inflated from XML, so onFinishInflate is called here to add
        // the layout and run the after-views setup.
        instance.onFinishInflate();
        return instance;
    }

    public static GifResultsView build(Context context, AttributeSet attrs) {
        GifResultsView_ instance = new GifResultsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GifResultsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        GifResultsView_ instance = new GifResultsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static GifResultsView build(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes)
    {
        GifResultsView_ instance = new GifResultsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Delegates to findViewById. The result is cast to whatever T the caller expects, so a
        // wrong type fails only where the returned value is used.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews$app_prodRelease();
    }

}
