package nl.zalnefen.livelife.ui.utils

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Set an image to a [SimpleDraweeView].
 * When the link is blank or there was an error loading the image from the link,
 * set a placeholder image to this view.
 */
fun SimpleDraweeView.setImage(url: String?) {
    // Whitespace-only text counts as blank and shows the placeholder without a network request.
    if (isBlank(url)) {
        setImageURI(ImageUtils.getPlaceholderProfileImgUri())
    } else {
        // Autoplay is off, so animated images stay on their first frame.
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse(url))
            .setAutoPlayAnimations(false)
            .setControllerListener(object : ControllerListener<ImageInfo> {
                // Only a final failure swaps in the placeholder. Intermediate failures are
                // ignored, so a later success still shows.
                override fun onFailure(id: String, throwable: Throwable) {
                    // if there was an error loading the image
                    setImageURI(ImageUtils.getPlaceholderProfileImgUri())
                }

                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                }

                override fun onIntermediateImageFailed(id: String, throwable: Throwable) {}
                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}
                override fun onRelease(id: String) {}
                override fun onSubmit(id: String, callerContext: Any?) {}
            })
            .build()
    }
}
