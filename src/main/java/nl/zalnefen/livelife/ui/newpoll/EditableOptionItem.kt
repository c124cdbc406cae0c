/*
 * A poll option that the user types into; it is only valid once its text is non-empty.
 */
package nl.zalnefen.livelife.ui.newpoll

data class EditableOptionItem(
    var id: Int = 0,
    var text: String = ""
) : NewPollItem {
    override val viewType: Int
        get() = NewPollItemTypes.EDITABLE_OPTION


    override fun hasValidData(): Boolean {
        return text.isNotEmpty()
    }
}
