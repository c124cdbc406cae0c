/*
 * Extends the options activity to bind its views, read its intent extras and let callers launch it
 * with typed extras. onCreate makes this instance's notifier the current one while init_ registers
 * for view changes, reads the extras and injects the presenter. It then restores the previous
 * notifier and sets the layout. Every setContentView call notifies the listener, so onViewChanged
 * binds the view fields, wires the click handlers and finally calls onViewsInitialized.
 * IntentBuilder_ writes extras under the same keys that injectExtras_ reads back.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Party;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartyOptionsActivity_
    extends PartyOptionsActivity
    implements HasViews, OnViewChangedListener {


    /**
     * These keys are shared by the builder's setters and injectExtras_, so both sides must keep
     * the same string.
     */
    public final static String M_IS_USER_LEADER_EXTRA = "mIsUserLeader";

    public final static String M_PARTY_EXTRA = "mParty";

    public final static String M_LEADER_USERNAME_EXTRA = "mLeaderUsername";


    /**
     * Per-instance notifier; only listeners registered while it is the current one hear about this
     * activity's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is swapped in
        // first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and the layout, so the extras are already in place when
        // onViewsInitialized reads mParty.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the setContentView override below, which triggers onViewChanged and so
        // starts the screen's setup.
        setContentView(R.layout.fragment_party_options);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look up views through HasViews; an id missing from the layout gives
        // null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout is set, so calling any of them again rebinds the
        // fields and runs onViewsInitialized again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Launch entry points for a context, a platform fragment or a support fragment; the fragment
     * forms let startForResult deliver the result to that fragment.
     */
    public static PartyOptionsActivity_.IntentBuilder_ intent(Context context) {
        return new PartyOptionsActivity_.IntentBuilder_(context);
    }

    public static PartyOptionsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PartyOptionsActivity_.IntentBuilder_(fragment);
    }

    public static PartyOptionsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PartyOptionsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are bound before any handler is wired; a view missing from the layout leaves
        // its field null.
        mShareInviteLinkRoot = hasViews.internalFindViewById(R.id.share_invite_link);
        mAllowInviteSwitchButton = hasViews.internalFindViewById(R.id.allow_invite_switch);
        mShareInviteLinkDivider = hasViews.internalFindViewById(R.id.share_invite_link_divider);
        mAllowInviteSwitchDivider = hasViews.internalFindViewById(R.id.allow_invite_switch_divider);
        mDisbandPartyTextView = hasViews.internalFindViewById(R.id.disband_party);
        mLeavePartyTextView = hasViews.internalFindViewById(R.id.leave_party);
        mToolbarText = hasViews.internalFindViewById(R.id.toolbar_title_text);
        mAllowJoinTextView = hasViews.internalFindViewById(R.id.allow_users_join_text);
        mShareInviteText = hasViews.internalFindViewById(R.id.share_invite_text);
        mLoadingProgressBar = hasViews.internalFindViewById(R.id.loading_circle);
        mAllowInviteSwitchButtonRoot = hasViews.internalFindViewById(R.id.allow_invite_switch_root);
        View view_back = hasViews.internalFindViewById(R.id.back);
        // Handlers are set only on views that exist. The back view has no field and only forwards
        // to onBackButtonClicked.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartyOptionsActivity_.this.onBackButtonClicked();
                }
            });
        }
        if (mShareInviteLinkRoot!= null) {
            mShareInviteLinkRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartyOptionsActivity_.this.onShareInviteLinkClicked();
                }
            });
        }
        if (mDisbandPartyTextView!= null) {
            mDisbandPartyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartyOptionsActivity_.this.onDisbandPartyClicked();
                }
            });
        }
        if (mLeavePartyTextView!= null) {
            mLeavePartyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartyOptionsActivity_.this.onLeavePartyClicked();
                }
            });
        }
        // Called last so that every field and click handler is in place when the screen's setup
        // uses them.
        onViewsInitialized();
    }

    private void injectExtras_() {
        // Only keys present in the bundle overwrite fields; a missing key or a missing bundle
        // leaves the default, false or null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_IS_USER_LEADER_EXTRA)) {
                mIsUserLeader = extras_.getBoolean(M_IS_USER_LEADER_EXTRA);
            }
            if (extras_.containsKey(M_PARTY_EXTRA)) {
                // Read with getSerializable, so the party must have been put in as a Serializable.
                mParty = ((Party) extras_.getSerializable(M_PARTY_EXTRA));
            }
            if (extras_.containsKey(M_LEADER_USERNAME_EXTRA)) {
                mLeaderUsername = extras_.getString(M_LEADER_USERNAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras when the intent is replaced; views that are already shown are not
        // refreshed here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PartyOptionsActivity_.IntentBuilder_> {

        /**
         * At most one of these is set, depending on which constructor was used; startForResult
         * uses it to choose who starts the activity.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartyOptionsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's host activity as the builder's context.
            super(fragment.getActivity(), PartyOptionsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PartyOptionsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment comes first, then the platform fragment, so the result goes
            // back to the fragment. An Activity context starts it through ActivityCompat. Any
            // other context starts it with no request code, so no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key that injectExtras_ reads and returns the
         * builder for chaining.
         */
        public PartyOptionsActivity_.IntentBuilder_ mIsUserLeader(boolean mIsUserLeader) {
            return super.extra(M_IS_USER_LEADER_EXTRA, mIsUserLeader);
        }

        public PartyOptionsActivity_.IntentBuilder_ mParty(Party mParty) {
            return super.extra(M_PARTY_EXTRA, mParty);
        }

        public PartyOptionsActivity_.IntentBuilder_ mLeaderUsername(String mLeaderUsername) {
            return super.extra(M_LEADER_USERNAME_EXTRA, mLeaderUsername);
        }

    }

}
