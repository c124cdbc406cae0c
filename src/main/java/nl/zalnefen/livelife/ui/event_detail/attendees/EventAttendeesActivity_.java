/*
 * Concrete subclass that starts the attendee screen and wires it up through AndroidAnnotations. In
 * onCreate, it registers itself as view listener, reads the intent extras and injects the
 * presenter before the base onCreate runs. It then sets the layout. Every setContentView overload
 * fires the notifier, which runs onViewChanged. onViewChanged binds the views and the back button,
 * and only then calls onViewsInitialized. So the screen's startup logic always sees bound views
 * and injected extras. Other code starts the screen with intent(...), which returns a builder that
 * sets both extras.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventAttendeesActivity_
        extends EventAttendeesActivity
        implements HasViews, OnViewChangedListener {

    public static final String LOCATION_ID_EXTRA = "locationId";
    public static final String EVENT_ID_EXTRA = "eventId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this activity to its own notifier. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, and through it onViewsInitialized. That
        // only happens after extras and presenter are in place.
        setContentView(R.layout.activity_event_attendees);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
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

    public static EventAttendeesActivity_.IntentBuilder_ intent(Context context) {
        return new EventAttendeesActivity_.IntentBuilder_(context);
    }

    public static EventAttendeesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EventAttendeesActivity_.IntentBuilder_(fragment);
    }

    public static EventAttendeesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EventAttendeesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAttendeesRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.attendees_recycler_view);
        mToolbarTitle = (TextView) hasViews.internalFindViewById(R.id.event_attendees_toolbar_title);
        mNoData = (TextView) hasViews.internalFindViewById(R.id.attendees_no_data);
        // The back view is optional. If the layout has no view with this id, no click handler is
        // set.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClicked();
                }
            });
        }
        // Runs last, after every field is assigned, because onViewsInitialized uses these views
        // right away.
        onViewsInitialized();
    }

    private void injectExtras_() {
        // Each field is overwritten only when its key is present. A missing key leaves the current
        // value, which is null on first start.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EVENT_ID_EXTRA)) {
                eventId = extras_.getString(EVENT_ID_EXTRA);
            }
            if (extras_.containsKey(LOCATION_ID_EXTRA)) {
                locationId = extras_.getString(LOCATION_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so a new intent delivered to this activity updates eventId and
        // locationId.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<EventAttendeesActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EventAttendeesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EventAttendeesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EventAttendeesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks a launcher in order: support fragment, platform fragment, activity, then any
            // other context. The last case uses plain startActivity, so no result comes back to
            // the caller.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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

        /**
         * The extra keys match the ones injectExtras_ reads, so values set here arrive in the
         * activity's fields.
         */
        public EventAttendeesActivity_.IntentBuilder_ eventId(String eventId) {
            return super.extra(EVENT_ID_EXTRA, eventId);
        }

        public EventAttendeesActivity_.IntentBuilder_ locationId(String locationId) {
            return super.extra(LOCATION_ID_EXTRA, locationId);
        }

    }
}
