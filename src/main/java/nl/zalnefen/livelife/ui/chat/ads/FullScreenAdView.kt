/*
 * Contract for the full-screen ad view, adding nothing to BaseView.
 */
package nl.zalnefen.livelife.ui.chat.ads

import nl.zalnefen.livelife.ui.base.BaseView

interface FullScreenAdView : BaseView
