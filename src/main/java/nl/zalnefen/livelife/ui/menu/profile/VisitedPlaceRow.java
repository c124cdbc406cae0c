/*
 * Shows one visited location as a list row: a background image darkened by a translucent black
 * filter, the name, address and city, the distance from the user and a visit-count label. bind
 * fills the views from a LocationViewModel and subscribes to the visited-times flowable. That
 * flowable emits a format string, which is combined with the item's visit count.
 * setVisitedTimesFlowable must be called before bind, and bind replaces the subscription container
 * on every call. The container is cleared when the row leaves the window.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_visited_location)
public class VisitedPlaceRow extends LinearLayout {


  @ViewById(R.id.location_view_address)
  public TextView mAddress;
  @ViewById(R.id.location_view_city)
  TextView mCityView;
  @ViewById(R.id.location_view_distance)
  public TextView mDistance;
  @ViewById(R.id.location_view_title)
  public TextView mTitle;
  @ViewById(R.id.location_view_background)
  public SimpleDraweeView mBackground;
  @ViewById(R.id.location_view_visited_label)
  public TextView mVisited;

  /**
   * Emits format strings with one integer placeholder; each emission rewrites the visit label.
   */
  Flowable<String> mVisitedTimesFlowable;
  DistanceUtils mDistanceUtils = new DistanceUtils();
  private Location mLocation;
  /**
   * Holds the subscription for the item currently bound, so that a recycled row does not keep
   * updating its label from the previous item.
   */
  CompositeDisposable mLanguageDisposables;

  public VisitedPlaceRow(Context context) {
    super(context);
  }

  public void bind(LocationViewModel locationViewModel) {
    mLocation = locationViewModel.getLocation();

        // Disposing the old container ends the previous item's subscription before the new one
        // starts.
        if (mLanguageDisposables != null) {
          mLanguageDisposables.dispose();
        }
        mLanguageDisposables = new CompositeDisposable();

        // For example, an emitted "Visited %d times" with a visit count of 3 sets the label to
        // "Visited 3 times"; on an error the trace is printed and the label keeps its old text.
        mLanguageDisposables.add(mVisitedTimesFlowable.subscribe(stringResource -> setVisitedTimesText(stringResource, locationViewModel.getVisitCount())
      , Throwable::printStackTrace));
    //Blend the background image with a translucent black color to make the text easier to read.
    mBackground.setLegacyVisibilityHandlingEnabled(true);
    mBackground.setColorFilter(ContextCompat.getColor(getContext(), R.color.translucent_black), PorterDuff.Mode.SRC_ATOP);

    // With no image URL, the view's image is cleared.
    if (mLocation.getImage() != null) {
      Uri uri = Uri.parse(mLocation.getImage());
      mBackground.setImageURI(uri);
    } else {
      mBackground.setImageURI((Uri) null);
    }

    mAddress.setText(mLocation.getAddress());
    mCityView.setText(mLocation.getCity());
    mTitle.setText(mLocation.getName());

    // DistanceUtils shortens the distance from the user, and the result fills the placeholder in
    // the location_view_distance string.
    String shortedDistanceText = mDistanceUtils.getShortedDistanceText(locationViewModel.getDistanceFromUser(), getContext());
    mDistance.setText(getContext().getString(R.string.location_view_distance,  shortedDistanceText));

    applyTransitionAnimation(mLocation);
  }

  private void setVisitedTimesText(String stringResource, int visitCount) {
    // The default locale decides how the count's digits are formatted.
    String visitedTimesText = String.format(Locale.getDefault(), stringResource, visitCount);
    mVisited.setText(visitedTimesText);
  }

  /**
   * Gives the views transition names made of the location name and the view id.
   * @param locationObject the location object
   */
  private void applyTransitionAnimation(Location locationObject) {
    // Appending the view id keeps the five names distinct within one row; rows for locations with
    // the same name get identical names.
    ViewCompat.setTransitionName(mBackground, locationObject.getName() + mBackground.getId());
    ViewCompat.setTransitionName(mAddress, locationObject.getName() + mAddress.getId());
    ViewCompat.setTransitionName(mVisited, locationObject.getName() + mVisited.getId());
    ViewCompat.setTransitionName(mTitle, locationObject.getName() + mTitle.getId());
    ViewCompat.setTransitionName(mDistance, locationObject.getName() + mDistance.getId());
  }

  /**
   * Only stores the flowable; it takes effect at the next bind.
   */
  public void setVisitedTimesFlowable(Flowable<String> mFlowable) {
    mVisitedTimesFlowable = mFlowable;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // clear() disposes the current subscriptions, so a row off screen stops reacting to emissions,
    // and the container can still take new ones.
    mLanguageDisposables.clear();
  }
}
