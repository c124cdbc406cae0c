/*
 * Shows a party's options screen and turns taps into presenter calls. Leaders see a disband action
 * and a switch that sets whether the party is joinable; members see a leave action instead. Setup
 * runs in onViewsInitialized once views are bound: it hands the party to the presenter, binds the
 * translated labels and applies the leader or member layout. Request results come back through the
 * PartyOptionsView callbacks, which update the visible rows, mParty and mIsPartyJoinable. While a
 * joinability request is pending the switch has no listener, and both joinability callbacks
 * reattach it.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_party_options)
public class PartyOptionsActivity extends BaseActivity<PartyOptionsView, PartyOptionsPresenter> implements PartyOptionsView {

    @ViewById(R.id.share_invite_link)
    LinearLayout mShareInviteLinkRoot;

    @ViewById(R.id.allow_invite_switch)
    SwitchButton mAllowInviteSwitchButton;

    @ViewById(R.id.share_invite_link_divider)
    View mShareInviteLinkDivider;

    @ViewById(R.id.allow_invite_switch_divider)
    View mAllowInviteSwitchDivider;

    @ViewById(R.id.disband_party)
    TextView mDisbandPartyTextView;

    @ViewById(R.id.leave_party)
    TextView mLeavePartyTextView;

    @ViewById(R.id.toolbar_title_text)
    TextView mToolbarText;

    @ViewById(R.id.allow_users_join_text)
    TextView mAllowJoinTextView;

    @ViewById(R.id.share_invite_text)
    TextView mShareInviteText;

    @ViewById(R.id.loading_circle)
    ProgressBar mLoadingProgressBar;

    @ViewById(R.id.allow_invite_switch_root)
    LinearLayout mAllowInviteSwitchButtonRoot;

    /**
     * Picks the leader or member layout in handleState; if the intent lacks it, it stays false and
     * the member layout is shown.
     */
    @Extra
    boolean mIsUserLeader;

    /**
     * Required, since the screen setup and the share-link click read it with no null check; the
     * joinability callbacks write the confirmed value back into it.
     */
    @Extra
    Party mParty;

    /**
     * Only used as the name passed to the leave dialog.
     */
    @Extra
    String mLeaderUsername;

    /**
     * Holds the joinability read from the party at start, then the value each joinability callback
     * reports.
     */
    private boolean mIsPartyJoinable;

    @Override
    protected void onViewsInitialized() {
        // The presenter needs the party before any request runs, because the disband and
        // joinability requests read its id.
        getPresenter().setParty(mParty);
        subscribeToLanguageChanges();
        handleState();
    }

    private void subscribeToLanguageChanges() {
        // Each label is filled through observeTranslatedString with the text for its key.
        getPresenter().observeTranslatedString("1840partyOptions", mToolbarText::setText);
        getPresenter().observeTranslatedString("1840allowUsers", mAllowJoinTextView::setText);
        getPresenter().observeTranslatedString("1840shareLink", mShareInviteText::setText);
        getPresenter().observeTranslatedString("1840disband", mDisbandPartyTextView::setText);
    }

    private void handleState() {
        // Runs before the leader branch attaches the switch listener, so setting the initial
        // checked state sends no joinability request.
        handleAllowInviteSwitchCompact();
        if (mIsUserLeader) {
            handleLeaderState();
        } else {
            handleMemberState();
        }
    }

    private void handleAllowInviteSwitchCompact() {
        mIsPartyJoinable = mParty.isJoinable();
        // Example: a party with isJoinable true shows the share-link row and its divider and
        // checks the switch; false hides both rows and leaves the switch unchecked.
        mShareInviteLinkRoot.setVisibility((mIsPartyJoinable) ? View.VISIBLE : View.GONE);
        mShareInviteLinkDivider.setVisibility((!mIsPartyJoinable) ? View.GONE : View.VISIBLE);
        mAllowInviteSwitchButton.setChecked(mIsPartyJoinable);
    }

    private void handleLeaderState() {
        mDisbandPartyTextView.setVisibility(View.VISIBLE);
        mLeavePartyTextView.setVisibility(View.GONE);
        addOnCheckChangeListener();
    }

    private void handleMemberState() {
        // Members never get the switch listener and the whole switch row is hidden, but the
        // share-link row still follows the party's joinability.
        mAllowInviteSwitchButtonRoot.setVisibility(View.GONE);
        mAllowInviteSwitchDivider.setVisibility(View.GONE);
        mDisbandPartyTextView.setVisibility(View.GONE);
        mLeavePartyTextView.setVisibility(View.VISIBLE);
    }

    private void addOnCheckChangeListener() {
        mAllowInviteSwitchButton.setOnCheckedChangeListener(checkChangedListener);
    }

    private void displayDisbandPartyDialog() {
        showDialog(getDialogFactory().createDisbandPartyDialog(
                new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                // The spinner stays up until onDisbandPartyError hides it; on success the screen
                // closes instead.
                setLoading(true);
                dialog.dismiss();
                getPresenter().disbandParty();
            }
        }));
    }

    private void displayLeavePartyDialog() {
        showDialog(getDialogFactory().createLeavePartyDialog(mLeaderUsername,
                new DialogDoubleButtonView.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(CustomDialog dialog) {
                        // Unlike disband, no spinner is shown; success closes the screen and
                        // failure only shows a toast.
                        dialog.dismiss();
                        getPresenter().leaveParty();
                    }
                }));
    }

    private void handleShareInviteLink(boolean checked) {
        // Detached until the request finishes, so reverting the switch does not trigger another request
        mAllowInviteSwitchButton.setOnCheckedChangeListener(null);
        getPresenter().setPartyJoinability(checked);
    }

    @Click(R.id.share_invite_link)
    void onShareInviteLinkClicked() {
        // Opens the invite screen with this party's share link and mComingFromMyPartyFragment set
        // to false.
        InviteFriendsToPartyActivity_
                .intent(this)
                .mShareLink(mParty.getShareLink())
                .mComingFromMyPartyFragment(false)
                .start();
        applyLeftRightTransitionAnimation();
    }

    @Click(R.id.disband_party)
    void onDisbandPartyClicked() {
        displayDisbandPartyDialog();
    }

    @Click(R.id.leave_party)
    void onLeavePartyClicked() {
        displayLeavePartyDialog();
    }

    @Override
    public void onDisbandPartySuccess() {
        // Closes the options screen once the disband request completes.
        onBackPressed();
    }

    @Override
    public void onDisbandPartyError() {
        setLoading(false);
        Toast.makeText(this, R.string.my_party_disband_party_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLeavePartySuccess() {
        onBackPressed();
    }

    @Override
    public void onLeavePartyError() {
        Toast.makeText(this, R.string.my_party_leave_party_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPartySetJoinabilitySuccess(boolean isJoinable) {
        // The rows follow the reported value; the switch already shows it because the user flipped
        // it.
        if (isJoinable) {
            mShareInviteLinkRoot.setVisibility(View.VISIBLE);
            mShareInviteLinkDivider.setVisibility(View.VISIBLE);
        } else {
            mShareInviteLinkRoot.setVisibility(View.GONE);
            mShareInviteLinkDivider.setVisibility(View.GONE);
        }
        mIsPartyJoinable = isJoinable;
        // Keeps the party object in step with the confirmed value, so the share-link click and any
        // later reads see it.
        mParty.setJoinable(isJoinable);
        // The listener has been detached since handleShareInviteLink, so the switch responds again
        // only from here.
        addOnCheckChangeListener();
    }

    @Override
    public void onPartySetJoinabilityError(boolean enabled) {
        // enabled is the state from before the user's flip, because the presenter negates the
        // request: turning the switch on and failing arrives here as false.
        mIsPartyJoinable = enabled;
        mParty.setJoinable(enabled);
        // Reverts the switch while no listener is attached, so the revert sends no new request.
        mAllowInviteSwitchButton.setChecked(enabled);
        mAllowInviteSwitchButton.setEnabled(true);
        addOnCheckChangeListener();
        Toast.makeText(this, R.string.my_party_set_joinability_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the switch's current checked state, read from the view, to handleShareInviteLink. As
     * a field initializer it exists before any code attaches it.
     */
    private SwitchButton.OnCheckedChangeListener checkChangedListener = (view, isChecked) ->
            handleShareInviteLink(view.isChecked());

    /**
     * Shows or hides the loading circle; in this class only the disband flow turns it on.
     */
    public void setLoading(boolean isLoading) {
        mLoadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

}
