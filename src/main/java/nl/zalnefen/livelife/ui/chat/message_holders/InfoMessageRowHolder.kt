/*
 * Adapts an InfoMessageRow view to the chat holder base class. It hands the row the UserManager
 * once at construction and forwards bind and dispose to the row.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context

import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.InfoMessageModel
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.chat_recycler_item_views.InfoMessageRow

open class InfoMessageRowHolder(
        private val infoMessageRow: InfoMessageRow,
        context: Context,
        listener: ChatItemClickListener,
        chatMessageTexts: Map<String, String>,
        stylizedUrlPreviewManager: StylizedUrlPreviewManager,
        userManager: UserManager ) :
        BaseMessageHolder(infoMessageRow, context, listener, chatMessageTexts, stylizedUrlPreviewManager, userManager) {

    init {
        // The row gets the manager here, so it is set before any bind call reaches it.
        infoMessageRow.userManager = userManager
    }

    fun bind(infoMessageModel: InfoMessageModel) {
        infoMessageRow.bind(infoMessageModel, listeners)
    }

    /**
     * super.dispose is not called, so only the row's own cleanup runs.
     */
    override fun dispose() {
        infoMessageRow.dispose()
    }
}
