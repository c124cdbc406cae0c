/*
 * Shows either the privacy policy or the terms as a PDF, chosen by the shouldShowPrivacy extra.
 * When views are ready, it observes the matching translated title and builds a permission helper
 * for external storage. If access is already granted, it asks the presenter for the matching
 * document. Otherwise it starts the permission request and waits for the handler callbacks.
 * loadIntoPdfView receives a local file path through the view interface and displays it.
 */
package nl.zalnefen.livelife.ui.menu.about;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.utils.PermissionHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_terms_privacy)
public class PrivacyTermsActivity
        extends BaseActivity<PrivacyTermsView, PrivacyTermsPresenter>
        implements PrivacyTermsView, PermissionHelper.IPermissionHandler {

    @Extra
    boolean shouldShowPrivacy;

    @ViewById(R.id.toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.pdfview)
    PDFView mPDFView;

    @ViewById(R.id.loading_bar)
    ProgressBar mLoading;

    /**
     * Created in onViewsInitialized before any permission request is made, and replaced if that
     * method runs again.
     */
    PermissionHelper mPermissionHelper;

    public PrivacyTermsActivity() {
        // Required empty constructor
    }

    @Override
    protected void onViewsInitialized() {
        //Set title
        if (shouldShowPrivacy) {
            getPresenter().observeTranslatedString("1100privacyPolicy", mToolbarTitle::setText);
        } else {
            getPresenter().observeTranslatedString("1100terms", mToolbarTitle::setText);
        }

        // Permission Part
        initPermissionHelper();

        if (mPermissionHelper.arePermissionsGranted()) {
            if (shouldShowPrivacy) {
                getPresenter().getPrivacyUrl();
            } else {
                getPresenter().getTermsUrl();
            }
        } else {
            // Nothing is requested here; onAllPermissionsGranted repeats the same privacy-or-terms
            // choice once access is granted.
            mPermissionHelper.validate();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Click(R.id.menu)
    protected void toolbarBackButton() {
        finish();
    }

    @Override
    public void loadIntoPdfView(String filePath) {
        File file = new File(filePath);
        mPDFView.setBackgroundColor(Color.LTGRAY);

        // A missing or empty file is ignored: only the background changes, and the loading bar
        // keeps its state.
        if (file.exists() && file.length() > 0) {
            mPDFView.fromFile(new File(filePath)).load();
            mPDFView.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initPermissionHelper() {
        String[] permissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        mPermissionHelper = new PermissionHelper(permissions, this);
    }

    @Override
    public void onAllPermissionsGranted() {
        if (shouldShowPrivacy) {
            getPresenter().getPrivacyUrl();
        } else {
            getPresenter().getTermsUrl();
        }
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        // Both denial paths only show a toast, so the document is not requested and nothing is
        // loaded.
        showToast(getString(R.string.media_download_need_permission));
    }

    @Override
    public void onPermissionAlwaysDenied(String permission) {
        showToast(getString(R.string.media_download_need_permission));
    }

    @Override
    public void beforeRequestPermissions(String[] permissions) {
    }

    @Override
    public Activity getActivity() {
        // The helper gets this activity through the handler interface.
        return this;
    }
}
