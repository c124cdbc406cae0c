/*
 * No-argument callback with an empty body, so invoking it does nothing.
 */
package nl.zalnefen.livelife.ui.chat

internal object VideoAdCallback : () -> Unit {
    override fun invoke() {

    }
}
