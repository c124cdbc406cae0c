/*
 * Streams the list of location type options read from an injected database node, emitting again
 * whenever the node changes.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.models.LocationTypeOption;

public class LocationTypesProviderImpl implements LocationTypesProvider {
    private DatabaseReference mDatabaseReference;

    @Inject
    public LocationTypesProviderImpl(
            @Named("locationType") DatabaseReference mDatabaseReference
    ) {
        this.mDatabaseReference = mDatabaseReference;
    }

    @NonNull
    @Override
    public Flowable<List<LocationTypeOption>> observeLocationTypes() {
        // No subscribeOn or observeOn is applied, unlike the other providers, so items arrive on
        // whatever thread the database listener calls back on.
        return RxFirebaseDatabase.observeValueEvent(mDatabaseReference, Mapper.listOf(LocationTypeOption.class));
    }
}
