/*
 * Implements all eight BaseView methods as no-ops, so any message or loading call sent to this
 * view is discarded. It is the view type that NullPresenter is bound to.
 */
package nl.zalnefen.android.base.ui.mvp;

public class NullView implements BaseView {
    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showGeneralMessage(String message) {

    }

    @Override
    public void showSuccessMessage(int stringResourceId) {

    }

    @Override
    public void showErrorMessage(int stringResourceId) {

    }

    @Override
    public void showGeneralMessage(int stringResourceId) {

    }

    @Override
    public void beginLoading() {

    }

    @Override
    public void endLoading() {

    }
}
