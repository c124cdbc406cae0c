/*
 * Shows the user's locations in a list that displays shimmer placeholders while loading, and sends
 * taps on rows, the search field, the map button and chat buttons to other screens. After the
 * views are built, the location permission check runs and the presenter handles deep-link data; on
 * each resume, after a short delay, the presenter is asked again for location view models and
 * translated strings. Lists come back through deliverLocations and are diffed into the adapter.
 * Chat joins go through a ChatJoinHelper, which reports back through the IChatStartListener
 * callbacks. The flags wasLocationClicked and isWaitingForLocationsToSearch carry state between
 * taps and later callbacks.
 */
package nl.zalnefen.livelife.ui.menu.locations

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.transition.TransitionSet
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_locations.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.data_wrappers.AnimationPair
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.RoomMetadata
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.base.OnBackPressHandler
import nl.zalnefen.livelife.ui.chat.ChatActivity_
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_
import nl.zalnefen.livelife.ui.menu.MainActivity
import nl.zalnefen.livelife.ui.menu.map.SearchLocationsMapFragment_
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils
import nl.zalnefen.livelife.ui.utils.DistanceUtils
import nl.zalnefen.livelife.ui.utils.isInRange
import nl.zalnefen.livelife.ui.utils.replaceFragmentInFragment
import nl.zalnefen.livelife.ui.utils.openEmailClientInbox
import nl.zalnefen.livelife.ui.utils.chat.ChatJoinHelper
import nl.zalnefen.livelife.ui.utils.chat.IChatStartListener
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogEditTextView
import nl.zalnefen.livelife.ui.utils.location.FetchLocationAction

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment

import timber.log.Timber

@EFragment(resName = "fragment_locations")
open class LocationsListFragment : BaseFragment<LocationView, LocationPresenter>(), LocationView, LocationAdapter.OnLocationClickListener, LocationRow.LocationClickListener, IChatStartListener {

    /**
     * Created in initRecyclerView but attached to the recycler only when the first list is
     * delivered; set to null in onDestroy, while most callers reach it with !!.
     */
    private var locationAdapter: LocationAdapter? = null

    /**
     * Set when a row opens the detail screen so that further row taps are ignored; cleared by the
     * delayed task in onResume.
     */
    private var wasLocationClicked: Boolean = false

    private var chatJoinHelper: ChatJoinHelper? = null
    /**
     * Starts as the string resource and is replaced by the translated text once handleLanguages
     * observes it; pinInvalid shows it.
     */
    lateinit var couldNotOpenChatMessage: String


    /**
     * Set when the search field is tapped before the adapter has any locations; deliverLocations
     * then opens search, and openLocationSearchActivity clears it.
     */
    private var isWaitingForLocationsToSearch = false

    /**
     * Turns a location radius into the distance text shown in the not-in-range dialog.
     */
    @Inject
    lateinit var distanceUtils: DistanceUtils


    override fun afterViews() {

        baseActivity.changeStatusBarSpace(true)
        // With no item animator, the diff updates in updateLocationsIfDifferent take effect
        // without item animations.
        shimmerRecycler.itemAnimator = null

        couldNotOpenChatMessage = getString(R.string.dialog_could_not_open_chat)

        setLoadingCircleVisibility(View.GONE)
        initRecyclerView()
        setupTransitions()
        // Built before the permission check below, because presenter callbacks from deep-link
        // handling can end in chatJoinHelper!! calls.
        chatJoinHelper = ChatJoinHelper(presenter.chatAuthenticationProvider, this)
        AnalyticsUtils.getInstance().logOpenLocations(baseActivity.firebaseAnalytics)

        // Deep-link and redirection handling is passed as the callback of the settings and
        // permission check, not called directly.
        mBaseActivity.checkLocationSettingAndPermission {
            presenter.handleRedirectionAndDeepLinkData()
        }
    }


    override fun onResume() {
        super.onResume()
        if (shimmerRecycler != null) {
            // Saves the position so that restoreScrollState in updateLocationsIfDifferent can
            // return to it after the list is refreshed.
            shimmerRecycler.saveScrollState()
        }

        // Runs 300 ms later (DELAY_REFRESH_LOCATIONS_ON_RESUME), by which point the fragment's
        // views may be gone; this is why each view is null-checked and a NullPointerException from
        // handleLanguages is caught.
        Handler().postDelayed({
            if (swipeRefreshLocations != null) {
                // Passing false re-subscribes without showing the pull-to-refresh spinner.
                initLocationCheckAndSetSwipeRefresh(false)
            }
            if (shimmerRecycler != null) {
                shimmerRecycler.enableScroll(true)
            }
            // Re-enables row taps after returning from the detail screen.
            wasLocationClicked = false
            try {
                handleLanguages()
            } catch (e: NullPointerException) {
                Timber.e("exception caught: tried to update views after delay. The views were probably null beacuse the fragment is destroyed too quickly.")
                Timber.e(e)
                e.printStackTrace()
            }
        }, DELAY_REFRESH_LOCATIONS_ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // The helper created in afterViews is disposed on every pause.
        chatJoinHelper!!.dispose()
    }

    private fun handleLanguages() {
        // Each call registers a callback for one translation key; the adapter's texts use the same
        // key strings, so a new key must be added both here and in the adapter.
        presenter.observeTranslatedString("500locationsNav") { s -> locationsPageTitle.text = s }
        presenter.observeTranslatedString("500search") { s -> locationsSearchField.hint = s }
        presenter.observeTranslatedString("dialogCouldNotOpenChat") { s -> couldNotOpenChatMessage = s }
        presenter.observeTranslatedString("500noLocations") { s -> noLocationsText.text = s }
        presenter.observeTranslatedString("500timesVisited") { s -> locationAdapter!!.updateTranslatedText("500timesVisited", s) }
        presenter.observeTranslatedString("501openChat") { s -> locationAdapter!!.updateTranslatedText("501openChat", s) }
        presenter.observeTranslatedString("500scan") { s -> locationAdapter!!.updateTranslatedText("500scan", s) }
        presenter.observeTranslatedString("502friends") { s -> locationAdapter!!.updateTranslatedText("502friends", s) }
        presenter.observeTranslatedString("502atLocation") { s -> locationAdapter!!.updateTranslatedText("502atLocation", s) }
    }


    private fun initLocationCheckAndSetSwipeRefresh(showSwipeRefresh: Boolean) {

        if (showSwipeRefresh) {
            // Only pull-to-refresh passes true; deliverLocations or the diff path turns the
            // spinner off again.
            swipeRefreshLocations.isRefreshing = true
        }

        mBaseActivity.checkLocationSettingAndPermission {
            presenter.subscribeLocationViewModels(true)
        }
    }


    private fun initRecyclerView() {
        // Placeholders remain until the first delivery swaps in locationAdapter.
        shimmerRecycler.showShimmerAdapter()

        swipeRefreshLocations.setOnRefreshListener {
            initLocationCheckAndSetSwipeRefresh(true)
        }

        locationAdapter = LocationAdapter()

        // Stable ids let the recycler keep each row's view across setItems and the diff
        // notifications.
        locationAdapter!!.setHasStableIds(true)
        locationAdapter!!.setLocationRowClickListener(this)
        locationAdapter!!.setOnClickListener(this)
    }


    override fun deliverLocations(locationList: MutableList<out LocationViewModel>) {
        // Called by the presenter with each new list. Search is opened only after the list has
        // been applied, so a pending search receives the current adapter data.
        swipeRefreshLocations.isRefreshing = false
        updateViewsWithLocationsList(locationList)
        if (isWaitingForLocationsToSearch) {
            openLocationSearchActivity()
        }
    }

    override fun handlePartyInvite(partyId: String) {
        // Only a MainActivity host handles invites; with any other host nothing happens and the
        // deep-link data is not reset.
        if (activity is MainActivity) {
            (activity as MainActivity).handlePartyInvitation(partyId)
            setLoadingCircleVisibility(View.GONE)
            presenter.resetDeepLinkData()
        }
    }

    //------------------------------------------------------------------------------------------
    // private functions for updating views
    //------------------------------------------------------------------------------------------

    private fun updateViewsWithLocationsList(locationList: MutableList<out LocationViewModel>) {
        shimmerRecycler.hideShimmerAdapter()
        // Attached on every delivery; the first one replaces the shimmer adapter.
        shimmerRecycler.setAdapter(locationAdapter)

        // An empty list shows the "no locations" text and leaves the adapter's previous items in
        // place.
        val noPlacesToShow = locationList.isEmpty()
        showNoLocationsLayout(noPlacesToShow)

        if (!noPlacesToShow) {
            updateLocationsIfDifferent(locationList)
        }
    }

    private fun updateLocationsIfDifferent(newLocationsList: MutableList<out LocationViewModel>) {
        if (newLocationsList.isNotEmpty()) {
            val data = locationAdapter!!.data
            // Rows match by location id and are then compared with equalsForLocationsList. For
            // example, old ids [A, B] and new ids [B, C] give a removal of A, an insertion of C,
            // and a change to B only if its contents differ. Moves are detected because the last
            // argument is true.
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return data.size
                }

                override fun getNewListSize(): Int {
                    return newLocationsList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldLocationId = if (data[oldItemPosition].location == null) null else data[oldItemPosition].location.id
                    val newLocationId = if (newLocationsList[newItemPosition].location == null) null else newLocationsList[newItemPosition].location.id


                    // A row whose location or id is null never matches any row, so it is always
                    // handled as one removal plus one insertion.
                    return newLocationId != null && newLocationId == oldLocationId
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Contents are compared only for matching items, so equalsForLocationsList
                    // always receives the same location in both lists.
                    return if (areItemsTheSame(oldItemPosition, newItemPosition)) {
                        data[oldItemPosition].equalsForLocationsList(newLocationsList[newItemPosition])
                    } else {
                        false
                    }
                }
            }, true)

            if (swipeRefreshLocations != null) {
                swipeRefreshLocations.isRefreshing = false
            }

            // Items are replaced before the notifications are dispatched, so the adapter already
            // holds the new list when the recycler asks for rows.
            locationAdapter!!.setItems(newLocationsList, false)
            result.dispatchUpdatesTo(locationAdapter!!)
        }

        if (shimmerRecycler != null) {
            // Returns to the position saved in onResume.
            shimmerRecycler.restoreScrollState()
        }
    }

    override fun setLoadingCircleVisibility(visibility: Int?) {
        // A null value throws here; callers pass View.VISIBLE or View.GONE.
        loadingCircle.visibility = visibility!!
    }

    @Click(R.id.mapFabButton)
    internal fun onToolbarMapClick() {
        // The map fragment slides into the container, and a back-stack handler is registered so
        // that back asks the map fragment to return to this list.
        val fragment = SearchLocationsMapFragment_.builder().build()
        replaceFragmentInFragment(R.id.container, this, fragment, AnimationPair(R.anim.left_to_right, R.anim.right_to_left))
        baseActivity.addHandlerToBackStack(object : OnBackPressHandler {
            override fun onBackPress() {
                fragment.gotoLocationsListFragment()
            }
        })
    }

    override fun onScanChatButtonClick(location: Location, shouldOpenScanner: Boolean) {
        // The scanner branch hides the circle at once; the chat branch leaves it visible until an
        // IChatStartListener callback hides it.
        setLoadingCircleVisibility(View.VISIBLE)
        if (shouldOpenScanner) {
            AnalyticsUtils.getInstance().logOpenQrScannerFromLocations(baseActivity.firebaseAnalytics)
            ScanActivity_
                    .intent(activity)
                    .mLocation(location)
                    .start()
            setLoadingCircleVisibility(View.GONE)
        } else {
            chatJoinHelper!!.attemptToJoinLocation(location)
        }

        // The left-right transition is applied in both branches.
        mBaseActivity.applyLeftRightTransitionAnimation()
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onLocationClick(position: Int, location: LocationViewModel, row: LocationRow) {
        // Guards against a second tap starting a second detail screen before onResume clears the
        // flag.
        if (wasLocationClicked) return
        AnalyticsUtils.getInstance().logOpenLocationDetailFromLocations(baseActivity.firebaseAnalytics, location.location)
        // Tints the tapped row's background with the overlay color before the detail screen opens.
        row.mBackground.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.overlay_background_locationdetail), PorterDuff.Mode.SRC_ATOP)
        startActivity(LocationDetailActivity_.intent(this).mLocationViewModel(location).get())
        baseActivity.applySlideFadeTransitionAnimation()
        wasLocationClicked = true
        // Scrolling stays off until the delayed task in onResume turns it back on.
        shimmerRecycler.enableScroll(false)


    }

    //------------------------------------------------------------------------------------------
    // methods for LocationSearchActivity transition
    //------------------------------------------------------------------------------------------

    @Click(R.id.locationsSearchField)
    internal fun onSearchViewFocusChanged() {
        // Search opens at once when the adapter has locations; otherwise the request waits for
        // deliverLocations.
        if (locationAdapter != null && locationAdapter!!.data != null && !locationAdapter!!.data.isEmpty()) {
            openLocationSearchActivity()
        } else {
            isWaitingForLocationsToSearch = true
        }
    }

    private fun openLocationSearchActivity() {
        // The field's transition name is used for the shared-element animation into the search
        // screen, which receives a copied ArrayList of the adapter's locations and the last known
        // position.
        ViewCompat.setTransitionName(locationsSearchField, SEARCH_TAG)
        val intent = LocationSearchActivity_
                .intent(this)
                .mLocations(ArrayList(locationAdapter!!.data))
                .mLastKnownLocation(presenter.lastKnownLocation)
                .mTransitionNames(arrayOf<String?>(ViewCompat.getTransitionName(locationsSearchField)))
                .get()
        val pairs = Pair.create<View, String>(locationsSearchField, ViewCompat.getTransitionName(locationsSearchField!!))
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), pairs)
        startActivity(intent, options.toBundle())
        isWaitingForLocationsToSearch = false
    }

    //------------------------------------------------------------------------------------------
    // methods for chat joining logic
    //------------------------------------------------------------------------------------------

    override fun transitionToRoom(location: Location, roomMetadata: RoomMetadata) {
        // Request code 5 is the only code that onActivityResult forwards to the chat helper.
        AnalyticsUtils.getInstance().logOpenChatFromLocationDetail(baseActivity.firebaseAnalytics, location)
        startActivityForResult(ChatActivity_
                .intent(this)
                .location(location)
                .roomMetaData(roomMetadata)
                .get(), 5)

        setLoadingCircleVisibility(View.GONE)
        if (baseActivity != null) {
            baseActivity.applySlideFadeTransitionAnimation()
        }
        // Clears deep-link data so that a later handling pass does not open this room again.
        presenter.resetDeepLinkData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 5) {
            // Only results for the chat request code reach the helper.
            chatJoinHelper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun privateChatRequestSent(location: Location) {
        setLoadingCircleVisibility(View.GONE)
        AnalyticsUtils.getInstance().logRequestChatAccess(baseActivity.firebaseAnalytics, location)
        // The first button opens the email inbox; the second fetches the location again and leads
        // to the enter-with-PIN flow in startActionForLocation.
        showDialog(mDialogFactory.createInviteRequestSendDialog(
                DialogButtonFullWidth.ButtonClickListener { dialog ->
                    dialog.dismiss()
                    openEmailClientInbox(requireActivity())
                },
                DialogButtonFullWidth.ButtonClickListener { dialog ->
                    dialog.dismiss()
                    createEnterChatWithPinDialog(location.id)
                }) as DialogFragment)
    }

    override fun genericJoinError(throwable: Throwable) {
        Timber.e(throwable)
        // Logs the error and shows a general toast.
        baseActivity.showToast(getString(R.string.error_something_wrong_general))
    }

    override fun startPrivateChatDialog(location: Location, roomMetadata: RoomMetadata) {
        AnalyticsUtils.getInstance().logOpenRequestAccessDialog(baseActivity.firebaseAnalytics, location)
        // Logs analytics, then passes the room and location to the presenter.
        presenter.startPrivateChatDialog(roomMetadata, location)
    }

    override fun startPendingRequestPrivateChatDialog(location: Location) {
        // Shows the pending-request dialog and hides the loading circle.
        showDialog(mDialogFactory.createRequestPendingDialog() as DialogFragment)
        setLoadingCircleVisibility(View.GONE)
    }

    //---------------------------------------------------------------------------------------
    //      LIMITED CHAT JOIN LOGIC
    //---------------------------------------------------------------------------------------
    override fun returnUser(user: User, roomMetadata: RoomMetadata, location: Location) {
        // The dialog is filled with the user's email. On submit the helper gets the entered text,
        // along with a lambda that shows the invalid-email toast; cancel hides the loading circle.
        val dialog = mDialogFactory.createRequestChatInviteDialog(user.email, DialogEditTextView.DialogInputTextListener { inputText, dialog ->
            dialog.dismiss()
            chatJoinHelper!!.sendRequestForPrivateChat(location, inputText, roomMetadata) { baseActivity.showToast(getString(R.string.dialog_invalid_email), Toast.LENGTH_SHORT) }

        }, DialogButtonFullWidth.ButtonClickListener { dialog ->
            dialog.dismiss()
            setLoadingCircleVisibility(View.GONE)
        }, user.email)
        // Not cancelable, so it closes only through one of its two buttons.
        dialog.isCancelable = false
        showDialog(dialog as DialogFragment)
    }

    override fun showBannedDialog(timeStamp: Long?) {
        // Shows the banned dialog with the given timestamp, then hides the loading circle.
        showDialog(mDialogFactory.createBannedFromChatDialog(DialogButtonFullWidth.ButtonClickListener { dialog -> dialog.dismiss() }, timeStamp) as DialogFragment)
        setLoadingCircleVisibility(View.GONE)
    }

    override fun createEnterChatWithPinDialog(locationId: String) {
        // The PIN dialog needs the fetched location first; the result comes back through
        // startActionForLocation with this action.
        presenter.fetchLocation(locationId, FetchLocationAction.SHOW_ENTER_CHAT_WITH_PIN_DIALOG)
    }

    override fun startActionForLocation(locationViewModel: LocationViewModel, intention: FetchLocationAction) {
        // Read from the presenter's deep-link data; it is null when there is no deep link or no
        // PIN.
        val locationPin = presenter.deepLinkData?.locationPin

        val location = locationViewModel.location
        // Only two actions are handled; any other FetchLocationAction does nothing here.
        if (intention === FetchLocationAction.SHOW_ENTER_CHAT_WITH_PIN_DIALOG) {
            setLoadingCircleVisibility(View.GONE)
            // A deep link's pin is checked at once; without one the user is asked for the pin.
            if (!locationPin.isNullOrEmpty()) {
                presenter.validatePin(location, locationPin)
            } else {
                showDialog(mDialogFactory.createEnterChatDialog(DialogButtonFullWidth.ButtonClickListener { dialog -> dialog.dismiss() },
                        DialogEditTextView.DialogInputTextListener { pin, dialog ->
                            dialog.dismiss()
                            presenter.validatePin(location, pin)
                        }) as DialogFragment)
            }
        } else if (intention === FetchLocationAction.TRY_TO_OPEN_CHAT) {
            // Compares the location with the presenter's last known position; out of range shows
            // the required radius as text, and in range tries to join.
            val inRange = locationViewModel.location.isInRange(presenter.lastKnownLocation)

            if (!inRange) {
                showNotInRangeDialog(distanceUtils.getShortedDistanceText(locationViewModel.locationRadius, requireContext()))
            } else {
                chatJoinHelper!!.attemptToJoinLocation(location)
            }
        }
    }

    private fun showNotInRangeDialog(minimumDistanceRangeString: String) {
        setLoadingCircleVisibility(View.GONE)
        // Resets deep-link data as well, so a deep link that was out of range is not tried again.
        showDialog(mDialogFactory.createNotInRangeForChatDialog(requireActivity().applicationContext, DialogButtonFullWidth.ButtonClickListener { dialog -> dialog.dismiss() }, minimumDistanceRangeString) as DialogFragment)
        presenter.resetDeepLinkData()
    }


    override fun pinValidated(location: Location) {
        // A valid PIN leads straight to a join attempt, with the loading circle shown until a chat
        // callback hides it.
        setLoadingCircleVisibility(View.VISIBLE)
        chatJoinHelper!!.attemptToJoinLocation(location)
    }

    override fun pinInvalid() {
        setLoadingCircleVisibility(View.GONE)
        // Uses the translated message observed in handleLanguages.
        baseActivity.showToast(couldNotOpenChatMessage, Toast.LENGTH_SHORT)
    }

    //------------------------------------------------------------------------------------------
    // lifecycle related things
    //------------------------------------------------------------------------------------------

    private fun setupTransitions() {
        // Only from Lollipop onward; the same set is used as the window's enter and exit
        // transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val transitionSet = TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER).setInterpolator(AnticipateOvershootInterpolator())
            requireActivity().window.enterTransition = transitionSet
            requireActivity().window.exitTransition = transitionSet
        }
    }


    /**
     * Shows either the fullscreen "no locations" layout, or the content
     *
     * @param noLocations if true shows the fullscreen "no locations" layout, if false
     * the content.
     */
    private fun showNoLocationsLayout(noLocations: Boolean) {
        // The recycler and the text are always shown in opposite states.
        shimmerRecycler.visibility = if (noLocations) View.GONE else View.VISIBLE
        noLocationsText.visibility = if (noLocations) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is detached from the recycler and released only while the recycler view
        // still exists.
        if (shimmerRecycler != null) {
            shimmerRecycler.adapter = null
            locationAdapter = null
        }
    }

    companion object {

        private val TAG = LocationsListFragment::class.java.simpleName
        /**
         * Delay in milliseconds before onResume refreshes locations and translations.
         */
        const val DELAY_REFRESH_LOCATIONS_ON_RESUME: Long = 300

        /**
         * Transition name set on the search field for the shared-element animation into the search
         * screen.
         */
        private var SEARCH_TAG = "SEARCH_TRANSITION"
    }

}
