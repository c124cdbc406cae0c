/*
 * Shows the about screen: once views are ready, it subscribes to one translated string per label
 * through the presenter and writes each result into its TextView. It also turns taps into actions.
 * The footer items open PrivacyTermsActivity_ with a flag that chooses privacy or terms. The
 * feedback item starts an email intent using the last translated subject. The web link opens a
 * browser on the link's own text. The subclass fills the view fields before afterViews runs.
 */
package nl.zalnefen.livelife.ui.menu.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullView;
import nl.zalnefen.livelife.ui.utils.SendDataUtilsKt;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_about)
public class AboutFragment extends BaseFragment<NullView, NullPresenter> implements NullView {

    @ViewById(R.id.about_title)
    TextView aboutTitleView;

    @ViewById(R.id.fragment_title)
    TextView fragmentTitle;

    @ViewById(R.id.design_by_view)
    TextView designByView;

    @ViewById(R.id.about_body)
    TextView aboutBodyView;

    @ViewById(R.id.design_title)
    TextView designTitle;

    @ViewById(R.id.feedback_title)
    TextView feedBackTitle;

    @ViewById(R.id.email_link)
    TextView emailLinkView;

    @ViewById(R.id.terms_text)
    TextView termsText;

    @ViewById(R.id.privacy_text)
    TextView privacyText;

    /**
     * Email subject from the sendEmailAction string. It stays null until that callback has run,
     * and emailClick passes whatever value it holds at click time.
     */
    private String mFeedbackMailTitle;

    public AboutFragment() {
        // Required empty public constructor
    }


    @Override
    protected void afterViews() {
        initLanguageText();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Click({R.id.bottom_terms_view, R.id.bottom_privacy_view})
    void onFooterClick(View view) {
        // Only the privacy footer gives true; the terms footer, or any other id, opens the terms
        // document.
        boolean shouldShowPrivacy = view.getId() == R.id.bottom_privacy_view;
        PrivacyTermsActivity_.intent(AboutFragment.this)
                .shouldShowPrivacy(shouldShowPrivacy)
                .start();
    }

    @Click(R.id.feedback_email)
    void emailClick() {
        SendDataUtilsKt.startSendEmailIntent(getContext(), mFeedbackMailTitle);
    }

    @Click(R.id.web_link)
    void clickWebsite(TextView textView) {
        String url = "https://" + textView.getText();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    private void initLanguageText() {
        getPresenter().observeTranslatedString("1100aboutNav", s -> fragmentTitle.setText(s));
        getPresenter().observeTranslatedString("1100aboutLiveLife", s -> aboutTitleView.setText(s));
        getPresenter().observeTranslatedString("1100usingSocialMedia", s -> aboutBodyView.setText(s));
        getPresenter().observeTranslatedString("1100designDev", s -> designTitle.setText(s));
        getPresenter().observeTranslatedString("1100byDTT", s -> designByView.setText(s));
        getPresenter().observeTranslatedString("1100feedbackContact", s -> feedBackTitle.setText(s));
        getPresenter().observeTranslatedString("1100advice", this::setEmailText);
        getPresenter().observeTranslatedString("1100privacyPolicy", privacyText::setText);
        getPresenter().observeTranslatedString("1100terms", termsText::setText);
        getPresenter().observeTranslatedString("sendEmailAction",
                s -> mFeedbackMailTitle = s);
    }

    private void setEmailText(String s) {
        // Removes every %@ marker rather than filling it, so "Write to %@" shows as "Write to ".
        String mailText = s.replace("%@", "");
        emailLinkView.setText(mailText);
    }
}
