/*
 * Adds the lifecycle hooks that read the gallery fragment's Location argument, bind its views and
 * wire its click handlers. In onCreate, init_ registers this fragment with its own notifier, reads
 * the arguments and calls injectPresenter. onCreateView keeps the root view that
 * internalFindViewById searches. onViewCreated then fires the notifier, and onViewChanged fills
 * the view fields, attaches listeners and calls afterViewsInitialized. onDestroyView clears the
 * root and all bound fields, and the nested builder creates instances with their argument bundle.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationGalleryFragment_
    extends LocationGalleryFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key used both by the builder's mLocation setter and by injectFragmentArguments_, so
     * changing one without the other leaves mLocation unset.
     */
    public static final String M_LOCATION_ARG = "mLocation";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this fragment's own
        // notifier is swapped in first and the previous one is restored once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each lookup before attaching a listener.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply its own view; only when it returns null is the gallery layout
        // inflated, with attach set to false because the fragment host adds the root itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_location_gallery, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and each bound view lets the old hierarchy be collected while the
        // fragment instance lives on, for example on the back stack.
        contentView_ = null;
        mGalleryRecyclerView = null;
        mGalleryImageView = null;
        mMainImageDescription = null;
        mTotalLikesTextView = null;
        mMainImageLayout = null;
        mNoImagesError = null;
        mLikeIcon = null;
        mNoGalleryTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only the notifier set up during onCreate, whose sole listener here is this
        // fragment, so this leads straight into onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mGalleryRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.gallery_recycler_view));
        mGalleryImageView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.gallery_selected_image));
        mMainImageDescription = ((TextView) hasViews.internalFindViewById(R.id.gallery_selected_image_description));
        mTotalLikesTextView = ((TextView) hasViews.internalFindViewById(R.id.total_likes));
        mMainImageLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.gallery_main_image_rl));
        mNoImagesError = ((RelativeLayout) hasViews.internalFindViewById(R.id.gallery_no_images_rl));
        mLikeIcon = ((ImageView) hasViews.internalFindViewById(R.id.gallery_like_icon));
        mNoGalleryTextView = ((TextView) hasViews.internalFindViewById(R.id.no_gallery_tv));
        // A missing id yields null, so each listener is attached only when its view exists; the
        // like icon and the total likes text both lead to onLikeClick.
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LocationGalleryFragment_.this.onMenuButtonClicked();
                }

            });
        }
        if (mLikeIcon!= null) {
            mLikeIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LocationGalleryFragment_.this.onLikeClick();
                }

            });
        }
        if (mTotalLikesTextView!= null) {
            mTotalLikesTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LocationGalleryFragment_.this.onLikeClick();
                }

            });
        }
        // Called last so code in the superclass can rely on every field above having been looked
        // up.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no mLocation key, mLocation keeps whatever value it already had.
        if (args_!= null) {
            if (args_.containsKey(M_LOCATION_ARG)) {
                mLocation = ((Location) args_.getSerializable(M_LOCATION_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LocationGalleryFragment>
    {


        @Override
        public LocationGalleryFragment build() {
            // Creates the subclass rather than LocationGalleryFragment itself, so the argument
            // reading and view binding above take effect.
            LocationGalleryFragment_ fragment_ = new LocationGalleryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the location under M_LOCATION_ARG and returns the builder for chaining, as in
         * builder().mLocation(location).build().
         */
        public FragmentBuilder_ mLocation(Location mLocation) {
            args.putSerializable(M_LOCATION_ARG, mLocation);
            return this;
        }

    }

}
