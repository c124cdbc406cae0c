package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Flowable
import io.reactivex.functions.Function

import javax.inject.Inject
import javax.inject.Named

import nl.zalnefen.android.base.firebase.mapper.Mapper

import timber.log.Timber

class NewsFeedSettingsProviderImpl @Inject constructor(
    @param:Named("newsfeedSettings") private val newsfeedSettingsReference: DatabaseReference
) : BaseProvider(), NewsFeedSettingsProvider {

    private val TAG: String = javaClass.simpleName

    companion object {
        /**
         * Used when the stream completes without a stored value.
         */
        private const val DEFAULT_ADS_FREQUENCY = 5
    }

    private fun getDatabaseReferenceForAdsFrequency() = getNewsFeedAdsFrequencyRef()

    override fun getAdsFrequency(): Flowable<Int> {
        val reference = getDatabaseReferenceForAdsFrequency()
        // Firebase returns whole numbers as Long, so the value is read as Long and then narrowed
        // to Int. observeValueEvent re-emits on every change to adFrequency. doOnError only logs:
        // a missing value is logged as a warning, other errors go through logError. A missing
        // value then yields the default frequency, while other errors still end the stream.
        return RxFirebaseDatabase.observeValueEvent(reference, Mapper.of(Long::class.java))

            .defaultIfEmpty(DEFAULT_ADS_FREQUENCY.toLong())
            .map { it.toInt() }
            .doOnError { throwable ->
                when(throwable) {
                    is NullPointerException -> Timber.tag("getAdsFrequency").w("error: %s No data", getDatabaseReferenceForAdsFrequency().toString())
                    else -> logError(throwable, TAG)
                }
            }
            .onErrorResumeNext(Function<Throwable, Flowable<Int>> { throwable ->
                if (throwable is NullPointerException) Flowable.just(DEFAULT_ADS_FREQUENCY)
                else Flowable.error(throwable)
            })
    }

    private fun getNewsFeedAdsFrequencyRef(): DatabaseReference {
        return newsfeedSettingsReference.child("adFrequency")
    }
}
