/*
 * Runs the login screen: the fields are checked locally, then the presenter performs the login and
 * reports back through onLoginSuccess or onLoginError. Error messages live in errorTexts, indexed
 * by the ErrorTypes constants. Their defaults come from string resources and are replaced by
 * translated strings as the presenter delivers them. currentErrorType records which message the
 * error label shows, so updateErrorText can refresh that label whenever a translation arrives.
 * Typing in either field resets its icon and gray background and hides the error label.
 */
package nl.zalnefen.livelife.ui.auth.login

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordActivity_
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.services.ServicesActivity_
import nl.zalnefen.livelife.ui.utils.EditTextUtils
import nl.zalnefen.livelife.ui.utils.Validator
import org.androidannotations.annotations.AfterTextChange
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity

@EActivity(R.layout.activity_login)
open class LoginActivity : BaseActivity<LoginView, LoginPresenter>(), LoginView {

    /**
     * initErrorText runs before subscribeToTranslatedTexts so the defaults are in place before any
     * translation can overwrite them. If the order were reversed, a translation delivered at once
     * would be replaced by its default.
     */
    override fun onViewsInitialized() {
        initErrorText()
        subscribeToTranslatedTexts()
        initViews()
    }

    /**
     * Index into errorTexts of the message last shown; it starts at 0, which is
     * LOGIN_FIELDS_EMPTY.
     */
    @ErrorTypes
    private var currentErrorType: Int = 0

    fun subscribeToTranslatedTexts() {
        presenter.observeTranslatedString("210email") {
            findViewById<EditText>(R.id.loginEmail).hint = it
        }
        presenter.observeTranslatedString("210password") {
            findViewById<EditText>(R.id.loginPassword).hint = it
        }
        presenter.observeTranslatedString("220forgotPassword") {
            findViewById<TextView>(R.id.loginForgotPassword).text = it
        }
        presenter.observeTranslatedString("220login") {
            findViewById<Button>(R.id.loginLogin).text = it
        }
        presenter.observeTranslatedString("210loginNav") {
            findViewById<TextView>(R.id.toolbarTitle).text = it
        }
        // Each error translation overwrites its default slot and re-renders the label, so a
        // message already on screen switches language in place if it is the current type.
        presenter.observeTranslatedString("220noMatch") {
            errorTexts[LOGIN_INCORRECT_CREDENTIALS] = it
            updateErrorText()
        }
        presenter.observeTranslatedString("220fieldsEmpty") {
            errorTexts[LOGIN_FIELDS_EMPTY] = it
            updateErrorText()
        }
        presenter.observeTranslatedString("220passwordEmpty") {
            errorTexts[LOGIN_PASSWORD_EMPTY] = it
            updateErrorText()
        }
        presenter.observeTranslatedString("220emailEmpty") {
            errorTexts[LOGIN_EMAIL_EMPTY] = it
            updateErrorText()
        }
        presenter.observeTranslatedString("220invalidEmail") {
            errorTexts[LOGIN_INVALID_EMAIL] = it
            updateErrorText()
        }
    }

    fun initErrorText() {
        errorTexts[LOGIN_FIELDS_EMPTY] = getString(R.string.login_fields_empty)
        errorTexts[LOGIN_EMAIL_EMPTY] = getString(R.string.login_email_empty)
        errorTexts[LOGIN_PASSWORD_EMPTY] = getString(R.string.login_password_empty)
        errorTexts[LOGIN_INVALID_EMAIL] = getString(R.string.login_invalid_email)
        errorTexts[LOGIN_INCORRECT_CREDENTIALS] =
            getString(R.string.login_invalid_combination)
    }

    private fun initViews() {
        EditTextUtils.setEditTextBackground(findViewById(R.id.loginEmail), resources.getColor(R.color.gray))
        EditTextUtils.setEditTextBackground(findViewById(R.id.loginPassword), resources.getColor(R.color.gray))
        findViewById<EditText>(R.id.loginPassword).transformationMethod =
            PasswordTransformationMethod()
    }

    @Click(R.id.loginLogin)
    fun onLoginClick() {
        val email = findViewById<EditText>(R.id.loginEmail).text.toString()
        val password = findViewById<EditText>(R.id.loginPassword).text.toString()
        // The loading overlay is shown only once the local checks pass; onLoginError and
        // startMainActivity hide it again.
        if (validateFields(email, password)) {
            showLoading(true)
            presenter.login(email, password)
        }
    }

    /**
     * Checks run in order and stop at the first match, so both fields empty gives
     * LOGIN_FIELDS_EMPTY rather than the email message. For example, an empty email with password
     * "x" gives LOGIN_EMAIL_EMPTY (1). Email format is not checked here, so a malformed non-empty
     * address still reaches presenter.login.
     */
    private fun validateFields(email: String, password: String): Boolean {
        return when {
            email.isEmpty() && password.isEmpty() -> {
                showErrorText(LOGIN_FIELDS_EMPTY)
                false
            }
            email.isEmpty() -> {
                showErrorText(LOGIN_EMAIL_EMPTY)
                false
            }
            password.isEmpty() -> {
                showErrorText(LOGIN_PASSWORD_EMPTY)
                false
            }
            else -> true
        }
    }

    /**
     * Makes the label visible and records the type before rendering, since updateErrorText reads
     * currentErrorType.
     */
    private fun showErrorText(errorType: Int) {
        findViewById<TextView>(R.id.loginInvalidCombination).visibility = View.VISIBLE
        currentErrorType = errorType

        updateErrorText()
    }

    private fun updateErrorText() {
        findViewById<TextView>(R.id.loginInvalidCombination).text = errorTexts[currentErrorType]
    }

    /**
     * Marks both fields with error icons and red backgrounds; typing in a field resets only that
     * field.
     */
    private fun showErrorFieldsColor() {
        findViewById<EditText>(R.id.loginEmail).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.icon_email_error, 0
        )

        findViewById<EditText>(R.id.loginPassword).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.icon_lock_error, 0
        )

        EditTextUtils.setEditTextBackground(findViewById(R.id.loginEmail), resources.getColor(R.color.red))
        EditTextUtils.setEditTextBackground(findViewById(R.id.loginPassword), resources.getColor(R.color.red))
    }

    /**
     * Used both while typing and for the EMPTY_EMAIL login error; in both cases it sets the label
     * to the invalid-email message.
     */
    private fun showErrorEmail() {
        findViewById<EditText>(R.id.loginEmail).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.icon_email_error, 0
        )
        EditTextUtils.setEditTextBackground(findViewById(R.id.loginEmail), resources.getColor(R.color.red))
        showErrorText(LOGIN_INVALID_EMAIL)
    }

    private fun showIncorrectCredentials() {
        showErrorFieldsColor()
        showErrorText(LOGIN_INCORRECT_CREDENTIALS)
    }

    /**
     * Manager accounts get red fields and a dialog instead of a message in the error label.
     */
    private fun showIsManagerError() {
        showErrorFieldsColor()
        val dialog = dialogFactory.createManagerLoginDialog { it.dismiss() }
        showDialog(dialog)
    }

    @Click(R.id.loginForgotPassword)
    fun onForgotPasswordClick() {
        ForgotPasswordActivity_.intent(this).start()
        applyLeftRightTransitionAnimation()
    }

    @AfterTextChange(R.id.loginEmail)
    fun onEmailChange(field: TextView) {
        val text = field.text.toString()
        val error = Validator.validateEmail(text)

        // Empty text gets the inactive icon, text that Validator.validateEmail rejects gets the
        // error styling, and valid text gets the green icon.
        if (text.isEmpty()) {
            findViewById<EditText>(R.id.loginEmail).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.icon_email_inactive, 0
            )
        } else if (error != null) {
            showErrorEmail()
        } else {
            findViewById<EditText>(R.id.loginEmail).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.icon_email_green, 0
            )
        }

        // These lines run after the branch. When showErrorEmail has just made the label visible
        // and the background red, they hide the label and turn the background gray again, leaving
        // only the error icon while typing.
        findViewById<TextView>(R.id.loginInvalidCombination).visibility = View.INVISIBLE
        EditTextUtils.setEditTextBackground(findViewById(R.id.loginEmail), resources.getColor(R.color.gray))
    }

    @AfterTextChange(R.id.loginPassword)
    fun onPasswordChange(field: TextView) {
        if (field.text.toString().isNotEmpty()) {
            findViewById<EditText>(R.id.loginPassword).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.icon_lock_active, 0
            )
        } else {
            findViewById<EditText>(R.id.loginPassword).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.icon_lock_inactive, 0
            )
        }

        // Editing the password likewise hides any error label and clears this field's red
        // background.
        findViewById<TextView>(R.id.loginInvalidCombination).visibility = View.INVISIBLE
        EditTextUtils.setEditTextBackground(findViewById(R.id.loginPassword), resources.getColor(R.color.gray))
    }

    /**
     * The spinner is hidden first on every error path. Wrong email and wrong password are handled
     * identically, marking both fields and showing the credentials message.
     */
    override fun onLoginError(loginErrors: SignUpPresenter.RegisterError) {
        showLoading(false)
        when (loginErrors) {
            SignUpPresenter.RegisterError.INCORRECT_EMAIL,
            SignUpPresenter.RegisterError.INCORRECT_PASSWORD -> {
                showIncorrectCredentials()
            }
            SignUpPresenter.RegisterError.NO_INTERNET_CONNECTION -> {
                val dialog = dialogFactory.createNoInternetDialog { it.dismiss() }
                showDialog(dialog)
            }
            SignUpPresenter.RegisterError.EMPTY_EMAIL -> {
                showErrorEmail()
            }
            SignUpPresenter.RegisterError.TOO_MANY_ATTEMPTS -> {
                val dialog = dialogFactory.createTooManyRequestsDialog { it.dismiss() }
                showDialog(dialog)
            }
            SignUpPresenter.RegisterError.USER_IS_MANAGER -> {
                showIsManagerError()
            }
            SignUpPresenter.RegisterError.UNKNOWN -> {
                val dialog = dialogFactory.createUnknownLoginDialog { it.dismiss() }
                showDialog(dialog)
            }
            else -> {
                showErrorFieldsColor()
            }
        }
    }

    private fun showLoading(show: Boolean) {
        findViewById<RelativeLayout>(R.id.loadingCircle).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onLoginSuccess() {
        startMainActivity()
    }

    private fun startMainActivity() {
        showLoading(false)
        ServicesActivity_.intent(this).start()
        applyLeftRightTransitionAnimation()
    }

    /**
     * Lint uses this to limit currentErrorType to the five constants; SOURCE retention keeps it
     * out of compiled classes.
     */
    @IntDef(LOGIN_FIELDS_EMPTY, LOGIN_EMAIL_EMPTY, LOGIN_PASSWORD_EMPTY, LOGIN_INVALID_EMAIL, LOGIN_INCORRECT_CREDENTIALS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ErrorTypes

    companion object {
        private const val LOGIN_FIELDS_EMPTY = 0
        private const val LOGIN_EMAIL_EMPTY = 1
        private const val LOGIN_PASSWORD_EMPTY = 2
        private const val LOGIN_INVALID_EMAIL = 3
        private const val LOGIN_INCORRECT_CREDENTIALS = 4
    }
    /**
     * Holds one slot per ErrorTypes constant, 0 to 4; entries stay null only until initErrorText
     * fills them in onViewsInitialized.
     */
    private val errorTexts: Array<String?> = arrayOfNulls(5)
}
