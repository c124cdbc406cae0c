/*
 * One page of the tutorial pager. It shows the tutorial's icon, loaded from a URI string, and a
 * title label whose text comes from the presenter as a translated string looked up by the
 * tutorial's language id. The position and tutorial arrive as fragment arguments set by
 * getInstance.
 */
package nl.zalnefen.livelife.ui.tutorial;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Tutorial;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.view_tutorial_page)
public class TutorialPageFragment extends BaseFragment<NullView, NullPresenter> {

  @ViewById(R.id.tutorial_page_image)
  ImageView tutorialImage;
  @ViewById(R.id.tutorial_page_label)
  TextView titleText;

  @Inject
  LanguageRepo mLanguageRepo;

  @FragmentArg
  public Tutorial tutorial;
  @FragmentArg
  public int position;

  /**
   * Passes the data as fragment arguments rather than constructor fields, so they are restored if
   * the system recreates the fragment.
   */
  public static Fragment getInstance(int position, Tutorial tutorial) {
    return TutorialPageFragment_.builder()
        .position(position)
        .tutorial(tutorial)
        .build();
  }

  /**
   * This function is called after every initialization finished
   */
  @Override
  protected void afterViews() {
    // Needs a non-null tutorial argument. Its icon string is parsed as a URI for the image view.
    tutorialImage.setImageURI(Uri.parse(tutorial.getIcon()));
    getLanguageForScreen();
  }

  private void getLanguageForScreen() {
    // The title stays empty until the presenter emits, and each later emission replaces the text.
    getPresenter().observeTranslatedString(tutorial.getLanguageId(), s -> titleText.setText(s));
  }

}
