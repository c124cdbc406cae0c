/*
 * Callbacks NewPollPresenter uses to report whether poll creation succeeded.
 */
package nl.zalnefen.livelife.ui.newpoll

import nl.zalnefen.livelife.ui.base.BaseView

interface NewPollView : BaseView {
    fun onPollCreationSuccess()
    fun onPollCreationFailure()
}
