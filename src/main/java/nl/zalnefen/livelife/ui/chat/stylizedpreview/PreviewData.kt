/*
 * Carries one link preview's text, URLs and tint color to both preview views; only parentColor is
 * mutable.
 */
package nl.zalnefen.livelife.ui.chat.stylizedpreview

import androidx.annotation.ColorInt

data class PreviewData(
    val title: String,
    val description: String,
    val previewUrl: String,
    val originalUrl: String,
    val imageUrl: String?,
    val favIconUrl: String?,
    @ColorInt var parentColor: Int
)
