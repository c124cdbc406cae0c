package nl.zalnefen.android.base.ui.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

/** BasePresenter on Mosby's MvpBasePresenter: loading calls reach the attached view only; destroy clears subscriptions. */
public class BasePresenterTest {

    private static class CountingView extends NullView {
        int loading;

        @Override
        public void beginLoading() {
            loading++;
        }

        @Override
        public void endLoading() {
            loading--;
        }
    }

    @Test
    public void loadingReachesOnlyAnAttachedView() {
        NullPresenter presenter = new NullPresenter();
        CountingView view = new CountingView();
        presenter.beginLoading();
        assertEquals(0, view.loading);

        presenter.attachView(view);
        presenter.beginLoading();
        assertEquals(1, view.loading);

        presenter.detachView();
        presenter.endLoading();
        assertEquals(1, view.loading);
    }

    @Test
    public void destroyDisposesWhatWasAdded() {
        NullPresenter presenter = new NullPresenter();
        Disposable disposable = Disposables.empty();
        presenter.addDisposable(disposable);
        presenter.destroy();
        assertTrue(disposable.isDisposed());
    }
}
