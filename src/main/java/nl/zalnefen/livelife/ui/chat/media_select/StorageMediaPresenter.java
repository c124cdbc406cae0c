/*
 * Checks the upload quota before a chosen media message is sent. It then tells the attached view
 * either that the quota is reached or that the message may go out.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

/**
 * Presenter for StorageMediaView.
 */

public class StorageMediaPresenter extends BaseLanguagePresenter<StorageMediaView> {
    private static final String TAG = "StorageMediaPresenter";
    private final UploadManager mUploadManager;
    private final SessionManager mSessionManager;

    @Inject
    public StorageMediaPresenter(LanguageRepo languageRepo, UploadManager uploadManager,
                                 SessionManager sessionManager) {
        super(languageRepo);
        mUploadManager = uploadManager;
        mSessionManager = sessionManager;
    }

    /**
     * Subscribes to the upload manager's quota check. When the check reports false, the view
     * receives sendText and success unchanged. An error is only logged through Timber, so the view
     * gets neither callback. The subscription is passed to addDisposable, and both callbacks go
     * through ifViewAttached.
     */
    void checkIfUploadQuotaWasReached(final String sendText, final boolean success) {
        addDisposable(mUploadManager.isUploadQuotaReached()
            .subscribe(isQuotaReached -> {
                if (isQuotaReached) {
                    ifViewAttached(StorageMediaView::onUploadQuotaReached);
                } else {
                    ifViewAttached(baseView -> baseView.onMessageReadyForSending(
                        sendText, success));
                }
            }, Timber::e));
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
