package nl.zalnefen.livelife.ui.utils

import android.os.SystemClock
import android.view.View

/**
 * Set a click listener that ignores clicks made within [debounceTime] ms of the last handled click.
 */
fun View.onClick(debounceTime: Long = 667L, onViewClicked: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Starting at 0 lets the first click through.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else onViewClicked()

            // Set after the handler returns, so the window counts from the end of the handled
            // click.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
