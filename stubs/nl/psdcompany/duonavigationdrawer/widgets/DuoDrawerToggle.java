// Stand-in for Duo Navigation Drawer (not served here): the toolbar's menu button, an arrow as the drawer opens.
package nl.psdcompany.duonavigationdrawer.widgets;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

/** The toolbar's navigation button toggles the drawer; its icon turns from the menu icon into an arrow as it opens. */
public class DuoDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity mActivity;
    private final DuoDrawerLayout mDrawer;
    private final Toolbar mToolbar;
    private final DrawerArrowDrawable mIcon;
    private final int mOpenRes;
    private final int mCloseRes;

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar,
                           @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes) {
        mActivity = activity;
        mDrawer = drawerLayout;
        mToolbar = toolbar;
        mOpenRes = openDrawerContentDescRes;
        mCloseRes = closeDrawerContentDescRes;
        mIcon = new DrawerArrowDrawable(toolbar != null ? toolbar.getContext() : activity);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this::toggle);
        }
    }

    /** Shows the drawer's current state: call it once the drawer is set up. */
    public void syncState() {
        show(mDrawer.isDrawerVisible() ? 1f : 0f);
    }

    private void toggle(View button) {
        if (mDrawer.isDrawerVisible()) mDrawer.closeDrawer();
        else mDrawer.openDrawer();
    }

    private void show(float offset) {
        mIcon.setProgress(offset);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(mIcon);
            mToolbar.setNavigationContentDescription(mActivity.getString(offset >= 1f ? mCloseRes : mOpenRes));
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        show(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        show(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        show(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
