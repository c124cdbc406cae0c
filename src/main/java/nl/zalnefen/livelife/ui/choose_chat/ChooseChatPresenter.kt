/*
 * Lets the user pick a chat room from their visited locations and send shared text or media into
 * it. validateAndGetSelectableLocations first checks Firebase sign-in. It then loads visited
 * places and keeps only valid ones, newest first. It pairs each place with its room users, keeps
 * rooms that include the current user, and gives the view a list of SelectLocationModel.
 * sendNewMessage sends the text message first and, when media is present, uploads it as an
 * attachment tied to the new message id. Both chains are passed to addDisposable and reach the
 * view only through ifViewAttached.
 */
package nl.zalnefen.livelife.ui.choose_chat

import android.net.Uri

import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kotlin.Pair

import nl.zalnefen.livelife.data.managers.SessionManagerImpl
import nl.zalnefen.livelife.data.managers.UploadManager
import nl.zalnefen.livelife.data.models.Attachment
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.SelectLocationModel
import nl.zalnefen.livelife.data.providers.ProfileProvider
import nl.zalnefen.livelife.data.providers.RoomUsersProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils

import timber.log.Timber

class ChooseChatPresenter @Inject constructor(
    languageRepo: LanguageRepo,
    private val profileProvider: ProfileProvider,
    private val roomUsersProvider: RoomUsersProvider,
    private val chatUtils: ChatUtils,
    private val mUploadManager: UploadManager
) : BaseLanguagePresenter<ChooseChatView>(languageRepo) {

    fun validateAndGetSelectableLocations() {
        // andThen requests visited places only after the login check completes, so a
        // SignInException goes straight to the error handler. concatMapEager runs the room-user
        // lookups together but emits results in source order, which keeps the newest-first sort.
        // toList emits an empty list when no room passes the filter.
        addDisposable(checkIfUserIsLoggedIn()
            .andThen(
                getVisitedPlaces()
                    .flatMap { locationsWithTimeStamp ->
                        Flowable
                            .fromIterable(locationsWithTimeStamp)
                            .concatMapEager { combineWithRoomUsers(it.first).toFlowable() }
                            // keep only locations the current user is a member of
                            .filter { locationAndRoomUsers ->
                                locationAndRoomUsers.second.any { it.id == myUserId }
                            }
                            .map { locationAndRoomUsers ->
                                Pair(locationAndRoomUsers.first, locationAndRoomUsers.second.mapNotNull { it.userName })
                            }
                            .map { createSelectLocationModel(it) }
                            .toList()
                    }
            ).subscribe({
                ifViewAttached { view ->
                    view.setVisitedLocations(it)
                }
            }, {
                Timber.e(it)

                // A failed login check is reported separately from every other failure in the
                // chain.
                if (it is SessionManagerImpl.SignInException) {
                    ifViewAttached { view -> view.showNotLoggedInError() }
                } else {
                    ifViewAttached { view -> view.showGeneralError() }
                }
            }))
    }

    private fun getVisitedPlaces() =
        profileProvider.getVisitedPlaces()
            .map {
                // The second pair element is the timestamp, so timestamps 5, 9 and 2 come out as
                // 9, 5, 2.
                it.filter { locationsWithTimestamp -> locationsWithTimestamp.first.isValid }
                // order latest first
                    .sortedByDescending { locationWithTimestamp -> locationWithTimestamp.second }
            }

    internal fun combineWithRoomUsers(location: Location) =
        roomUsersProvider.getRoomUsersList(location.id)
            .map { Pair(location, it) }

    /**
     * User names were already stripped of nulls, so a room with three members where one has no
     * userName yields two names. A null image becomes an empty string.
     */
    internal fun createSelectLocationModel(locationRoomUsersPair: Pair<Location, List<String>>) =
        SelectLocationModel(
            locationRoomUsersPair.first.id,
            locationRoomUsersPair.first.image ?: "",
            locationRoomUsersPair.first.name,
            locationRoomUsersPair.first.type,
            locationRoomUsersPair.second
        )

    private fun checkIfUserIsLoggedIn(): Completable {
        return Completable
            .fromAction {
                val user = FirebaseAuth.getInstance()
                // A null uid counts as signed out. Throwing inside fromAction makes the
                // Completable fail with this exception.
                user.uid ?: throw SessionManagerImpl.SignInException("The user is not signed in. Not able to fetch the visited locations.")
            }
    }

    fun sendNewMessage(roomId: String, mediaUri: Uri?, sharedText: String = "", mediaType: String?) {
        ifViewAttached { view -> view.showLoading(true) }

        // The text message is sent first because the attachment needs its id.
        addDisposable(chatUtils.sendMessage(sharedText, roomId, null, mediaType)
            .flatMapCompletable { message ->
                if (mediaUri != null) {
                    // Only the last path segment is used as the attachment name, e.g.
                    // /a/b/photo.jpg gives photo.jpg.
                    val file = File(mediaUri.path)

                    val attachment: Attachment = Attachment(mediaUri, message.id, roomId, file.name, false, myUserId)

                    mUploadManager.uploadAttachment(attachment, mediaType)
                } else {
                    Completable.complete()
                }
            }
            .subscribe(
                {
                    // Loading is not switched off here because the activity closes.
                    ifViewAttached { view -> view.closeActivity() }
                },
                {
                    logError(it, javaClass.toString())
                    ifViewAttached { view -> view.showGeneralError() }
                    // Hiding the loading indicator on failure keeps the screen usable after the
                    // error is shown.
                    ifViewAttached { view -> view.showLoading(false) }
                }))
    }

}
