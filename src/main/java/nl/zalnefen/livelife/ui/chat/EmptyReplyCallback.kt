/*
 * Id-list callback that ignores its input; ReplyAddedCallback installs it once done.
 */
package nl.zalnefen.livelife.ui.chat

internal object EmptyReplyCallback : (List<String>) -> Unit {
    override fun invoke(ids: List<String>) {}
}
