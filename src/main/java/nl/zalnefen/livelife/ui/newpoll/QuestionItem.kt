/*
 * Poll question entry with view type 0; valid only when its text is non-empty.
 */
package nl.zalnefen.livelife.ui.newpoll

data class QuestionItem(var text: String = ""): NewPollItem {
    override val viewType = 0

    override fun hasValidData() = text.isNotEmpty()
}
