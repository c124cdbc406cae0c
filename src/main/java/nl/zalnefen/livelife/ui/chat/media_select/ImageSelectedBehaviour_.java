/*
 * Wires up the views of ImageSelectedBehaviour. build creates an instance and calls
 * onFinishInflate, which inflates view_image_selected once and notifies this instance's notifier.
 * onViewChanged then looks up mImageView and runs afterViews. The constructor's init_ registers
 * the instance with its own notifier only, so only this view's inflation triggers its callback.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("ViewConstructor")
public final class ImageSelectedBehaviour_
    extends ImageSelectedBehaviour
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageSelectedBehaviour_(Context context, Uri imageUri, String imageName) {
        super(context, imageUri, imageName);
        init_();
    }

    public static ImageSelectedBehaviour build(Context context, Uri imageUri, String imageName) {
        ImageSelectedBehaviour_ instance = new ImageSelectedBehaviour_(context, imageUri, imageName);
        // The view is created in code, not inflated from XML, so the framework never calls
        // onFinishInflate, and build must call it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and injected twice if onFinishInflate is
        // called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_image_selected, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's notifier is swapped in, this listener is registered, and the previous
        // notifier is restored, so the registration goes only to this instance's notifier.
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
        mImageView = hasViews.internalFindViewById(R.id.view_image_selected_image);
        afterViews();
    }

}
