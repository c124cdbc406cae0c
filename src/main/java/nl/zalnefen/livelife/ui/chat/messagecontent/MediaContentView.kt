/*
 * Base view for image-like chat content. It inflates the shared media layout into itself, keeps
 * handles to the badge, image, spinner and content container, and then hands control to the
 * subclass through initMedia. setImage loads mediaUri into the image view with Fresco and reports
 * completion through onDoneLoading and the thumbnail listener. Subclasses use the same handles and
 * hooks for their own loading.
 */
package nl.zalnefen.livelife.ui.chat.messagecontent

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import nl.zalnefen.livelife.R

/**
 * Base Class for MessageContent, such as gifs and photos.
 */

abstract class MediaContentView : FrameLayout {

    protected val mMessageContentStartbutton: ImageView
    protected val mImageView: SimpleDraweeView
    protected val mLoading: ProgressBar

    /**
     * Assigned before initMedia runs, so subclass setup can read it. GifContentView reassigns it
     * in updateData.
     */
    open var mediaUri: String
        set

    private val mediaRootView: View
    /**
     * Read only when a load finishes, so a listener set after construction is still called if it
     * is set before the final image arrives.
     */
    protected var mThumbnailListener: OnThumbnailLoadedListener? = null
    protected val mContentContainer: FrameLayout


    /**
     * Initialize class variables
     */
    constructor(context: Context, mediaUri: String) : super(context) {

        this.mediaUri = mediaUri

        // With this view as the root, inflate attaches the layout to it and returns this view, so
        // the lookups below search the inflated layout.
        mediaRootView = View.inflate(context, R.layout.fragment_message_mediacontent, this)
        mMessageContentStartbutton = mediaRootView.findViewById<View>(R.id.message_content_startbutton) as ImageView
        mContentContainer = mediaRootView.findViewById<View>(R.id.content_container) as FrameLayout
        mImageView = mediaRootView.findViewById<View>(R.id.message_content_img) as SimpleDraweeView
        mLoading = mediaRootView.findViewById<View>(R.id.loading) as ProgressBar

        // Runs the abstract hook while the subclass is still being constructed. Subclass property
        // initializers and constructor bodies have not run yet, so initMedia must rely only on
        // what this class has already set.
        initMedia()
    }

    /**
     * Called from the constructor to initialize the media views
     */
    abstract fun initMedia()

    /**
     * Called when imageview is clicked
     * @param view
     */
    abstract fun onClick(view: View)

    /**
     * Disable loading animation when loading is done
     */
    protected fun onDoneLoading() {
        mLoading.visibility = View.GONE
    }

    /**
     * Sets image to simpledraweeview
     */
    fun setImage() {

        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(mediaUri)
                .setAutoPlayAnimations(false)
                .setControllerListener(object : ControllerListener<ImageInfo> {
                    override fun onSubmit(id: String?, callerContext: Any?) {

                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        mThumbnailListener?.onThumbnailLoaded()
                        onDoneLoading()
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {

                    }

                    // A failed load only hides the spinner; the thumbnail listener is not called.
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        onDoneLoading()
                    }

                    override fun onRelease(id: String?) {

                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

                    }

                })
                .build()

        mImageView.controller = controller
    }

    /**
     * Sets the callback for the observer after the loading of the thumbnail is done
     * @param listener
     */
    fun setThumbnailListener(listener: OnThumbnailLoadedListener) {
        mThumbnailListener = listener
    }

    /**
     * The callback to tell observer the thumbnail is loaded
     */
    interface OnThumbnailLoadedListener {
        fun onThumbnailLoaded()
    }


}
