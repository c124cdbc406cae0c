package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable
import nl.zalnefen.livelife.ui.location_detail.gallery.GalleryItemModel

/**
 * Provides access to Gallery data
 */
interface GalleryProvider {

    /**
     * Get the gallery for a Location
     * @param locationId The Location at which a gallery was captured
     */
    fun getLocationGallery(locationId: String): Flowable<Map<String, GalleryItemModel>>
}
