/*
 * Loads a location's gallery from GalleryProvider, keeps the latest snapshot keyed by image id and
 * hands the view a list sorted by ascending position. The first non-empty snapshot goes to
 * onGalleryDataReceived and every later one to updateGalleryData. getImage and isImageLikedByUser
 * read that cached map, so they need a non-empty snapshot to have arrived first. likeImage calls
 * the "likeGalleryImage" backend function off the main thread and reports the outcome to the view
 * on the main thread. Every subscription is registered through addDisposable.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import nl.zalnefen.livelife.data.providers.GalleryProvider
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import timber.log.Timber

class LocationGalleryPresenter
@Inject
constructor(
  languageRepo: LanguageRepo,
  private val galleryProvider: GalleryProvider,
  private val liveLifeFunctionsProvider: LiveLifeFunctionsProvider
) : BaseLanguagePresenter<LocationGalleryView>(languageRepo) {

  // Null until the first non-empty snapshot, which is how first load is told apart from an update.
  private var mGalleryItems: Map<String, GalleryItemModel>? = null
  // Example: positions 3, -1, 0 sort to -1, 0, 3, so items left at the default -1 come first.
  private val increasingPositionGalleryItemModels = { gm1: GalleryItemModel, gm2: GalleryItemModel
      ->
    when {
      gm1.position < gm2.position -> -1
      gm1.position == gm2.position -> 0
      else -> 1
    }
  }

  fun getGalleryData(locationId: String) {
    addDisposable(
      galleryProvider
        .getLocationGallery(locationId)
        .subscribe(
          { model ->
            if (model == null || model.isEmpty()) {
              // An empty snapshot leaves mGalleryItems unchanged, so a later non-empty one is sent
              // as an update if data arrived before.
              ifViewAttached { view -> view.onGalleryEmpty() }
            } else {
              val list: MutableList<GalleryItemModel> = ArrayList(model.values)
              list.sortWith(Comparator(increasingPositionGalleryItemModels))
              if (mGalleryItems == null) {
                mGalleryItems = model
                ifViewAttached { view -> view.onGalleryDataReceived(list) }
              } else {
                mGalleryItems = model
                ifViewAttached { view -> view.updateGalleryData(list) }
              }
            }
          },
          { ifViewAttached { view -> view.showGeneralError() } }
        )
    )
  }

  fun getImage(imageId: String): GalleryItemModel? {
    // Throws NullPointerException before the first non-empty snapshot, and returns null for an
    // unknown id.
    return mGalleryItems!![imageId]
  }

  fun calculateTotalLikes(model: GalleryItemModel) {
    if (model.likes != null) {
      ifViewAttached { view -> view.setTotalLikes(model.likes.size) }
    } else {
      ifViewAttached { view -> view.setTotalLikes(0) }
    }
  }

  fun likeImage(model: GalleryItemModel, locationId: String) {
    val imageId = model.id
    val data: MutableMap<String, String> = HashMap()
    data["locationId"] = locationId
    data["imageId"] = imageId
    addDisposable(
      liveLifeFunctionsProvider
        .getFunction("likeGalleryImage", data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .ignoreElement()
        .subscribe(
          Action { ifViewAttached { view -> view.onImageLikeSuccess(model) } },
          Consumer<Throwable> { throwable ->
            Timber.tag(TAG).d(RuntimeException("Error in: $TAG").apply { addSuppressed(throwable) })
            ifViewAttached { view -> view.onImageLikeFailure() }
          }
        )
    )
  }

  fun isImageLikedByUser(imageId: String): Boolean {
    return if (mGalleryItems!![imageId] != null) {
      if (mGalleryItems!![imageId]!!.likes != null) {
        // True only when myUserId appears in the cached item's likes, which holds only ids whose
        // flag was true.
        mGalleryItems!![imageId]!!.likes.indexOf(myUserId) >= 0
      } else {
        false
      }
    } else {
      false
    }
  }

  companion object {
    private val TAG = LocationGalleryPresenter::class.java.simpleName
  }
}
