/*
 * Subclass of BottomInfoWindowView that inflates view_bottom_info_window into itself and wires up
 * its child views. Each constructor registers the view with its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and then fires that notifier. This calls onViewChanged,
 * which looks up the annotated child views and attaches the parent click handler. The static build
 * methods construct an instance and call onFinishInflate directly, so code-built views end up in
 * the same state as views inflated from XML.
 */
package nl.zalnefen.livelife.ui.menu.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BottomInfoWindowView_
        extends BottomInfoWindowView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BottomInfoWindowView_(Context context) {
        super(context);
        init_();
    }

    public BottomInfoWindowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BottomInfoWindowView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public BottomInfoWindowView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view created in code gets no framework onFinishInflate call, so build makes that call
     * itself. Without it, every child field would stay null.
     */
    public static BottomInfoWindowView build(Context context) {
        BottomInfoWindowView_ instance = new BottomInfoWindowView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the root, so the layout's children become children of
            // this FrameLayout.
            inflate(getContext(), R.layout.view_bottom_info_window, this);
            // Runs onViewChanged for this view, assigning the child fields before
            // super.onFinishInflate returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so registerOnViewChangedListener registers the view there.
        // It then restores the previous notifier so another view being set up at the same time
        // keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A wrong expected type fails at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    public static BottomInfoWindowView build(Context context, AttributeSet attrs) {
        BottomInfoWindowView_ instance = new BottomInfoWindowView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BottomInfoWindowView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BottomInfoWindowView_ instance = new BottomInfoWindowView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static BottomInfoWindowView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        BottomInfoWindowView_ instance = new BottomInfoWindowView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mStoreImage = (ImageView) hasViews.internalFindViewById(R.id.store_image);
        mDistaceView = (TextView) hasViews.internalFindViewById(R.id.distance);
        mLocationName = (TextView) hasViews.internalFindViewById(R.id.location_name);
        mLocationAddress = (TextView) hasViews.internalFindViewById(R.id.location_address);
        mFriendsAtLocation = (TextView) hasViews.internalFindViewById(R.id.friends_at_location);
        mFriendsAtLocationRoot = (LinearLayout) hasViews.internalFindViewById(R.id.friends_at_Location_root);
        mAtThisLocation = (TextView) hasViews.internalFindViewById(R.id.at_location_text);
        // The click handler is attached only if the layout contains a view with the parent id. If
        // it does not, onItemClick is never called.
        View view_parent = hasViews.internalFindViewById(R.id.parent);
        if (view_parent != null) {
            view_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomInfoWindowView_.this.onItemClick();
                }
            });
        }
    }
}
