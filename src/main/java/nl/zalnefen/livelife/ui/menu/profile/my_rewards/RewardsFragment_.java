/*
 * Subclass of RewardsFragment that wires arguments, the presenter and views into the fragment
 * through AndroidAnnotations. onCreate installs its own OnViewChangedNotifier, and init_ then
 * registers this object, reads the serialized location argument and injects the presenter.
 * onCreateView keeps the root view in contentView_, and onViewCreated fires the notifier so
 * onViewChanged can look up the child views, attach the menu click handler and call
 * afterViewsInitialized. onDestroyView clears the root and bound views again. Three view-update
 * methods are rerouted onto the UI thread, and FragmentBuilder_ creates instances with the
 * location packed into the arguments.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RewardsFragment_
    extends RewardsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key under which the builder stores the location and injectFragmentArguments_ reads it
     * back; both sides must use this same string.
     */
    public final static String M_LOCATION_ARG = "mLocation";
    private View contentView_;
    /**
     * Collects the listeners registered during init_ and is told to notify them once the view
     * exists, in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier first makes the static registerOnViewChangedListener
        // call inside init_ land on onViewChangedNotifier_; the previous notifier is restored once
        // init_ and super.onCreate have finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so mLocation and the presenter are already set when
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView contentView_ is null, so lookups return null
        // instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @SuppressWarnings("ResourceType")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it supplies one; otherwise fragment_rewards is inflated
        // without attaching it to container, as a fragment root must be.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_rewards, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the four bound views releases them while the fragment outlives its
        // view; the next onViewChanged binds them again.
        contentView_ = null;
        mRewardsRoot = null;
        mRewardsRecycler = null;
        mNoRewardsText = null;
        mLoadingCircle = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate installed, so onViewChanged runs when
        // onViewCreated notifies it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent has handled the view, which is the first point where
        // internalFindViewById can find children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; only the menu button is checked
        // before use.
        mRewardsRoot = ((ConstraintLayout) hasViews.internalFindViewById(R.id.rewards_root));
        mRewardsRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.rewards_recycler));
        mNoRewardsText = ((TextView) hasViews.internalFindViewById(R.id.no_rewards_text));
        mLoadingCircle = ((ProgressBar) hasViews.internalFindViewById(R.id.loading_circle));
        View menuButtonButton = hasViews.internalFindViewById(R.id.menu);
        if (menuButtonButton!= null) {
            menuButtonButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RewardsFragment_.this.onMenuButtonClicked();
                }

            }
            );
        }
        // Called only after every field and the click listener are bound, so it can rely on them.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no location key, mLocation is left unchanged.
        if (args_!= null) {
            if (args_.containsKey(M_LOCATION_ARG)) {
                mLocation = ((Location) args_.getSerializable(M_LOCATION_ARG));
            }
        }
    }

    @Override
    public void setNoRewardsLayout(final boolean active) {
        // Posted through UiThreadExecutor with an empty id and zero delay so presenter callbacks
        // from any thread touch views on the main thread; the two methods below follow the same
        // pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RewardsFragment_ .super.setNoRewardsLayout(active);
            }
        }
        , 0);
    }

    @Override
    public void toggleLoadingCircle(final boolean active) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RewardsFragment_ .super.toggleLoadingCircle(active);
            }
        }
        , 0);
    }

    @Override
    public void notifyCountChangedListener(final int count) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RewardsFragment_ .super.notifyCountChangedListener(count);
            }
        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RewardsFragment_ .FragmentBuilder_, RewardsFragment>
    {


        @Override
        public RewardsFragment build() {
            // build returns this subclass although the declared type is RewardsFragment, so the
            // argument and view binding above take effect.
            RewardsFragment_ fragment_ = new RewardsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RewardsFragment_ .FragmentBuilder_ mLocation(Location mLocation) {
            // The location travels as a Serializable, which injectFragmentArguments_ casts back to
            // Location.
            args.putSerializable(M_LOCATION_ARG, mLocation);
            return this;
        }

    }

}
