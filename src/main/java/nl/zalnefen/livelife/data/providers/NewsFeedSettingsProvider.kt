package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable

/**
 * Provides settings for the newsfeed.
 */
interface NewsFeedSettingsProvider {

    /** Flowable of the amount of items until the next advertisement. */
    fun getAdsFrequency(): Flowable<Int>
}
