package nl.zalnefen.livelife.ui.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;

import nl.zalnefen.livelife.data.models.Tutorial;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed page count; getItem returns null for any position outside 0 to 4, so this must match
     * the keys filled in initializeFragments.
     */
    private static final int COUNT = 5;
    private List<Tutorial> mTutorialList;
    private HashMap<Integer, Fragment> fragmentsMap;

    /**
     * @description - sets the fragment manager and creates a page for each of the first five tutorials
     */
    public TutorialPagerAdapter(FragmentManager fm, List<Tutorial> tutorialList) {
        super(fm);
        this.mTutorialList = tutorialList;
        initializeFragments();
    }

    private void initializeFragments(){
        fragmentsMap = new HashMap<>();
        // The list must hold at least five tutorials, or get throws IndexOutOfBoundsException from
        // the constructor; items past the fifth are never shown.
        fragmentsMap.put(0, TutorialPageFragment.getInstance(0, mTutorialList.get(0)));
        fragmentsMap.put(1, TutorialPageFragment.getInstance(1, mTutorialList.get(1)));
        fragmentsMap.put(2, TutorialPageFragment.getInstance(2, mTutorialList.get(2)));
        fragmentsMap.put(3, TutorialPageFragment.getInstance(3, mTutorialList.get(3)));
        fragmentsMap.put(4, TutorialPageFragment.getInstance(4, mTutorialList.get(4)));
    }

    /**
     * @description - returns different fragments based on the page position
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentsMap.get(position);
    }

    /**
     * @return - returns the number of pages
     */
    @Override
    public int getCount() {
        return COUNT;
    }
}
