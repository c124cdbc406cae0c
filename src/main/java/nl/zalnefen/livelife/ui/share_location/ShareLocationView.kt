/*
 * Contract this fragment implements so the presenter can address it.
 */
package nl.zalnefen.livelife.ui.share_location

import nl.zalnefen.livelife.ui.base.BaseView

interface ShareLocationView : BaseView
