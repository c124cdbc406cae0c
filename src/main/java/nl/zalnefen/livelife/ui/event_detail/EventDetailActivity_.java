/*
 * Extends EventDetailActivity to bind its views, click handlers and intent extras, and offers a
 * builder for launching it. During onCreate, init_ runs before super.onCreate while this
 * activity's notifier is installed, so it registers as the view listener, copies extras into the
 * parent's fields and calls injectPresenter; the previous notifier is then restored. Each
 * setContentView overload then fires onViewChanged, which looks up views by id, attaches click
 * listeners that forward to the parent's handlers, collects the attendee avatars and finally calls
 * onViewsInitialized. setIntent reruns extras injection so that a replacing intent refreshes the
 * same fields.
 */
package nl.zalnefen.livelife.ui.event_detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.AnimatableSimpleDraweeView;
import nl.zalnefen.livelife.ui.widgets.ReadMoreView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventDetailActivity_
  extends EventDetailActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * These keys are shared by injectExtras_ and IntentBuilder_, so renaming one breaks the round
   * trip of that extra between the launcher and this activity.
   */
  public final static String LOCATION_ID_EXTRA = "locationId";
  public final static String EVENT_ID_EXTRA = "eventId";
  public final static String FROM_EVENT_DETAIL_EXTRA = "fromEventDetail";
  public final static String M_TRANSITION_NAMES_EXTRA = "mTransitionNames";
  public final static String EVENT_BACKGROUND_URL_EXTRA = "eventBackgroundUrl";
  /**
   * This notifier belongs to this activity, so the listener registered in init_ is told about
   * changes only from this activity's setContentView calls.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this activity's notifier as the current one so that registerOnViewChangedListener
    // in init_ attaches to it; the returned notifier is put back right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Extras and the presenter are set here, before the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout triggers onViewChanged, so views are bound only after the parent's
    // onCreate has returned.
    setContentView(R.layout.activity_event_detail);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lets onViewChanged resolve ids through HasViews; findViewById gives null for an id absent
    // from the layout, which the null checks in onViewChanged rely on.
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
    // Notifying only after super.setContentView ensures the views exist when onViewChanged looks
    // them up.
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

  /**
   * The fragment forms let startForResult deliver the result to that fragment instead of to the
   * host activity.
   */
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The fields below are assigned even when a lookup returns null; only the click listeners and
    // the avatar list guard against missing views.
    mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
    mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.event_detail_toolbar_title));
    mAttendButton = ((Button) hasViews.internalFindViewById(R.id.event_detail_attend_button));
    mReadMoreView = ((ReadMoreView) hasViews.internalFindViewById(R.id.event_readmore));
    mEventDetailBackground = ((AnimatableSimpleDraweeView) hasViews.internalFindViewById(R.id.event_background));
    mEventDetailTitle = ((TextView) hasViews.internalFindViewById(R.id.event_title));
    mPrice = ((TextView) hasViews.internalFindViewById(R.id.event_detail_price));
    mEventLocationName = ((TextView) hasViews.internalFindViewById(R.id.event_detail_location_name));
    mDateLabel = ((TextView) hasViews.internalFindViewById(R.id.event_detail_date_label));
    mDate = ((TextView) hasViews.internalFindViewById(R.id.event_detail_date));
    mTimeLabel = ((TextView) hasViews.internalFindViewById(R.id.event_detail_time_label));
    mTime = ((TextView) hasViews.internalFindViewById(R.id.even_detail_time));
    mViewAll = ((TextView) hasViews.internalFindViewById(R.id.event_detail_attendees_view_all));
    mLocationTypeIcon = ((ImageView) hasViews.internalFindViewById(R.id.event_detail_location_type_icon));
    mAttendeesText = ((TextView) hasViews.internalFindViewById(R.id.event_detail_attendees_text));
    mLoadingCircle = hasViews.internalFindViewById(R.id.loading_circle);
    mContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.event_detail_content));
    // Avatar slots are collected in order 1 to 5, skipping any absent from the layout, so a list
    // index matches a slot number only when all five exist; for example, if slot 2 is missing,
    // slot 3 lands at index 1.
    ArrayList<SimpleDraweeView> listOfProfileImages = new ArrayList<SimpleDraweeView>();
    SimpleDraweeView myProfileImage1_ = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.event_detail_profile_image_1));
    SimpleDraweeView myProfileImage2_ = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.event_detail_profile_image_2));
    SimpleDraweeView myProfileImage3_ = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.event_detail_profile_image_3));
    SimpleDraweeView myProfileImage4_ = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.event_detail_profile_image_4));
    SimpleDraweeView myProfileImage5_ = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.event_detail_profile_image_5));
    View backButton = hasViews.internalFindViewById(R.id.back);
    View eventLocationView = hasViews.internalFindViewById(R.id.event_location);
    if (myProfileImage1_!= null) {
      listOfProfileImages.add(myProfileImage1_);
    }
    if (myProfileImage2_!= null) {
      listOfProfileImages.add(myProfileImage2_);
    }
    if (myProfileImage3_!= null) {
      listOfProfileImages.add(myProfileImage3_);
    }
    if (myProfileImage4_!= null) {
      listOfProfileImages.add(myProfileImage4_);
    }
    if (myProfileImage5_!= null) {
      listOfProfileImages.add(myProfileImage5_);
    }
    // Each listener delegates to a handler in the parent; a view that was not found is left
    // without a listener.
    if (backButton!= null) {
      backButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          EventDetailActivity_.this.onBackButtonClicked();
        }

      }
      );
    }
    if (mAttendButton!= null) {
      mAttendButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          EventDetailActivity_.this.handleAttendButton();
        }

      }
      );
    }
    if (mViewAll!= null) {
      mViewAll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          EventDetailActivity_.this.onViewAllAttendeesClicked();
        }

      }
      );
    }
    if (eventLocationView!= null) {
      eventLocationView.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          EventDetailActivity_.this.onLocationClicked();
        }

      }
      );
    }
    // Assigned after every lookup so that onViewsInitialized sees all bound fields and the full
    // avatar list.
    mAttendeesProfiles = listOfProfileImages;
    onViewsInitialized();
  }

  /**
   * Copies only keys that are present, so an absent extra keeps the field's earlier value and a
   * null extras bundle changes nothing.
   */
  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(LOCATION_ID_EXTRA)) {
        locationId = extras_.getString(LOCATION_ID_EXTRA);
      }
      if (extras_.containsKey(EVENT_ID_EXTRA)) {
        eventId = extras_.getString(EVENT_ID_EXTRA);
      }
      if (extras_.containsKey(FROM_EVENT_DETAIL_EXTRA)) {
        fromEventDetail = extras_.getBoolean(FROM_EVENT_DETAIL_EXTRA);
      }
      if (extras_.containsKey(M_TRANSITION_NAMES_EXTRA)) {
        mTransitionNames = extras_.getStringArray(M_TRANSITION_NAMES_EXTRA);
      }
      if (extras_.containsKey(EVENT_BACKGROUND_URL_EXTRA)) {
        eventBackgroundUrl = extras_.getString(EVENT_BACKGROUND_URL_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading the extras keeps the fields in step with the new intent; keys missing from it
    // keep their old values.
    injectExtras_();
  }

  /**
   * Collects extras into the intent held by ActivityIntentBuilder and chooses which component
   * starts the activity.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_>
  {

    /**
     * The matching constructor sets at most one of these two fields; both stay null for the
     * Context form.
     */
    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, EventDetailActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      // Uses the fragment's host activity as the context, so the fragment must be attached or
      // getActivity returns null.
      super(fragment.getActivity(), EventDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), EventDetailActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Dispatch order is AndroidX fragment, then platform fragment, then an Activity context,
      // then any other context; only that last path starts without a request code, so no result
      // comes back.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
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
     * Each setter stores one extra under the key read by injectExtras_ and returns the builder for
     * chaining.
     */
    public IntentBuilder_ locationId(String locationId) {
      return super.extra(EventDetailActivity_.LOCATION_ID_EXTRA, locationId);
    }

    public IntentBuilder_ eventId(String eventId) {
      return super.extra(EventDetailActivity_.EVENT_ID_EXTRA, eventId);
    }

    public IntentBuilder_ fromEventDetail(boolean fromEventDetail) {
      return super.extra(EventDetailActivity_.FROM_EVENT_DETAIL_EXTRA, fromEventDetail);
    }

    public IntentBuilder_ mTransitionNames(String[] mTransitionNames) {
      return super.extra(EventDetailActivity_.M_TRANSITION_NAMES_EXTRA, mTransitionNames);
    }

    public IntentBuilder_ eventBackgroundUrl(String eventBackgroundUrl) {
      return super.extra(EventDetailActivity_.EVENT_BACKGROUND_URL_EXTRA, eventBackgroundUrl);
    }

  }

}
