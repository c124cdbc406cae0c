/*
 * RxJava 1 error action that logs any throwable through Timber at error level.
 */
package nl.zalnefen.livelife.ui.chat

import rx.functions.Action1

import timber.log.Timber

internal object LogErrorAction : Action1<Throwable> {
    override fun call(e: Throwable) {
        Timber.e(e)
    }
}
