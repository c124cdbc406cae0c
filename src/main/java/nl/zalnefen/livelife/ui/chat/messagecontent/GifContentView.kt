/*
 * Shows a chat GIF that loads paused and plays or stops on tap, with a GIF badge over it while it
 * is stopped. The base constructor calls initMedia, which loads the image through a Fresco
 * controller on the shared image view and shows the badge. Load callbacks round the corners, hide
 * the spinner and notify the thumbnail listener. onClick and isGifRunning both read the controller
 * that initGifViews installs, and updateData reloads only when the URI changes.
 */
package nl.zalnefen.livelife.ui.chat.messagecontent

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.RetainingDataSourceSupplier
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import nl.zalnefen.livelife.R

/**
 * Gif version of the MediaContentView
 */

class GifContentView : MediaContentView {
    /**
     * Read only inside load callbacks. While the base constructor runs initMedia it is still
     * false, because the assignment in this class's constructor happens after super returns.
     */
    internal var isForMyMessage: Boolean = false

    /**
     * The getter never returns null. It gives false until the loaded image provides an animatable,
     * for example while loading or after a failure, and it requires the controller to be set
     * already.
     */
    val isGifRunning: Boolean?
        get() {
            val animatable = mImageView.controller!!.animatable
            return animatable != null && animatable.isRunning
        }


    constructor(context: Context, mediaUri: String, isForMyMessage: Boolean) : super(context, mediaUri) {
        this.isForMyMessage = isForMyMessage
    }


    override fun initMedia() {
        if (mediaUri == null) return

        initPlayButton()
        initGifViews()
    }

    private fun initPlayButton() {
        mMessageContentStartbutton.visibility = View.GONE
    }

    private fun showGifButton() {
        mMessageContentStartbutton.visibility = View.VISIBLE
        mMessageContentStartbutton.setBackgroundColor(Color.TRANSPARENT)
        mMessageContentStartbutton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_OUT)
        mMessageContentStartbutton.setImageDrawable(context.resources.getDrawable(R.drawable.ic_gif_black_24dp))
    }


    /**
     * Initialize gif by getting it with frescolib
     */
    private fun initGifViews() {
        mImageView.visibility = View.VISIBLE

        // When fromUri gives no request, a builder made from the parsed URI is used instead. Its
        // lowest permitted level is full fetch, so the image may be fetched rather than served
        // only from caches.
        var request = ImageRequest.fromUri(mediaUri)
        if (request == null) {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mediaUri))
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .build()
        }
        // The controller is built on this retaining supplier, which has no source until
        // replaceSupplier below attaches the pipeline's. Autoplay is off, so the GIF waits for a
        // tap.
        val dataSourceSupplier = RetainingDataSourceSupplier<CloseableReference<CloseableImage>>()
        val controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setDataSourceSupplier(dataSourceSupplier)
                .setControllerListener(object : ControllerListener<ImageInfo> {

                    override fun onSubmit(id: String?, callerContext: Any?) {

                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        mThumbnailListener?.onThumbnailLoaded()
                        setRoundedCorners()
                        onDoneLoading()
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        setRoundedCorners()
                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

                    }

                    // On a failed load both the spinner and the badge are hidden, so no play
                    // prompt stays over a missing image.
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        onDoneLoading()
                        mMessageContentStartbutton.visibility = View.GONE
                    }

                    override fun onRelease(id: String?) {

                    }

                    // OVERLAY_COLOR rounds by painting the corners in a solid color, so that color
                    // must match the bubble behind the image. It is the own-message balloon color
                    // when isForMyMessage is true and white otherwise, with a corner radius of 10.
                    private fun setRoundedCorners() {
                        val r = context.resources
                        val overlayColor = r.getColor(if (isForMyMessage) R.color.chatmessage_me_balloon_background else R.color.white)

                        val roundingParams = RoundingParams.fromCornersRadius(10f)
                                .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                                .setOverlayColor(overlayColor)
                        roundingParams.setRoundAsCircle(false)
                        val hierarchy = mImageView.hierarchy
                        hierarchy.roundingParams = roundingParams
                    }

                })
                .build()


        val imagePipeline = Fresco.getImagePipeline()
        dataSourceSupplier.replaceSupplier(
                imagePipeline.getDataSourceSupplier(request!!, context, request!!.lowestPermittedRequestLevel))

        showGifButton()
        mImageView.controller = controller
        mContentContainer.foreground = context.resources.getDrawable(R.color.transparent)
    }

    /**
     * Plays only when an animatable exists and is stopped; any other tap stops a running
     * animation and shows the badge again.
     */
    override fun onClick(view: View) {
        val animatable = mImageView.controller!!.animatable
        if (isGifRunning == false && animatable != null) {
            mMessageContentStartbutton.visibility = View.GONE
            animatable.start()
        } else {
            animatable?.stop()
            showGifButton()
        }
    }

    /**
     * Update data, will reinitialize the Gif if url is unequal to current url
     * @param messageMediaContent
     */
    fun updateData(messageMediaContent: String, me: Boolean) {
        // The flag is stored even when the URI is unchanged. The overlay color, however, is
        // applied only from load callbacks, so a change of sender alone keeps the old corner color
        // until the next load.
        isForMyMessage = me
        if (mediaUri != messageMediaContent) {
            mediaUri = messageMediaContent
            initGifViews()
        }
    }

}
