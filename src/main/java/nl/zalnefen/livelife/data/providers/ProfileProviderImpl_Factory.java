/*
 * Dagger factory that builds ProfileProviderImpl from four providers: a DatabaseReference, a
 * LocationProvider, a FlowableReuser and a BiFunctionUtils. get() resolves every provider at the
 * moment it is called and passes the values to newInstance in that fixed order, so each call
 * yields a new ProfileProviderImpl. create() only stores the providers and resolves nothing until
 * get() runs.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.utils.BiFunctionUtils;
import nl.zalnefen.livelife.data.utils.FlowableReuser;

public final class ProfileProviderImpl_Factory implements Factory<ProfileProviderImpl> {
  private final Provider<DatabaseReference> mUserDatabaseProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<FlowableReuser> mFlowableReuserProvider;

  private final Provider<BiFunctionUtils> biFunctionUtilsProvider;

  public ProfileProviderImpl_Factory(Provider<DatabaseReference> mUserDatabaseProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FlowableReuser> mFlowableReuserProvider,
      Provider<BiFunctionUtils> biFunctionUtilsProvider) {
    this.mUserDatabaseProvider = mUserDatabaseProvider;
    this.locationProvider = locationProvider;
    this.mFlowableReuserProvider = mFlowableReuserProvider;
    this.biFunctionUtilsProvider = biFunctionUtilsProvider;
  }

  @Override
  public ProfileProviderImpl get() {
    // Providers are resolved left to right; if one of them throws, the build stops before the
    // ProfileProviderImpl constructor runs.
    return newInstance(mUserDatabaseProvider.get(), locationProvider.get(), mFlowableReuserProvider.get(), biFunctionUtilsProvider.get());
  }

  public static ProfileProviderImpl_Factory create(
      Provider<DatabaseReference> mUserDatabaseProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FlowableReuser> mFlowableReuserProvider,
      Provider<BiFunctionUtils> biFunctionUtilsProvider) {
    return new ProfileProviderImpl_Factory(mUserDatabaseProvider, locationProvider, mFlowableReuserProvider, biFunctionUtilsProvider);
  }

  public static ProfileProviderImpl newInstance(DatabaseReference mUserDatabase,
      LocationProvider locationProvider, FlowableReuser mFlowableReuser,
      BiFunctionUtils biFunctionUtils) {
    // Argument order must match the ProfileProviderImpl constructor; all four parameters have
    // distinct types, so a mismatch fails to compile.
    return new ProfileProviderImpl(mUserDatabase, locationProvider, mFlowableReuser, biFunctionUtils);
  }
}
