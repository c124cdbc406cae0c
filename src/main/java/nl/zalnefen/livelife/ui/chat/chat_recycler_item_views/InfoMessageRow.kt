/*
 * Shows one system info message in a chat list: it turns the model's first text placeholder and
 * user count into a language-string key, observes that string's translation, fills in a location
 * name or user ids, and hands the result to the mention text view. The three lateinit dependencies
 * must be assigned before bind is called. initUserManager passes the user manager on to the text
 * view. Each bind adds an Rx subscription to one shared container, and dispose clears them all.
 */
package nl.zalnefen.livelife.ui.chat.chat_recycler_item_views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.InfoMessageModel
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_
import org.androidannotations.annotations.EViewGroup
import timber.log.Timber

@EViewGroup(resName = "view_info_message_row")
open class InfoMessageRow : LinearLayout {

    /**
     * Reading any of these three before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userManager: UserManager

    lateinit var languageRepo: LanguageRepo

    lateinit var mLocationProvider: LocationProvider

    private var infoMessageModel: InfoMessageModel? = null
    /**
     * Resolved once at construction; this holds the color value itself, not a resource id, and is
     * passed to the mention view on every setText.
     */
    val mentionTextColorId = context.resources.getColor(R.color.white)
    /**
     * Holds every subscription made by bind; clear in dispose cancels them and leaves the
     * container open for later binds.
     */
    val disposable = CompositeDisposable()

    constructor(context: Context?) : super(context) {
        // RecyclerView layout params make the row span the list width and wrap its content height.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun getInfoMessageModel(): InfoMessageModel? {
        return infoMessageModel
    }

    fun setInfoMessageModel(infoMessageModel: InfoMessageModel?) {
        this.infoMessageModel = infoMessageModel
    }


    fun bind(infoMessageModel: InfoMessageModel, listeners: ChatItemClickListener?) {
        // Blanks the text when the model differs from the stored one, so the old message does not
        // linger until the new translation arrives.
        if (infoMessageModel != getInfoMessageModel()) {
            (findViewById<MentionTextView_>(R.id.infoMessageText)).text = ""
        }
        subscribeToTranslatedTextChangesAndSetText(infoMessageModel)
        findViewById<MentionTextView_>(R.id.infoMessageText)?.setOnClickListener(object : OnClickListener {

            // A new listener, and so a fresh timestamp, is created on every bind.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignores clicks within 667 ms of the last handled one: a click at 1000 ms
                // followed by one at 1500 ms gives 500 < 667, so the second is dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime < 667L) return
                if (infoMessageModel.getUserCount() >= 1)
                    listeners?.openProfilesDialog(infoMessageModel.userIds)
                // The timestamp advances even when no dialog opened, so the debounce still
                // applies.
                lastClickTime = SystemClock.elapsedRealtime()
            }

        })
    }

    fun setText(translatedTextFilled: String) {
        findViewById<MentionTextView_>(R.id.infoMessageText)?.setMentionText(translatedTextFilled, true, mentionTextColorId) {
            // Nothing to do on a mention click here.
        }
    }

    fun initUserManager(userManager: UserManager) {
        this.userManager = userManager
        findViewById<MentionTextView_>(R.id.infoMessageText).userManager = userManager
        findViewById<MentionTextView_>(R.id.infoMessageText).showAtSignPrefixes(false)
    }


    fun subscribeToTranslatedTextChangesAndSetText(infoMessageModel: InfoMessageModel) {

        // Only the first placeholder picks the message kind.
        val name = infoMessageModel.getTextPlaceHolders()[0]

        // getTextIdFor throws for an unknown kind or for a join or leave message with zero users.
        when (val textId = getTextIdFor(name, infoMessageModel.getUserCount())) {
            "welcomeToLocationText" -> subscribeToWelcomeMessage(infoMessageModel)
            else -> subscribeToUserInfoMessage(infoMessageModel, textId)
        }
    }

    private fun subscribeToWelcomeMessage(infoMessageModel: InfoMessageModel) {

        // switchMap drops the pending location lookup whenever a new translation arrives; only the
        // first "%@" gets the location name.
        disposable.add(languageRepo.observeLanguageString("welcomeToLocationText")
                .switchMap { translatedText ->
                    mLocationProvider
                            .getNameFlowableForLocation(infoMessageModel.locationId)
                            .map { Pair(translatedText, it) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    val s = pair.first.replaceFirst("%@", pair.second)
                    setText(s)
                }, { Timber.e(it) }))
    }

    private fun subscribeToUserInfoMessage(infoMessageModel: InfoMessageModel, textId: String) {
        // Every new translation emitted refills the user ids and redraws the text.
        disposable.add(languageRepo.observeLanguageString(textId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fillInUserNames(it, infoMessageModel)
                }, { Timber.e(it) }))
    }

    private fun fillInUserNames(translatedText: String, infoMessageModel: InfoMessageModel) {
        // An empty id list yields "~null~".
        val firstId = "~${infoMessageModel.userIds.firstOrNull()}~"
        val id = infoMessageModel.getUserCount()
        // With four users, the first "%@" becomes the first id and every "%d" becomes 3.
        val s = when (id) {
            0 -> translatedText.replaceFirst("%@", firstId)
            1 -> translatedText.replaceFirst("%@", firstId)
            2 -> {
                // With two users, id - 1 is 1, so the second "%@" gets the second user.
                val lastId = "~${infoMessageModel.userIds[id - 1]}~"
                translatedText.replaceFirst("%@", firstId).replaceFirst("%@", lastId)
            }
            else -> translatedText.replaceFirst("%@", firstId).replace("%d", (infoMessageModel.getUserCount() - 1).toString())
        }
        setText(s)
    }

    private fun getTextIdFor(systemMessageCase: String, usersCount: Int): String = when (systemMessageCase) {
        "userJoinedRoom" -> getUserJoinedTextId(usersCount)
        "welcomeToLocationText" -> "welcomeToLocationText"
        "userLeftRoom" -> getUserLeftTextId(usersCount)
        else -> throw NotImplementedError("No implementation found for systemMessage case $systemMessageCase.")
    }

    private fun getUserJoinedTextId(usersCount: Int): String = when (usersCount) {
        // A join or leave message with no users is rejected here, before any subscription is made.
        0 -> throw IllegalStateException("User(s) missing in message node")
        1 -> "oneUserJoinedRoom"
        2 -> "twoUsersJoinedRoom"
        else -> "multipleUsersJoinedRoom"
    }

    private fun getUserLeftTextId(usersCount: Int): String = when (usersCount) {
        0 -> throw IllegalStateException("User(s) missing in message node")
        1 -> "oneUserLeftRoom"
        2 -> "twoUsersLeftRoom"
        else -> "multipleUsersLeftRoom"
    }

    /**
     * Cancels every subscription this row has made, including those from earlier binds.
     */
    fun dispose() {
        disposable.clear()
    }


}
