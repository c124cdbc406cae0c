/*
 * Declares how callers get an ad manager, either per location id or per video-ad destination, and
 * how to remove every manager's callbacks at once.
 */
package nl.zalnefen.livelife.data.providers

import nl.zalnefen.livelife.data.utils.AdManagerImpl
import nl.zalnefen.livelife.data.utils.VideoAdManagerImpl
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment.Destination

interface AdManagerProvider {

    fun getAdManagerForLocation(locationId: String): AdManagerImpl

    fun getVideoAdManager(forView: Destination): VideoAdManagerImpl

    fun removeAdManagerCallbacks()


}
