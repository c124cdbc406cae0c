/*
 * Does the AndroidAnnotations wiring for ProfileEventFragment: it reads the user id argument,
 * injects the presenter, inflates the layout, binds the annotated views and attaches the menu
 * click handler. onCreate installs this instance's notifier while init_ registers the listener,
 * then puts the previous notifier back. Later, onViewCreated fires that notifier, which runs
 * onViewChanged to bind the views and then afterViewsInitialized. onDestroyView clears the content
 * view and every view field, so they are null until the next onViewCreated. The nested builder
 * creates instances with their arguments.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.FullWidthShimmerRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileEventFragment_
    extends ProfileEventFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_USER_ID_ARG = "mUserId";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener inside init_ attach to this instance's
        // notifier. Restoring the previous notifier afterwards leaves whatever was current before
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView_ is null at
        // those times.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view if it made one. Otherwise it inflates fragment_event without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_event, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mUpcomingTextView = null;
        mUpcomingNoData = null;
        mUpcomingRecyclerView = null;
        mAttendedTextView = null;
        mAttendedNoData = null;
        mAttendedRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileEventFragment_.FragmentBuilder_ builder() {
        return new ProfileEventFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mUpcomingTextView = ((TextView) hasViews.internalFindViewById(R.id.upcoming_text_view));
        mUpcomingNoData = ((TextView) hasViews.internalFindViewById(R.id.upcoming_no_data_view));
        mUpcomingRecyclerView = ((FullWidthShimmerRecyclerView) hasViews.internalFindViewById(R.id.upcoming_recycler));
        mAttendedTextView = ((TextView) hasViews.internalFindViewById(R.id.attended_text_view));
        mAttendedNoData = ((TextView) hasViews.internalFindViewById(R.id.attended_no_data_view));
        mAttendedRecyclerView = ((FullWidthShimmerRecyclerView) hasViews.internalFindViewById(R.id.attended_recycler));
        // The menu view is optional; the click handler is set only when the layout contains it.
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileEventFragment_.this.onMenuButtonClicked();
                }
            });
        }
        // Called only after every view field above has been bound.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // mUserId keeps its prior value when there are no arguments or no entry under mUserId.
            if (args_.containsKey(M_USER_ID_ARG)) {
                mUserId = args_.getString(M_USER_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileEventFragment_.FragmentBuilder_, ProfileEventFragment>
    {


        @Override
        public ProfileEventFragment build() {
            ProfileEventFragment_ fragment_ = new ProfileEventFragment_();
            // The builder's args bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads back during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProfileEventFragment_.FragmentBuilder_ mUserId(String mUserId) {
            args.putString(M_USER_ID_ARG, mUserId);
            return this;
        }

    }
}
