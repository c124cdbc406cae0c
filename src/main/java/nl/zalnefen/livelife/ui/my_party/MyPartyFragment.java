/*
 * Shows the signed-in user's party screen and switches between a "start a party" layout and a
 * "party with members" layout. Each resume asks the presenter whether the user is in a party: if
 * not, the start layout appears; if so, retrievePartyId leads to onPartyReceived (or
 * onPartyNonExistent). onPartyReceived stores mParty and derives the leader and has-members flags,
 * then requests the leader profile and member data, which return through onLeaderProfileReceived
 * and onPartyMembersReceived. Starting a party needs a confirm dialog and a full-screen ad before
 * createNewParty runs. mParty must be set before the invite, options or removal paths dereference
 * it.
 */
package nl.zalnefen.livelife.ui.my_party;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment;
import nl.zalnefen.livelife.ui.base.BaseAdFragment;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsActivity_;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Implementing PartyMemberViewListener lets each member row report remove taps back to
 * onRemoveMemberClicked.
 */
@EFragment(R.layout.fragment_my_party)
public class MyPartyFragment extends BaseAdFragment<MyPartyView, MyPartyPresenter>
        implements MyPartyView, PartyMemberView.PartyMemberViewListener {

    /** Views */
    @ViewById(R.id.my_party_start_layout)
    LinearLayout mPartyStartLayout;
    @ViewById(R.id.my_party_invited_layout)
    LinearLayout mPartyInvitedLayout;
    @ViewById(R.id.no_members_views_root)
    LinearLayout mNoMembersViewsRoot;
    @ViewById(R.id.members_recycler_view)
    RecyclerView mMembersRecyclerView;
    @ViewById(R.id.leader_name)
    TextView mLeaderNameTextView;
    @ViewById(R.id.leader_profile_image)
    SimpleDraweeView mLeaderProfileImage;
    @ViewById(R.id.leader_rating)
    StarSeekBar mLeaderRating;
    @ViewById(R.id.my_party_settings)
    ImageView mMyPartySettingsToolbarItem;

    // Start layout views
    @ViewById(R.id.start_party_button)
    Button mStartPartyButton;
    @ViewById(R.id.myparty_not_in_party)
    TextView mNotInPartyText;
    @ViewById(R.id.myparty_info_startnew)
    TextView mYouCanStartNewPartyText;

    // Invited layout views
    @ViewById(R.id.myparty_header_party_leader)
    TextView mPartyLeaderHeaderText;
    @ViewById(R.id.party_members_count)
    TextView mPartyMembersCountText;
    @ViewById(R.id.myparty_no_members)
    TextView mPartyNoMembersText;
    @ViewById(R.id.invite_friends_button)
    TextView mInviteFriendsButton;
    @ViewById(R.id.my_party_header_title)
    TextView mPartyTitle;

    @ViewById(R.id.loading_circle)
    ProgressBar mLoadingProgressBar;
    @ViewById(R.id.loading_layout)
    ConstraintLayout mLoadingLayout;

    /**
     * Null until the first members state is shown, then reused for the life of this fragment
     * instance.
     */
    private PartyMembersAdapter mAdapter;
    /**
     * The last list delivered by the presenter, compared by reference in onPartyMembersReceived
     * and used by setMembersText to redraw the count.
     */
    private List<PartyMemberViewModel> mMembersList;

    /** Data required for displaying */
    private boolean mHasMembers;
    /**
     * True when the party's leader id equals mMyUserId; passed to the adapter and to the party
     * options screen.
     */
    private boolean mIsUserLeader;
    /**
     * Null until a leader profile arrives; forwarded to the party options screen.
     */
    private String mLeaderUsername;
    /**
     * FirebaseAuth.getUid returns null when nobody is signed in, and the leader comparison then
     * never matches a real id.
     */
    private String mMyUserId;
    /**
     * Format template with one integer placeholder; null until a translation arrives, in which
     * case the resource string is used.
     */
    private String mMembersText;

    /**
     * Null until onPartyReceived; handleInvitedPartyScreen, invite, options and removal all read
     * it.
     */
    private Party mParty;

    /** Logic */
    @Override
    protected void afterViews() {
        // Each subscription pushes the current translation into its view and repeats when the
        // language changes.
        subscribeToLanguageChanges();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read before the party-state request so the leader comparison in onPartyReceived uses the
        // current user.
        mMyUserId = FirebaseAuth.getInstance().getUid();
        getPresenter().isUserInParty();
        // The invite button is disabled on tap, and this re-enables it when the user comes back
        // from the invite screen.
        mInviteFriendsButton.setEnabled(true);

        // The listener removes itself on first tap so repeated taps cannot open several options
        // screens; it is set again on the next resume.
        mMyPartySettingsToolbarItem.setOnClickListener(view -> {
            openPartyOptions();
            mMyPartySettingsToolbarItem.setOnClickListener(null);
            applyTransitionAnimation();
        });
    }

    /**
     * When inParty is true, mHasMembers and mParty must already be set, as onPartyReceived does
     * before calling here.
     */
    private void handleInPartyState(boolean inParty) {
        mLoadingLayout.setVisibility(View.GONE);

        if (inParty) {
            handleInvitedPartyScreen(mHasMembers);
        } else {
            handleCreatePartyState();
        }
    }

    private void handleInvitedPartyScreen(boolean hasMembers) {
        mPartyStartLayout.setVisibility(View.GONE);
        mPartyInvitedLayout.setVisibility(View.VISIBLE);
        mMyPartySettingsToolbarItem.setVisibility(View.VISIBLE);

        // The profile comes back through onLeaderProfileReceived.
        getPresenter().getLeaderProfile(mParty.getLeader());

        if (hasMembers) {
            handleMembersState();
        } else {
            handleNoMembersState();
        }
    }

    private void handleCreatePartyState() {
        mPartyInvitedLayout.setVisibility(View.GONE);
        mPartyStartLayout.setVisibility(View.VISIBLE);
        mMyPartySettingsToolbarItem.setVisibility(View.GONE);

        // This re-enables the start button, which stays disabled after a confirmed start until
        // this state is shown or creating the party fails.
        mStartPartyButton.setEnabled(true);
        setLoading(false);
    }

    private void handleNoMembersState() {
        mMembersRecyclerView.setVisibility(View.GONE);
        mNoMembersViewsRoot.setVisibility(View.VISIBLE);

        // Shows one fewer than getMembers() holds, matching mHasMembers, which needs more than one
        // entry; a single-entry list shows 0.
        setMembersCount(mParty.getMembers().size() - 1);
        setLoading(false);
    }

    private void handleMembersState() {
        mNoMembersViewsRoot.setVisibility(View.GONE);
        mMembersRecyclerView.setVisibility(View.VISIBLE);

        // The adapter must exist before member data is requested, because onPartyMembersReceived
        // writes straight into it.
        initMembersRecyclerView();

        getPresenter().getMembersData(mParty);
        // Provisional count from the party itself: 4 entries show 3 until member data arrives and
        // onPartyMembersReceived recounts using the list size.
        setMembersCount(mParty.getMembers().size() - 1);
    }

    private void handleLeaderViews(PartyMemberViewModel leader) {
        // Set up username and color
        mLeaderUsername = leader.getUsername();
        mLeaderNameTextView.setText(mLeaderUsername);
        // The name color is picked from the leader's forum message count.
        mLeaderNameTextView.setTextColor(ForumStatusUtils.getUserNameColor(leader.getUser().getForumStatus().getMessageCount(), getContext()));

        // Set up stars
        int starCount = ForumStatusUtils.getStarCount(leader.getUser().getCreationTime());
        Drawable starOutlineDrawble = ForumStatusUtils.getStarOutlineDrawble(leader.getUser().getForumStatus(), getContext());

        mLeaderRating.setStarCountAndDrawable(starCount, starOutlineDrawble);

        // Without an image URL, a bundled placeholder icon is shown instead of loading from the
        // network.
        if (TextUtils.isEmpty(leader.getImageUrl()) || leader.getImageUrl() == null) {
            mLeaderProfileImage.setActualImageResource(R.drawable.icon_username_inactive_hd);
        } else {
            mLeaderProfileImage.setImageURI(leader.getImageUrl());
        }
    }

    /**
     * The adapter is built only once per fragment instance. The leader flag is updated on every
     * call.
     */
    private void initMembersRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new PartyMembersAdapter();
            mAdapter.setHasStableIds(true);
            mAdapter.setListener(this);

            mMembersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mMembersRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setIsUserLeader(mIsUserLeader);
    }

    private void populateMembersRecyclerView(List<PartyMemberViewModel> members) {
        // Relies on initMembersRecyclerView having created mAdapter, which handleMembersState does
        // before requesting data.
        mAdapter.setItems(members);
    }

    private void subscribeToLanguageChanges() {
        getPresenter().observeTranslatedString("1800myParty", mPartyTitle::setText);
        getPresenter().observeTranslatedString("1800noParty", mNotInPartyText::setText);
        getPresenter().observeTranslatedString("1800youCanStart", mYouCanStartNewPartyText::setText);
        getPresenter().observeTranslatedString("1800startNewParty", mStartPartyButton::setText);
        getPresenter().observeTranslatedString("1820partyLeader", mPartyLeaderHeaderText::setText);
        getPresenter().observeTranslatedString("1820noMembers", mPartyNoMembersText::setText);
        getPresenter().observeTranslatedString("1820inviteFriends", mInviteFriendsButton::setText);
        // Members text goes through setMembersText, not directly to a view, so the count line is
        // rebuilt with the new template.
        getPresenter().observeTranslatedString("1820members", this::setMembersText);
    }

    private void setMembersCount(int membersCount) {
        // Fallback to the packaged resource template until the translated one is delivered.
        if (mMembersText == null) {
            mMembersText = getString(R.string.my_party_members_count);
        }

        // With a template such as "%d members" and membersCount 3, this shows "3 members".
        mPartyMembersCountText.setText(String.format(mMembersText, membersCount));
    }

    /** UI Listeners */

    @Click(R.id.start_party_button)
    void onStartPartyClicked() {
        // The button is disabled while the dialog is open so a double tap cannot stack dialogs. It
        // is re-enabled on cancel or when creating the party fails.
        mStartPartyButton.setEnabled(false);
        showDialog(mDialogFactory.createStartPartyDialog(new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                dialog.dismiss();
                mStartPartyButton.setEnabled(true);
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                // The loading indicator is shown before the ad; createNewParty runs only in the
                // ad's completion callback.
                setLoading(true);
                dialog.dismiss();
                showAd(FullScreenVideoAdFragment.Destination.PARTY, () -> {
                    getPresenter().createNewParty();

                    // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
            }
        }));
    }

    @Click(R.id.invite_friends_button)
    void onInviteFriendsClicked() {
        // Stays disabled until onResume re-enables it, so a double tap starts only one invite
        // screen.
        mInviteFriendsButton.setEnabled(false);
        InviteFriendsToPartyActivity_.intent(this)
                .mShareLink(mParty.getShareLink())
                .mComingFromMyPartyFragment(true)
                .start();
    }

    private void openPartyOptions() {
        PartyOptionsActivity_.intent(this)
                .mLeaderUsername(mLeaderUsername)
                .mIsUserLeader(mIsUserLeader)
                .mParty(mParty)
                .start();
        applyTransitionAnimation();
    }

    /** Getters and Setters */
    public void setMembersText(String membersString) {
        mMembersText = membersString;

        // Before any member list has arrived, only the template is stored; the count is drawn
        // later by handleMembersState or onPartyMembersReceived.
        if (mMembersList != null) {
            setMembersCount(mMembersList.size());
        }
    }

    /** Listeners */
    @Override
    public void onRemoveMemberClicked(PartyMemberViewModel viewModel, int adapterPosition) {
        showDialog(getDialogFactory().createRemoveUserFromPartyDialog(viewModel.getUsername(), new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                dialog.dismiss();
                // The row is removed right away, before the presenter reports the outcome;
                // onMemberRemovedError reloads the list to restore it.
                getPresenter().removeUserFromParty(viewModel.getUserId(), mParty.getId());
                mAdapter.removeItem(adapterPosition);

                // After removal, the count is taken from the adapter, so it matches the rows now
                // shown.
                setMembersCount(mAdapter.getItemCount());
            }
        }));
    }

    /** Mvp view observers */
    @Override
    public void onPartyReceived(Party party) {
        setLoading(false);

        mParty = party;
        // Objects.equals tolerates a null leader or a null user id without throwing.
        mIsUserLeader = Objects.equals(mParty.getLeader(), mMyUserId);
        // A party whose member list has exactly one entry goes to the no-members state.
        mHasMembers = party.getMembers().size() > 1;

        handleInPartyState(true);
    }

    @Override
    public void onPartyCreateError() {
        setLoading(false);
        mStartPartyButton.setEnabled(true);
        Toast.makeText(getContext(), R.string.my_party_party_create_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUserPartyStateReceived(boolean inParty) {
        // The not-in-party layout is shown directly; otherwise the party id is fetched, which ends
        // in onPartyReceived or onPartyNonExistent.
        if (!inParty) {
            handleInPartyState(inParty);
        } else {
            getPresenter().retrievePartyId();
        }
    }

    @Override
    public void onPartyMembersReceived(List<PartyMemberViewModel> membersList) {
        setLoading(false);

        // A second delivery of the same list instance is ignored, so the adapter is not refilled
        // needlessly.
        if (membersList == mMembersList) {
            return;
        }

        mMembersList = membersList;

        // Here the count is the full size of the delivered list, without subtracting one.
        setMembersCount(membersList.size());

        populateMembersRecyclerView(membersList);

        setLoading(false);
    }

    @Override
    public void onMemberRemovedSuccess() {
        // Do nothing here, since we already remove it from the recyclerview
    }

    @Override
    public void onLeaderProfileReceived(PartyMemberViewModel leaderProfile) {
        mLeaderUsername = leaderProfile.getUsername();
        handleLeaderViews(leaderProfile);
    }

    @Override
    public void onMemberRemovedError() {
        Toast.makeText(getContext(), R.string.my_party_member_remove_error, Toast.LENGTH_LONG).show();
        // Reloads member data so the row removed optimistically in onRemoveMemberClicked comes
        // back.
        getPresenter().getMembersData(mParty);
    }

    @Override
    public void onPartyNonExistent() {
        // Call handleInPartyState with inParty = false and it handles the rest
        handleInPartyState(false);
    }

    public void setLoading(boolean isLoading) {
        // Only toggles the progress bar; the separate loading overlay is hidden once, in
        // handleInPartyState.
        mLoadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is told after the base class has handled the pause.
        getPresenter().onPause();
    }
}
