/*
 * Contract the presenter uses to fill the location list, toggle loading, close the screen and
 * report logged-out users.
 */
package nl.zalnefen.livelife.ui.choose_chat

import nl.zalnefen.livelife.data.models.SelectLocationModel
import nl.zalnefen.livelife.ui.base.BaseView

interface ChooseChatView: BaseView {
    fun setVisitedLocations(models: List<SelectLocationModel>)
    fun showLoading(shouldShow: Boolean)
    fun closeActivity()
    fun showNotLoggedInError()
}
