/*
 * Subclass of SearchResultView that inflates view_no_search_result into itself. It assigns the two
 * text views and then runs the parent's afterViews hook. Constructors register the view with a
 * private notifier. The first onFinishInflate inflates the layout and fires it, which leads into
 * onViewChanged. The static build factories call onFinishInflate so views created in code are
 * complete on return.
 */
package nl.zalnefen.livelife.ui.menu.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultView_
    extends SearchResultView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call, from the framework after build, from inflating the
     * layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchResultView_(Context context) {
        super(context);
        init_();
    }

    public SearchResultView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchResultView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SearchResultView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Returns an inflated, bound and already hidden instance, because onFinishInflate leads to
     * afterViews.
     */
    public static SearchResultView build(Context context) {
        SearchResultView_ instance = new SearchResultView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added under this view, so this LinearLayout is the root of the inflated
            // content.
            inflate(getContext(), R.layout.view_no_search_result, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The global notifier is replaced only for the duration of registration and then restored.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SearchResultView build(Context context, AttributeSet attrs) {
        SearchResultView_ instance = new SearchResultView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchResultView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SearchResultView_ instance = new SearchResultView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchResultView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SearchResultView_ instance = new SearchResultView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The text view fields must be assigned before afterViews runs and before any setter on
        // the parent class is used.
        mNoLocations = ((TextView) hasViews.internalFindViewById(R.id.map_search_no_locations));
        mTryAgain = ((TextView) hasViews.internalFindViewById(R.id.map_search_try_again));
        // Called last, after the lookups, so the hook always sees bound fields. As a result, the
        // view becomes GONE at the end of every first inflation.
        afterViews();
    }

}
