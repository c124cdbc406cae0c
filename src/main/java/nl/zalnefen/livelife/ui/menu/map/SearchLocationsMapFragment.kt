/*
 * Shows a map with a search field that overlays a filtered list of locations. afterViews embeds
 * the map fragment, connects the results adapter and translated texts, and starts watching layout
 * changes to notice the keyboard closing. Focusing the field enters search mode: it pushes a
 * back-press handler, swaps the icons, sets isSearchActive and slides the toolbar away.
 * hideSearchWindow undoes these steps, and isSearchActive stops it from running twice. Each text
 * change re-runs the adapter filter, and the result count picks whether the list or the no-results
 * view is shown.
 */
package nl.zalnefen.livelife.ui.menu.map

import android.annotation.SuppressLint
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Filter

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_search_locations_map.view.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.data_wrappers.AnimationPair
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.base.NullPresenter
import nl.zalnefen.livelife.ui.base.NullView
import nl.zalnefen.livelife.ui.base.OnBackPressHandler
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_
import nl.zalnefen.livelife.ui.menu.MainActivity
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_
import nl.zalnefen.livelife.ui.menu.map.views.SearchLocationView
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils
import nl.zalnefen.livelife.ui.utils.StatusBarUtils
import nl.zalnefen.livelife.ui.utils.replaceFragmentInFragment

import org.androidannotations.annotations.AfterTextChange
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FocusChange

/**
 * The generated SearchLocationsMapFragment_ subclass inflates the layout and routes the annotated
 * click, focus and text callbacks into this class.
 */
@EFragment(R.layout.fragment_search_locations_map)
open class SearchLocationsMapFragment : BaseFragment<NullView, NullPresenter>(), SearchLocationView.SearchLocationListener {

    /**
     * Assigned in showMap, which runs first in afterViews, so the focus callback can use it.
     */
    private lateinit var mapFragment: MapFragment
    /**
     * Guards hideSearchWindow so the back-press handler is popped and the views reset only once
     * per search session.
     */
    private var isSearchActive = false
    private var searchAdapter: SearchAdapter = SearchAdapter()
    private var query: Editable? = null
    /**
     * Assigned in initSearchFilterListener, which must run before any filter result arrives,
     * because calling an unassigned lateinit throws.
     */
    private lateinit var searchFilterListener: (Int) -> Unit
    /**
     * A value of -1 means no layout pass has been measured yet, so the first pass only records a
     * baseline.
     */
    private var lastHeightDifference = -1

    /**
     * showMap must come first because the search callbacks reach mapFragment.
     */
    override fun afterViews() {
        showMap()
        initSearchViews()
        initHideKeyboardDetect()
    }

    private fun initSearchViews() {
        requireView().searchRecyclerView.layoutManager = LinearLayoutManager(activity)
        searchAdapter.setSearchLocationListener(this)
        requireView().searchRecyclerView.adapter = searchAdapter
        subscribeToToolbarAndSearchTranslatedTexts()
        initSearchViewListeners()
    }

    private fun subscribeToToolbarAndSearchTranslatedTexts() {
        // Each translation key updates exactly one text: the title, the field hint, and the two
        // lines of the no-results view.
        presenter.observeTranslatedString(
            "500locationsNav",
            object : BaseLanguagePresenter.TranslatedStringHandler {
                override fun onTranslatedString(translatedString: String) {
                    requireView().fragmentTitle.text = translatedString
                }
            })
        presenter.observeTranslatedString(
            "501search",
            object : BaseLanguagePresenter.TranslatedStringHandler {
                override fun onTranslatedString(translatedString: String) {
                    requireView().locationsSearchField.hint = translatedString.toString()
                }
            })
        presenter.observeTranslatedString(
            "534noResults",
            object : BaseLanguagePresenter.TranslatedStringHandler {
                override fun onTranslatedString(translatedString: String) {
                    requireView().noSearchResultsView.setNoLocationsText(translatedString)
                }
            })
        presenter.observeTranslatedString(
            "534try",
            object : BaseLanguagePresenter.TranslatedStringHandler {
                override fun onTranslatedString(translatedString: String) {
                    requireView().noSearchResultsView.setTryAgainText(translatedString)
                }
            })
    }

    fun showMap() {
        mapFragment = MapFragment_.builder().build()
        val animationPair =
            AnimationPair(
                R.anim.left_to_right,
                R.anim.right_to_left
            )
        replaceFragmentInFragment(
            R.id.mapContainer,
            this,
            mapFragment,
            animationPair
        )
        // The search field is enabled only once the map delivers a location list, which also
        // becomes the adapter's full set of searchable items.
        mapFragment.setSearchWindowListener(object : MapFragment.SearchWindowListener {
            override fun updateLocations(locationList: List<LocationViewModel>?) {
                requireView().locationsSearchField.isFocusable = true
                requireView().locationsSearchField.isFocusableInTouchMode = true
                requireView().locationsSearchField.isEnabled = true
                searchAdapter.setItems(locationList)
            }

            override fun hide() {
                hideSearchWindow()
            }
        })
    }

    /**
     * Leaves for the list screen and clears the activity's back-press handlers, so no search
     * handler is left on the stack.
     */
    @Click(R.id.clearSearchTextButton)
    fun gotoLocationsListFragment() {
        val fragment: LocationsListFragment = LocationsListFragment_.builder().build()
        val animationPair =
            AnimationPair(
                R.anim.back_left_to_right,
                R.anim.back_right_to_left
            )
        baseActivity.gotoFragment(fragment, animationPair, false)
        baseActivity.clearHandlersFromBackStack()
        SoftKeyboardUtils.hideSoftKeyboard(requireActivity())
    }

    override fun gotoLocationDetailActivity(locationViewModel: LocationViewModel) {
        AnalyticsUtils.getInstance().logOpenLocationDetailFromMapSearch(
            baseActivity.firebaseAnalytics, locationViewModel.location
        )
        LocationDetailActivity_.intent(activity)
            .mLocationViewModel(locationViewModel)
            .start()
        baseActivity.applySlideFadeTransitionAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchViewListeners() {
        requireView().locationsSearchField.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                // right-hand cancel icon.
                val DRAWABLE_RIGHT = 2
                val actionUP = event.action == MotionEvent.ACTION_UP
                val locationsSearchField: EditText =
                    requireView().locationsSearchField
                // A tap on the right-hand cancel icon (with some extra margin) stops the search
                if (actionUP && event.rawX >= locationsSearchField.right - locationsSearchField.compoundDrawables[DRAWABLE_RIGHT].bounds
                        .width() * 1.5 - EXTRA_MARGIN_CLEAR_TEXT_BUTTON && v.hasFocus()
                ) {
                    onStopSearchClicked()
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally.
                return false
            }
        })
        initSearchFilterListener()
    }

    private fun onStopSearchClicked() {
        // Clearing the text also fires afterTextChange, which re-filters with an empty query
        // before the window hides.
        requireView().locationsSearchField.text.clear()
        hideSearchWindow()
    }

    /**
     * JvmOverloads adds a no-argument overload so Java callers can omit the flag.
     */
    @JvmOverloads
    internal fun hideSearchWindow(
        shouldHandleBackPress: Boolean = false
    ) {
        if (isSearchActive) {
            // The back-press path passes true, so its handler is not popped here; every other
            // caller pops the handler pushed on focus.
            if (!shouldHandleBackPress) baseActivity.popHandlerFromBackStack()
            SoftKeyboardUtils.hideSoftKeyboard(requireActivity())
            requireView().noSearchResultsView.visibility = View.GONE
            requireView().searchRecyclerView.visibility = View.GONE
            requireView().locationsSearchField.clearFocus()
            // Restores the white icons shown while idle, replacing the purple ones set on focus.
            requireView().locationsSearchField.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireActivity(), R.drawable.icon_search),
                null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.icon_cancel_white),
                null
            )
            isSearchActive = false
        }
    }

    private fun initSearchFilterListener() {
        // Filter results are delivered later on the UI thread, so a result that arrives after the
        // search closed is ignored and does not reopen the views.
        searchFilterListener = fun(resultCount: Int) {
            if (!isSearchActive) return
            requireView().noSearchResultsView?.let {
                // Example: a count of 0 shows the no-results view and hides the list; a count of 3
                // does the reverse.
                requireView().noSearchResultsView.visibility = if (resultCount > 0) View.GONE else View.VISIBLE
            }
            requireView().searchRecyclerView?.let {
                requireView().searchRecyclerView.visibility = if (resultCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    // Detects the soft keyboard closing by watching the root layout's height difference
    private fun initHideKeyboardDetect() {
        // Called after every layout pass, including those caused by the keyboard opening or
        // closing.
        requireView().rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Uses the nullable view because the listener can still fire when the fragment has
                // no view.
                view?.rootLayout?.run {
                    val rootViewHeight = rootView.height
                    val viewHeight = height
                    // Example: a root height of 2000 and a layout height of 1200 give 800. When
                    // the keyboard closes, the layout grows to 1900, the difference drops to 100,
                    // and the check below sees a decrease.
                    val currentHeightDifference = rootViewHeight - viewHeight
                    if (lastHeightDifference < 0) lastHeightDifference = currentHeightDifference
                    if (currentHeightDifference < lastHeightDifference) {
                        val query =
                            requireView().locationsSearchField.text.toString()
                        // Closing the keyboard leaves search mode only when nothing was typed, so
                        // a typed query keeps its results visible.
                        if (query.isEmpty()) {
                            hideSearchWindow()
                        }
                    }
                    lastHeightDifference = currentHeightDifference
                }
            }
        })
    }

    @FocusChange(R.id.locationsSearchField)
    internal fun onSearchViewFocusChangeCallback(hasFocus: Boolean) {
        // Losing focus only reverses the animation; search mode ends through hideSearchWindow.
        if (hasFocus) {
            mapFragment.hideLocationInformation()
            baseActivity.addHandlerToBackStack(object : OnBackPressHandler {
                override fun onBackPress() {
                    hideSearchWindow(true)
                }
            })
            requireView().locationsSearchField.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireActivity(), R.drawable.icon_search_purple),
                null,
                ContextCompat.getDrawable(requireActivity(), R.drawable.icon_cancel_purple),
                null
            )
            // Must be set before filtering, because searchFilterListener ignores results while the
            // search is inactive.
            isSearchActive = true
            // An empty query matches every item, so the full list appears as soon as the field is
            // focused.
            searchAdapter.filter.filter("", Filter.FilterListener {
                searchFilterListener(it)
            })
        }
        applySearchAnimation(hasFocus)
    }

    private fun applySearchAnimation(searchActive: Boolean) {
        val toolbarHeight: Int = requireView().toolbar.height
        val statusBarHeight: Int = baseActivity.getStatusBarHeight()
        // Example: a toolbar of 168 and a status bar of 72 move the content up by 96, so it stops
        // just below the status bar.
        val aheadOfToolbarSize: Int = -toolbarHeight + statusBarHeight
        requireView().belowToolbarLayout.animate()
            .translationY((if (!searchActive) 0 else aheadOfToolbarSize).toFloat())
            .setDuration(600)
        // The toolbar fades and slides up by its full height, and both animations run over the
        // same 600 ms.
        requireView().toolbar.animate()
            .alpha(if (searchActive) 0f else 1f)
            .translationY((if (searchActive) -requireView().toolbar.height else 0).toFloat())
            .setDuration(600)
    }

    @AfterTextChange(R.id.locationsSearchField)
    internal fun afterTextChange(query: Editable) {
        this.query = query
        // Logs every intermediate text, not only finished queries.
        AnalyticsUtils.getInstance().logSearchLocationMap(baseActivity.firebaseAnalytics, query.toString())
        searchAdapter.filter.filter(query, Filter.FilterListener {
            searchFilterListener(it)
        })
    }

    override fun onStart() {
        super.onStart()
        // The status bar changes only while the fragment is visible; onStop restores it.
        updateStatusBar(false)
    }

    override fun onStop() {
        super.onStop()
        updateStatusBar(true)
    }

    private fun updateStatusBar(reset: Boolean) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // Only MainActivity adjusts its status bar space; any other activity only gets its
            // icon colour changed, which is the inverse of reset.
            if (activity is MainActivity) {
                activity.changeStatusBarSpace(reset)
            }
            StatusBarUtils.setStatusIconsColor(activity, !reset)
        }
    }

    companion object {
        /**
         * Extra pixels added to the left of the cancel icon's tap area, on top of 1.5 times its
         * width.
         */
        private const val EXTRA_MARGIN_CLEAR_TEXT_BUTTON = 30
    }
}
