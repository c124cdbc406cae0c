/*
 * Binds the sign-up screen's views and listeners onto SignUpActivity and provides a builder to
 * start it. onCreate makes this instance's OnViewChangedNotifier current around init_ and
 * super.onCreate, so the listener registered in init_ lands on that notifier. Each setContentView
 * override then calls notifyViewChanged, which runs onViewChanged: it looks up views by id,
 * attaches click, focus, check and text listeners that forward to superclass handlers, and ends
 * with onViewsInitialized. onActivityResult sends results to onResult or onPicture by request
 * code. IntentBuilder_ starts this activity from a Context, a framework Fragment or a support
 * Fragment.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpActivity_
    extends SignUpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key under which onActivityResult reads the cropped image string for request code 1.
     */
    public final static String CROPPED_BITMAP_EXTRA = "cropped_bitmap";
    /**
     * Per-instance notifier; only listeners registered while it was current are told when a
     * content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the one it replaced,
        // so the registration in init_ goes to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so listener registration and injectPresenter happen before
        // the superclass's own onCreate body.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so registrations made elsewhere afterwards do not land
        // on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notifier has already been restored, but setContentView notifies
        // onViewChangedNotifier_ directly, so onViewChanged still runs once the layout is
        // inflated.
        setContentView(R.layout.activity_signup);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged through HasViews; returns null for an id the layout lacks, which
        // is why every binding below checks for null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // super first, then notify, so the views exist before onViewChanged looks them up. Calling
        // setContentView again reruns onViewChanged: click and focus listeners are replaced, but
        // text watchers are added next to the earlier ones.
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

    
    /**
     * Entry point for starting this screen; the returned builder creates an intent aimed at
     * SignUpActivity_.
     */
    public static SignUpActivity_.IntentBuilder_ intent(Context context) {
        return new SignUpActivity_.IntentBuilder_(context);
    }

    /**
     * Builder that starts this screen from a framework fragment, so a result goes back to that
     * fragment.
     */
    public static SignUpActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SignUpActivity_.IntentBuilder_(fragment);
    }

    /**
     * Builder that starts this screen from a support fragment, which takes first place in
     * startForResult.
     */
    public static SignUpActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SignUpActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills superclass fields from the inflated layout; an id missing from the layout leaves
        // its field null.
        mUsername = ((EditText) hasViews.internalFindViewById(R.id.signup_username));
        mEmail = ((EditText) hasViews.internalFindViewById(R.id.signup_email));
        mPassword = ((EditText) hasViews.internalFindViewById(R.id.signup_password));
        mConfirmPassword = ((EditText) hasViews.internalFindViewById(R.id.signup_confirm_password));
        mCheckBox = ((AppCompatCheckBox) hasViews.internalFindViewById(R.id.signup_privacy_policy));
        mTermsOfUse = ((TextView) hasViews.internalFindViewById(R.id.signup_terms_of_use));
        mProfileImage = ((CircleImageView) hasViews.internalFindViewById(R.id.signup_profile_image));
        mProfileImageEdit = ((ImageView) hasViews.internalFindViewById(R.id.signup_profile_image_pen));
        mLoadingCircle =  hasViews.internalFindViewById(R.id.signup_progress_circle);
        mAddProfilePicture = ((TextView) hasViews.internalFindViewById(R.id.signup_add_profile_picture));
        mProfilePicture = ((TextView) hasViews.internalFindViewById(R.id.signup_profile_picture));
        mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.signup_toolbar_title));
        mSignUpButton = ((Button) hasViews.internalFindViewById(R.id.signup_signup));
        // The back and parent views are not kept in fields; they are used only to attach click
        // handlers.
        View view = hasViews.internalFindViewById(R.id.back);
        View view_parent = hasViews.internalFindViewById(R.id.parent);

        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpActivity_.this.onBackButtonClicked();
                }
            });
        }
        // The profile image and its pen icon both call onProfileImageClick, so tapping either
        // opens the same flow.
        if (mProfileImage != null) {
            mProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpActivity_.this.onProfileImageClick();
                }
            });
        }
        if (mProfileImageEdit != null) {
            mProfileImageEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpActivity_.this.onProfileImageClick();
                }
            });
        }
        if (mSignUpButton != null) {
            mSignUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpActivity_.this.onSignUpClick();
                }
            });
        }
        if (view_parent != null) {
            view_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpActivity_.this.onPanelClick();
                }
            });
        }
        if (mTermsOfUse != null) {
            mTermsOfUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignUpActivity_.this.onTermsOfUseTextClick();
                }
            });
        }
        // All four input fields share one onFocusChange handler, which gets the field as a
        // TextView plus whether it gained focus.
        if (mUsername != null) {
            mUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    SignUpActivity_.this.onFocusChange(((TextView) view), b);
                }
            });
        }
        if (mEmail != null) {
            mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    SignUpActivity_.this.onFocusChange(((TextView) view), b);
                }
            });
        }
        if (mPassword != null) {
            mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    SignUpActivity_.this.onFocusChange(((TextView) view), b);
                }
            });
        }
        if (mConfirmPassword != null) {
            mConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    SignUpActivity_.this.onFocusChange(((TextView) view), b);
                }
            });
        }
        if (mCheckBox != null) {
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the new checked state is forwarded; the CompoundButton itself is
                    // dropped.
                    SignUpActivity_.this.onCheckedChanged(b);
                }
            });
        }
        {
            // The view is looked up again into a final local so the watcher can pass it on; the
            // handler gets the view, not the Editable, and reads the current text from it.
            final TextView usernameView = ((TextView) hasViews.internalFindViewById(R.id.signup_username));
            if (usernameView != null) {
                usernameView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        SignUpActivity_.this.onUsernameChange(usernameView);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
        {
            final TextView emailView = ((TextView) hasViews.internalFindViewById(R.id.signup_email));
            if (emailView != null) {
                emailView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        SignUpActivity_.this.onEmailChange(emailView);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
        {
            final TextView passwordView = ((TextView) hasViews.internalFindViewById(R.id.signup_password));
            if (passwordView != null) {
                passwordView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        SignUpActivity_.this.onPasswordChange(passwordView);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
        {
            final TextView confirmPasswordView = ((TextView) hasViews.internalFindViewById(R.id.signup_confirm_password));
            if (confirmPasswordView != null) {
                confirmPasswordView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        SignUpActivity_.this.onConfirmPasswordChange(confirmPasswordView);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
        if (mTermsOfUse != null) {
            // The string resource is parsed as HTML, so markup in it shows as styled text.
            mTermsOfUse.setText(Html.fromHtml(getString(R.string.signup_terms_of_use)));
        }
        // Called last, after every field is assigned and every listener attached, so the
        // superclass can rely on them.
        onViewsInitialized();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the superclass and its fragments still receive every result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 carries the cropped image as a string extra. With no data or no
            // extras, onResult still gets the resultCode, with a null string, so a cancel is still
            // reported.
            case 1 :
                if ((data != null)&&(data.getExtras() != null)) {
                    Bundle imageBundle = data.getExtras();
                    String bitmapString = imageBundle.getString((CROPPED_BITMAP_EXTRA));
                    onResult(resultCode, bitmapString);
                } else {
                    onResult(resultCode, (String) null);
                }
                break;
            case 255 :
                // Request code 255 passes the raw intent, possibly null, to onPicture; every other
                // code is ignored here.
                onPicture(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the starting fragment, if any, so startForResult can deliver the result to it rather
     * than to the host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SignUpActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SignUpActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), SignUpActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SignUpActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // Returned so callers can chain follow-up calls on the same context.
            return new PostActivityStarter(context);
        }

    }

}
