/*
 * Builds ProfileProvider instances from a user database reference, a LocationProvider, a
 * FlowableReuser and BiFunctionUtils. get resolves each stored Provider and passes the values to
 * the static provideProfileProvider. That method forwards them to
 * DataModule.provideProfileProvider and converts a null result into an exception. Because the
 * factory keeps nothing between calls, every get runs the DataModule method again.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.utils.BiFunctionUtils;
import nl.zalnefen.livelife.data.utils.FlowableReuser;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvideProfileProviderFactory implements Factory<ProfileProvider> {
  private final Provider<DatabaseReference> userDatabaseRefProvider;

  // The LocationProvider dependency is held as a Provider, so its value is obtained at each get
  // rather than at construction.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  private final Provider<BiFunctionUtils> biFunctionUtilsProvider;

  public DataModule_ProvideProfileProviderFactory(
      Provider<DatabaseReference> userDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<BiFunctionUtils> biFunctionUtilsProvider) {
    this.userDatabaseRefProvider = userDatabaseRefProvider;
    this.locationProvider = locationProvider;
    this.flowableReuserProvider = flowableReuserProvider;
    this.biFunctionUtilsProvider = biFunctionUtilsProvider;
  }

  @Override
  public ProfileProvider get() {
    // The providers are queried in argument order, from userDatabaseRef to biFunctionUtils; if one
    // throws, the later ones are skipped and no ProfileProvider is built.
    return provideProfileProvider(userDatabaseRefProvider.get(), locationProvider.get(), flowableReuserProvider.get(), biFunctionUtilsProvider.get());
  }

  public static DataModule_ProvideProfileProviderFactory create(
      Provider<DatabaseReference> userDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<BiFunctionUtils> biFunctionUtilsProvider) {
    return new DataModule_ProvideProfileProviderFactory(userDatabaseRefProvider, locationProvider, flowableReuserProvider, biFunctionUtilsProvider);
  }

  public static ProfileProvider provideProfileProvider(DatabaseReference userDatabaseRef,
      LocationProvider locationProvider, FlowableReuser flowableReuser,
      BiFunctionUtils biFunctionUtils) {
    // When DataModule returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(DataModule.provideProfileProvider(userDatabaseRef, locationProvider, flowableReuser, biFunctionUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
