/*
 * Immutable pair of resource ids for a menu entry's icon drawable and title string; the
 * constructor's text id is what getTitleRes returns.
 */
package nl.zalnefen.android.base.ui.menu;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MenuItem {

    private final int mIconRes;
    private final int mTitleRes;

    public MenuItem(@DrawableRes int iconRes, @StringRes int textRes) {
        mIconRes = iconRes;
        mTitleRes = textRes;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public int getTitleRes() {
        return mTitleRes;
    }
}
