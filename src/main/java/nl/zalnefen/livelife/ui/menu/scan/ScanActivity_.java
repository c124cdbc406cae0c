/*
 * Subclass that wires up ScanActivity's annotated members. During onCreate it registers for
 * view-change notices, injects the Location extra and the presenter, then sets the layout. Each
 * setContentView call triggers onViewChanged, which looks up the view fields, attaches the click
 * listeners and finally calls onViewsInitialized. IntentBuilder_ builds intents that target this
 * subclass and puts the location under M_LOCATION_EXTRA.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanActivity_
    extends ScanActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by injectExtras_ and the builder's mLocation method.
     */
    public final static String M_LOCATION_EXTRA = "mLocation";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only around init_ and super.onCreate, so the
        // registration in init_ attaches to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and then onViewsInitialized before onCreate
        // returns. super.onCreate has already run by then, with no views bound.
        setContentView(R.layout.activity_scan);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // The presenter is injected before the layout exists, so onViewsInitialized can already
        // use it.
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the fields and runs onViewsInitialized again.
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

    public static ScanActivity_.IntentBuilder_ intent(Context context) {
        return new ScanActivity_.IntentBuilder_(context);
    }

    public static ScanActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ScanActivity_.IntentBuilder_(fragment);
    }

    public static ScanActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ScanActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mToggleImageView = ((ImageView) hasViews.internalFindViewById(R.id.scanner_flash_button));
        mCancel = ((TextView) hasViews.internalFindViewById(R.id.scanner_toolbar_cancel));
        mTitle = ((TextView) hasViews.internalFindViewById(R.id.scanner_toolbar_title));
        mSubTitle = ((TextView) hasViews.internalFindViewById(R.id.scanner_sub_title));
        mScannerView = ((CustomScannerView) hasViews.internalFindViewById(R.id.scanner_scannerview));
        // The back view is optional; if the layout does not contain it, no listener is attached.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanActivity_.this.onBackButtonClicked();
                }

            });
        }
        // Listeners are attached only to views that were found.
        if (mCancel!= null) {
            mCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanActivity_.this.onCancelButtonClick();
                }

            });
        }
        if (mToggleImageView!= null) {
            mToggleImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScanActivity_.this.onToggleButtonClick();
                }

            });
        }
        // Runs last, so every field and listener is already in place.
        this.onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // The field changes only when the key is present; otherwise it keeps its earlier value,
        // which is null on first creation.
        if (extras_!= null) {
            if (extras_.containsKey(M_LOCATION_EXTRA)) {
                mLocation = ((Location) extras_.getSerializable(M_LOCATION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again keeps mLocation in step with a replaced intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ScanActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragments is set, depending on which constructor was used.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ScanActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ScanActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ScanActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then an
            // Activity context. Any other context falls back to a plain startActivity, which
            // delivers no result.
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

        public ScanActivity_.IntentBuilder_ mLocation(Location mLocation) {
            // Stores the location under "mLocation", the same key injectExtras_ reads.
            return ((ScanActivity_.IntentBuilder_) super.extra(M_LOCATION_EXTRA, mLocation));
        }

    }

}
