/*
 * Wraps a value with a mutable selected flag that starts as false.
 */
package nl.zalnefen.livelife.ui.reportwords

import java.io.Serializable

class SelectableItem<T>(val item: T) : Serializable {
    var isSelected: Boolean = false
}
