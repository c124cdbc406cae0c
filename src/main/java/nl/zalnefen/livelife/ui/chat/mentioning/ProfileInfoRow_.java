/*
 * Builds ProfileInfoRow by inflating the row_profile_info layout into it the first time
 * onFinishInflate runs, either after XML inflation or when a build factory calls it directly. It
 * then fires its own notifier; init_ registers no listener on it.
 */
package nl.zalnefen.livelife.ui.chat.mentioning;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileInfoRow_
        extends ProfileInfoRow
        implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public ProfileInfoRow_(Context context) {
        super(context);
        init_();
    }

    public ProfileInfoRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileInfoRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The factories return the instance typed as ProfileInfoRow, with its layout already inflated
     * because onFinishInflate is called before returning.
     */
    public static ProfileInfoRow build(Context context) {
        ProfileInfoRow_ instance = new ProfileInfoRow_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Without this flag, a second onFinishInflate call would inflate row_profile_info again
        // and add a duplicate set of child views.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_profile_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in and straight back out, restoring whichever notifier
        // was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ProfileInfoRow build(Context context, AttributeSet attrs) {
        ProfileInfoRow_ instance = new ProfileInfoRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileInfoRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProfileInfoRow_ instance = new ProfileInfoRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
