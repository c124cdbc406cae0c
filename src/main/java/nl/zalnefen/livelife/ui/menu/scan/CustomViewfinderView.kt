/*
 * Draws the scanner overlay: a shaded mask around a window inset from the framing rect, eight
 * white bars forming corner brackets, and any result bitmap on top. onDraw draws only once both
 * framing rects exist. drawCameraFocusCorners reuses the inherited paint and changes its colour
 * and alpha as it goes, so drawing order matters.
 */
package nl.zalnefen.livelife.ui.menu.scan

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView
import kotlin.jvm.JvmOverloads
import nl.zalnefen.livelife.R

class CustomViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewfinderView(context, attrs) {

    companion object {
        private const val QR_RECOGNITION_DOTS_ALPHA = 64
        private const val DOTS_RADIUS = 4
        /**
         * Pixel sizes: the clear window sits CORNER_RADIUS inside each frame edge, and each
         * bracket bar is LINE_WIDTH thick and LINE_SIZE long.
         */
        private const val CORNER_RADIUS = 90
        private const val LINE_WIDTH = 13
        private const val LINE_SIZE = 150
    }

    override fun onDraw(canvas: Canvas) {
        // Both rects come from the camera preview through refreshSizes. While either is null,
        // nothing is drawn, not even the mask.
        refreshSizes()
        val frame = framingRect
        if (frame != null) {
            if (previewFramingRect != null) {
                drawCameraFocusCorners(canvas)

                resultBitmap?.let {
                    // The bitmap is drawn after the brackets, so it covers them. Alpha is set
                    // again here because the bracket drawing left the shared paint fully opaque.
                    paint.alpha = 160
                    canvas.drawBitmap(it, null, frame, paint)
                }
            }
        }
    }

    private fun drawCameraFocusCorners(canvas: Canvas) {
        val width = canvas.width
        val height = canvas.height
        val frame = framingRect
        // The window is the frame shrunk by 90 px per side, with one extra pixel on the right and
        // bottom. A frame spanning x 100..900 gives left 190 and right 811.
        val left = frame.left + CORNER_RADIUS
        val top = frame.top + CORNER_RADIUS
        val right = frame.right - CORNER_RADIUS + 1
        val bottom = frame.bottom - CORNER_RADIUS + 1

        // apply returns the same Paint, so maskPaint and paint are one object. The shade becomes
        // the result colour once a result bitmap exists.
        val maskPaint = paint.apply {
            color = if (resultBitmap != null) {
                resultColor
            } else {
                maskColor
            }
        }

        // Full-width bands above top and below bottom, plus side strips between them, cover
        // everything outside the window exactly once.
        canvas.drawRect(0f, 0f, width.toFloat(), top.toFloat(), paint) // top
        canvas.drawRect(0f, top.toFloat(), left.toFloat(), bottom.toFloat(), paint) // left
        canvas.drawRect(right.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), paint) // right
        canvas.drawRect(0f, bottom.toFloat(), width.toFloat(), height.toFloat(), paint) // bottom

        // From here the shared paint is opaque white, and it stays that way for all eight bars.
        maskPaint.color = resources.getColor(R.color.white)
        maskPaint.alpha = 0xFF

        // Draw all 8 corner lines.
        // Top left.
        canvas.drawRect(
            left.toFloat() - LINE_WIDTH,
            top.toFloat() - LINE_WIDTH,
            left.toFloat() + LINE_SIZE,
            top.toFloat(),
            paint
        )
        // With left at 190, the horizontal bar spans x 177..340 and this vertical bar covers x
        // 177..190. Together they form an L that hugs the window's outside edge.
        canvas.drawRect(
            left.toFloat() - LINE_WIDTH,
            top.toFloat(),
            left.toFloat(),
            top.toFloat() + LINE_SIZE,
            paint
        )
        // Top right.
        canvas.drawRect(
            right.toFloat() - LINE_SIZE,
            top.toFloat() - LINE_WIDTH,
            right.toFloat() + LINE_WIDTH,
            top.toFloat(),
            paint
        )
        // Right-side bars start at right, which already includes the extra pixel, so they sit just
        // outside the window: 811..824 in the example.
        canvas.drawRect(
            right.toFloat(),
            top.toFloat(),
            right.toFloat() + LINE_WIDTH,
            top.toFloat() + LINE_SIZE,
            paint
        )
        // Bottom left.
        canvas.drawRect(
            left.toFloat() - LINE_WIDTH,
            bottom.toFloat(),
            left.toFloat() + LINE_SIZE,
            bottom.toFloat() + LINE_WIDTH,
            paint
        )
        // The bottom bars mirror the top ones. The horizontal bar lies below bottom, and the
        // vertical bar rises LINE_SIZE from it.
        canvas.drawRect(
            left.toFloat() - LINE_WIDTH,
            bottom.toFloat() - LINE_SIZE,
            left.toFloat(),
            bottom.toFloat(),
            paint
        )
        // Bottom right.
        canvas.drawRect(
            right.toFloat() - LINE_SIZE,
            bottom.toFloat(),
            right.toFloat() + LINE_WIDTH,
            bottom.toFloat() + LINE_WIDTH,
            paint
        )
        canvas.drawRect(
            right.toFloat(),
            bottom.toFloat() - LINE_SIZE,
            right.toFloat() + LINE_WIDTH,
            bottom.toFloat(),
            paint
        )
    }
}
