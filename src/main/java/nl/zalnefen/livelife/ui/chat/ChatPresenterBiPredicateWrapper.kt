package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.BiPredicate

/**
 * Wraps a two-argument function returning a boolean as a [BiPredicate].
 */
internal class ChatPresenterBiPredicateWrapper(private val function: Function2<Any, Any, Boolean>) : BiPredicate<Any, Any> {
    /**
     * Returns the function's result as is, and lets its exceptions propagate unchanged.
     */
    override fun test(first: Any, second: Any): Boolean = function(first, second)
}
