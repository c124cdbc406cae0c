/*
 * Serves as the abstract base for MVP fragments and mirrors BaseActivity: AndroidSupportInjection
 * fills $presenter in the @AfterInject hook, and createPresenter returns it to Mosby. onAttach
 * insists on a BaseActivity host and keeps it, so dialogs go through that activity. The loading
 * delegate is created in onCreate over the child fragment manager. The default snackbar delegate
 * is created in onViewCreated over the fragment's root view, unless setMessageDelegate was called.
 * Disposables are disposed in onDestroy.
 */
package nl.zalnefen.android.base.ui.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import nl.zalnefen.android.base.ui.loading.DialogLoadingDelegate;
import nl.zalnefen.android.base.ui.loading.LoadingDelegate;
import nl.zalnefen.android.base.ui.messaging.MessageDelegate;
import nl.zalnefen.android.base.ui.messaging.SnackbarMessageDelegate;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EFragment;

@EFragment
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>>
        extends MvpFragment<V, P> implements BaseView {

    /***
     * ----- Properties -----
     ***/
    @Inject
    public P $presenter;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Set in onAttach; until then it is null and showDialog would throw a NullPointerException.
     */
    private BaseActivity mActivity;
    private MessageDelegate mMessageDelegate = null;
    /**
     * Cleared by setMessageDelegate and never set back, so onViewCreated leaves a custom delegate
     * in place for good.
     */
    private boolean mDefaultMessageDelegate = true;
    private LoadingDelegate mLoadingDelegate = null;

    /***
     * ----- Dependency Injection -----
     ***/
    @AfterInject
    public void injectPresenter() {
        AndroidSupportInjection.inject(this);
    }

    @NonNull
    @Override
    public final P createPresenter() {
        return $presenter;
    }

    /***
     * ----- Fragment lifecycle -----
     ***/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time, so later calls such as showDialog can rely on a BaseActivity host.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) getActivity();
        } else {
            throw new UnsupportedOperationException(
                    "Fragments that extend BaseFragment should only be attached to activities that extend BaseActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the child fragment manager, so the loading dialog belongs to this fragment and not
        // to the host activity.
        mLoadingDelegate = new DialogLoadingDelegate(getChildFragmentManager());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation, so when the view is recreated the default delegate is
        // rebuilt around the new view instead of keeping the old one.
        if (mDefaultMessageDelegate)
            mMessageDelegate = new SnackbarMessageDelegate(view);
    }

    /***
     * ----- Public Methods -----
     ***/
    public void showDialog(DialogFragment dialogFragment) {
        // Shows the dialog in the activity's fragment manager with an empty tag, not in this
        // fragment's child manager.
        getBaseActivity().showDialog(dialogFragment);
    }

    public void showDialog(DialogFragment dialogFragment, String tag) {
        getBaseActivity().showDialog(dialogFragment, tag);
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Adds disposables that will automatically be disposed when the fragment is destroyed.
     *
     * @param disposable The disposable to add
     */
    protected void addDisposable(Disposable disposable) {
        mDisposables.addAll(disposable);
    }

    /**
     * Adds disposables that will automatically be disposed when the fragment is destroyed.
     *
     * @param disposables The disposables to add
     */
    protected void addDisposables(Disposable... disposables) {
        mDisposables.addAll(disposables);
    }

    /***
     * ----- Fragment lifecycle - Destruction -----
     ***/
    @Override
    public void onDestroy() {
        // After dispose, any disposable added later is disposed immediately instead of being
        // tracked.
        super.onDestroy();

        // Dispose all disposables
        mDisposables.dispose();
    }


    /***
     * ----- Implementation of BaseView -----
     ***/
    @Override
    public void showSuccessMessage(String message) {
        // Before onViewCreated the default delegate is still null, so messages are dropped; each
        // show method below follows the same rule.
        if (mMessageDelegate != null)
            mMessageDelegate.showSuccessMessage(message);
    }

    @Override
    public void showErrorMessage(String message) {
        if (mMessageDelegate != null)
            mMessageDelegate.showErrorMessage(message);
    }

    @Override
    public void showGeneralMessage(String message) {
        if (mMessageDelegate != null)
            mMessageDelegate.showGeneralMessage(message);
    }

    @Override
    public void showSuccessMessage(int stringResourceId) {
        if (mMessageDelegate != null)
            mMessageDelegate.showSuccessMessage(stringResourceId);
    }

    @Override
    public void showErrorMessage(int stringResourceId) {
        if (mMessageDelegate != null)
            mMessageDelegate.showErrorMessage(stringResourceId);
    }

    @Override
    public void showGeneralMessage(int stringResourceId) {
        if (mMessageDelegate != null)
            mMessageDelegate.showGeneralMessage(stringResourceId);
    }

    @Override
    public void beginLoading() {
        // Also skipped while the fragment is detached and getActivity returns null. Posting to the
        // UI thread lets presenters call this from any thread.
        if (mLoadingDelegate != null && getActivity() != null)
            getActivity().runOnUiThread(() -> mLoadingDelegate.beginLoading());
    }

    @Override
    public void endLoading() {
        if (mLoadingDelegate != null && getActivity() != null)
            getActivity().runOnUiThread(() -> mLoadingDelegate.endLoading());
    }

    /***
     * ----- Internal Methods -----
     ***/
    protected void setMessageDelegate(MessageDelegate messageDelegate) {
        // Calling this after onViewCreated replaces the default delegate at once, and calling it
        // before stops the default from being created.
        mDefaultMessageDelegate = false;
        mMessageDelegate = messageDelegate;
    }

    protected void setLoadingDelegate(LoadingDelegate loadingDelegate) {
        mLoadingDelegate = loadingDelegate;
    }
}
