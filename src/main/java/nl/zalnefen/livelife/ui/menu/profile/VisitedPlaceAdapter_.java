/*
 * Creates VisitedPlaceAdapter instances tied to a Context through getInstance_; rebind replaces
 * that context and runs init_ again, whose body is empty.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.content.Context;

public final class VisitedPlaceAdapter_ extends VisitedPlaceAdapter {
  private Context context_;

  private VisitedPlaceAdapter_(Context context) {
    context_ = context;
    init_();
  }

  public static VisitedPlaceAdapter_ getInstance_(Context context) {
    return new VisitedPlaceAdapter_(context);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
