/*
 * Shows a list of several users' profiles for one room, each marked with its place in the room's
 * top likes and whether the user is a party member. Once the views exist, the recycler is set up
 * and three lookups run in sequence on a background thread: top likes, then party members, then
 * the profiles. Their results are merged into ProfileInfoModel items, which are handed to the
 * adapter on the main thread. The list height is then capped when there are many rows. The shared
 * CompositeDisposable holds the subscription until onDestroy.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_multiple_profile_information.*
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.Like
import nl.zalnefen.livelife.data.models.ProfileInfoModel
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.data.providers.PartyProvider
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider
import nl.zalnefen.livelife.ui.utils.dialogs.BaseDialog
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import timber.log.Timber

@EFragment(R.layout.dialog_multiple_profile_information)
open class MultipleProfilesInfoDialog : BaseDialog() {

    companion object {
        // Item count from which the list height gets capped.
        const val THRESHOLD_ITEMS_SCROLLABLE = 4
    }

    @FragmentArg
    lateinit var profileUserIds: ArrayList<String>

    @FragmentArg
    lateinit var roomId: String

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var roomMetadataProvider: RoomMetadataProvider

    @Inject
    lateinit var partyProvider: PartyProvider

    lateinit var profileInfoAdapter: ProfileInfoAdapter

    val disposable = CompositeDisposable()

    @AfterViews
    fun onAfterViews() {
        // Must run before fetchUserData, because the subscriber writes into profileInfoAdapter, a
        // lateinit that is set only here.
        initRecycler()
        fetchUserData(profileUserIds)
    }

    fun initRecycler() {
        profileInfoAdapter = ProfileInfoAdapter(context!!)
        profilesRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        profilesRecycler.adapter = profileInfoAdapter
    }

    fun fetchUserData(userIds: List<String>) {
        // With zero or one id this throws before any lookup starts.
        if (userIds.size <= 1) {
            throw IllegalArgumentException("This dialog should only be used for showing info fo more than 1 user.")
        }

        // A user missing from the top list gets indexOfFirst -1, so rank 0; the user at index 2
        // gets rank 3.
        val profileInfoObservable = getTopLikes().flatMap { topListLikes ->
            getPartyMembers().flatMapSingle { partyMembers ->
                getProfiles(userIds).map { users ->
                    users.map { user ->
                        val rank = topListLikes.indexOfFirst { it.userId == user.id }.inc()
                        val isPartyMember = partyMembers.contains(user.id)
                        ProfileInfoModel(user, rank, isPartyMember)
                    }
                }
            }
        }

        // Delivered on the main thread because the subscriber touches the adapter and views;
        // errors are only logged.
        disposable.add(
                profileInfoObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ profiles ->
                            setItemsAndAdjustDialogHeight(profiles)
                        }, { error ->
                            Timber.e(error)
                        })
        )
    }

    fun setItemsAndAdjustDialogHeight(profiles: List<ProfileInfoModel>) {
        profileInfoAdapter.setItems(profiles)
        updateViewHeight(profiles.size)
    }

    // Once the list reaches THRESHOLD_ITEMS_SCROLLABLE items, its height is limited to
    // THRESHOLD_ITEMS_SCROLLABLE - 1 rows plus half a row, measured from the first row.
    fun updateViewHeight(itemCount: Int) {
        // Below four items the recycler keeps its own height.
        if (itemCount < THRESHOLD_ITEMS_SCROLLABLE) {
            return
        }

        val params = profilesRecycler.layoutParams
        // Posting waits for the next layout pass so row 0 has a measured height; if row 0 is not
        // laid out, findViewByPosition gives null and no cap is applied.
        profilesRecycler.post {
            // Here itemCount is at least 4, so the factor is always 3. With 100 px rows the height
            // becomes 300 + 50 = 350, showing three and a half rows.
            profilesRecycler.layoutManager!!.findViewByPosition(0)?.height?.let { height ->
                params.height = height * itemCount.coerceAtMost(THRESHOLD_ITEMS_SCROLLABLE - 1) + (height * 0.5).toInt()
                profilesRecycler.layoutParams = params
            }
        }
    }

    /**
     * Errors are logged and turned into an empty list, and an empty source also yields one, so
     * this always gives a list; only the first emission is used.
     */
    fun getPartyMembers(): Maybe<List<String>> {
        return partyProvider.getPartymemberstest()
                .doOnError { Timber.e(it) }
                .defaultIfEmpty(listOf<String>())
                .onErrorReturn { listOf<String>() }
                .firstElement()
    }

    /**
     * Each id takes the first emission of its user stream. flatMapSingle can finish these out of
     * order, so the list order may differ from userIds. One failure fails the whole list.
     */
    fun getProfiles(userIds: List<String>): Single<List<User>> {
        return Observable.fromIterable(userIds)
                .flatMapSingle {
                    userManager.getFlowableUserAndApplyChangesToAdmin(it, roomId).firstOrError()
                            .doOnError { error -> Timber.e(error) }
                }
                .toList()
    }

    /**
     * Fetches the top three likes for the room; an empty source gives an empty list, but an error
     * is logged and still fails the chain.
     */
    private fun getTopLikes(): Single<List<Like>> {
        return roomMetadataProvider.getTopLikesFlowableForLocation(roomId, 3)
                .doOnError { Timber.e(it) }
                .defaultIfEmpty(listOf())
                .firstOrError()
    }

    @Click(R.id.dialogCloseButton)
    internal fun onDialogButtonClicked() {
        dialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing stops pending lookups, so no callback reaches the views after destruction.
        disposable.dispose()
    }
}
