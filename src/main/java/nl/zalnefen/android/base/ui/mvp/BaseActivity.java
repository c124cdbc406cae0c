/*
 * Serves as the abstract base for MVP activities: Dagger's AndroidInjection fills $presenter in
 * the @AfterInject hook, and createPresenter hands that object to Mosby. onCreate builds a
 * snackbar message delegate over the content view and a dialog loading delegate over the support
 * fragment manager. The BaseView methods forward to those delegates and do nothing while a
 * delegate is null. Navigation swaps fragments into a container id that a subclass must set before
 * its first goToFragment call. Back pops the stack until one entry is left and then asks before
 * exiting, and disposables registered here are disposed in onDestroy.
 */
package nl.zalnefen.android.base.ui.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import nl.zalnefen.android.base.R;
import nl.zalnefen.android.base.ui.loading.DialogLoadingDelegate;
import nl.zalnefen.android.base.ui.loading.LoadingDelegate;
import nl.zalnefen.android.base.ui.messaging.MessageDelegate;
import nl.zalnefen.android.base.ui.messaging.SnackbarMessageDelegate;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>>
        extends MvpActivity<V, P> implements BaseView {

    /***
     * ----- Fields -----
     ***/
    @Inject
    public P $presenter;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * View.NO_ID marks the container as unset, and goToFragment throws until
     * setFragmentContainerId supplies a real id.
     */
    @IdRes
    private int mFragmentContainerId = View.NO_ID;
    /**
     * Both delegates are null until onCreate assigns them, so BaseView calls made earlier are
     * silently dropped.
     */
    private MessageDelegate mMessageDelegate = null;
    private LoadingDelegate mLoadingDelegate = null;


    /***
     * ----- Dependency Injection -----
     ***/
    @AfterInject
    public void injectPresenter() {
        // Fills $presenter from the Dagger graph, so this hook must have run before Mosby calls
        // createPresenter, which returns the field as it stands.
        AndroidInjection.inject(this);
    }

    @NonNull
    @Override
    public final P createPresenter() {
        return $presenter;
    }


    /***
     * ----- Activity Lifecycle -----
     ***/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces any delegate a subclass set earlier, so setMessageDelegate and
        // setLoadingDelegate take effect only when called after super.onCreate.
        mMessageDelegate = new SnackbarMessageDelegate(findViewById(android.R.id.content));
        mLoadingDelegate = new DialogLoadingDelegate(getSupportFragmentManager());

        // onFirstCreate runs only when there is no saved state, so work placed there is not
        // repeated when the activity is recreated from a bundle.
        if (savedInstanceState == null) // No state saved, start from scratch
            onFirstCreate();
    }

    /*** Activity Setup ***/
    protected void setFragmentContainerId(@IdRes int fragmentContainerId) {
        mFragmentContainerId = fragmentContainerId;
    }

    /*** Activity Lifecycle - Callbacks ***/
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The threshold is 1, not 0, so the last back-stack entry is never popped to an empty
        // container. Example: with 3 entries Back pops to 2, but with 1 or 0 entries it shows the
        // exit dialog.
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStack();
        else
            showExitConfirmation();
    }


    /***
     * ----- Navigation Methods -----
     ***/
    public void goToFragment(Fragment fragment, String tag, boolean addToBackStack) {
        // This is a precondition: setFragmentContainerId must be called first, or every navigation
        // call fails here.
        if (mFragmentContainerId == View.NO_ID)
            throw new IllegalStateException("Fragment container id not set");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragments are already in the container before adding this one.
        // The short overloads pass an empty tag.
        transaction.replace(mFragmentContainerId, fragment, tag);
        // The entry is unnamed, so it can only be popped by position and not by name.
        if (addToBackStack)
            transaction.addToBackStack(null);

        // commit is asynchronous and throws IllegalStateException if called after the activity has
        // saved its state.
        transaction.commit();
    }

    /**
     * Defaults to adding the transaction to the back stack.
     */
    public void goToFragment(Fragment fragment, String tag) {
        goToFragment(fragment, tag, true);
    }

    public void goToFragment(Fragment fragment, boolean addToBackStack) {
        // Passes an empty tag, so the fragment cannot usefully be looked up by tag later.
        goToFragment(fragment, "", addToBackStack);
    }


    public void goToFragment(Fragment fragment) {
        goToFragment(fragment, "", true);
    }

    public void showDialog(DialogFragment dialogFragment) {
        showDialog(dialogFragment, "");
    }

    public void showDialog(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Can be overridden. The message is formatted with the app name, Yes finishes the activity and
     * No only dismisses the dialog.
     */
    protected void showExitConfirmation() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.exit_confirmation_dialog_message, getString(R.string.app_name)))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /*** Disposables ***/
    /**
     * Adds disposables that will automatically be disposed when the activity is destroyed.
     *
     * @param disposable The disposable to add
     */
    protected void addDisposable(Disposable disposable) {
        mDisposables.addAll(disposable);
    }

    /**
     * Adds disposables that will automatically be disposed when the activity is destroyed.
     *
     * @param disposables The disposables to add
     */
    protected void addDisposables(Disposable... disposables) {
        mDisposables.addAll(disposables);
    }

    @Override
    protected void onDestroy() {
        // dispose, unlike clear, leaves the composite permanently disposed, so anything added
        // after this point is disposed immediately instead of being tracked.
        super.onDestroy();

        // Dispose all disposables
        mDisposables.dispose();
    }


    /***
     * ----- Implementation of BaseView -----
     ***/
    @Override
    public void showSuccessMessage(String message) {
        // The null check covers calls made before onCreate; each show method below follows the
        // same rule.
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
        // runOnUiThread lets presenters call this from background threads; on the main thread it
        // runs the action at once.
        if (mLoadingDelegate != null)
            runOnUiThread(() -> mLoadingDelegate.beginLoading());
    }

    @Override
    public void endLoading() {
        if (mLoadingDelegate != null)
            runOnUiThread(() -> mLoadingDelegate.endLoading());
    }


    /***
     * ----- Internal Methods -----
     ***/
    protected void setMessageDelegate(MessageDelegate messageDelegate) {
        // Passing null turns messages off, because every show method skips a null delegate.
        mMessageDelegate = messageDelegate;
    }

    protected void setLoadingDelegate(LoadingDelegate loadingDelegate) {
        mLoadingDelegate = loadingDelegate;
    }

    /**
     * Called from onCreate after both delegates exist, and only when there is no saved state.
     */
    protected void onFirstCreate() {
        // Can be overridden
    }
}
