/*
 * Declares one operation that provides deep links as a Flowable of strings.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable

interface DeepLinkProvider {
    fun getDeepLink(): Flowable<String>
}
