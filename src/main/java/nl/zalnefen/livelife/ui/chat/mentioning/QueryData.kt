package nl.zalnefen.livelife.ui.chat.mentioning

/**
 * Contains information about the user query. Includes tag index data, and the query itself.
 */
data class QueryData @JvmOverloads constructor(
    val start: Int,
    val end: Int,
    val text: String,
    var shouldShowInitialSuggestions: Boolean = false
) {
    constructor() : this(0, 0, "")
}
