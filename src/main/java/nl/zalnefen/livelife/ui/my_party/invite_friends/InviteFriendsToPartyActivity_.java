/*
 * Does the wiring that the annotations on InviteFriendsToPartyActivity ask for. In onCreate it
 * reads the two extras and injects the presenter; setting the layout then fires a view-changed
 * notification, which binds the view fields, attaches the click listeners and calls
 * onViewsInitialized. Extras must be read before the layout is set, because onViewsInitialized
 * displays mShareLink. The nested IntentBuilder_ puts the same extra keys into an intent and
 * starts this activity from a context or from either kind of fragment.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteFriendsToPartyActivity_
        extends InviteFriendsToPartyActivity
        implements HasViews, OnViewChangedListener {
    /**
     * These keys must match between the builder's setters and injectExtras_, or the activity reads
     * nothing.
     */
    public final static String M_COMING_FROM_MY_PARTY_FRAGMENT_EXTRA = "mComingFromMyPartyFragment";
    public final static String M_SHARE_LINK_EXTRA = "mShareLink";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ runs, so the listener
        // registered inside init_ lands here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged and then onViewChanged, so views are bound
        // only after super.onCreate has returned.
        setContentView(R.layout.activity_invite_friends_to_party);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's declared type must match the real view class, or a
        // ClassCastException is thrown where the result is used.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Runs on every setContentView call. Each run finds the views again, replaces the listeners
     * and calls onViewsInitialized, which subscribes to the translations once more.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mDeepLink = (TextView) hasViews.internalFindViewById(R.id.deep_link);
        mToolbarTitle = (TextView) hasViews.internalFindViewById(R.id.toolbar_title);
        mAddAnyoneInfoText = (TextView) hasViews.internalFindViewById(R.id.info_add_anyone);
        mShareButton = (Button) hasViews.internalFindViewById(R.id.share_link_button);
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteFriendsToPartyActivity_.this.onBackButtonClicked();
                }
            });
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteFriendsToPartyActivity_.this.onBackClicked();
                }
            });
        }
        // A view missing from the layout comes back null, so a listener is attached only when the
        // view exists.
        if (mShareButton != null) {
            mShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviteFriendsToPartyActivity_.this.onShareLinkClicked();
                }
            });
        }onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A key missing from the bundle leaves its field unchanged: null for the link, and false
        // for the flag unless it was set earlier.
        if (extras_ != null) {
            if (extras_.containsKey(M_SHARE_LINK_EXTRA)) {
                mShareLink = extras_.getString(M_SHARE_LINK_EXTRA);
            }
            if (extras_.containsKey(M_COMING_FROM_MY_PARTY_FRAGMENT_EXTRA)) {
                mComingFromMyPartyFragment = extras_.getBoolean(M_COMING_FROM_MY_PARTY_FRAGMENT_EXTRA);
            }
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InviteFriendsToPartyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), InviteFriendsToPartyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InviteFriendsToPartyActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, platform fragment, Activity context,
         * then a plain start. The plain start drops the request code, so no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path does not pass lastOptions.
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
            }return new PostActivityStarter(context);
        }

        public IntentBuilder_ mShareLink(String mShareLink) {
            return super.extra(M_SHARE_LINK_EXTRA, mShareLink);
        }

        public IntentBuilder_ mComingFromMyPartyFragment(boolean mComingFromMyPartyFragment) {
            return super.extra(M_COMING_FROM_MY_PARTY_FRAGMENT_EXTRA, mComingFromMyPartyFragment);
        }
    }

    /**
     * Reads the extras again from the new intent, and only keys it contains overwrite the current
     * values. Views already showing the old link are not refreshed.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }
}
