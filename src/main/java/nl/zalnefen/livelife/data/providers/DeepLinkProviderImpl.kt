/*
 * Streams the string stored under the "url" child of the injected share-message database
 * reference, emitting again each time that value changes.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import nl.zalnefen.android.base.firebase.mapper.Mapper

class DeepLinkProviderImpl @Inject constructor(
    @Named("shareMessage")
    shareMessageRef: DatabaseReference
) : DeepLinkProvider {

    private val deepLinkDatabaseRef: DatabaseReference = shareMessageRef.child("url")

    override fun getDeepLink(): Flowable<String> {
        // The value listener is attached on the io scheduler, and each mapped String is delivered
        // on the Android main thread.
        return RxFirebaseDatabase.observeValueEvent(deepLinkDatabaseRef, Mapper.of(String::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
