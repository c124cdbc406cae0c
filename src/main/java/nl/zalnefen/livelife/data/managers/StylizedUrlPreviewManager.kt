/*
 * Declares link preview lookups for message urls: a check for a stored preview, and requests for
 * one url or a list of urls, each given a parent color.
 */
package nl.zalnefen.livelife.data.managers

import androidx.annotation.ColorInt
import io.reactivex.Single
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData

interface StylizedUrlPreviewManager {

    fun hasPreviewDataStoredFor(urlFromMessageText: String): Boolean

    fun requestPreview(urlFromMessageText: String, @ColorInt parentColor: Int): Single<PreviewData>

    fun requestPreview(urlsFromMessageText: List<String>, @ColorInt parentColor: Int): Single<PreviewData>
}
