package nl.zalnefen.livelife.ui.newpoll

/**
 * Add-option row. It always reports valid data, even with empty text.
 */
data class NewOptionItem(
    var text: String = ""
) : NewPollItem {
    override val viewType: Int
        get() = NewPollItemTypes.NEW_OPTION


    override fun hasValidData(): Boolean {
        // its a add choice option button and allowed to be empty
        return true
    }
}
