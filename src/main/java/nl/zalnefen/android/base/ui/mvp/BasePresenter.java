package nl.zalnefen.android.base.ui.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import nl.zalnefen.android.base.ui.loading.LoadingDelegate;

/**
 * Implements LoadingDelegate so presenter code can call beginLoading/endLoading itself. Both
 * forward to the view only while one is attached; otherwise they do nothing.
 */
public abstract class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> implements LoadingDelegate {

    /***
     * ----- Properties -----
     ***/
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /***
     * ----- Disposables -----
     ***/

    /**
     * Adds disposables that will automatically be cleared when the presenter is destroyed.
     *
     * @param disposable The disposable to add
     */
    protected void addDisposable(Disposable disposable) {
        // Cleared together with the rest in destroy().
        mDisposables.addAll(disposable);
    }

    /**
     * Adds disposables that will automatically be cleared when the presenter is destroyed.
     *
     * @param disposables The disposables to add
     */
    protected void addDisposables(Disposable... disposables) {
        mDisposables.addAll(disposables);
    }

    /***
     * ----- Implementation of LoadingDelegate -----
     ***/
    @Override
    public void beginLoading() {
        ifViewAttached(BaseView::beginLoading);
    }

    @Override
    public void endLoading() {
        ifViewAttached(BaseView::endLoading);
    }


    /***
     * ----- Override @ MvpBasePresenter -----
     ***/
    @Override
    public void destroy() {
        // clear() rather than dispose(), so the composite still accepts new disposables
        // afterwards.
        super.destroy();

        // Clear all disposables
        mDisposables.clear();
    }
}
