package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.BiPredicate

/**
 * Wraps a two-argument function returning a boolean as a [BiPredicate].
 */
internal class ChatPresenterBiPredicateWrapper<T : Any>(private val function: Function2<T, T, Boolean>) : BiPredicate<T, T> {
    /**
     * Returns the function's result as is, and lets its exceptions propagate unchanged.
     */
    override fun test(first: T, second: T): Boolean = function(first, second)
}
