/*
 * Screen actions the SMS sign-in presenter calls while sending a code and verifying the phone
 * credential.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms

import nl.zalnefen.livelife.ui.base.BaseView

interface SmsLoginView : BaseView {

    fun displayInvalidNumberError(shouldShow: Boolean)

    /**
     * Called with the number the code was sent to, once the SMS is out.
     */
    fun goToEnterCode(phoneNr: String)

    fun setLoading(shouldShow: Boolean)

    fun showVerifyFailedMessage()

    fun startMainActivity()

    fun showVerfiedDialog()

}
