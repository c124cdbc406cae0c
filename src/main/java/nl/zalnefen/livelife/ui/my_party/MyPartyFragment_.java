/*
 * Subclass that does the concrete wiring for the party fragment. In onCreate it registers itself
 * for view-change notification and injects the presenter, and in onCreateView it inflates the
 * party layout when the base returns no view. In onViewCreated it fills every annotated view field
 * by id, attaches the three click listeners, and then signals that views are ready. onDestroyView
 * clears all view references, and FragmentBuilder_ creates instances carrying arguments.
 */
package nl.zalnefen.livelife.ui.my_party;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPartyFragment_
    extends MyPartyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that collects the listeners registered during onCreate and fires them
     * once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier so the registration in init_ lands on
        // this instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, while this instance's notifier is current, so registration
        // and presenter injection are done before base creation logic.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the fragment layout only if the base class supplied no view; passing false
        // leaves attaching to the container to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_party, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view field is nulled so no reference to the destroyed hierarchy remains;
        // onViewChanged reassigns them for the next view.
        contentView_ = null;
        mPartyStartLayout = null;
        mPartyInvitedLayout = null;
        mNoMembersViewsRoot = null;
        mMembersRecyclerView = null;
        mLeaderNameTextView = null;
        mLeaderProfileImage = null;
        mLeaderRating = null;
        mMyPartySettingsToolbarItem = null;
        mStartPartyButton = null;
        mNotInPartyText = null;
        mYouCanStartNewPartyText = null;
        mPartyLeaderHeaderText = null;
        mPartyMembersCountText = null;
        mPartyNoMembersText = null;
        mInviteFriendsButton = null;
        mPartyTitle = null;
        mLoadingProgressBar = null;
        mLoadingLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after contentView_ is set, so internalFindViewById can resolve
        // the ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments through FragmentBuilder_.
     */
    public static MyPartyFragment_.FragmentBuilder_ builder() {
        return new MyPartyFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout declares that view type under that id; a mismatch throws
        // ClassCastException here.
        mPartyStartLayout = (LinearLayout) hasViews.internalFindViewById(R.id.my_party_start_layout);
        mPartyInvitedLayout = (LinearLayout) hasViews.internalFindViewById(R.id.my_party_invited_layout);
        mNoMembersViewsRoot = (LinearLayout) hasViews.internalFindViewById(R.id.no_members_views_root);
        mMembersRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.members_recycler_view);
        mLeaderNameTextView = (TextView) hasViews.internalFindViewById(R.id.leader_name);
        mLeaderProfileImage = (SimpleDraweeView) hasViews.internalFindViewById(R.id.leader_profile_image);
        mLeaderRating = (StarSeekBar) hasViews.internalFindViewById(R.id.leader_rating);
        mMyPartySettingsToolbarItem = (ImageView) hasViews.internalFindViewById(R.id.my_party_settings);
        mStartPartyButton = (Button) hasViews.internalFindViewById(R.id.start_party_button);
        mNotInPartyText = (TextView) hasViews.internalFindViewById(R.id.myparty_not_in_party);
        mYouCanStartNewPartyText = (TextView) hasViews.internalFindViewById(R.id.myparty_info_startnew);
        mPartyLeaderHeaderText = (TextView) hasViews.internalFindViewById(R.id.myparty_header_party_leader);
        mPartyMembersCountText = (TextView) hasViews.internalFindViewById(R.id.party_members_count);
        mPartyNoMembersText = (TextView) hasViews.internalFindViewById(R.id.myparty_no_members);
        mInviteFriendsButton = (TextView) hasViews.internalFindViewById(R.id.invite_friends_button);
        mPartyTitle = (TextView) hasViews.internalFindViewById(R.id.my_party_header_title);
        mLoadingProgressBar = (ProgressBar) hasViews.internalFindViewById(R.id.loading_circle);
        mLoadingLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.loading_layout);
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        // Listeners are attached only to ids present in the inflated layout; a missing view simply
        // gets no handler.
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyPartyFragment_.this.onMenuButtonClicked();
                }
            });
        }
        if (mStartPartyButton!= null) {
            mStartPartyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyPartyFragment_.this.onStartPartyClicked();
                }
            });
        }
        if (mInviteFriendsButton!= null) {
            mInviteFriendsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyPartyFragment_.this.onInviteFriendsClicked();
                }
            });
        }
        // Called only after every field and listener above is set, so code run from it can use the
        // views.
        afterViewsInitialized();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyPartyFragment_.FragmentBuilder_, MyPartyFragment>
    {


        @Override
        public MyPartyFragment build() {
            // Builds this subclass rather than the base, so the view and injection wiring applies,
            // and hands it the builder's collected arguments.
            MyPartyFragment_ fragment_ = new MyPartyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
