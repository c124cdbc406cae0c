/*
 * Streams the price range options and, for a given range key, its language identifier.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable

import nl.zalnefen.livelife.data.models.PriceRangeOption

interface LocationPriceRangeProvider {

    fun observeLocationPriceRanges(): Flowable<List<PriceRangeOption>>
    fun retrievePriceRangeLanguageIdentifierByKey(key: String): Flowable<String>
}
