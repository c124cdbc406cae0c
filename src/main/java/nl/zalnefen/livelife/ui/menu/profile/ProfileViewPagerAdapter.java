/*
 * Gives a ViewPager the three profile tabs and builds their header views. The tab count is the
 * length of the icon array, and the constructor sizes the fragment cache from that count, so
 * adding a tab needs a new icon and a new case in getNewItem. Fragments are built on first request
 * and cached by index. The rewards fragment reports its unseen count back through onCountChange,
 * which updates the header that getTabView last built for index 1.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.location_detail.TabItemView;
import nl.zalnefen.livelife.ui.location_detail.TabItemView_;
import nl.zalnefen.livelife.ui.menu.profile.event.ProfileEventFragment_;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment_;
import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesFragment_;

public class ProfileViewPagerAdapter extends FragmentPagerAdapter implements RewardsFragment.RewardCountChangeListener {

    private Fragment[] mTabs;

    /**
     * One icon per tab, in tab order: visited places, rewards, events.
     */
    private int[] imageResId = {
            R.drawable.icon_map_pin,
            R.drawable.icon_reward_inactive,
            R.drawable.icon_locationtabs_events,
    };
    private String mUserId;
    private TabItemView rewardsView;

    public ProfileViewPagerAdapter(final FragmentManager fragmentManager, String userId) {
        super(fragmentManager);
        // imageResId is initialised before the constructor body runs, so getCount() returns 3 here
        // and the cache gets three empty slots.
        mTabs = new Fragment[getCount()];
        mUserId = userId;
    }

    @Override
    public Fragment getItem(int i) {
        // A cached fragment is returned as is; an empty slot is filled by getNewItem, which also
        // stores the result.
        return null != mTabs[i] ? mTabs[i] : getNewItem(i);
    }

    public Fragment getNewItem(int i) {
        BaseFragment fragment;
        switch (i) {
            case 0:
                fragment = VisitedPlacesFragment_.builder().build();
                break;
            case 1:
                // The adapter registers itself, so reward count changes reach the rewards tab
                // header.
                fragment = RewardsFragment_.builder().build().setRewardCountChangeListener(this);
                break;
            case 2:
                // mUserId is read when the fragment is created, so a later setUserId does not
                // change an events tab that is already cached.
                fragment = ProfileEventFragment_.builder().mUserId(mUserId).build();
                break;
            default:
                // An index outside 0..2 gets a visited-places fragment and is stored in mTabs at
                // that index.
                fragment = VisitedPlacesFragment_.builder().build();
                break;
        }

        mTabs[i] = fragment;
        return fragment;
    }

    @Override
    public void onCountChange(final Integer unseenRewardsCount) {
        // rewardsView stays null until getTabView has been called for index 1, and counts that
        // arrive before then are dropped.
        if (rewardsView != null) {
            rewardsView.updateRewardsCount(unseenRewardsCount);
        }
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public int getCount() {
        return imageResId.length;
    }

    public TabItemView getTabView(int i, int cellSize, Context context) {

        final TabItemView tabItemView = TabItemView_.build(context);

        if (i==1)
            rewardsView = tabItemView;

        tabItemView.bind(imageResId[i]);
        // The first tab has nothing to its left, so its divider is hidden.
        if (i == 0) tabItemView.hideDivider();
        return tabItemView;
    }

    public void destroy() {
        // Calls onDestroy only on fragments that still have an activity, then empties every slot
        // so that getItem builds new fragments.
        if (mTabs == null) return;

        for (int j = 0; j < mTabs.length; j++) {
            if (mTabs[j] != null && mTabs[j].getActivity() != null)
                mTabs[j].onDestroy();
            mTabs[j] = null;
        }
    }
}
