/*
 * Marker interface with no members; implementers need no methods.
 */
package nl.zalnefen.livelife.ui.widgets;

public interface TabFragment {
}
