package nl.zalnefen.livelife.ui.base;

/**
 * This class - <b>do not delete (unless you know what you're doing)</b> - defines an empty {@link BaseView}
 * to be used for representing activities with no views
 */
public interface NullView extends BaseView {
}
