/*
 * RxJava mapping function that returns the given string list itself, unchanged and not copied.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Function

internal object BlockedChangesIdentity : Function<List<String>, List<String>> {
    override fun apply(stringList: List<String>): List<String> {
        return stringList
    }
}
