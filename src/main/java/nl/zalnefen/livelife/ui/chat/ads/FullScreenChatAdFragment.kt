/*
 * Shows a full-screen ad inside a chat room for the location passed as a fragment argument. Once
 * its views exist, it observes translated text, then fetches that location's ad manager, listens
 * for visibility changes and forwards close clicks to the manager.
 */
package nl.zalnefen.livelife.ui.chat.ads

import android.widget.TextView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.utils.AdManager
import nl.zalnefen.livelife.data.utils.AdManagerImpl
import nl.zalnefen.livelife.ui.ad.FullScreenAdFragment
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment(resName = "fragment_full_screen_chat_ad")
open class FullScreenChatAdFragment : FullScreenAdFragment(), FullScreenAdView {

    @FragmentArg lateinit var locationId: String

    /**
     * Casts on every access and throws ClassCastException if adManager is not an AdManagerImpl;
     * only meaningful after subscribeToAds has assigned it.
     */
    val chatAdManager: AdManagerImpl
        get() = adManager as AdManagerImpl

    override fun afterViews() {
        observeTextChanges()
        subscribeToAds()
    }

    /**
     * Binds the fullScreenAd within this fragment to the arguments sent when creating this
     * fragment, as the locationId is needed to create the adManager
     */
    fun subscribeToAds() {
        // Must run before chatAdManager is read, because that getter casts this newly assigned
        // value.
        adManager = adManagerProvider.getAdManagerForLocation(locationId) as AdManager
        chatAdManager.subscribeToAdVisibilityChanges(shouldShowChangedListener)
    }

    override fun observeTextChanges() {
        super.observeTextChanges()
        presenter.observeTranslatedString("720byClickingXClosAd",
                object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(languageString: String) {
                // Assumes the fragment's view still exists when the string arrives; view!! throws
                // otherwise.
                val closeView = view!!.findViewById<TextView>(R.id.closeThisAdByClickingX)
                closeView.text = languageString
            }
        })
    }


    @Click(resName = ["adCloseButton"])
    fun closeAd() {
        chatAdManager.onCloseClicked()
    }
}
