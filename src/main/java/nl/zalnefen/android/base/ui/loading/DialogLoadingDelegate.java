/*
 * Shows one non-cancelable loading dialog while at least one load is running. Nested calls are
 * counted, so only the first beginLoading shows it and the matching last endLoading dismisses it.
 */
package nl.zalnefen.android.base.ui.loading;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.atomic.AtomicInteger;

public class DialogLoadingDelegate implements LoadingDelegate {

    private final AtomicInteger mLoadingCounter = new AtomicInteger();
    private final LoadingDialog mLoadingDialog = new LoadingDialog();
    private final FragmentManager mFragmentManager;

    public DialogLoadingDelegate(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mLoadingDialog.setCancelable(false);
    }

    @Override
    public void beginLoading() {
        // getAndIncrement returns the old count, so going from 0 to 1 shows the dialog and going
        // from 1 to 2 does nothing.
        if(mLoadingCounter.getAndIncrement() == 0) {
            mLoadingDialog.show(mFragmentManager, "dialog_loading_delegate");
        }
    }

    @Override
    public void endLoading() {
        if(mLoadingCounter.decrementAndGet() == 0) {
            mLoadingDialog.dismiss();
        }
    }

}
