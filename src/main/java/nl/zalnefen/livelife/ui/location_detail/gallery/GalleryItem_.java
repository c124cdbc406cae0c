/*
 * Inflates view_gallery_item into a GalleryItem and binds its child views and the image click. The
 * constructor registers this view as a listener on its own notifier; onFinishInflate inflates the
 * layout once and fires that notifier, which runs onViewChanged. build calls onFinishInflate
 * itself, so a view made in code is ready as soon as it is returned.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryItem_
    extends GalleryItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen at most once, even if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GalleryItem_(Context context) {
        super(context);
        init_();
    }

    public static GalleryItem build(Context context) {
        GalleryItem_ instance = new GalleryItem_(context);
        // A view built in code does not get onFinishInflate from layout inflation, so it is called
        // here.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_gallery_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current notifier, so this instance's notifier is made current
        // for the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        // Returns null for views that are not in the inflated layout, or before inflation.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mGalleryImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.gallery_image));
        mRoot = ((FrameLayout) hasViews.internalFindViewById(R.id.root));
        // The click handler is attached only if the image view exists in the layout.
        if (mGalleryImage!= null) {
            mGalleryImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onGalleryImageClicked();
                }

            });
        }
    }
}
