/*
 * Shows a map zoomed in on the location id passed in zoomInOnLocation. The map is nested inside
 * this fragment, under a toolbar whose title is translated text. afterViews places the child map
 * fragment in mapContainer and then subscribes the title to the translation for "500locationsNav".
 */
package nl.zalnefen.livelife.ui.share_location

import android.widget.TextView

import kotlinx.android.synthetic.main.fragment_share_location_map.view.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.data_wrappers.AnimationPair
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.menu.map.MapFragment
import nl.zalnefen.livelife.ui.menu.map.MapFragment_
import nl.zalnefen.livelife.ui.utils.replaceFragmentInFragment

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment(resName = "fragment_share_location_map")
open class ShareLocationMapFragment : BaseFragment<ShareLocationView, ShareLocationPresenter>(), ShareLocationView {

    private lateinit var mapFragment: MapFragment

    /**
     * Location id passed on to the nested map fragment to zoom in on, supplied by
     * ShareLocationActivity's builder.
     */
    @FragmentArg lateinit var zoomInOnLocation: String

    override fun afterViews() {
        showMap()
        subscribeToToolbarText()
    }

    private fun subscribeToToolbarText() {
        presenter.observeTranslatedString("500locationsNav", object: BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(s: String) {
                (view!!.fragmentTitle as TextView).text = s
            }
        })
    }

    private fun showMap() {
        mapFragment = MapFragment_.builder().zoomInOnLocation(zoomInOnLocation).build()
        // The slide animation pair is passed along as the helper puts mapFragment into
        // R.id.mapContainer.
        replaceFragmentInFragment(R.id.mapContainer, this, mapFragment, AnimationPair(R.anim.abc_slide_out_bottom, R.anim.abc_slide_in_bottom))
    }

    /**
     * Routes to the activity, so when this map is showing, ShareLocationActivity's onBackPressed
     * returns to the QR fragment.
     */
    @Click(resName = ["menuBack"]) fun backPressed() { activity?.onBackPressed() }
}
