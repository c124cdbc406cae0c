package nl.zalnefen.livelife.ui.menu.about;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.providers.DocumentProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;

import timber.log.Timber;

/**
 * Presenter for PrivacyTermsView
 */
public class PrivacyTermsPresenter extends BaseLanguagePresenter<PrivacyTermsView> {
    /**
     * Used as the message argument of the error log when the PDF download fails.
     */
    private final String TAG = getClass().getSimpleName();
    private DocumentProvider mDocumentProvider;
    /**
     * Recreated for every download from the Activity of the view attached at that moment.
     */
    private ShareHelper mShareHelper;

    @Inject
    PrivacyTermsPresenter(LanguageRepo languageRepo, DocumentProvider documentProvider) {
        super(languageRepo);
        mDocumentProvider = documentProvider;
    }

    /**
     * function to load in the privacy policy via the DocumentProvider
     */
    void getPrivacyUrl(){
        loadDocumentUrl("PrivacyPolicy.pdf");
    }

    /**
     * function to load in the terms of use via the DocumentProvider
     */
    void getTermsUrl(){
        loadDocumentUrl("TermsAndConditions.pdf");
    }

    /**
     * Resolves the file name to a URL through the DocumentProvider; the PDF is only downloaded if
     * a view is still attached when the URL arrives.
     */
    private void loadDocumentUrl(String file){
        mDocumentProvider.getDocumentUrl(file, docUrl -> ifViewAttached(view -> downloadPdf(docUrl.toString())));
    }

    private void downloadPdf(String uri){
        // ShareHelper needs the view's Activity, so it is only created while a view is attached.
        ifViewAttached(view -> {
            mShareHelper = new ShareHelper(view.getActivity());
        });

        // Setting the callback for the ShareHelper
        ShareHelper.DownloadCallback newCallback = new ShareHelper.DownloadCallback() {
            @Override
            public void onDownloadComplete(String filepath) {
                // The download finishes asynchronously and the view may have detached since, so
                // attachment is checked again before loading the file.
                ifViewAttached(view -> view.loadIntoPdfView(filepath));
            }
            @Override
            public void onDownloadFailed() {
                Timber.e(TAG,"downloading the privacy or terms-of-use pdf failed");
            }
        };

        // Using the ShareHelper to download and save the file
        mShareHelper.downloadExternalFile(uri,"pdf", newCallback);
    }
}
