package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.ui.location_detail.gallery.GalleryItemModel

/**
 * Provides access to Gallery data
 */
class GalleryProviderImpl @Inject constructor(
    @Named("locations") private val databaseReference: DatabaseReference
) : GalleryProvider {

    /**
     * Get the gallery for a Location
     * @param locationId The Location at which a gallery was captured
     */
    override fun getLocationGallery(locationId: String): Flowable<Map<String, GalleryItemModel>> =
        RxFirebaseDatabase.observeValueEvent(
            databaseReference.child(locationId).child("gallery"),
            Mapper.mapOf(GalleryItemModel::class.java)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
