/*
 * Subclass of PrivacyTermsActivity that reads the intent extra, injects the presenter, binds views
 * and click listeners, and offers an intent builder for starting the screen. onCreate runs init_
 * with this instance's notifier swapped in, then sets activity_terms_privacy as the content view.
 * Every setContentView variant fires onViewChanged, which binds the fields and ends by calling
 * onViewsInitialized. So the extra and presenter are in place before onViewsInitialized runs.
 */
package nl.zalnefen.livelife.ui.menu.about;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.github.barteksc.pdfviewer.PDFView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacyTermsActivity_
    extends PrivacyTermsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must equal the key written by IntentBuilder_.shouldShowPrivacy, or the flag is never read
     * back.
     */
    public final static String SHOULD_SHOW_PRIVACY_EXTRA = "shouldShowPrivacy";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, which works because setContentView notifies
        // through the instance field, not the current static notifier.
        setContentView(R.layout.activity_terms_privacy);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before content is set or when the id is not in the layout.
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
        // Each variant rebinds, so setting content again reruns onViewsInitialized with a new
        // permission helper and title observer.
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

    public static PrivacyTermsActivity_.IntentBuilder_ intent(Context context) {
        return new PrivacyTermsActivity_.IntentBuilder_(context);
    }

    public static PrivacyTermsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PrivacyTermsActivity_.IntentBuilder_(fragment);
    }

    public static PrivacyTermsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PrivacyTermsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views absent from the layout leave their field null and get no listener.
        mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbar_title));
        mPDFView = ((PDFView) hasViews.internalFindViewById(R.id.pdfview));
        mLoading = ((ProgressBar) hasViews.internalFindViewById(R.id.loading_bar));
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PrivacyTermsActivity_.this.onBackButtonClicked();
                }

            }
            );
        }
        // The menu view goes to toolbarBackButton, which finishes the activity, while back goes to
        // onBackButtonClicked.
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PrivacyTermsActivity_.this.toolbarBackButton();
                }

            }
            );
        }
        // Runs last, after fields and listeners are in place.
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Only overwrites when the key is present, so otherwise the field keeps its prior
            // value, which starts as false.
            if (extras_.containsKey(SHOULD_SHOW_PRIVACY_EXTRA)) {
                shouldShowPrivacy = extras_.getBoolean(SHOULD_SHOW_PRIVACY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field changes; the title and document already shown are not reloaded by this
        // call.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PrivacyTermsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PrivacyTermsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context used for the intent and for
            // PostActivityStarter.
            super(fragment.getActivity(), PrivacyTermsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PrivacyTermsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the androidx fragment, then the platform fragment, then an Activity context,
            // so the result goes to whichever one started it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this path starts the
                        // activity normally and the request code is unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public PrivacyTermsActivity_.IntentBuilder_ shouldShowPrivacy(boolean shouldShowPrivacy) {
            // AboutFragment passes true from the privacy footer and false from the terms footer.
            return super.extra("shouldShowPrivacy", shouldShowPrivacy);
        }

    }

}
