/*
 * Subclass of MultipleProfilesInfoDialog that reads its arguments, supplies a fallback layout and
 * wires the dialog button. onCreate makes this fragment's notifier current, registers the fragment
 * as its listener, copies profileUserIds and roomId from the arguments, calls injectPresenter and
 * then restores the previous notifier. onCreateView keeps the parent's view or inflates
 * R.layout.dialog_multiple_profile_information; onViewCreated then notifies, so onViewChanged sets
 * the button click handler and runs onAfterViews. FragmentBuilder_ fills the argument bundle that
 * onCreate later reads.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultipleProfilesInfoDialog_
    extends MultipleProfilesInfoDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; both sides must use
     * the same strings.
     */
    public static final String PROFILE_USER_IDS_ARG = "profileUserIds";
    public static final String ROOM_ID_ARG = "roomId";

    /**
     * Root view held from onCreateView until onDestroyView; outside that span internalFindViewById
     * returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and injectPresenter are already in place
        // when the parent's onCreate body runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's own view is kept; the layout is inflated only when the parent returns null,
        // with attachToRoot false because the fragment manager adds the view to the container
        // itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_multiple_profile_information, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so view lookups stop after the view is destroyed and the old hierarchy is not
        // held by the fragment.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups work here because onCreateView has already set contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no dialog_button, no click handler is set, but onAfterViews still
        // runs.
        View view_button = hasViews.internalFindViewById(R.id.dialog_button);
        if (view_button!= null) {
            view_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MultipleProfilesInfoDialog_.this.onDialogButtonClicked$app_prodRelease();
                }

            });
        }
        onAfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing key leaves its field as it was, and with no argument bundle both fields stay
        // untouched.
        if (args_!= null) {
            if (args_.containsKey(PROFILE_USER_IDS_ARG)) {
                profileUserIds = args_.getStringArrayList("profileUserIds");
            }
            if (args_.containsKey(ROOM_ID_ARG)) {
                roomId = args_.getString("roomId");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MultipleProfilesInfoDialog>
    {



        @Override
        public MultipleProfilesInfoDialog build() {
            MultipleProfilesInfoDialog_ fragment_ = new MultipleProfilesInfoDialog_();
            // Builds the subclass, not the parent, so onCreate and onViewCreated above run the
            // argument reading and view wiring.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ profileUserIds(ArrayList<String> profileUserIds) {
            args.putStringArrayList(PROFILE_USER_IDS_ARG, profileUserIds);
            return this;
        }

        public FragmentBuilder_ roomId(String roomId) {
            args.putString(ROOM_ID_ARG, roomId);
            return this;
        }

    }

}
