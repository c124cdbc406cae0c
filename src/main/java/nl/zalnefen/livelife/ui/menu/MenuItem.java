/*
 * Holds one menu entry: its display title, which setName can change, and its icon drawable
 * resource id, which is fixed at construction.
 */
package nl.zalnefen.livelife.ui.menu;

public class MenuItem {

    // fields
    private String mNameId;
    final private int mIconResId;

    // public constructor
    public MenuItem(String resId, int iconResId) {
        mNameId = resId;
        mIconResId = iconResId;
    }

    public String getName() {
        return mNameId;
    }

    public void setName(String resId) {
        this.mNameId = resId;
    }

    public int getIconResId() {
        return mIconResId;
    }

}
