/*
 * Loads the user's price-range options and saves their choices for the attached view.
 * getAllPriceRangeOptions flattens the provider's option lists into single options, attaches each
 * one's translated label, then looks up the user's stored value and delivers every finished view
 * model to the view separately. saveSettings sends a settings map for the current user and reports
 * success or failure to the view.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

public class LocationPreferencesPriceRangePresenter extends BaseLanguagePresenter<LocationPreferencesPriceRangeView> {

    private final LocationPriceRangeProvider mLocationPriceRangeProvider;
    private final PreferencesProvider mPreferencesProvider;

    @Inject
    public LocationPreferencesPriceRangePresenter(LanguageRepo languageRepo, LocationPriceRangeProvider locationPriceRangeProvider, PreferencesProvider preferencesProvider) {
        super(languageRepo);
        mLocationPriceRangeProvider = locationPriceRangeProvider;
        mPreferencesProvider = preferencesProvider;
    }

    /**
     * Each value the translation stream emits for an option builds a new view model starting at
     * false, and each of those triggers another stored-setting lookup, so the view can receive the
     * same option more than once. The whole chain is one disposable, and errors end it after
     * printing.
     */
    void getAllPriceRangeOptions() {
        addDisposable(mLocationPriceRangeProvider.observeLocationPriceRanges().flatMapIterable(lpr -> lpr)
                .flatMap(lpr -> getTranslatedTextFlowable(lpr.getLanguageIdentifier()),
                        (lpr, str) -> new LocationPriceRangeViewModel(lpr, false).withTranslatedLabelText(str))
                // Attach the user's stored setting for each price range
                .flatMapSingle(lp -> getUserTypeSettings(lp.getOptionId()).flatMap(travel -> Single.just(lp.withValue(travel))))
                .subscribe(lp -> ifViewAttached(view -> view.onLocationPriceRangeReceived(lp)), Throwable::printStackTrace));

    }

    /**
     * Looks up the stored value for one option id of the current user.
     */
    private Single<Boolean> getUserTypeSettings(String priceRangeId) {
        return mPreferencesProvider.requestPriceRangeSetting(getMyUserId(), priceRangeId);
    }

    /**
     * settings must not be null; its keys are matched against the user's stored price-range
     * settings by the provider.
     */
    void saveSettings(@NonNull Map<String, Boolean> settings) {
        addDisposable(mPreferencesProvider.updatePriceRangeSettings(getMyUserId(), settings)
                .subscribe(
                        () -> ifViewAttached(LocationPreferencesPriceRangeView::onSaveSettingsSuccess),
                        (e) -> {
                            // The error is printed before the view is told, and nothing reaches
                            // the view if it has been detached.
                            e.printStackTrace();
                            ifViewAttached(LocationPreferencesPriceRangeView::onSaveSettingsFailed);
                        }
                )
        );
    }

}
