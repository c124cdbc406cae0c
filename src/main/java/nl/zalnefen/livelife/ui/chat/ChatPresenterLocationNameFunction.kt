/*
 * Reduces a Location to its name field, usable as an RxJava map function.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Function

import nl.zalnefen.livelife.data.models.Location

internal object ChatPresenterLocationNameFunction : Function<Location, String> {
    override fun apply(it: Location) = it.name
}
