package nl.zalnefen.livelife.ui.utils;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;

public abstract class AdapterUpdateChanges {

    /**
     * Updates the adapter list with the new items, comparing items with Objects.equals only.
     *
     * @param adapter  that should get updated with list
     * @param newRooms new items that should replace the old ones
     * @return whether the adapter list changed
     */
    public static <T> boolean updateChanges(BaseRecyclerViewAdapter<T, ?> adapter, List<T> newRooms) {
        // A comparator that always returns 0 leaves Objects.equals as the only test for replacing
        // an item.
        return updateChanges(adapter, newRooms, (oldT, newT) -> 0);
    }

    /**
     * <p>Updates the adapter list. Has 4 phases:</p>
     * <ul>
     * <li>set the new list when the old list is empty.</li>
     * <li>append the items of the new list that lie beyond the end of the old list.</li>
     * <li>replace the old items that differ from the new ones by Objects.equals or the comparator.</li>
     * <li>remove the items of the old list that lie beyond the end of the new list.</li>
     * </ul>
     *
     * @param adapter    that should get updated with list
     * @param newRooms   new items that should replace the old ones
     * @param comparator that compares the list items
     * @return whether the adapter list changed
     */
    public static <T> boolean updateChanges(BaseRecyclerViewAdapter<T, ?> adapter, List<T> newRooms,
                                            Comparator<T> comparator) {
        boolean changed = false;
        // Items appended or replaced through oldRooms below get no notify call from this method.
        List<T> oldRooms = adapter.getData();

        // set the new list when the old list is empty
        if (oldRooms == null || oldRooms.isEmpty()) {
            // A null or empty old list takes the whole new list in one call and counts as changed,
            // even when newRooms is empty too.
            adapter.setItems(newRooms, true);
            changed = true;
        } else {

            // if the new list is bigger than the old list then append the extra items
            int offset = oldRooms.size();
            // Example: old size 3 and new size 5 appends new items 3 and 4, so the loop below
            // finds those positions already equal.
            if (oldRooms.size() < newRooms.size())
                for (int i = offset; i < newRooms.size(); i++) {
                    oldRooms.add(newRooms.get(i));
                    changed = true;
                }
            for (int i = 0; i < newRooms.size(); i++) {

                // replace the existing items in the old list that differ from the new ones
                T oldItem = oldRooms.get(i);
                T newItem = newRooms.get(i);
                if (oldItem == null) {
                    oldRooms.set(i, newItem);
                    changed = true;
                } else if (!Objects.equals(oldItem, newItem) ||
                        comparator.compare(oldItem, newItem) != 0) {
                    oldRooms.set(i, newRooms.get(i));
                    changed = true;
                }
            }

            // Then last iterate over the rest of the old list and remove those items
            if (newRooms.size() < oldRooms.size())
                for (int i = newRooms.size(); i < oldRooms.size(); i++) {
                    adapter.removeItem(i);
                    // The index steps back after each removal so the same position is read again;
                    // the loop ends only if removeItem shortens the list it reads.
                    i--;
                    changed = true;
                }
        }
        return changed;
    }

    /**
     * <p>Has 2 phases:</p>
     * <ul>
     * <li>filling list when empty.</li>
     * <li>Else compare old list item with new list item. If Objects.equals and the comparator both
     * say the items are equal then dont replace and notifyItemChanged.</li>
     * </ul>
     *
     * @param adapter     that should get updated with list
     * @param newList     new items that should replace the old ones
     * @param comparator  that compares the list items
     * @return whether the adapter list changed
     */
    public static <T> boolean compareAndUpdateEachItem(@NonNull BaseRecyclerViewAdapter<T, ?> adapter,
                                                       List<T> newList, Comparator<T> comparator) {
        boolean changed = false;
        List<T> oldList = adapter.getData();

        // filling list when empty.
        if (oldList == null || oldList.size() == 0) {
            adapter.setItems(newList, true);
            changed = true;
        } else { // else compare old list item with new list item.
            // New items beyond the end of the old list are appended; surplus old items are left
            // in place.
            for (int i = 0; i < newList.size(); i++) {
                if (i >= oldList.size()) {
                    adapter.addItem(newList.get(i));
                    changed = true;
                    continue;
                }
                T oldItem = oldList.get(i);
                T newItem = newList.get(i);

                // If Objects.equals and the comparator both say the items are equal then dont replace
                // and notifyItemChanged.
                if (!Objects.equals(oldItem, newItem) || comparator.compare(oldItem, newItem) != 0) {
                    oldList.set(i, newItem);
                    // Each replaced position gets its own notifyItemChanged, unlike updateChanges.
                    adapter.notifyItemChanged(i);
                    changed = true;
                }
            }
        }
        return changed;
    }
}
