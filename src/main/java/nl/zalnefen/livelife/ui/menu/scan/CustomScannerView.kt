/*
 * Wraps a ZXing BarcodeView in a FrameLayout and lays a CustomViewfinderView over it. Inflation
 * must supply the barcode surface. pause, resume and updateTorch go straight to the BarcodeView.
 * decodeContinuous routes results through WrappedCallback, so the viewfinder receives candidate
 * points before the caller's callback does.
 */
package nl.zalnefen.livelife.ui.menu.scan

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import nl.zalnefen.livelife.R

class CustomScannerView : FrameLayout {
    /**
     * Passes decoded results through unchanged. It also copies each possible result point onto the
     * viewfinder overlay.
     */
    private inner class WrappedCallback(private val delegate: BarcodeCallback) : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            delegate.barcodeResult(result)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            for (point in resultPoints) {
                viewFinder?.addPossibleResultPoint(point)
            }

            delegate.possibleResultPoints(resultPoints)
        }

    }

    /**
     * All three are set once in initialize and kept nullable, so the public methods use safe
     * calls.
     */
    private var barcodeView: BarcodeView? = null
    private var viewFinder: CustomViewfinderView? = null
    private var statusView: TextView? = null

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // The layout id comes from the zxing_view styleable at index 0, falling back to the
        // library's scanner layout. The array is recycled before inflating, since only this id is
        // needed.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.zxing_view)
        val layoutId = typedArray.getResourceId(0, R.layout.zxing_barcode_scanner)
        typedArray.recycle()
        inflate(context, layoutId, this)
        // If the inflated layout has no zxing_barcode_surface, construction fails with
        // IllegalArgumentException.
        barcodeView = findViewById<View>(R.id.zxing_barcode_surface) as BarcodeView?
        if (barcodeView == null) {
            val view = "There is no a com.journeyapps.barcodescanner.BarcodeView on provided layout with the id \"zxing_barcode_surface\"."
            throw IllegalArgumentException(view)
        } else {
            // The viewfinder is created here rather than inflated and is bound to the barcode
            // surface to read its framing rects. Added last, it draws above the inflated children.
            viewFinder = CustomViewfinderView(getContext(), attrs)
            viewFinder?.let {
                it.setCameraPreview(barcodeView!!)
                addView(it)
            } ?: throw IllegalArgumentException("There is no viewFinder found.")

            statusView = findViewById<View>(R.id.zxing_status_view) as TextView
            statusView?.visibility = View.GONE

        }
    }

    fun pause() {
        barcodeView?.pause()
    }

    fun resume() {
        barcodeView?.resume()
    }

    fun decodeContinuous(callback: BarcodeCallback) {
        // Every registration gets its own wrapper, so point forwarding to the overlay holds for
        // each callback passed in.
        barcodeView?.decodeContinuous(WrappedCallback(callback))
    }

    fun updateTorch(shouldUseTorch: Boolean) {
        barcodeView?.setTorch(shouldUseTorch)
    }

    // Volume up/down switch the torch on/off; camera and focus keys are consumed.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            24 -> {
                updateTorch(true)
                true
            }
            25 -> {
                updateTorch(false)
                true
            }
            27, 80 -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
