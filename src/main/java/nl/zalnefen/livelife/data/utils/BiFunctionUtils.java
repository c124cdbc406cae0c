/*
 * Merges one location into a list of locations, replacing entries that share its location id.
 */
package nl.zalnefen.livelife.data.utils;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

public class BiFunctionUtils {


    /**
     * Example: [A(id 1), B(id 2)] plus C(id 1) gives [B, C], so a replaced entry moves to the end
     * while the input list stays unchanged.
     */
    public BiFunction<List<LocationViewModel>, LocationViewModel, List<LocationViewModel>> getLocationListAppender() {
        return (list, location) -> {

            final List<LocationViewModel> tmpList = new ArrayList<>(list);

            // A null location returns the input list itself, not the copy.
            if(location == null) { return list; }

            // Drop any existing entry with the same location id before appending
            for (LocationViewModel tmp : list) {
                if(tmp.getLocation() != null
                        && tmp.getLocation().getId() != null
                        && location.getLocation() != null
                        && location.getLocation().getId() != null
                        && tmp.getLocation().getId().equals(location.getLocation().getId()))
                {
                    tmpList.remove(tmp);
                }
            }

            // A location without an id removes nothing above and is not appended, so the copy
            // equals the input.
            if(location.getLocation() != null && location.getLocation().getId() != null) {
                tmpList.add(location);
            }

            return tmpList;
        };
    }
}
