/*
 * Shows one gallery thumbnail. bind keeps the model and position, draws rounded corners with a
 * purple border only when the model is selected, and loads the model's file URL into the image
 * view. A click on the image hands the stored position and model to the listener, if one is set.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.DimensionUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_gallery_item)
public class GalleryItem extends LinearLayout {
    @ViewById(R.id.gallery_image)
    SimpleDraweeView mGalleryImage;

    @ViewById(R.id.root)
    FrameLayout mRoot;

    /**
     * Kept from the last bind so that a click reports the data currently shown.
     */
    private GalleryItemModel model;
    private GalleryItemOnClickListener mListener;
    private int mPosition;

    public GalleryItem(Context context) {
        super(context);
    }

    public void bind(GalleryItemModel item, int position) {
        model = item;
        mPosition = position;
        //  Show border if item is selected
        setBorder(item.isSelected());
        mGalleryImage.setImageURI(item.getFileUrl());


    }

    @Click(R.id.gallery_image)
    void onGalleryImageClicked() {
        // Without a listener the click is ignored.
        if (mListener != null) {
            mListener.onGalleryItemClicked(mPosition, model);
        }
    }

    public void setGalleryItemOnClickListener(GalleryItemOnClickListener listener) {
        mListener = listener;
    }

    //  Sets border if item is selected
    private void setBorder(boolean selected) {
        float borderRadius = 20f;
        // New rounding params are built on every bind, so an unselected item gets no border even
        // if a recycled view had one before.
        RoundingParams params = RoundingParams.fromCornersRadius(borderRadius);
        if (selected) {
            // The 4 dp width is converted to pixels so the border keeps the same physical size on
            // every screen density.
            float borderWidth = DimensionUtils.convertDpsToPx(4f, getContext());
            params.setBorder(getContext().getResources().getColor(R.color.gradient1_purple), borderWidth);
        }
        // Keeps the rounded-rectangle shape from the corner radius, not a circle.
        params.setRoundAsCircle(false);
        mGalleryImage.getHierarchy().setRoundingParams(params);
    }

    public interface GalleryItemOnClickListener {
        void onGalleryItemClicked(int position, GalleryItemModel galleryItem);
    }
}
