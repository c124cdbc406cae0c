/*
 * Handles incoming Firebase Dynamic Links. On each resume, until a link has been handled, it asks
 * Firebase for the pending link, parses the link's path and query into the activity's fields, then
 * calls the presenter's gotoNextScreen. The DeepLinkView callbacks onUserLoggedIn and
 * onUserNotLoggedIn start the main, login or reset-password screen and finish this one.
 * getDeepLinkData exposes the parsed values, and a shared static UriMatcher decides which fields
 * get filled.
 */
package nl.zalnefen.livelife.ui.deeplink

import android.content.Intent
import android.content.UriMatcher
import android.net.Uri

import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import io.reactivex.functions.Consumer

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.data_wrappers.DeepLinkData
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_
import nl.zalnefen.livelife.ui.utils.gotoMainActivity

import org.androidannotations.annotations.EActivity

import timber.log.Timber

@EActivity(R.layout.activity_splash)
open class DeepLinkActivity : BaseActivity<DeepLinkView, DeepLinkPresenter>(), DeepLinkView {

    private var AUTHORITY: String? = null
    private var partyId: String? = null
    private var pin: String? = null
    private var locationId: String? = null
    private var invitedByRoomId: String? = null
    private var moobCode: String? = null

    /**
     * Set only once a link is found, so later onResume calls skip the lookup; with no link or a
     * failed lookup it stays false and the next resume queries Firebase again.
     */
    private var eventHandled: Boolean = false

    /**
     * Starts as the general error string in onViewsInitialized and is replaced when the
     * resetLinkExpired translation arrives; shown as a toast when the reset code is rejected.
     */
    lateinit var expired: String

    override fun onViewsInitialized() {
        expired = getString(R.string.error_something_wrong_general)
        presenter.observeTranslatedString("resetLinkExpired", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(translatedString: String) {
                expired = translatedString
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!eventHandled) {
            checkForDynamicLink()
        }
    }

    /**
     * Registers the four known paths under the link's own authority, so links on any host can
     * match; URI_MATCHER lives in the companion, so entries added here persist across activity
     * instances and each handled link adds more.
     */
    private fun updateAuthority(deepLink: Uri?) {
        if (deepLink == null) return
        AUTHORITY = deepLink.authority

        URI_MATCHER.addURI(AUTHORITY, "/pin", PIN_MATCH)
        URI_MATCHER.addURI(AUTHORITY, "/party", PARTY_MATCH)
        URI_MATCHER.addURI(AUTHORITY, "/sharelocation", CHAT_INVITE_MATCH)
        URI_MATCHER.addURI(AUTHORITY, "/room", CHAT_INVITE_DASHBOARD_MATCH)
    }

    /**
     * A null result or a null link is routed by isValidDynamicLinkData, and a found link fills
     * fields before gotoNextScreen. On failure, the first listener logs and the second routes.
     * Passing this binds the listeners to the activity's lifecycle.
     */
    private fun checkForDynamicLink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (!isValidDynamicLinkData(pendingDynamicLinkData)) {
                    return@addOnSuccessListener
                }
                val deepLink: Uri?

                // Get deep link from result (may be null if no link is found)
                val deepLinkFirstEvent = pendingDynamicLinkData?.link
                if (deepLinkFirstEvent != null) {
                    eventHandled = true
                    deepLink = deepLinkFirstEvent
                    updateAuthority(deepLink)
                    // For example, a link with path /party and query party=abc gives PARTY_MATCH
                    // and partyId "abc"; an unregistered path returns NO_MATCH (-1), which no
                    // constant here equals, so it falls to the else branch.
                    when (URI_MATCHER.match(deepLink)) {
                        PIN_MATCH -> {
                            pin = deepLink.getQueryParameter(PIN_QUERY_KEY)
                            locationId = deepLink.getQueryParameter(ROOM_QUERY_KEY)
                        }

                        PARTY_MATCH -> partyId = deepLink.getQueryParameter(PARTY_QUERY_KEY)

                        CHAT_INVITE_MATCH -> invitedByRoomId = deepLink.getQueryParameter(LOCATION_ID_QUERY_KEY)

                        CHAT_INVITE_DASHBOARD_MATCH -> invitedByRoomId = deepLink.getQueryParameter(
                            ROOM_INVITE_DASHBOARD_QUERY_KEY)

                        else -> {
                            val mode = deepLink.getQueryParameter("mode")
                            val oobCode = deepLink.getQueryParameter("oobCode")

                            if (mode != null) {
                                if (mode == "resetPassword") {
                                    // trim { it <= ' ' } strips spaces and control characters, so
                                    // a code made only of whitespace leaves moobCode null.
                                    if (oobCode != null && oobCode.trim { it <= ' ' }.isNotEmpty()) {
                                        moobCode = oobCode
                                    }
                                }
                            }
                        }
                    }
                    presenter.gotoNextScreen()
                } else {
                    goToLogin()
                }
            }
            .addOnFailureListener(this) { e -> Timber.tag("DeepLinkActivity").w(e, "getDynamicLink:onFailure") }
            .addOnFailureListener(this) { presenter.gotoNextScreen() }
    }

    /**
     * Returns false only after it has already called gotoNextScreen, so the caller just returns;
     * true means the link is non-null.
     */
    private fun isValidDynamicLinkData(pendingDynamicLinkData: PendingDynamicLinkData?): Boolean {
        if (pendingDynamicLinkData == null) {
            Timber.tag("DeepLinkActivity").d("No pendingDynamicLinkData found.")
            presenter.gotoNextScreen()
            return false
        }
        if (pendingDynamicLinkData.link == null) {
            Timber.tag("DeepLinkActivity").d("No deeplink found.")
            presenter.gotoNextScreen()
            return false
        }
        return true
    }

    private fun goToMain() {
        gotoMainActivity(this)
        finish()
    }

    private fun goToLogin() {
        val intent = SocialLoginActivity_.intent(this)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this screen.
        intent.flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.start()
        finish()

    }

    private fun goToResetPassword() {
        val intent = ResetPasswordActivity_.intent(this)
            .oobCode(moobCode)
        intent.flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.start()
        finish()
    }

    override fun onUserLoggedIn() {
        goToMain()
    }

    /**
     * moobCode stays null unless the link had mode resetPassword and a non-blank oobCode; success
     * opens the reset screen with it, and any error goes to login, with the expired toast only for
     * FirebaseAuthActionCodeException.
     */
    override fun onUserNotLoggedIn() {
        addDisposable(presenter.checkIfRestcodeIsvalid(moobCode)
            .subscribe(Consumer { goToResetPassword() }, Consumer { e ->
                e.printStackTrace()
                if (e is FirebaseAuthActionCodeException) {
                    showToast(expired)
                }
                goToLogin()
            })
        )
    }

    /**
     * moobCode is not part of this bundle.
     */
    override fun getDeepLinkData(): DeepLinkData {
        return DeepLinkData(partyId, pin, locationId, invitedByRoomId)
    }

    companion object {
        private val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH)
        private const val PIN_QUERY_KEY = "pin"
        private const val ROOM_QUERY_KEY = "room"
        private const val PARTY_QUERY_KEY = "party"
        private const val PIN_MATCH = 0
        private const val PARTY_MATCH = 1
        private const val CHAT_INVITE_MATCH = 2
        private const val CHAT_INVITE_DASHBOARD_MATCH = 4

        private const val LOCATION_ID_QUERY_KEY = "locationId"
        /**
         * Same key as ROOM_QUERY_KEY; read for /room links.
         */
        private const val ROOM_INVITE_DASHBOARD_QUERY_KEY = "room"
    }
}
