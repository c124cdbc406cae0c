/*
 * Supplies the location detail tabs to a ViewPager. getItem maps a pager position onto one of the
 * six slot constants, builds the matching fragment with the current location, and records it in
 * mFragmentInstances under that slot. For city locations the rewards slot is skipped: getCount
 * reports one tab fewer, and both getItem and getTabView move positions 1 and up by one, so
 * fragment and header land on the same slot. getTabView builds each tab header from imageResId and
 * keeps the rewards header, so that onCountChange, fired by the rewards fragment, can update its
 * badge.
 */
package nl.zalnefen.livelife.ui.location_detail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment_;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment_;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment_;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment_;
import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment_;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment_;
import nl.zalnefen.livelife.ui.widgets.TabFragment;

public class LocationDetailViewPagerAdapter extends FragmentPagerAdapter implements RewardsFragment.RewardCountChangeListener {

    /**
     * Slot numbers are the cases in getNewItem and indices into imageResId; pager positions equal
     * them only for non-city locations.
     */
    public static final int OPENING_HOURS_POSITION = 0;
    public static final int REWARDS_POSITION = 1;
    public static final int HIGH_SCORE_POSITION = 2;
    public static final int LOCATION_GALLERY_POSITION = 3;
    public static final int LOCATION_EVENT_POSITION = 4;
    public static final int POLL_POSITION = 5;

    private Location mLocation;

    /**
     * Set only when getTabView builds the rewards slot, so for cities it stays null and reward
     * counts are dropped.
     */
    private TabItemView rewardsView;
    /**
     * One icon per slot in slot order; its length of six is the tab count for non-city locations,
     * and five for cities.
     */
    private int[] imageResId = {
            R.drawable.icon_locationtabs_info,
            R.drawable.icon_reward_inactive,
            R.drawable.icon_scores_inactive,
            R.drawable.icon_locationtabs_gallery,
            R.drawable.icon_locationtabs_events,
            R.drawable.icon_polls_unselected};

    /**
     * Keyed by slot rather than pager position, so building a slot again replaces the earlier
     * entry.
     */
    private HashMap<Integer, TabFragment> mFragmentInstances = new HashMap<>();

    public LocationDetailViewPagerAdapter(FragmentManager fragmentManager, Location location) {
        super(fragmentManager);
        this.mLocation = location;
    }

    @Override
    public Fragment getItem(int position) {
        // Cities have no rewards tab, so every position from the rewards tab on shifts by one
        if (mLocation.getType() == LocationType.CITY && position >= 1) {
            // For a city, pager position 1 becomes HIGH_SCORE_POSITION and the last position, 4,
            // becomes POLL_POSITION.
            position++;
        }

        Fragment fragment = (Fragment) getNewItem(position);
        return fragment;
    }

    /**
     * Takes an already shifted slot number. Any value outside 0 to 5 falls to the default case and
     * gets a gallery fragment.
     */
    private TabFragment getNewItem(int position) {
        TabFragment newFragment;

        switch (position) {
            case OPENING_HOURS_POSITION:
                newFragment = OpeningHoursFragment_.builder().mLocation(mLocation).build();
                break;
            case REWARDS_POSITION:
                // Only the rewards fragment gets this adapter as its listener, which is how reward
                // counts reach the tab badge through onCountChange.
                newFragment = RewardsFragment_.builder().mLocation(mLocation).build().setRewardCountChangeListener(this);
                break;
            case HIGH_SCORE_POSITION:
                newFragment = LocationHighScoreFragment_.builder().location(mLocation).build();
                break;
            case LOCATION_GALLERY_POSITION:
                newFragment = LocationGalleryFragment_.builder().mLocation(mLocation).build();
                break;
            case LOCATION_EVENT_POSITION:
                newFragment = LocationEventsFragment_.builder().mLocation(mLocation).build();
                break;
            case POLL_POSITION:
                newFragment = PollFragment_.builder().location(mLocation).build();
                break;
            default:
                newFragment = LocationGalleryFragment_.builder().mLocation(mLocation).build();
                break;
        }

        mFragmentInstances.put(position, newFragment);

        return newFragment;
    }

    @Override
    public void onCountChange(Integer count) {
        // The rewards header may not exist yet, because getTabView has not built it or because the
        // location is a city.
        if (rewardsView != null)
            rewardsView.updateRewardsCount(count);
    }

    @Override
    public int getCount() {
        if (mLocation.getType() == LocationType.CITY) {
            // A city drops the rewards tab: 6 - 1 = 5 tabs.
            return imageResId.length - 1;
        }
        return imageResId.length;
    }

    /**
     * Takes a pager position and applies the same city shift as getItem, so a city's position 2
     * gets slot 3's gallery icon, matching its gallery fragment.
     */
    public TabItemView getTabView(int position, Context context) {
        TabItemView itemView = TabItemView_.build(context);

        if (mLocation.getType() == LocationType.CITY && position >= 1) {
            position++;
        }

        if (position == REWARDS_POSITION) {
            rewardsView = itemView;
        }

        itemView.bind(imageResId[position]);

        // The first slot's header shows no divider.
        if (position == OPENING_HOURS_POSITION) {
            itemView.hideDivider();
        }

        return itemView;
    }

    /**
     * Only swaps the field. Fragments already built keep the location they were built with, while
     * getCount and the city shift use the new type from now on.
     */
    public void updateLocation(Location location) {
        mLocation = location;
    }

    /**
     * Drops the recorded fragment references without touching the fragments themselves.
     */
    public void destroy() {
        if (mFragmentInstances != null) {
            mFragmentInstances.clear();
        }
    }
}
