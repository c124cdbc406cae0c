/*
 * Shows a compact link preview made of a thumbnail, a title and a description, reached through
 * Kotlin synthetic accessors for the view_stylized_preview_preview layout. The class is open so
 * AndroidAnnotations can generate the subclass that inflates that layout, and that must happen
 * before setPreviewData or clearData touch the views.
 */
package nl.zalnefen.livelife.ui.chat.stylizedpreview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.view_stylized_preview_preview.view.*

import nl.zalnefen.livelife.ui.utils.isBlank

import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_stylized_preview_preview")
open class StylizedLinkPreviewPreviewView : ConstraintLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setPreviewData(previewData: PreviewData) {
        // One flag drives both the Glide load and the thumbnail's visibility, so a blank URL never
        // starts a request.
        val hasImage =  !previewData.imageUrl.isBlank()
        if (hasImage) {
            Glide.with(this)
                .load(previewData.imageUrl)
                .into(previewThumbnail)
        }

        previewThumbnail.visibility = if (hasImage) View.VISIBLE else View.GONE
        previewTitle.text = previewData.title
        previewDescription.text = previewData.description
    }

    /**
     * Empties the text and the image but leaves the thumbnail's visibility as the last
     * setPreviewData set it.
     */
    fun clearData() {
        previewTitle.text = ""
        previewDescription.text = ""
        previewThumbnail.setImageResource(0)
    }
}
