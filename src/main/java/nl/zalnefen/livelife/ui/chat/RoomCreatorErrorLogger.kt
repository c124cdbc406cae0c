/*
 * RxJava error consumer that logs each room-creator stream failure at debug level through Timber.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RoomCreatorErrorLogger :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.d(throwable)
    }
}
