/*
 * Extends ShareLocationQRFragment so that a Location argument, the presenter and three click
 * handlers are wired in. onCreate makes this fragment's notifier current while init_ registers the
 * fragment, copies the argument and calls injectPresenter, then restores the previous notifier.
 * onCreateView keeps the root in contentView_ for lookups. onViewCreated notifies the listener,
 * which binds the menu, share and back-container clicks and then calls afterViewsInitialized.
 * FragmentBuilder_ attaches the Location to the argument bundle of a new instance.
 */
package nl.zalnefen.livelife.ui.share_location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareLocationQRFragment_
    extends ShareLocationQRFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectFragmentArguments_ and FragmentBuilder_.location.
     */
    public static final String LOCATION_ARG = "location";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ attaches to the current notifier, so this swap has to enclose
        // init_ and be reverted after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T
        extends View > T internalFindViewById(int id) {
        // No root exists before onCreateView or after onDestroyView; lookups then return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The QR layout is inflated only when the parent returns no view, and it is not attached
        // to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_share_location_qr, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root so lookups made after the view is destroyed return null.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so location is already assigned when the parent's onCreate
        // runs.
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by now, so onViewChanged finds views in the current root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShareLocationQRFragment_.FragmentBuilder_ builder() {
        return new ShareLocationQRFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View menu = hasViews.internalFindViewById(R.id.menu);
        View shareButton = hasViews.internalFindViewById(R.id.shareButton);
        // Each of the three views is optional; any one that is missing keeps no listener, while
        // the others are still bound.
        View backButtonContainer = hasViews.internalFindViewById(R.id.backButtonContainer);
        if (menu != null) {
            menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onMenuButtonClicked();
                }
            });
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    shareLink();
                }
            });
        }
        if (backButtonContainer!= null) {
            backButtonContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClicked();
                }
            });
        }
        // Called after the listeners are set, once per onViewCreated.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(LOCATION_ARG)) {
                // Left unchanged when there are no arguments or the key is absent.
                location = ((Location) args_.getSerializable(LOCATION_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShareLocationQRFragment_.FragmentBuilder_, ShareLocationQRFragment>
    {


        @Override
        public ShareLocationQRFragment build() {
            ShareLocationQRFragment_ fragment_ = new ShareLocationQRFragment_();
            // Always builds the subclass so injection and binding take place, even though the
            // declared return type is the parent.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ShareLocationQRFragment_.FragmentBuilder_ location(Location location) {
            // Stored as Serializable, matching the getSerializable read in
            // injectFragmentArguments_; returns this for chaining.
            args.putSerializable(LOCATION_ARG, location);
            return this;
        }

    }

}
