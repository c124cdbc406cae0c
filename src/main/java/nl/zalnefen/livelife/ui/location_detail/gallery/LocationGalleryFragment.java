/*
 * Shows a location's gallery as a horizontal thumbnail strip above a large main image with its
 * description, like icon and like count. afterViews sets up the adapter, attaches to the
 * presenter, asks for the gallery of the location's ID and listens for the translated
 * empty-gallery text. onGalleryDataReceived makes the first image the main one, updateGalleryData
 * refreshes the list and looks up the current main image again by ID, and a like turns the heart
 * on at once and turns it off again if the presenter reports failure. mMainImageModel holds the
 * current main image for the like and refresh paths.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.widgets.TabFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_location_gallery)
public class LocationGalleryFragment extends BaseFragment<LocationGalleryView, LocationGalleryPresenter> implements LocationGalleryView, GalleryItem.GalleryItemOnClickListener, TabFragment {
    @FragmentArg
    Location mLocation;
    @ViewById(R.id.gallery_selected_image)
    SimpleDraweeView mGalleryImageView;
    @ViewById(R.id.gallery_recycler_view)
    RecyclerView mGalleryRecyclerView;
    @ViewById(R.id.gallery_selected_image_description)
    TextView mMainImageDescription;
    @ViewById(R.id.no_gallery_tv)
    TextView mNoGalleryTextView;
    @ViewById(R.id.gallery_like_icon)
    ImageView mLikeIcon;
    @ViewById(R.id.total_likes)
    TextView mTotalLikesTextView;
    @ViewById(R.id.gallery_main_image_rl)
    ConstraintLayout mMainImageLayout;
    @ViewById(R.id.gallery_no_images_rl)
    RelativeLayout mNoImagesError;

    private GalleryAdapter mAdapter;
    private GalleryItemModel mMainImageModel;

    @Override
    protected void afterViews() {
        // The adapter is created first because the data callbacks below use mAdapter.
        initGalleryRecyclerView();
        getPresenter().attachView(this);
        // mLocation must be passed as a fragment argument, because its ID is read here without a
        // null check.
        getPresenter().getGalleryData(mLocation.getId());
        observeStrings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBaseActivity = null;
    }


    private void observeStrings() {
        // The empty-gallery text is replaced each time the presenter delivers the translation for
        // this key.
        getPresenter().observeTranslatedString("5212noGallery", string -> mNoGalleryTextView.setText(string));
    }

    private void initMainImage(List<GalleryItemModel> images) {
        // An empty list leaves the main image unset.
        if (!images.isEmpty()) {
            updateMainImage(images.get(0));
        }
    }

    //  Initiates gallery recyclerView
    private void initGalleryRecyclerView() {
        mAdapter = new GalleryAdapter();
        mAdapter.setListener(this);
        // The strip scrolls horizontally in normal, not reversed, order.
        mGalleryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGalleryRecyclerView.setAdapter(mAdapter);
        mGalleryRecyclerView.setNestedScrollingEnabled(false);
    }

    //  Updates the main image layout
    public void updateMainImage(GalleryItemModel item) {
        // A null item is ignored, and the previous main image stays on screen.
        if (item == null) return;
        //  Save main image item
        mMainImageModel = item;
        //  Update selected item in the gallery list
        mAdapter.updateSelection(item);
        //  Set main image
        mGalleryImageView.setImageURI(item.getFileUrl());
        //  Set main image description
        mMainImageDescription.setText(item.getDescription());
        //  Check if image has been liked by user
        setLikeIcon(getPresenter().isImageLikedByUser(item.getId()));
        // The count is not returned here; it arrives later through setTotalLikes.
        getPresenter().calculateTotalLikes(item);
    }

    //  Sets heartIcon
    private void setLikeIcon(boolean isImageLiked) {
        // The heart is set as the background, so it fills the view's bounds.
        mLikeIcon.setBackgroundResource(isImageLiked ? R.drawable.icon_heart_active : R.drawable.icon_heart_inactive);
    }

    private void showEmptyGalleryLayout(boolean isEmpty) {
        // The three views switch together: for an empty list the main image and strip are hidden
        // and the error layout is shown, and for a non-empty list the reverse.
        mMainImageLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mNoImagesError.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mGalleryRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Click({R.id.gallery_like_icon, R.id.total_likes})
    void onLikeClick() {
        // mMainImageModel is null until an image has been shown, and it is passed to the presenter
        // as it is.
        getPresenter().likeImage(mMainImageModel, mLocation.getId());
        // The filled heart is shown before the presenter's result arrives, and onImageLikeFailure
        // switches it back.
        setLikeIcon(true);
    }

    @Override
    public void onGalleryItemClicked(int position, GalleryItemModel galleryItem) {
        mAdapter.updateSelection(galleryItem);
        updateMainImage(galleryItem);
    }

    //  Update currently selected (main) image with the currently received total likes
    @Override
    public void setTotalLikes(int totalLikesCount) {
        // A count of 12 is shown as the text "12".
        String likesCount = String.valueOf(totalLikesCount);
        mTotalLikesTextView.setText(likesCount);
    }

    @Override
    public void onImageLikeSuccess(GalleryItemModel item) {

    }

    @Override
    public void onImageLikeFailure() {
        // Shows a short toast and turns the heart back to inactive, undoing the change made in
        // onLikeClick.
        getBaseActivity().showToast("Could not like image", Toast.LENGTH_SHORT);
        setLikeIcon(false);
    }

    @Override
    public void onGalleryDataReceived(List<GalleryItemModel> galleryItemModels) {
        showEmptyGalleryLayout(galleryItemModels.isEmpty());
        // initMainImage runs before setItems, so its selection update only touches the previous
        // list.
        initMainImage(galleryItemModels);
        mAdapter.setItems(galleryItemModels);
        mAdapter.notifyDataSetChanged();
        if (!galleryItemModels.isEmpty()) {
            // Marks the first item of the new list as selected, since the call in initMainImage
            // did not reach it.
            mAdapter.updateSelection(galleryItemModels.get(0));
        }
    }

    //  Receive the updated galleryItemModels list
    @Override
    public void updateGalleryData(List<GalleryItemModel> galleryItemModels) {
        showEmptyGalleryLayout(galleryItemModels.isEmpty());
        mAdapter.setItems(galleryItemModels);
        mAdapter.notifyDataSetChanged();
        // Keeps the user's chosen main image across refreshes by looking it up again by ID; if
        // getImage returns null, mMainImageModel becomes null and updateMainImage returns early,
        // leaving the old picture on screen.
        if (mMainImageModel != null) {
            mMainImageModel = getPresenter().getImage(mMainImageModel.getId());
            updateMainImage(mMainImageModel);
        }
    }

    @Override
    public void onGalleryEmpty() {
        // Only the layout visibility changes; the adapter's items and the main image are left as
        // they are.
        showEmptyGalleryLayout(true);
    }

}
