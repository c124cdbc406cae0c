/*
 * The phone-number step of SMS login. It watches enterPhone to enable the next button, hands the
 * number to the presenter to send a code, and implements the SmsLoginView callbacks for loading
 * state, errors, navigation to code entry and the verified dialog. Labels and the hint are filled
 * by presenter translation lookups by key. onViewsInitialized wires the text watcher and the
 * translations once the layout's views exist.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms

import android.view.View
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.android.synthetic.main.activity_sms_login.*
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.services.ServicesActivity_
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import timber.log.Timber

@EActivity(resName = "activity_sms_login")
open class SmsLoginActivity : BaseActivity<SmsLoginView, SmsLoginPresenter>(), SmsLoginView {

    override fun onViewsInitialized() {
        verifyPhoneOnTextChange()
        handleLanguageStrings()
    }

    fun handleLanguageStrings() {
        // Each translation key is paired with exactly one view, and its handler sets that view's
        // text or hint from the delivered value.
        presenter.observeTranslatedString("280loginWithSms", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(value: String) {
                toolbar_title.text = value
            }
        })

        presenter.observeTranslatedString("280verifyNumber", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(value: String) {
                verifyPhoneTitle.text = value
            }
        })

        presenter.observeTranslatedString("280pleaseEnterNr", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(value: String) {
                verifyPhoneInfo.text = value
            }
        })

        presenter.observeTranslatedString("280phoneNrHint", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(value: String) {
                enterPhone.hint = value
            }
        })

        presenter.observeTranslatedString("280next", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(value: String) {
                nextButton.text = value
            }
        })

        presenter.observeTranslatedString("280invalidNr", object : BaseLanguagePresenter.TranslatedStringHandler {
            override fun onTranslatedString(value: String) {
                loginInvalidNr.text = value
            }
        })
    }

    fun verifyPhoneOnTextChange() {
        // Every edit hides the invalid-number message and recomputes whether the button is
        // enabled. The first emission, for the initial text, runs the same check, so an empty
        // field starts with the button disabled.
        RxTextView.textChanges(enterPhone)
                .map { charSequence -> charSequence.toString() }
                .subscribe(
                        { text->
                            loginInvalidNr.visibility = View.INVISIBLE
                            nextButton.isEnabled = isValidPhoneNr(text)
                        },{ throwable -> Timber.e(throwable)}
                )

    }

    /**
     * Only the length is checked: "0612345678" (10 characters) passes and "061234567" (9) fails,
     * and any characters count, not just digits.
     */
    fun isValidPhoneNr(phoneNr: String ) = phoneNr.length > 9


    @Click(resName = ["nextButton"])
    fun gotoEnterCodeActivity() {
        val phoneNr = enterPhone.text.toString()
        // The spinner stays visible until setLoading(false) or startMainActivity hides it.
        loadingCircle.visibility = View.VISIBLE
        presenter.sendCode(this, phoneNr)
    }

    override fun showVerfiedDialog() {
        val dialog = dialogFactory.createConfirmedPhoneVerifiedDialog(this, object : DialogButtonFullWidth.ButtonClickListener {
            override fun onButtonClick(dialog: CustomDialog) {
                dialog.dismiss()
                startMainActivity()
            }
        })
        // Back and outside touches can't dismiss the dialog, so its button, which dismisses it and
        // opens the services screen, is the only way out.
        dialog.isCancelable = false
        showDialog(dialog)
    }

    override fun showVerifyFailedMessage() {
        val errorMessage = getString(R.string.error_something_wrong_general)
        showErrorDialog(errorMessage)
    }

    override fun startMainActivity() {
        // The spinner is hidden before leaving, so it isn't still showing if the user returns to
        // this screen.
        loadingCircle.visibility = View.GONE
        ServicesActivity_.intent(this).start()
        applyLeftRightTransitionAnimation()
    }

    override fun setLoading(shouldShow: Boolean) {
        loadingCircle.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun displayInvalidNumberError(shouldShow: Boolean) {
        loginInvalidNr.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun goToEnterCode(phoneNr: String) {
        // The entered number is handed to the code-entry screen through the generated intent
        // builder; the loading state isn't changed here.
        EnterCodeActivity_.intent(this).phoneNr(phoneNr).start()
    }
}
