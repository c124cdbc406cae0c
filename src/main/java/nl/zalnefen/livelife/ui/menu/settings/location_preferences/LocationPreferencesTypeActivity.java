/*
 * A settings screen where the user turns individual location types on or off, with one "all types"
 * row that selects or clears every type at once. onViewsInitialized starts the presenter's load,
 * wires the all-types row, and builds the list adapter. Types then arrive one at a time through
 * onLocationTypeReceived, which updates the list and swaps the loading layout for the content.
 * Save hands the adapter's current settings map to the presenter; success closes the screen and
 * failure shows a toast. The mIsAllEnabled flag is shared by the row's click handler and the
 * adapter's callback, so the check mark and the list stay in step.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.chat.ItemChangeAnimator;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_location_preferences_type)
public class LocationPreferencesTypeActivity
        extends BaseActivity<LocationPreferencesTypeView, LocationPreferencesTypePresenter>
        implements LocationPreferencesTypeView {

    @ViewById(R.id.locationtypes_recycler_view)    RecyclerView  mLocationTypesRecyclerView;
    @ViewById(R.id.toolbar_title)                       TextView mToolbarTitle;
    @ViewById(R.id.locationtypes_container)     LinearLayout  mLocationOptionsContainer;
    @ViewById(R.id.button_save)                 Button        mSaveButton;

    @ViewById(R.id.locationtype_prefs_all_label)    TextView mAllTypesText;
    @ViewById(R.id.locationprice_prefs_range_all_holder)     LinearLayout mAllTypesContainer;
    @ViewById(R.id.locationtype_prefs_all_checkbox)     ImageView mAllTypesCheckMark;

    @ViewById(R.id.loading_layout) ConstraintLayout mLoadingLayout;
    @ViewById(R.id.locationtypes_scrollview) NestedScrollView mContentView;

    /**
     * Created in initializeLocationTypesView and released in onDestroy; every list update and the
     * save path go through it.
     */
    private LocationTypeAdapter mLocationTypesAdapter;

    /**
     * Mirrors the all-types check mark. Row clicks toggle it, and the adapter's all-types callback
     * overwrites it.
     */
    boolean mIsAllEnabled;

    @Override
    protected void onViewsInitialized() {
        subscribeToLanguagesChanges();
        getPresenter().getAllLocationTypes();

        mAllTypesContainer.setOnClickListener(view -> onAllTypesClicked());

        // The screen starts with the all-types mark cleared until a click or the adapter's
        // callback says otherwise.
        mIsAllEnabled = false;
        mAllTypesCheckMark.setEnabled(false);

        initializeLocationTypesView();
        subscribeToLanguagesChanges();
    }

    private void subscribeToLanguagesChanges(){
        getPresenter().observeTranslatedString("940locationTypes", mToolbarTitle::setText);
        getPresenter().observeTranslatedString("940save", mSaveButton::setText);
        getPresenter().observeTranslatedString("940allTypes", mAllTypesText::setText);
    }

    public void initializeLocationTypesView() {
        // The adapter starts with an empty list and is filled only by later updateItem calls as
        // types arrive from the presenter.
        mLocationTypesAdapter = new LocationTypeAdapter();

        mLocationTypesAdapter.setItems(new ArrayList<>());

        // The adapter reports whether all types now count as selected. Storing the flag here means
        // the next row click toggles from what is shown, not from a stale value.
        LocationTypeAdapter.AllTypesSelectedChangeListener allTypesListener = isAllEnabled -> {
            mIsAllEnabled = isAllEnabled;
            mAllTypesCheckMark.setEnabled(isAllEnabled);
        };
        mLocationTypesAdapter.setAllTypesSelectedChangeListener(allTypesListener);
        mLocationTypesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLocationTypesRecyclerView.setAdapter(mLocationTypesAdapter);

        ItemChangeAnimator animator = new ItemChangeAnimator();
        mLocationTypesRecyclerView.setItemAnimator(animator);
    }

    /**
     * Flips the flag, updates the mark, and pushes the choice into the adapter. For example, with
     * the mark cleared, one click sets the flag to true and calls setAllTypesSelected(true).
     */
    public void onAllTypesClicked() {
        mIsAllEnabled = !mIsAllEnabled;
        if (mAllTypesCheckMark != null) {
            mAllTypesCheckMark.setEnabled(mIsAllEnabled);
        }

        mLocationTypesAdapter.setAllTypesSelected(mIsAllEnabled);
    }

    @Override
    public void onLocationTypeReceived(LocationTypeViewModel locationTypeViewModel) {
        // Each type is applied on its own as it arrives. The first arrival reveals the content;
        // later ones set the same visibility again.
        mLocationTypesAdapter.updateItem(locationTypeViewModel);

        mLoadingLayout.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    @Click(R.id.button_save)
    public void onSaveClick(){
        // Sends whatever the adapter holds at the moment of the click, keyed as the adapter builds
        // its map.
        getPresenter().saveSettings(mLocationTypesAdapter.getCurrentSettings());
    }

    @Override
    public void onSaveSettingsSuccess() {
        // The transition animation is applied right after finish so the screen leaves with the
        // back-style slide.
        finish();
        applyBackLeftRightTransitionAnimation();
    }

    @Override
    public void onSaveSettingsFailed() {
        // Failure keeps the screen open with the user's choices intact, so they can press save
        // again.
        showToast(getString(R.string.error_stwrong_save_settings), Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before views were bound. Clearing the adapter drops
        // the recycler view's reference to it.
        if (mLocationTypesRecyclerView != null){
            mLocationTypesRecyclerView.setAdapter(null);
        }
        mLocationTypesAdapter = null;
    }
}
