/*
 * Resolves a Firebase Storage download Uri for a document stored under the saved app locale, then
 * hands the Uri to a callback.
 */
package nl.zalnefen.livelife.data.providers;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

import javax.inject.Inject;

import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public class DocumentProviderImpl implements DocumentProvider {
    private StorageReference mDocumentsStorageReference;

    @Inject
    public DocumentProviderImpl(
            StorageReference documentsStorageReference
    ) {
        this.mDocumentsStorageReference = documentsStorageReference;
    }

    @Override
    public void getDocumentUrl(String languageId, OnUrlReceivedListener listener) {
        // The locale is read on each call, so a changed preference applies to the next lookup.
        String locale = SharedPreferencesManager.getLocale();
        // The path is the locale followed by languageId, so nl and terms give nl/terms. On failure
        // the error is only printed and the listener is never called.
        mDocumentsStorageReference
                .child(locale + "/")
                .child(languageId)
                .getDownloadUrl()
                .addOnSuccessListener(listener::onUrlReceived)
                .addOnFailureListener(Throwable::printStackTrace);
    }

    public interface OnUrlReceivedListener {
        void onUrlReceived(Uri uri);
    }
}
