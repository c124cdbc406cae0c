/*
 * Adds translated-text lookup to BasePresenter. A string keyed by a translation code is read from
 * the language repository on the IO scheduler and delivered on the Android main thread.
 */
package nl.zalnefen.livelife.ui.base;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

import org.jetbrains.annotations.NotNull;

public abstract class BaseLanguagePresenter<V extends BaseView> extends BasePresenter<V> {
	private final LanguageRepo mLanguageRepo;

	public BaseLanguagePresenter(LanguageRepo languageRepo) {
		this.mLanguageRepo = languageRepo;
	}
	
	/**
	 * The caller subscribes and owns the subscription, which is not added to the presenter's
	 * disposables.
	 */
	public Flowable<String> getTranslatedTextFlowable(String translationCode) {
		return mLanguageRepo.observeLanguageString(translationCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The subscription is registered with BasePresenter, so it is cleared on onPause or
	 * detachView. Errors are only printed and never reach the handler, and the handler runs once
	 * per emitted value.
	 */
	public void observeTranslatedString(@NotNull String translationCode, @NotNull TranslatedStringHandler handler) {
		addDisposable(mLanguageRepo.observeLanguageString(translationCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(handler::onTranslatedString, Throwable::printStackTrace));
	}
	public interface TranslatedStringHandler {
		void onTranslatedString(@NotNull String translatedString);
	}

}
