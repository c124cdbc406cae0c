/*
 * Concrete activity behind ResetPasswordActivity that adds view lookup, click and text listeners,
 * intent-extra injection and an intent builder. onCreate routes listener registration to its own
 * OnViewChangedNotifier, reads the oobCode extra and injects the presenter, then sets the layout.
 * Each setContentView call notifies onViewChanged, which binds the view fields, attaches listeners
 * that forward to the parent's annotated methods and finally calls onViewsInitialized. Other
 * screens launch it through intent(...).oobCode(...), which stores the code under OOB_CODE_EXTRA.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public final class ResetPasswordActivity_
    extends ResetPasswordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key read by injectExtras_ and written by IntentBuilder_.oobCode; both sides must use
     * it for the code to arrive.
     */
    public final static String OOB_CODE_EXTRA = "oobCode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The notifier is swapped in so the registration made in init_ lands on this instance's
        // notifier, and the previous one is restored afterwards so registrations outside this
        // onCreate are not sent here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and the presenter are set up before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which leads to onViewChanged and then
        // onViewsInitialized.
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatched view type fails
        // with ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies, so the view fields are bound again whenever the
        // layout is replaced.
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

    public static ResetPasswordActivity_.IntentBuilder_ intent(Context context) {
        return new ResetPasswordActivity_.IntentBuilder_(context);
    }

    public static ResetPasswordActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ResetPasswordActivity_.IntentBuilder_(fragment);
    }

    public static ResetPasswordActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ResetPasswordActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPassword = ((EditText) hasViews.internalFindViewById(R.id.reset_password_password));
        mConfirmPassword = ((EditText) hasViews.internalFindViewById(R.id.reset_password_confirm_password));
        mButtonReset = ((Button) hasViews.internalFindViewById(R.id.reset_password_reset_button));
        mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.reset_password_toolbar_title));
        mCancel = ((TextView) hasViews.internalFindViewById(R.id.reset_password_cancel));
        // The back view is optional; when present, its click goes to onBackButtonClicked.
        View view_back = (View) hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackButtonClicked();
                }

            }
            );
        }
        if (mCancel!= null) {
            mCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCancelButtonClick();
                }

            }
            );
        }
        if (mButtonReset!= null) {
            mButtonReset.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onResetButtonClick();
                }

            }
            );
        }
        {
            TextView view_password = ((TextView) hasViews.internalFindViewById(R.id.reset_password_password));
            if (view_password!= null) {
                view_password.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onPasswordTextChange(s, view_password, before, start, count);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                }
                );
            }
        }
        {
            TextView view_confirm_password = ((TextView) hasViews.internalFindViewById(R.id.reset_password_confirm_password));
            if (view_confirm_password!= null) {
                view_confirm_password.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onConfirmPasswordTextChange(s, view_confirm_password, before, start, count);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                }
                );
            }
        }
        // Runs once per layout notification, after all binding and wiring above.
        onViewsInitialized();
    }

    /**
     * The field is left as it was when there are no extras or no oobCode key, so a launch without
     * the key keeps oobCode null.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(OOB_CODE_EXTRA)) {
                oobCode = extras_.getString(OOB_CODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds the launching intent; the fragment constructors take the fragment's activity as
     * context and remember the fragment so a result returns to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ResetPasswordActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ResetPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ResetPasswordActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ResetPasswordActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
         * Stores the code under OOB_CODE_EXTRA, where injectExtras_ looks for it.
         */
        public ResetPasswordActivity_.IntentBuilder_ oobCode(String oobCode) {
            return super.extra(OOB_CODE_EXTRA, oobCode);
        }

    }

}
