/*
 * RxJava consumer for room metadata that accepts each value and does nothing with it.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import nl.zalnefen.livelife.data.models.RoomMetadata

internal object ChatAuthMetadataConsumer : Consumer<RoomMetadata> {
    override fun accept(roomMetadata: RoomMetadata?) {
    }
}
