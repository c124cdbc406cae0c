/*
 * Shows the tutorial pages passed in the launching intent as a swipeable pager with a dot
 * indicator, a next/start button and a skip link. When the list is missing or empty, when the user
 * taps skip, or when the button is pressed on the last page, the presenter records that the
 * tutorial was shown, social login opens, and this activity finishes. Button and skip labels start
 * from string resources and are replaced whenever the presenter emits a translated string for
 * their key. The page-change listener and the button click share currentIndex and pageTotal to
 * decide which label to show and when to leave.
 */
package nl.zalnefen.livelife.ui.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Tutorial;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EActivity(R.layout.activity_tutorial)
public class TutorialActivity extends BaseActivity<TutorialView, TutorialPresenter> implements TutorialView {

  @Extra
  ArrayList<Tutorial> arrayListExtra;

  @ViewById(R.id.tutorial_viewpager)
  ViewPager mViewPager;
  @ViewById(R.id.tutorial_indicator)
  CirclePageIndicator mIndicator;
  @ViewById(R.id.tutorial_button)
  Button mButton;
  @ViewById(R.id.tutorial_skip)
  TextView mSkip;

  private TutorialPagerAdapter viewPagerAdapter;
  /**
   * Index of the current page, written by the page listener and by the button click.
   */
  private int currentIndex = 0;
  /**
   * Stays 0 until initViewPagerAdapter runs. With three pages it is 3, so the last index is 2.
   */
  private int pageTotal = 0;

  @Override
  protected void onViewsInitialized() {
    // Runs before the adapter is built, so mFirebaseStrings already holds all three labels when
    // the first page-change callback reads them.
    subscribeToFirebaseStrings();
    // With no list the pager never gets an adapter and the activity moves straight on through
    // skipTutorial.
    if(arrayListExtra == null || arrayListExtra.isEmpty())
      skipTutorial();
    else
      initViewPagerAdapter(arrayListExtra);
  }

  /**
   * Current text for each label key. Resource defaults are put in first and translations overwrite
   * them, so a lookup never returns a missing key.
   */
  private Map<String, String> mFirebaseStrings;

  private void subscribeToFirebaseStrings() {
    mFirebaseStrings = new HashMap<>();
    mFirebaseStrings.put("100next", getString(R.string.tutorial_button));
    mFirebaseStrings.put("100skip", getString(R.string.tutorial_skip));
    mFirebaseStrings.put("100start", getString(R.string.tutorial_start));
    getPresenter().observeTranslatedString("100next", s -> {
      mFirebaseStrings.put("100next", s);
      mButton.setText(mFirebaseStrings.get("100next"));
    });
    getPresenter().observeTranslatedString("100skip", s -> {
      mFirebaseStrings.put("100skip", s);
      mSkip.setText(mFirebaseStrings.get("100skip"));
    });
    // This text is only stored here. It reaches the button once the last page is selected.
    getPresenter().observeTranslatedString("100start", s -> {
      mFirebaseStrings.put("100start", s);
    });
    // Shows the default text until the first translation arrives.
    mButton.setText(mFirebaseStrings.get("100next"));
  }

  private void initViewPagerAdapter(List<Tutorial> selectedTutorials) {
    viewPagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), selectedTutorials);
    // Read from the adapter, so the last-page checks follow the adapter's page count.
    pageTotal = viewPagerAdapter.getCount();
    mViewPager.setAdapter(viewPagerAdapter);
    mViewPager.setClipToPadding(false);
    mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    mIndicator.setViewPager(mViewPager);
    mViewPager.setCurrentItem(currentIndex);
    // Keeps up to five pages on each side of the current one alive, so nearby pages are not
    // recreated while swiping.
    mViewPager.setOffscreenPageLimit(5);
  }

  @Click(R.id.tutorial_skip)
  public void skipTutorial() {
    // Navigation waits until setTutorialDisplayed completes. If it fails, the error is logged and
    // the user stays on the tutorial. The subscription goes through addDisposable.
    addDisposable(getPresenter().setTutorialDisplayed().subscribe(() -> {
      SocialLoginActivity_.intent(this).start();
      // Finishing removes the tutorial from the back stack, so Back from social login does not
      // return here.
      finish();
      applyLeftRightTransitionAnimation();
    }, Timber::e));
  }

  private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageSelected(final int position) {
      currentIndex = position;

      // Example with pageTotal 3: position 2 equals 3 - 1, so the button shows the start text and
      // skip is hidden. INVISIBLE keeps its space in the layout. Positions 0 and 1 show the next
      // text and the skip link.
      if (currentIndex == pageTotal - 1) {
        mButton.setText(mFirebaseStrings.get("100start"));
        mSkip.setVisibility(View.INVISIBLE);
      } else {
        mButton.setText(mFirebaseStrings.get("100next"));
        mSkip.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      // While dragging, position is the page at the left edge, so currentIndex follows the scroll
      // before onPageSelected fires.
      currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
  };

  @Click(R.id.tutorial_button)
  public void onTutorialButtonClick() {
    // On the last page the button starts the same exit path as skip.
    if (currentIndex == pageTotal - 1) {
      skipTutorial();
    }
    // On other pages it moves one page ahead, for example from index 1 to 2, which fires
    // onPageSelected and updates the labels.
    currentIndex += 1;
    mViewPager.setCurrentItem(currentIndex);
  }
}
