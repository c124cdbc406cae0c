/*
 * Subclass that inflates party_member_item_view into itself and fills PartyMemberView's view
 * fields and remove click handler. init_ registers the instance with its own notifier.
 * onFinishInflate fires that notifier after inflating, which calls onViewChanged to look up the
 * child views.
 */
package nl.zalnefen.livelife.ui.my_party;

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

public final class PartyMemberView_ extends PartyMemberView
    implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartyMemberView_(Context context) {
    super(context);
    init_();
  }

  /**
   * A view constructed in code is not inflated from XML, so onFinishInflate is called here by hand
   * to inflate and bind the children.
   */
  public static PartyMemberView build(Context context) {
    PartyMemberView_ instance = new PartyMemberView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps a second onFinishInflate call from inflating the layout again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.party_member_item_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Swaps in this instance's notifier only long enough to register the listener, then restores the
   * previous one, so other views keep their own notifier.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mMemberProfileImageView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.member_profile_image);
    mMemberNameTextView = (TextView) hasViews.internalFindViewById(R.id.member_name);
    mMemberRating = (StarSeekBar) hasViews.internalFindViewById(R.id.member_rating);
    mRemoveMemberButton = (ImageView) hasViews.internalFindViewById(R.id.remove_member_button);
    mMemberOverlayIcon = (ImageView) hasViews.internalFindViewById(R.id.member_img_overlay_icon);
    // The click handler is wired only if the inflated layout contains the remove button.
    if (mRemoveMemberButton != null) {
      mRemoveMemberButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PartyMemberView_.this.onRemoveMemberClicked();
        }
      });
    }
  }
}
