/*
 * Exposes the price-range options stored under an injected database node as RxJava streams that
 * emit again on every change. The list stream maps the node's children into option objects and
 * stamps each one with its child key as id. The second stream reads one option's language
 * identifier. Both subscribe on the IO scheduler and deliver on the Android main thread.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.models.PriceRangeOption;

public class LocationPriceRangeProviderImpl implements LocationPriceRangeProvider {
    /**
     * Node holding one child per price-range option, keyed by id.
     */
    private final DatabaseReference mPriceRangeRef;

    @Inject
    public LocationPriceRangeProviderImpl(
            @Named("priceRanges") DatabaseReference locationTypesRef
    ) {
        mPriceRangeRef = locationTypesRef;
    }

    @NonNull
    @Override
    public Flowable<List<PriceRangeOption>> observeLocationPriceRanges() {
        return RxFirebaseDatabase.observeValueEvent(mPriceRangeRef, Mapper.mapOf(PriceRangeOption.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(locationTypeOptionMap -> {
                    List<PriceRangeOption> locationTypeOptions = new ArrayList<>(locationTypeOptionMap.size());

                    for (Map.Entry<String, PriceRangeOption> entry : locationTypeOptionMap.entrySet()) {
                        // The id is taken from the map key rather than the stored value, so every
                        // option carries its own child key; options are added in the order the map
                        // iterates its entries.
                        locationTypeOptionMap.get(entry.getKey()).setId(entry.getKey());
                        locationTypeOptions.add(locationTypeOptionMap.get(entry.getKey()));
                    }
                    return locationTypeOptions;
                });
    }

    @NonNull
    @Override
    public Flowable<String> retrievePriceRangeLanguageIdentifierByKey(@NonNull String priceRangeKey) {
        // Reads the "languageIdentifier" child under the given key and emits again each time that
        // value changes.
        return RxFirebaseDatabase.observeValueEvent(mPriceRangeRef.child(priceRangeKey).child("languageIdentifier"), Mapper.of(String.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
