/*
 * Extends FullScreenChatAdFragment with argument reading, layout inflation and click wiring
 * through AndroidAnnotations. During onCreate, init_ registers this fragment on its own notifier,
 * copies the locationId argument into the field and calls injectPresenter, all before the
 * superclass onCreate runs. onCreateView falls back to inflating fragment_full_screen_chat_ad, and
 * onViewCreated fires onViewChanged, which attaches the menu and close handlers and then calls
 * afterViewsInitialized. FragmentBuilder_ is how callers create an instance with locationId set in
 * its arguments.
 */
package nl.zalnefen.livelife.ui.chat.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FullScreenChatAdFragment_ extends FullScreenChatAdFragment implements HasViews, OnViewChangedListener {

    /**
     * The argument-reading code and the builder use the literal "locationId" rather than this
     * constant, so changing the constant alone changes neither of them.
     */
    public static final String LOCATION_ID_ARG = "locationId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, and registerOnViewChangedListener in
        // init_ registers on whichever notifier is current. init_ must therefore run between the
        // two swaps, and restoring previousNotifier afterwards stops later components from
        // registering on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Because the arguments and injectPresenter are handled before this call, the superclass
        // onCreate already sees locationId.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, and onViewChanged treats a
        // null result as a missing button.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the superclass returns its own view, that view is used as is and the layout below
        // is never inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_full_screen_chat_ad, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes later lookups return null instead of searching a view
        // hierarchy that is being torn down.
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
        // onCreateView runs before onViewCreated, so contentView_ is set by the time onViewChanged
        // looks up the buttons.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FullScreenChatAdFragment_.FragmentBuilder_ builder() {
        return new FullScreenChatAdFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View _view_mMenuBtn = hasViews.internalFindViewById(R.id.menu);
        View _view_mRtn = hasViews.internalFindViewById(R.id.adCloseButton);
        // If an id is absent from the layout, that button simply gets no listener and nothing
        // throws.
        if (_view_mMenuBtn!= null) {
            _view_mMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FullScreenChatAdFragment_.this.onMenuButtonClicked();
                }
            });
        }
        if (_view_mRtn!= null) {
            _view_mRtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FullScreenChatAdFragment_.this.closeAd();
                }
            });
        }
        // Runs even when neither button was found.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments bundle or no locationId key, the field keeps its previous value.
        if (args_!= null) {
            if (args_.containsKey("locationId")) {
                this.locationId = args_.getString("locationId");
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FullScreenChatAdFragment> {

        @Override
        public FullScreenChatAdFragment build() {
            // Builds the subclass so that the wiring above runs, while callers still see the
            // FullScreenChatAdFragment type.
            FullScreenChatAdFragment_ fragment_ = new FullScreenChatAdFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ locationId(String locationId) {
            args.putString("locationId", locationId);
            return this;
        }
    }
}
