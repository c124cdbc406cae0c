/*
 * Renders a full link preview card with a title, a description, the displayed URL, a rounded
 * preview image and a favicon, and opens the original link when tapped. The constructor inflates
 * view_message_url_preview and caches its children in lateinit fields, so setPreviewData can run
 * right after construction. setPreviewData fills the texts, hands the images to ImageUtils and
 * Glide, swaps the loading indicator for the content, then installs the click handler.
 */
package nl.zalnefen.livelife.ui.chat.stylizedpreview

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.drawee.view.SimpleDraweeView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.utils.ImageUtils

@Suppress("LeakingThis")
class StylizedPreviewView : ConstraintLayout {
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var previewImageView: SimpleDraweeView
    private lateinit var urlTextView: TextView
    private lateinit var favIconView: ImageView
    private lateinit var container: ConstraintLayout
    private lateinit var loadingIndicator: ProgressBar

    /**
     * This is the only constructor, and it binds every lateinit field, so none is read before it
     * is set.
     */
    constructor(context: Context) : super(context) {
        val view = inflate(context, R.layout.view_message_url_preview, this)
        titleView = view.findViewById(R.id.preview_title)
        descriptionView = view.findViewById(R.id.preview_info)
        previewImageView = view.findViewById(R.id.preview_image)
        urlTextView = view.findViewById(R.id.preview_url)
        favIconView = view.findViewById(R.id.fav_icon)
        container = view.findViewById(R.id.message_url_preview_container)
        loadingIndicator = view.findViewById(R.id.loadingCircle)
    }

    fun setPreviewData(previewData: PreviewData) {
        titleView.text = previewData.title
        descriptionView.text = previewData.description
        // previewUrl is only displayed; a tap opens originalUrl instead.
        urlTextView.text = previewData.previewUrl


        setImage(previewData.imageUrl, previewData.parentColor)
        setFavIcon(previewData.favIconUrl)

        // The content container is revealed and the progress bar hidden only once data has been
        // set.
        container.visibility = View.VISIBLE
        loadingIndicator.visibility = View.GONE

        openLinkOnViewClick(previewData.originalUrl)
    }

    private fun setFavIcon(iconUrl: String?) {
        // A null URL leaves the favicon view as it was, including any icon or visibility from an
        // earlier call.
        if (iconUrl == null) {
            return
        }

        Glide.with(this)
            .load(Uri.parse(iconUrl))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    favIconView.visibility = View.GONE
                    // Returning true marks the failure as handled, so Glide does not put an error
                    // drawable into favIconView; the icon is simply hidden.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    favIconView.visibility = View.VISIBLE
                    // Returning false lets Glide put the loaded drawable into favIconView itself.
                    return false
                }
            })
            .into(favIconView)
    }

    private fun setImage(imageUrl: String?, @ColorInt parentColor: Int) {
        // With no image URL the preview image is left untouched; otherwise its corners use the
        // medium dimension and the parent color.
        if (imageUrl != null) {
            val cornerSize = resources.getDimension(R.dimen.medium)
            ImageUtils.setImageWithLeftRoundedCorners(
                previewImageView,
                imageUrl,
                cornerSize,
                parentColor
            )
        }
    }

    private fun openLinkOnViewClick(fullUrl: String) {
        // Each call replaces the previous click listener, so the whole card opens the most
        // recently set originalUrl.
        setOnClickListener {
            // Only the scheme is lowercased; path and query keep their original case.
            val uri = Uri.parse(fullUrl).normalizeScheme()
            val openIntent = Intent(Intent.ACTION_VIEW, uri)
            ContextCompat.startActivity(context, openIntent, null)
        }
    }
}
