/*
 * Disposes the wrapped RxJava Disposable whenever this Runnable is run.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.disposables.Disposable

internal class ActiveToggleDisposeRunnable(private val disposable: Disposable) :
    Runnable {
    override fun run() {
        disposable.dispose()
    }
}
