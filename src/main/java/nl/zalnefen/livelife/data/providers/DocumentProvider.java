/*
 * Contract for fetching a document's download URL, delivered through a callback.
 */
package nl.zalnefen.livelife.data.providers;

public interface DocumentProvider {

    void getDocumentUrl(String languageId, DocumentProviderImpl.OnUrlReceivedListener listener);
}
