package nl.zalnefen.livelife.ui.menu.about;

import android.app.Activity;

import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * getActivity supplies the context the presenter passes to ShareHelper, and loadIntoPdfView
 * receives the path of the downloaded file.
 */
public interface PrivacyTermsView extends BaseView {

    /**
     * Interface method to add the file with given filepath into a PDFView.
     * @param filePath The path of the downloaded document/file
     */
    void loadIntoPdfView(String filePath);

    /**
     * Because the presenter uses the ShareHelper, it needs an activity so this view provides it
     */
    Activity getActivity();
}
