package nl.zalnefen.livelife.ui.location_detail.gallery;

import java.util.List;

import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * Gallery screen callbacks: a load reports either data or an empty gallery; likes report success,
 * failure or a new total.
 */
public interface LocationGalleryView extends BaseView {
    void onGalleryDataReceived(List<GalleryItemModel> models);
    void onGalleryEmpty();
    void updateGalleryData(List<GalleryItemModel> models);
    /**
     * Notifies the view that the image has been liked
     * @param galleryItemModel contains info on the image that has been liked
     */
    void onImageLikeSuccess(GalleryItemModel galleryItemModel);
    /**
     * Notifies the view that liking the image failed
     */
    void onImageLikeFailure();
    void setTotalLikes(int totalLikes);
}
