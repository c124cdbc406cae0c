/*
 * Shows a screen for sharing a party invite link. The link arrives as an intent extra, is shown in
 * a text view, and is sent through the system share chooser when the share button is tapped.
 * Labels, the share message and the chooser title come from the presenter's translation lookups,
 * which start once the views are bound. The back control and the system back key both end in
 * onBackPressed, which picks an exit animation from a second extra.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_friends_to_party)
public class InviteFriendsToPartyActivity
        extends BaseActivity<InviteFriendsToPartyView, InviteFriendsToPartyPresenter>
        implements InviteFriendsToPartyView {

    @ViewById(R.id.share_link_button)                               Button   mShareButton;
    @ViewById(R.id.deep_link)                                       TextView mDeepLink;
    @ViewById(R.id.toolbar_title)                                   TextView mToolbarTitle;
    @ViewById(R.id.info_add_anyone)                                 TextView mAddAnyoneInfoText;
    /*Extras*/
    @Extra  /*Extras*/                                              String   mShareLink;
    @Extra  /*Extras*/                                              boolean  mComingFromMyPartyFragment;
    /**
     * Filled by a translation callback and null until the presenter delivers a value; the share
     * handler uses an empty string in its place.
     */
    private                                                                  String mShareMessage;
    private                                                         String   mShareTitle;

    /**
     * Runs only after the views are bound, so mDeepLink and the other view fields can be used
     * here.
     */
    @Override
    protected void onViewsInitialized() {
        mDeepLink.setText(mShareLink);
        handleLanguages();
    }

    private void handleLanguages() {
        getPresenter().observeTranslatedString("185inviteFriends",           mToolbarTitle::setText);
        getPresenter().observeTranslatedString("185info",                    mAddAnyoneInfoText::setText);
        getPresenter().observeTranslatedString("185shareLink",               mShareButton::setText);
        getPresenter().observeTranslatedString("1870sharePartyMessage",      mShareMessage -> this.mShareMessage = mShareMessage);
        getPresenter().observeTranslatedString("shareUsing",                 mShareTitle -> this.mShareTitle = mShareTitle);
    }
    /*onResume*/
    @Override
    public void onResume() {
        super.onResume();
        SoftKeyboardUtils.hideSoftKeyboard(this);
    }
    /*HAndle Clicks*/
    @Click(R.id.share_link_button)
    void onShareLinkClicked() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Message and link are joined with no separator, so message "Join: " and link "abc" give
        // "Join: abc". If neither is known yet, the shared text is empty.
        intent.putExtra(android.content.Intent.EXTRA_TEXT,
                (mShareMessage != null ? mShareMessage : "") + (mShareLink != null ? mShareLink : ""));
        startActivity(Intent.createChooser(intent, mShareTitle));
    }

    @Click(R.id.back)
    void onBackClicked() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The extra is false when the caller never set it, and false selects the left-right
        // transition.
        if (mComingFromMyPartyFragment){
            applyFadeSlideTransitionAnimation();
        }else {
            applyBackLeftRightTransitionAnimation();
        }
    }
}
