/*
 * Shows the user's location price-range preferences as a list with an "all prices" header toggle,
 * and saves the choices. onViewsInitialized subscribes the toolbar, save button and header labels
 * to translated text, asks the presenter to stream the options, and builds the list adapter. Each
 * option the presenter delivers updates one adapter row. Saving hands the adapter's current
 * settings map to the presenter, which reports success (close the screen) or failure (toast). The
 * header click and the adapter's listener share mIsAllPriceRangesEnabled, and the checkmark's
 * enabled state always mirrors that flag.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_location_preferences_price_range)
public class LocationPreferencesPriceRangeActivity extends BaseActivity<LocationPreferencesPriceRangeView, LocationPreferencesPriceRangePresenter> implements LocationPreferencesPriceRangeView {

    @ViewById(R.id.locationprice_prefs_range_all_holder)
    LinearLayout mAllPrices;

    @ViewById(R.id.locationprice_prefs_range_all_value)
    ImageView mAllPriceRangesCheckMark;

    @ViewById(R.id.locationprice_prefs_range_all_label)
    TextView mRangeAllLabelText;

    @ViewById(R.id.button_save)
    Button mSaveButton;

    @ViewById(R.id.price_ranges_recycler)
    RecyclerView mLocationPriceRangeRecyclerView;

    @ViewById(R.id.toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.loading_layout)
    ConstraintLayout mLoadingLayout;

    @ViewById(R.id.content_container)
    LinearLayout mContentLayout;

    /**
     * Created in initPriceRangesView and cleared in onDestroy; every callback that touches rows
     * goes through it.
     */
    private LocationPriceRangeAdapter mLocationPriceRangeAdapter;

    /**
     * True when every price range is selected; written both by the header click and by the
     * adapter's listener.
     */
    boolean mIsAllPriceRangesEnabled;

    @Override
    protected void onViewsInitialized() {
        subscribeToLanguageStrings();
        getPresenter().getAllPriceRangeOptions();

        // Starts off, matching the flag set two lines below, until the adapter or a click reports
        // otherwise.
        mAllPriceRangesCheckMark.setEnabled(false);
        mAllPrices.setOnClickListener((View.OnClickListener) view -> onAllPriceRangesClicked());
        mIsAllPriceRangesEnabled = false;

        initPriceRangesView();
    }

    public void initPriceRangesView() {
        mLocationPriceRangeAdapter = new LocationPriceRangeAdapter();
        mLocationPriceRangeAdapter.setItems(new ArrayList<>());

        // The adapter calls this when its rows move into or out of the all-selected state, e.g.
        // ticking the last unticked row passes true. Only the flag and checkmark change here, so
        // the adapter is not told to select all a second time.
        LocationPriceRangeAdapter.AllPriceRangesSelectedChangeListener allPriceRangesSelectedChangeListener = isAllUserTypesSelected -> {
            mIsAllPriceRangesEnabled = isAllUserTypesSelected;
            mAllPriceRangesCheckMark.setEnabled(mIsAllPriceRangesEnabled);
        };
        mLocationPriceRangeAdapter.setAllPriceRangesSelectedChangeListener(allPriceRangesSelectedChangeListener);
        mLocationPriceRangeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLocationPriceRangeRecyclerView.setAdapter(mLocationPriceRangeAdapter);
        // With no animator, rows replaced by updateItem redraw in place without a change
        // animation.
        mLocationPriceRangeRecyclerView.setItemAnimator(null);
    }

    private void subscribeToLanguageStrings() {
        // Each key's text stream sets its widget on every emission; an error is only printed, so
        // the widget keeps its previous text.
        addDisposables(getPresenter().getTranslatedTextFlowable("930priceRange").subscribe(mToolbarTitle::setText, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable("930save").subscribe(mSaveButton::setText, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable("930allPrices").subscribe(mRangeAllLabelText::setText, Throwable::printStackTrace));
    }

    public void onAllPriceRangesClicked() {
        // Toggles rather than reading the adapter, e.g. false becomes true: the checkmark turns on
        // and the adapter is told to select every range.
        mIsAllPriceRangesEnabled = !mIsAllPriceRangesEnabled;
        if (mAllPriceRangesCheckMark != null) {
            mAllPriceRangesCheckMark.setEnabled(mIsAllPriceRangesEnabled);
        }
        mLocationPriceRangeAdapter.setAllPriceRangesSelected(mIsAllPriceRangesEnabled);
    }

    @Override
    public void onLocationPriceRangeReceived(LocationPriceRangeViewModel priceRange) {
        // Uses the adapter, so initPriceRangesView must have run before any range arrives. The
        // first range swaps the loading view for the content; later ones leave it that way.
        mLocationPriceRangeAdapter.updateItem(priceRange);
        mLoadingLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    @Click(R.id.button_save)
    public void onSaveClick() {
        getPresenter().saveSettings(mLocationPriceRangeAdapter.getCurrentSettings());
    }

    @Override
    public void onSaveSettingsSuccess() {
        // The transition is applied after finish so it animates this screen's exit.
        finish();
        applyBackLeftRightTransitionAnimation();
    }

    @Override
    public void onSaveSettingsFailed() {
        showToast(getString(R.string.error_stwrong_save_settings), Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter drops the RecyclerView's reference to it before the field itself
        // is cleared.
        if (mLocationPriceRangeRecyclerView != null) {
            mLocationPriceRangeRecyclerView.setAdapter(null);
        }
        if (mLocationPriceRangeAdapter != null) {
            mLocationPriceRangeAdapter = null;
        }
    }
}
