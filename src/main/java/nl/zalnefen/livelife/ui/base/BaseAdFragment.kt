package nl.zalnefen.livelife.ui.base

import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment

abstract class BaseAdFragment<V : BaseView, P : BasePresenter<V>> : BaseFragment<V, P>() {

    /**
     * Construct an Ad to show in the custom view which has [@id/videoAdFragmentContainer].
     * @param action [FullScreenVideoAdFragment.Destination] passed to the ad fragment.
     * @param onAdClosedSignal Signal that is executed when the user closes the ad.
     */
    fun showAd(action: FullScreenVideoAdFragment.Destination, onAdClosedSignal: () -> Unit) {


        // Only a BaseAdActivity can host the ad container; any other host activity throws.
        if (baseActivity is BaseAdActivity<*, *>) {
            (baseActivity as BaseAdActivity<*, *>).showAd(action, onAdClosedSignal)
        } else {
            throw IllegalStateException("Tried to show ad, but the calling activity is not a BaseAdActivity.")
        }
    }
}
