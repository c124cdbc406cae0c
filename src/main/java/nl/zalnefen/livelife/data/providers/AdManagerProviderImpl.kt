/*
 * Keeps a lazily filled cache of ad managers, so repeated requests for the same location id or
 * video destination return the same instance. Location managers and video managers share one map:
 * location managers are keyed by the raw location id, and video managers by a fixed key per
 * destination. removeAdManagerCallbacks reaches every manager that has been created so far, of
 * either kind.
 */
package nl.zalnefen.livelife.data.providers

import android.content.Context

import java.util.ArrayList

import javax.inject.Inject

import nl.zalnefen.livelife.data.utils.AdManager
import nl.zalnefen.livelife.data.utils.AdManagerImpl
import nl.zalnefen.livelife.data.utils.VideoAdManagerImpl
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment.Destination

class AdManagerProviderImpl @Inject constructor(
    val context: Context
) : AdManagerProvider {

    /**
     * Filled only on demand by the two getters; nothing here removes entries.
     */
    private val adManagers = mutableMapOf<String, AdManager>()

    /**
     * A new AdManagerImpl is created and stored only when no entry exists for the id; later calls
     * return the cached one.
     */
    override fun getAdManagerForLocation(locationId: String): AdManagerImpl {
        return if (!adManagers.containsKey(locationId) || adManagers[locationId] == null) {
            val adManagerImpl = AdManagerImpl(context)
            adManagers[locationId] = adManagerImpl

            adManagerImpl
        } else {
            adManagers[locationId] as AdManagerImpl
        }
    }

    /**
     * Every destination maps to a single key, so the destination passed on the first call is the
     * one the cached VideoAdManagerImpl keeps.
     */
    override fun getVideoAdManager(destination: Destination): VideoAdManagerImpl {
        val key: String = getAdManagerKey(destination)
        return if (!adManagers.containsKey(key)) {
            val adManagerImpl = VideoAdManagerImpl(context, destination)
            adManagers[key] = adManagerImpl
            adManagerImpl
        } else {
            adManagers[key] as VideoAdManagerImpl
        }
    }

    /**
     * The when has no else branch, so a new Destination value will not compile until it is given
     * its own key here.
     */
    private fun getAdManagerKey(destination: Destination): String {
        return when (destination) {
            Destination.POLL -> POLL_AD_KEY
            Destination.STORY -> STORY_AD_KEY
            Destination.PARTY -> PARTY_AD_KEY
        }
    }

    override fun removeAdManagerCallbacks() {
        // Loops over a copied list rather than the live map values, so a change to the map during
        // removeCallbacks does not disturb the loop.
        for (adManager in ArrayList(adManagers.values)) {
            adManager.removeCallbacks()
        }
    }

    companion object {
        const val PARTY_AD_KEY = "partyViewAdKey"
        const val STORY_AD_KEY = "storyViewAdKey"
        const val POLL_AD_KEY = "pollViewAdKey"
    }
}
