/*
 * Wires StoriesActivity up at runtime: it reads the intent extras into their fields, injects the
 * presenter, finds the views and binds click handlers, then calls onViewsInitialized. onCreate
 * does the extras and injection first and sets the layout last; setContentView then notifies
 * onViewChanged, which binds everything and starts the screen. IntentBuilder_ is how callers open
 * the screen: it puts the three extras under keys named after the fields and starts from a
 * context, a platform fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.stories;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.ClickableViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoriesActivity_ extends StoriesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The extra keys equal the field names; the builder methods below write under these keys and
     * injectExtras_ reads them back.
     */
    public final static String M_STORIES_VIEW_MODEL_EXTRA = "mStoriesViewModel";
    public final static String M_CURRENT_STORY_MODEL_INDEX_EXTRA = "mCurrentStoryModelIndex";
    public final static String M_ALL_STORIES_VIEW_MODELS_EXTRA = "mAllStoriesViewModels";
    /**
     * Per-instance notifier that picks up this activity as listener during init_ and fires
     * onViewChanged whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_ and super.onCreate, so listeners
        // registered there attach to this activity's notifier; the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and the presenter are injected before super.onCreate, so both are set before
        // base-class setup runs and before any view is bound.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and calls
        // onViewsInitialized; the whole start-up sequence depends on this call.
        setContentView(R.layout.activity_stories);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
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
        // Every setContentView overload notifies, so the views are bound again whenever the
        // content is replaced.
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

    public static StoriesActivity_.IntentBuilder_ intent(Context context) {
        return new StoriesActivity_.IntentBuilder_(context);
    }

    public static StoriesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoriesActivity_.IntentBuilder_(fragment);
    }

    public static StoriesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StoriesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up afresh on each notification; a missing id yields null, which the
        // field then keeps.
        mViewPager = ((ClickableViewPager) hasViews.internalFindViewById(R.id.stories_view_pager));
        mStoriesContent = ((LinearLayout) hasViews.internalFindViewById(R.id.stories_content));
        mSegmentedProgressBar = ((SegmentedProgressBar) hasViews.internalFindViewById(R.id.stories_segmented_progress_bar));
        mLocationName = ((TextView) hasViews.internalFindViewById(R.id.stories_location_name));
        mProfilePicture = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.stories_view_profile_picture));
        mUsername = ((TextView) hasViews.internalFindViewById(R.id.stories_username));
        mTimeAgo = ((TextView) hasViews.internalFindViewById(R.id.stories_time));
        View view = hasViews.internalFindViewById(R.id.back);
        View view2 = hasViews.internalFindViewById(R.id.stories_close_button);
        View view3 = hasViews.internalFindViewById(R.id.stories_location_click);
        // Click handlers are bound only for the views present in the layout.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoriesActivity_.this.onBackButtonClicked();
                }
            });
        }
        if (view2 != null) {
            view2 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoriesActivity_.this.onClose();
                }
            });
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoriesActivity_.this.onLocationClicked();
                }
            });
        }
        // Called last so that every view field and click handler is ready when the screen logic
        // starts.
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Missing keys leave fields at their defaults: mCurrentStoryModelIndex falls back to 0 and
        // the model fields stay null.
        if (extras_!= null) {
            if (extras_.containsKey(M_STORIES_VIEW_MODEL_EXTRA)) {
                mStoriesViewModel = ((StoriesViewModel) extras_.getSerializable(M_STORIES_VIEW_MODEL_EXTRA));
            }
            if (extras_.containsKey(M_CURRENT_STORY_MODEL_INDEX_EXTRA)) {
                mCurrentStoryModelIndex = extras_.getInt(M_CURRENT_STORY_MODEL_INDEX_EXTRA);
            }
            if (extras_.containsKey(M_ALL_STORIES_VIEW_MODELS_EXTRA)) {
                mAllStoriesViewModels = ((ArrayList<StoriesViewModel> ) extras_.getSerializable(M_ALL_STORIES_VIEW_MODELS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent reads the extras again but does not run onViewsInitialized again.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<StoriesActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StoriesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StoriesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StoriesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in order: support fragment, then platform fragment, then
            // activity; a plain context cannot return a result, so it starts normally and the
            // request code is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }
        /**
         * The model is stored as a serializable extra, matching the getSerializable read in
         * injectExtras_.
         */
        public StoriesActivity_.IntentBuilder_ mStoriesViewModel(StoriesViewModel mStoriesViewModel) {
            return super.extra(M_STORIES_VIEW_MODEL_EXTRA, mStoriesViewModel);
        }

        public StoriesActivity_.IntentBuilder_ mCurrentStoryModelIndex(int mCurrentStoryModelIndex) {
            return super.extra(M_CURRENT_STORY_MODEL_INDEX_EXTRA, mCurrentStoryModelIndex);
        }

        public StoriesActivity_.IntentBuilder_ mAllStoriesViewModels(ArrayList<StoriesViewModel> mAllStoriesViewModels) {
            return super.extra(M_ALL_STORIES_VIEW_MODELS_EXTRA, mAllStoriesViewModels);
        }

    }

}
