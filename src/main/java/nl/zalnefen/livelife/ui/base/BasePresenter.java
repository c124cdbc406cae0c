package nl.zalnefen.livelife.ui.base;

import androidx.annotation.CallSuper;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import dagger.Reusable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.data_wrappers.RedirectionData;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import timber.log.Timber;

/**
 * Extend this class when creating an mPresenter for a specific view
 *
 * Abstract template for the presenter of a MVP
 * The view should extend from BaseView
 */
public abstract class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {

	@Inject
	public SharedPreferencesManager mSharedPreferencesManager;

	@Reusable
	@Inject
	public UserManager mUserManager;
	
	/**
	 * Shared by onPause and detachView. clear() keeps it usable, so subscriptions added after a
	 * pause are still accepted and tracked.
	 */
	private CompositeDisposable mDisposables = new CompositeDisposable();
	
	// to add disposables for disposal during onPause or detachView
	public void addDisposable(Disposable disposable) {
		mDisposables.addAll(disposable);
	}
	
	protected void addDisposables(Disposable... disposables) {
		mDisposables.addAll(disposables);
	}

	@Override
	public void detachView() {
		super.detachView();
		mDisposables.clear();
	}

	public void toggleIsUserActive(boolean isUserActive) {
		// Errors are only printed; the caller gets no signal of failure.
		addDisposable(mUserManager.toggleIsUserActive(isUserActive)
				.subscribe(() -> {}, Throwable::printStackTrace));
	}

	/**
	 * Nothing in this class calls it; the owner of the presenter must. Overrides must call super
	 * so subscriptions are cleared.
	 */
	@CallSuper
	public void onPause() {
		// "Dispose" the CompositeDisposable, so that they will not continue to subscribe after this view is paused
		mDisposables.clear();
	};
	

	public void logError(Throwable throwable, String TAG) {
		// Wraps the cause as a suppressed exception of a RuntimeException named after TAG and logs
		// it at warn level. For example, TAG "Login" logs "Error in: Login".
		Exception exception = new RuntimeException("Error in: "+TAG);
		exception.addSuppressed(throwable);
		Timber.tag(TAG).w(exception);
	}
	
	/**
	 * Get the id of the currently logged in user
	 *
	 */
	public String getMyUserId() {
		return mUserManager.getMyUserId();
	}

	/**
	 * Reads on the io scheduler and delivers on the main thread.
	 */
	public Single<RedirectionData> getRedirectionDataFromSharedPrefs() {
		return mSharedPreferencesManager.getRedirectionData()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
