/*
 * Subclass of CustomDialog that binds its views and runs its @AfterViews methods through the
 * fragment lifecycle. In onCreate it registers itself as the view listener, and onCreateView
 * inflates dialog_base_view when the parent class returns no view. onViewCreated then notifies the
 * listener, and onViewChanged binds mViewContainer and mLoading before calling init and then anim.
 * onDestroyView clears those references again, and builder() is how instances are created.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomDialog_
        extends CustomDialog
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so registration in init_ attaches to it, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before onCreateView runs or after onDestroyView, because no root view is
        // held then.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout itself when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_base_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears the view fields so they are null while no view exists, and they are bound again
        // on the next onViewChanged.
        mViewContainer = null;
        mLoading = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mViewContainer = (LinearLayout) hasViews.internalFindViewById(R.id.layout_container);
        mLoading = (ProgressBar) hasViews.internalFindViewById(R.id.dialog_loading);
        // The fields are bound before init runs, so init can add views to the container, and init
        // always runs before anim.
        init();
        anim();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CustomDialog>
    {

        @Override
        public CustomDialog build() {
            // Arguments collected by the builder are attached before the fragment is returned.
            CustomDialog_ fragment_ = new CustomDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
