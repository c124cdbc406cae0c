/*
 * A list row that shows one attendee. It is fed by a Flowable of User rather than a fixed User, so
 * it redraws on every emission. Each emission sets the name, a name colour from the forum message
 * count, a star rating from the creation time, the profile image and a Facebook overlay icon. The
 * row keeps one live subscription at a time, and the caller must dispose it, or clear the returned
 * Disposable, when the row is no longer in use.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EViewGroup(R.layout.event_attendee_item_view)
public class EventAttendeeView extends LinearLayout {

    @ViewById(R.id.attendee_profile_image)
    SimpleDraweeView mAttendeeProfileImage;
    @ViewById(R.id.attendee_name)
    TextView mAttendeeName;
    @ViewById(R.id.attendee_rating)
    StarSeekBar mAttendeeRating;
    @ViewById(R.id.attendees_img_overlay_icon)
    ImageView mFacebookIcon;

    private User mUser;
    private Disposable disposable;

    public EventAttendeeView(Context context) {
        super(context);
    }

    /**
     * Disposes any earlier subscription first, so a recycled row stops drawing the user it showed
     * before. The new Disposable is returned so the adapter can also track it. Errors do not reach
     * the UI; they only go to logError.
     */
    public Disposable bind(Flowable<User> user) {
        dispose();
        disposable = user.subscribe(user1 -> {
            this.mUser = user1;
            mAttendeeName.setText(mUser.getUsername());
            mAttendeeName.setTextColor(
                    ForumStatusUtils.getUserNameColor(mUser.getForumStatus()
                            .getMessageCount(), getContext()));
            int starCount = ForumStatusUtils.getStarCount(mUser.getCreationTime());
            Drawable outlineDrawable =
                    ForumStatusUtils.getStarOutlineDrawble(mUser.getForumStatus(), getContext());
            mAttendeeRating.setStarCountAndDrawable(starCount, outlineDrawable);
            mAttendeeProfileImage.setImageURI(user1.getFileUrl());
            setOverlayIcon(mUser.getId());
        }, this::logError);
        return disposable;
    }


    /**
     * Returns the last user this row drew. This is null before the first emission ever arrives.
     * After a rebind, it still returns the previous user until the new Flowable emits.
     */
    public User getUser() {
        return mUser;
    }

    public void dispose() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Shows the icon only when FacebookUtils reports the user id as a friend; otherwise it is
     * GONE, so it takes no space.
     */
    private void setOverlayIcon(String userId) {
        boolean isUserFacebookFriend = FacebookUtils.isUserFacebookFriend(userId);
        mFacebookIcon.setVisibility(isUserFacebookFriend ?
                View.VISIBLE :
                View.GONE);
    }

    /**
     * Wraps the failure in a RuntimeException with the original attached as suppressed. That
     * wrapper is then logged as a warning under a fixed Timber tag.
     */
    private void logError(Throwable throwable) {
        final Exception ex = new RuntimeException("Error in: EventAttendeesPresenter");
        ex.addSuppressed(throwable);
        Timber.tag("EventAttendeesPresenter").w(ex);
    }

}
