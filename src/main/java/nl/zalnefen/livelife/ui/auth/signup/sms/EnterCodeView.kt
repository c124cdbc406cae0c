/*
 * Callbacks the presenter uses to drive the code entry screen through loading, success, failure
 * and navigation.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms

import nl.zalnefen.livelife.ui.base.BaseView

interface EnterCodeView : BaseView {

    fun showVerfiedDialog()

    fun showVerifyFailedMessage(throwable: Throwable)

    fun startMainActivity()

    fun setLoading(shouldShow: Boolean)
}
