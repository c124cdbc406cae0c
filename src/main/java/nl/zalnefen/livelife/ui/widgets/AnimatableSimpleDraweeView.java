/*
 * Loads an image through Fresco into this drawee view on a layout pass and tells the caller once
 * the first final image is shown. setImageLoadedCallbackAndLoadImg stores the callback and
 * registers a global layout listener. On each layout pass, that listener makes the view visible
 * and sets a freshly built controller that reuses the current one. When the final image arrives,
 * the callback runs once and is cleared, and the listener is removed 500 ms later. A new call
 * replaces the previous listener and callback.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class AnimatableSimpleDraweeView extends SimpleDraweeView {
    /**
     * Pending callback for the current load. It is set to null after it fires, so later
     * final-image events, such as those from extra layout passes, don't call it again.
     */
    private ImageSetCallback mCallback;
    /**
     * The listener registered by the last load call, kept so it can be unregistered before a new
     * one is added or after the image is set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener viewTreeObserver;

    public AnimatableSimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public AnimatableSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimatableSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AnimatableSimpleDraweeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    public AnimatableSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    private void init() {
    }


    public void setImageLoadedCallbackAndLoadImg(ImageSetCallback callback, String uriString) {
        mCallback = callback;
        // Unregisters the previous call's listener so an earlier request stops reloading on later
        // layout passes.
        removeGlobalLayoutListener();
        viewTreeObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimatableSimpleDraweeView.this.setVisibility(VISIBLE);
                Uri uri = null;
                if (uriString != null) {
                    uri = Uri.parse(uriString);
                }

                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                controller.setUri(uri);
                // Passing the old controller lets Fresco reuse it instead of allocating a new one
                // on every layout pass.
                controller.setOldController(AnimatableSimpleDraweeView.this.getController());
                controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (mCallback != null) {
                            mCallback.onImageSet();
                            AnimatableSimpleDraweeView vv = AnimatableSimpleDraweeView.this;
                            // stop reloading on later layout passes once the image has been shown
                            vv.postDelayed(() -> {
                                vv.removeGlobalLayoutListener();
                            }, 500);
                            mCallback = null;
                        }
                    }
                });
                AnimatableSimpleDraweeView.this.setController(controller.build());
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
    }

    private void removeGlobalLayoutListener() {
        getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserver);
    }


    public interface ImageSetCallback {
        void onImageSet();
    }
}
