/*
 * Connects ChangeUsernameActivity to its views, its intent extra and its presenter. onCreate
 * registers the activity as a listener on its own notifier, reads the mOldUsername extra and
 * injects the presenter, all before super.onCreate, and then sets the layout. Every setContentView
 * variant fires the notifier, so onViewChanged binds the widgets, attaches click handlers and
 * calls onViewsInitialized. IntentBuilder_ builds the launch intent from a Context or from either
 * kind of fragment, and carries the old username under M_OLD_USERNAME_EXTRA. startForResult then
 * starts the activity from whichever of these the builder was given.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeUsernameActivity_ extends ChangeUsernameActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra key shared by IntentBuilder_.mOldUsername, which writes it, and injectExtras_, which
     * reads it back. The two must agree.
     */
    public static final String M_OLD_USERNAME_EXTRA = "mOldUsername";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and super.onCreate run, so registrations made
        // in that window land on it. The previous notifier is restored before setContentView,
        // which notifies through the field directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_change_username);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Extras and the presenter are set before super.onCreate is reached, so both are already in
     * place while the base onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    /**
     * Each variant notifies only after the new view tree is set, so onViewChanged finds the new
     * widgets. A later call binds fields and listeners again.
     */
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSaveButton = (Button) hasViews.internalFindViewById(R.id.button_save);
        mCancelButton = (TextView) hasViews.internalFindViewById(R.id.button_cancel);
        mSubTitle = (TextView) hasViews.internalFindViewById(R.id.change_username_sub_title);
        mToolbarTitle = (TextView) hasViews.internalFindViewById(R.id.change_username_toolbar_title);
        mUserNameView = (EditText) hasViews.internalFindViewById(R.id.user_name_view);
        mLoadingCircle = hasViews.internalFindViewById(R.id.loading_circle);
        // The back view is not kept in a field. If the layout has no view with this id, no handler
        // is attached for it.
        View view_btn_back = hasViews.internalFindViewById(R.id.back);
        if (view_btn_back != null) {
            view_btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClicked();
                }
            });
        }
        if (mSaveButton != null) {
            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonSaveClick();
                }
            });
        }
        if (mCancelButton != null) {
            mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonCancelClick();
                }
            });
        }
        // Runs last, so the subclass hook sees every field bound and every click handler set. In
        // ChangeUsernameActivity this hook fills the translated texts and the username field.
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there is no extras bundle or no matching key, mOldUsername keeps whatever value it
        // had and is not reset to null.
        if (extras_ != null) {
            if (extras_.containsKey(M_OLD_USERNAME_EXTRA)) {
                mOldUsername = extras_.getString(M_OLD_USERNAME_EXTRA);
            }
        }
    }

    /**
     * Reads the extra again whenever the intent is replaced, so mOldUsername follows the newest
     * intent when that intent carries the key.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Remembers at most one fragment. The Context constructor sets neither fragment field, and
     * each fragment constructor sets only its own. startForResult uses this to choose the caller.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChangeUsernameActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChangeUsernameActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChangeUsernameActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment first, then platform fragment, then an Activity
            // context. The support fragment call is made without lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,
                                lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and requestCode goes unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the old username under the shared key and returns the builder, so calls can be
         * chained.
         */
        public IntentBuilder_ mOldUsername(String mOldUsername) {
            return super.extra(M_OLD_USERNAME_EXTRA, mOldUsername);
        }
    }
}
