package nl.zalnefen.livelife.ui.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.MenuBaseActivity;
import nl.zalnefen.livelife.ui.utils.PermissionCheckerKt;
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * Extend this class when creating a Fragment
 *
 * This class assumes that it will only be used in activities that extend BaseActivity. It stores
 * the BaseActivity in {@link #onAttach(Context)}.
 *
 * This class is abstract, so the child class is forced to implement {@link BaseFragment#afterViews()},
 * which is called using Android Annotations @AfterViews once the views are inflated.
 *
 * Protip: use afterViews() also to set up the onClickListeners to the child's views.
 */

@EFragment
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends MvpFragment<V, P> {
	
	
	private static final String TAG = "BaseFragment";
	
	/**
	 * Set only in onAttach and null before it, so the wrappers below that use it need an attached
	 * fragment.
	 */
	protected BaseActivity mBaseActivity;
	@Inject
	public DialogFactory mDialogFactory;

	/**
	 * Optional; while it is null, onStart notifies nobody.
	 */
	private OnDoneLoadingListener mDoneLoadingListener;

	/**
	 * Cleared in onPause rather than disposed, so the same container still accepts subscriptions
	 * after the fragment resumes.
	 */
	private CompositeDisposable mDisposables = new CompositeDisposable();

	@Click(R.id.btn_show_menu)
	public void onMenuButtonClicked() {
		// In an activity that is not a MenuBaseActivity, the menu button does nothing.
		if (getActivity() instanceof MenuBaseActivity) {
			((MenuBaseActivity) getActivity()).toggleMenu();
			SoftKeyboardUtils.hideSoftKeyboard(getBaseActivity());
		}
	}

	
	@Inject
	public P $presenter;
	
	/**
	 * Hands Mosby the injected presenter instead of building one. It returns null if injection has
	 * not run yet. It is final, so subclasses cannot supply a presenter another way.
	 */
	@Override
	public final P createPresenter() {
		return $presenter;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any host other than a BaseActivity throws, so every BaseFragment must live in a
		// BaseActivity.
		if (context instanceof BaseActivity) {
			mBaseActivity = (BaseActivity) getActivity();
		} else {
			throw new UnsupportedOperationException("Fragments that extend BaseFragment should only be attached to activities that extend BaseActivity");
		}
	}
	
	@AfterInject
	public void injectPresenter() {
		// Runs Dagger injection for this fragment, filling mDialogFactory and $presenter.
		AndroidSupportInjection.inject(this);
	}
	
	@AfterViews
	public void afterViewsInitialized() {
		afterViews();
	}
	protected abstract void afterViews();


	public void showDialog(DialogFragment dialogFragment) {
		mBaseActivity.showDialog(dialogFragment);
	}
	
	public void showGeneralError() {
		mBaseActivity.showGeneralError();
	}
	
	// Wrapper for getting the userId from BaseActivity
	public String getMyUserId() {
		return mBaseActivity.getMyUserId();
	}
	
	// Wrapper for getting the DialogFactory from BaseActivity
	public DialogFactory getDialogFactory() {
		return mBaseActivity.getDialogFactory();
	}
	
	public BaseActivity getBaseActivity() {
		return this.mBaseActivity;
	}

	protected void addDisposable(Disposable disposable) {
		// Subscriptions added here are cleared in onPause, so work that must go on after a resume
		// has to be subscribed again.
		mDisposables.addAll(disposable);
	}
	protected void addDisposables(Disposable... disposables) {
		mDisposables.addAll(disposables);
	}

	@CallSuper
	@Override
	public void onStart() {
		super.onStart();
		// Fires on every start, not just the first. A listener that should run once has to handle
		// that itself.
		if (mDoneLoadingListener != null) {
			mDoneLoadingListener.onDoneLoading();
		}
	}

	@CallSuper
	@Override
	public void onPause() {
		super.onPause();
		// "Dispose" the CompositeDisposable, so that they will not continue to subscribe after this view is paused
		mDisposables.clear();
	}

	// The listener is notified when this fragment starts
	public void setOnDoneLoadingListener(OnDoneLoadingListener onDoneLoadingListener) {
		this.mDoneLoadingListener = onDoneLoadingListener;
	}

	public interface OnDoneLoadingListener {
		void onDoneLoading();
	}

	public boolean checkIfLocationPermissionGranted() {
		try {
			// A NullPointerException here, for example when there is no context, is reported as
			// permission not granted instead of crashing.
			return PermissionCheckerKt.isLocationPermissionGranted(getContext());
		} catch (NullPointerException e) {
			//Fragment is not setup correctly
		    e.printStackTrace();
		    return false;
		}
	}
	public void openAppSettings(FragmentActivity activity) {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// With a null activity the intent is built but never started.
		if (activity != null) {
			Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
			intent.setData(uri);
			startActivity(intent);
		}
	}

	public void applyTransitionAnimation() {
		if (getBaseActivity() != null) {
			getBaseActivity().applyLeftRightTransitionAnimation();
		}
	}

	public void doOnceAfterMenuClose(String s, MenuBaseActivity.DrawerListener drawerListener) {
		// Needs an attached fragment: getBaseActivity() is null before onAttach.
		getBaseActivity().doOnceAfterMenuClose(s, drawerListener);
	}
}
