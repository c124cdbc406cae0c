/*
 * Shows a still chat photo. initMedia shows the spinner, centers the focus point and loads the
 * image through the base class's setImage, which hides the spinner when done; it then hides the
 * badge. Taps do nothing.
 */
package nl.zalnefen.livelife.ui.chat.messagecontent

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.view.View
import nl.zalnefen.livelife.R

/**
 * Picture version of the MediaContentView
 */

class PictureContentView : MediaContentView {

    constructor(context: Context, mediaUri: String) : super(context, mediaUri) {}

    override fun initMedia() {
        initPhotoViews()
        initPlayButton()
    }

    private fun initPlayButton() {
        mMessageContentStartbutton.visibility = View.GONE
        mMessageContentStartbutton.setBackgroundColor(Color.BLACK)
        mMessageContentStartbutton.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC)
    }

    private fun initPhotoViews() {
        // Focus point coordinates are fractions of width and height, so 0.5, 0.5 is the middle of
        // the image.
        val center = PointF(0.5f, 0.5f)
        mLoading.visibility = View.VISIBLE
        mImageView.hierarchy.setActualImageFocusPoint(center)
        setImage()
        mImageView.visibility = View.VISIBLE
        mContentContainer.foreground = context.resources.getDrawable(R.color.transparent)
    }

    override fun onClick(view: View) {
    }
}
