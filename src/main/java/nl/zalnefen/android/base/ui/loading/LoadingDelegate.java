package nl.zalnefen.android.base.ui.loading;

/**
 * Shows that work is under way: every beginLoading is paired with one endLoading.
 */
public interface LoadingDelegate {

    void beginLoading();

    void endLoading();
}
