/*
 * Declares newsfeed access: the ad frequency, set and read directly or observed as a stream, and
 * paged discover items for a user.
 */
package nl.zalnefen.livelife.data.providers

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Flowable
import io.reactivex.Single

import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel

/**
 * Manages the newsfeed.
 */
interface NewsFeedProvider {

    fun setAdFrequency(frequency: Int)
    fun getAdFrequency(): Int?
    fun getAdsFrequency(): Flowable<Int>

    fun getDiscover(userId: String, location: LatLng, friends: List<String>,
    languageFlowables: Map<String, Flowable<String>>, page: Int
    ): Single<List<DiscoverViewModel>>
}
