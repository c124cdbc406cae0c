/*
 * Wires a drawer menu into the activity that a MenuBase supplies. Once the content view exists, it
 * finds the drawer layout, its menu view and the toolbar, installs the toolbar as the action bar,
 * and attaches the adapter from createAdapter and a drawer toggle. Menu clicks come back here: the
 * title and selected row are updated, then the click is passed on to the MenuBase.
 */
package nl.zalnefen.livelife.ui.base.menu;

import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import nl.zalnefen.livelife.R;
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

public class MenuHelper<MenuAdapter extends BaseMenuAdapter> implements DuoMenuView.OnMenuClickListener {
    private MenuAdapter mMenuAdapter;
    private final MenuBase<MenuAdapter> mMenuBase;
    private ViewHolder mViewHolder;

    public MenuHelper(@NonNull MenuBase<MenuAdapter> menuBase) {
        mMenuBase = menuBase;
    }

    /**
     * Call this only after the activity's content view is set, because the views are looked up by
     * id. Until it runs, getMenuAdapter returns null.
     */
    public void onContentViewSet() {
        mViewHolder = new ViewHolder(mMenuBase.getActivity());
        mMenuBase.getActivity().setSupportActionBar(mViewHolder.mToolbar);
        initMenu();
    }

    private void initMenu() {
        mMenuAdapter = mMenuBase.createAdapter();
        mViewHolder.mDuoMenuView.setOnMenuClickListener(this);
        mViewHolder.mDuoMenuView.setAdapter(mMenuAdapter);

        initDrawer();
    }

    @Override
    public void onFooterClicked() {
        mMenuBase.onFooterClicked();
    }

    @Override
    public void onHeaderClicked() {
        mMenuBase.onHeaderClicked();
        // Header clicks always close the drawer, while footer clicks leave it as it is.
        mViewHolder.mDuoDrawerLayout.closeDrawer();
    }

    @Override
    public void onOptionClicked(int position, Object objectClicked) {

        // Set the toolbar title
        mMenuBase.getActivity().setTitle(mMenuAdapter.getName(mMenuBase.getActivity(),
                mMenuAdapter.getItem(position)));

        // The title and the highlighted row change before the MenuBase decides. If
        // handleMenuOptionClick returns false, the drawer stays open.
        mMenuAdapter.setViewSelected(position);

        if (mMenuBase.handleMenuOptionClick(position, objectClicked)){
            mViewHolder.mDuoDrawerLayout.closeDrawer();
        }
    }

    private void initDrawer() {
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(
                mMenuBase.getActivity(),
                mViewHolder.mDuoDrawerLayout,
                mViewHolder.mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        mViewHolder.mDuoDrawerLayout.setDrawerListener(drawerToggle);
        mViewHolder.mDuoDrawerLayout.setMarginFactor(0.78f);

        // Matches the toggle icon to the drawer's current open or closed state once the listener
        // is attached.
        drawerToggle.syncState();
    }

    public MenuAdapter getMenuAdapter() {
        return mMenuAdapter;
    }

    private class ViewHolder {
        final DuoDrawerLayout mDuoDrawerLayout;
        final DuoMenuView mDuoMenuView;
        final Toolbar mToolbar;

        ViewHolder(Activity activity) {
            // The menu view is taken from the drawer layout itself, so the MenuBase only needs to
            // supply the drawer and toolbar ids.
            mDuoDrawerLayout = (DuoDrawerLayout) activity.findViewById(mMenuBase.getDuoDrawerLayoutId());
            mDuoMenuView = (DuoMenuView) mDuoDrawerLayout.getMenuView();
            mToolbar = (Toolbar) activity.findViewById(mMenuBase.getToolbarId());
        }
    }

    /**
     * Implemented by the host activity. As an OnMenuClickListener, it also receives the footer and
     * header clicks forwarded here.
     */
    public interface MenuBase<MenuAdapter extends BaseMenuAdapter> extends DuoMenuView.OnMenuClickListener {
        AppCompatActivity getActivity();

        @IdRes
        int getDuoDrawerLayoutId();

        MenuAdapter createAdapter();

        int getToolbarId();

        boolean handleMenuOptionClick(int position, Object objectClicked);

        void openMenu();
        void closeMenu();
        void toggleMenu();
    }
}
