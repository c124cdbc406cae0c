/*
 * Empty interface with no methods, so a type can only implement it as a marker.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

public interface DialogView {
}
