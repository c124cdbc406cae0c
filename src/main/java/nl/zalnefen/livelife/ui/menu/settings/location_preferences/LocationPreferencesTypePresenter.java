/*
 * Loads every location type, attaches its translated label and the user's saved on/off value, and
 * hands each finished item to the view one at a time. saveSettings writes a map of per-type
 * settings for the current user and reports success or failure to the view. Subscriptions are
 * registered through addDisposable, and view calls go through ifViewAttached, so results arriving
 * after the view detaches are dropped.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

public class LocationPreferencesTypePresenter extends BaseLanguagePresenter<LocationPreferencesTypeView> {

    private LocationTypesProvider mLocationTypesProvider;
    private PreferencesProvider mPreferencesProvider;

    @Inject
    public LocationPreferencesTypePresenter(LanguageRepo languageProvider, LocationTypesProvider locationTypesProvider, PreferencesProvider preferencesProvider) {
        super(languageProvider);
        mLocationTypesProvider = locationTypesProvider;
        mPreferencesProvider = preferencesProvider;
    }

    /**
     * Trace for a list of three types: the list is split into three items, and each is paired with
     * its translation stream. Every translation emission yields a new view model, whose saved
     * setting is then looked up before it reaches the view. Because flatMap merges, items can
     * arrive in any order. A new list or a changed translation delivers a type to the view again.
     * On error the trace is printed, the stream ends, and the view gets no further callback.
     */
    void getAllLocationTypes(){
        addDisposable(mLocationTypesProvider.observeLocationTypes()
                .flatMapIterable(list -> list)
                .flatMap(locationTypesOptionObject ->
                        getTranslatedTextFlowable(locationTypesOptionObject.getLanguageId()),
                        (option, translatedText) ->
                        new LocationTypeViewModel(LocationType.Companion.getLocationTypeById(option.getValue()), option.getValue())
                                .withTranslatedLabelText(translatedText)
                )
                .flatMapSingle(locationTypeViewModel -> {
                    // The saved Boolean for this type id is copied into the view model before it
                    // is passed on.
                    return getUserTypeSettings((locationTypeViewModel.getTypeId())).flatMap(setting -> {
                        return Single.just(locationTypeViewModel.withValue(setting));
                    });
                })
                .subscribe(locationTypeViewModel ->
                        ifViewAttached(view -> view.onLocationTypeReceived(locationTypeViewModel)),
                        throwable -> throwable.printStackTrace())
        );
    }

    /**
     * Reads the stored setting for the given type under the current user's id from the base
     * presenter.
     */
    private Single<Boolean> getUserTypeSettings(String typeId){
        return mPreferencesProvider.requestTypeSetting(getMyUserId(), typeId);
    }

    /**
     * Success and failure each reach the view at most once, and only if it is still attached.
     */
    void saveSettings(@NonNull Map<String, Boolean> locationTypesSettingMap){
        addDisposable(
                mPreferencesProvider.updateLocationTypeSettingsString(getMyUserId(),
                        locationTypesSettingMap)
                        .subscribe(
                                () -> ifViewAttached(view -> view.onSaveSettingsSuccess()),
                                throwable -> {
                                    throwable.printStackTrace();
                                    ifViewAttached(view -> view.onSaveSettingsFailed());
                                }
                        )
        );
    }
}
