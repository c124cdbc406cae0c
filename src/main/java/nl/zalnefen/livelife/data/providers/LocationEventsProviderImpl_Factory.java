/*
 * Dagger factory that builds LocationEventsProviderImpl from a DatabaseReference and a
 * FlowableReuser. get asks each provider for a value, reference first, and passes both to the
 * constructor, giving a new provider object per call. create wraps the two providers, while
 * newInstance constructs from values already resolved.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.utils.FlowableReuser;

public final class LocationEventsProviderImpl_Factory implements Factory<LocationEventsProviderImpl> {
  private final Provider<DatabaseReference> locationsDatabaseReferenceProvider;

  private final Provider<FlowableReuser> mFlowableReuserProvider;

  public LocationEventsProviderImpl_Factory(
      Provider<DatabaseReference> locationsDatabaseReferenceProvider,
      Provider<FlowableReuser> mFlowableReuserProvider) {
    this.locationsDatabaseReferenceProvider = locationsDatabaseReferenceProvider;
    this.mFlowableReuserProvider = mFlowableReuserProvider;
  }

  @Override
  public LocationEventsProviderImpl get() {
    // Whether instances share one FlowableReuser depends on that provider's binding, not on this
    // factory.
    return newInstance(locationsDatabaseReferenceProvider.get(), mFlowableReuserProvider.get());
  }

  public static LocationEventsProviderImpl_Factory create(
      Provider<DatabaseReference> locationsDatabaseReferenceProvider,
      Provider<FlowableReuser> mFlowableReuserProvider) {
    return new LocationEventsProviderImpl_Factory(locationsDatabaseReferenceProvider, mFlowableReuserProvider);
  }

  public static LocationEventsProviderImpl newInstance(DatabaseReference locationsDatabaseReference,
      FlowableReuser mFlowableReuser) {
    return new LocationEventsProviderImpl(locationsDatabaseReference, mFlowableReuser);
  }
}
