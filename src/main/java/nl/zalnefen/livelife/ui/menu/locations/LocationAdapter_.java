/*
 * Final LocationAdapter subclass created through getInstance_. It holds a context that rebind
 * replaces, and init_ is an empty hook run on creation and on each rebind.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.content.Context;

public final class LocationAdapter_
        extends LocationAdapter {

    private Context context_;

    private LocationAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LocationAdapter_ getInstance_(Context context) {
        return new LocationAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
