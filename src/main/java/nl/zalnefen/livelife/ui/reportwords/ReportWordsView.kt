/*
 * Marker view type for the report-words screen; it declares nothing beyond BaseView.
 */
package nl.zalnefen.livelife.ui.reportwords

import nl.zalnefen.livelife.ui.base.BaseView

interface ReportWordsView : BaseView
