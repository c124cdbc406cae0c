/*
 * Lets the user pick a distance range on a slider and save it. After the views are bound,
 * onViewsInitialized subscribes the labels to translated strings and asks the presenter for the
 * stored range. The presenter answers through onDistanceRangeReceived, and only then is the slider
 * set up. Slider moves update mDistanceRange and the indicator label. The save button sends
 * mDistanceRange to the presenter, which reports back through onSaveSettingsSuccess or
 * onSaveSettingsFailed.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.widget.Button;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_location_preferences_distance_range)
public class LocationPreferencesDistanceRangeActivity
        extends BaseActivity<LocationPreferencesDistanceRangeView, LocationPreferencesDistanceRangePresenter>
        implements LocationPreferencesDistanceRangeView {

    /**
     * Range shown and saved. It is 0, the int default, until the presenter delivers the stored
     * value, so a save before that sends 0.
     */
    private int mDistanceRange;

    // <---------------------------------------- Bind views ----------------------------------------
    @ViewById(R.id.seekBar)
    RangeSeekBar mSeekbar;

    @ViewById(R.id.toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.button_save)
    Button mSaveButton;

    @ViewById(R.id.current_location_tv)
    TextView mCurrentLocation;

    // --------------------------------------- Life circle ----------------------------------------
    @Override
    protected void onViewsInitialized() {
        subscribeToLanguageStrings();
        getPresenter().getUserDistanceRangePreference();
    }

    /**
     * Runs only once mDistanceRange holds the stored value, so the slider opens at that value and
     * its indicator text matches it.
     */
    private void initSeekBar() {
        mSeekbar.setIndicatorTextDecimalFormat("0");
        mSeekbar.setValue(mDistanceRange);
        setSeekbarIndicatorText();
        mSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The cast truncates, so a slider value of 12.7 is stored as 12.
                mDistanceRange = (int) leftValue;
                // Set text to show progress of slider
                setSeekbarIndicatorText();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    private void subscribeToLanguageStrings() {
        // Toolbar title
        getPresenter().observeTranslatedString("950distanceRange", mToolbarTitle::setText);

        // Buttons
        getPresenter().observeTranslatedString("950save", mSaveButton::setText);

        // Current location label
        getPresenter().observeTranslatedString("950currentLocation", mCurrentLocation::setText);
    }

    // --------------------------------------- Seekbar helpers ------------------------------------
    private void setSeekbarIndicatorText() {
        // The presenter builds the label from the current range, and it is set as the indicator's
        // format string. Because this runs both at setup and on each slider change, the label
        // always follows mDistanceRange.
        String indicatorText = getPresenter().getDistanceSettingSeekbarLabelText(this, mDistanceRange);
        mSeekbar.setIndicatorTextStringFormat(indicatorText);
    }

    // --------------------------------------- Button actions -------------------------------------
    @Click(R.id.button_save)
    void onSaveClick() {
        getPresenter().saveSettings(mDistanceRange);
    }

    // ------------------------------------ View implementation -----------------------------------
    @Override
    public void onDistanceRangeReceived(int range) {
        mDistanceRange = range;
        initSeekBar();
    }

    @Override
    public void onSaveSettingsSuccess() {
        finish();
        applyBackLeftRightTransitionAnimation();
    }

    @Override
    public void onSaveSettingsFailed() {
        showToast(getString(R.string.location_preferences_cant_update_settings));
    }

}
