/*
 * A concrete subclass of the attendee row that inflates the row layout and binds the four
 * @ViewById fields through AndroidAnnotations' view-changed notifier. Code should create rows with
 * build(). The constructor alone registers the listener but inflates nothing. build then runs
 * onFinishInflate, which inflates the layout and triggers onViewChanged to fill the fields.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventAttendeeView_
        extends EventAttendeeView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against a second inflate when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    public EventAttendeeView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The row is created in code rather than from XML, so the framework never calls
     * onFinishInflate on it. build calls it directly to get the layout and the bound fields.
     */
    public static EventAttendeeView build(Context context) {
        EventAttendeeView_ instance = new EventAttendeeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.event_attendee_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the static current one just long enough to register
        // this view. The swap is then undone, so other views keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the type the layout is expected to hold. An id missing from the
        // layout leaves that field null.
        mAttendeeProfileImage = (SimpleDraweeView) hasViews.internalFindViewById(R.id.attendee_profile_image);
        mAttendeeName = (TextView) hasViews.internalFindViewById(R.id.attendee_name);
        mAttendeeRating = (StarSeekBar) hasViews.internalFindViewById(R.id.attendee_rating);
        mFacebookIcon = (ImageView) hasViews.internalFindViewById(R.id.attendees_img_overlay_icon);
    }
}
