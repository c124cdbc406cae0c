/*
 * Drives the SMS step of phone sign-up: on start it asks the presenter to send a code to the phone
 * number passed in as an extra, then turns the six digits the user types into a credential using
 * the verification id the presenter stored when the code went out. Labels come from translated
 * strings the presenter streams in, and the too-many-attempts text is kept in a map seeded with a
 * local string so a message exists before any translation arrives. The presenter reports back
 * through the view methods: success opens a confirm dialog that leads to the services screen, and
 * failures show a red line or an error dialog.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms

import android.view.View
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.android.synthetic.main.activity_enter_code.*
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodePresenter.Companion.InvalidSMSCodeException
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodePresenter.Companion.TooManyAttemptsException
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.services.ServicesActivity_
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import timber.log.Timber

@EActivity(resName = "activity_enter_code")
open class EnterCodeActivity : BaseActivity<EnterCodeView, EnterCodePresenter>(), EnterCodeView {

    /**
     * Must be supplied by the launching intent, since it is read as soon as the views are
     * initialised.
     */
    @Extra
    lateinit var phoneNr: String


    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    private var translatedTextsMap = HashMap<String, String>()

    override fun onViewsInitialized() {
        setPhoneInfoText()
        // Fires once six digits are in, so each completed entry starts a new sign-in attempt.
        pincodeView.sixDigitsEnteredListener = { verifyCode(it) }
        // Sending starts right away, and verifyCode cannot succeed until onCodeSent has stored a
        // verification id.
        sendCodeToPhone()

        pincodeView.showKeyboard = {
        }
        handleLanguageStrings()
    }

    fun handleLanguageStrings() {
        translatedTextsMap.put("283tooManyAttempts", getString(R.string.sms_login_too_many_requests))

        presenter.observeTranslatedString("283enterCode", BaseLanguagePresenter.TranslatedStringHandler {
            toolbar_title.text = it
        })
        presenter.observeTranslatedString("283codeSent", BaseLanguagePresenter.TranslatedStringHandler {
            showPhoneInfoText(it.toString())
        })
        presenter.observeTranslatedString("283resend", BaseLanguagePresenter.TranslatedStringHandler {
            resend.text = it
        })
        presenter.observeTranslatedString("283invalidCode", BaseLanguagePresenter.TranslatedStringHandler {
            loginInvalidCode.text = it
        })

        presenter.observeTranslatedString("283tooManyAttempts", BaseLanguagePresenter.TranslatedStringHandler {
            translatedTextsMap.put("283tooManyAttempts", it)
        })

    }

    private fun showPhoneInfoText(phoneInfoText: String) {
        // Falls back to the local string when the translation has no placeholder for the phone number
        var text = if (phoneInfoText.contains("%1\$s")) {
            phoneInfoText.replace("%1\$s",phoneNr)
        } else {
            getString(R.string.enter_code_info, phoneNr)
        }

        // the enter is shown as twice backslash instead of just backslash:
        if (text.contains("\\n")){
            // Example: a translation holding a backslash followed by n as two separate characters
            // is split at that point onto two lines.
            val newLine= System.getProperty("line.separator")
            text =text.replace("\\n", newLine)
        }
        enter_code_info.text = text
    }

    private fun setPhoneInfoText() {
        // Only logs here; the info text is filled in later, when the codeSent translation arrives
        // and goes through showPhoneInfoText.
        if (phoneNr.isBlank()) {
            Timber.e("the phone number is missing. ")
        }
    }

    fun verifyCode(code: String) {
        // Hides any invalid-code line left from the previous try before the new attempt runs.
        setVisibilityRedErrorLine(false)
        val verificationId = presenter.latestVerificationId

        // Null when no code has been sent yet, for instance while sending is still pending or
        // after it failed.
        if (verificationId == null) {
            val errorMessage = getString(R.string.error_something_wrong_general)
            showErrorDialog(errorMessage)
        } else {
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            loadingCircle.visibility = View.VISIBLE
            presenter.signUpWithPhoneCredentials(credential)
        }
    }

    @Click(resName = ["resend"])
    fun sendCodeToPhone() {
        loadingCircle.visibility = View.VISIBLE
        presenter.verifyPhoneNr(this, phoneNr)
    }

    override fun showVerfiedDialog() {
        loadingCircle.visibility = View.GONE
        val dialog = dialogFactory.createConfirmedPhoneVerifiedDialog(this) {confirmDialog ->
            confirmDialog.dismiss()
            startMainActivity()
        }
        // Not cancelable, so the only way out is confirming, which opens the services screen.
        dialog.setCancelable(false)
        showDialog(dialog)
    }

    override fun showVerifyFailedMessage(throwable: Throwable) {
        // Only the wrapped invalid-code error shows the inline line; a raw
        // FirebaseAuthInvalidCredentialsException passed on while sending the code lands in the
        // general branch.
        if (throwable is InvalidSMSCodeException) {
            setVisibilityRedErrorLine(true)
        } else if (throwable is TooManyAttemptsException){
            // The key is seeded in handleLanguageStrings, so this finds at least the local string.
            val errorMessage = translatedTextsMap["283tooManyAttempts"] ?: throw IllegalStateException("No default text is added for translatedTextsMap[\"283tooManyAttempts\".")
            showErrorDialog(errorMessage)
        } else {
            val errorMessage = getString(R.string.error_something_wrong_general)
            showErrorDialog(errorMessage)
        }
        // Runs after every branch so the spinner stops on any failure.
        loadingCircle.visibility = View.GONE
    }

    fun setVisibilityRedErrorLine(shouldShow: Boolean){
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        loginInvalidCode.visibility = visibility

    }

    override fun setLoading(shouldShow: Boolean) {
        loadingCircle.visibility =
                when (shouldShow) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
    }

    override fun startMainActivity() {
        loadingCircle.visibility = View.GONE
        ServicesActivity_.intent(this).start()
        applyLeftRightTransitionAnimation()
    }


}
