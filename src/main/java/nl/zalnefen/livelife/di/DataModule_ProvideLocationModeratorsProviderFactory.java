/*
 * Dagger factory for LocationModeratorsProvider. It keeps three providers: a DatabaseReference,
 * the UserManager and the LocationProvider. It resolves all three on each get() and passes them in
 * that order to DataModule.provideLocationModeratorsProvider, guarding against a null result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationModeratorsProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;

public final class DataModule_ProvideLocationModeratorsProviderFactory implements Factory<LocationModeratorsProvider> {
  /**
   * Which DatabaseReference this is depends on the binding injected here, since several references
   * of the same type exist in the graph.
   */
  private final Provider<DatabaseReference> moderatorsDatabaseReferenceProvider;

  /**
   * Supplies the UserManager, which is also a dependency of ChatDataManager.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the LocationProvider, which is also fed to ChatDataManager.
   */
  private final Provider<LocationProvider> locationProvider;

  public DataModule_ProvideLocationModeratorsProviderFactory(
      Provider<DatabaseReference> moderatorsDatabaseReferenceProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationProvider> locationProvider) {
    this.moderatorsDatabaseReferenceProvider = moderatorsDatabaseReferenceProvider;
    this.userManagerProvider = userManagerProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationModeratorsProvider get() {
    // Each call queries all three providers in this fixed order before the module runs; unscoped
    // dependencies are rebuilt each time.
    return provideLocationModeratorsProvider(moderatorsDatabaseReferenceProvider.get(), userManagerProvider.get(), locationProvider.get());
  }

  public static DataModule_ProvideLocationModeratorsProviderFactory create(
      Provider<DatabaseReference> moderatorsDatabaseReferenceProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationProvider> locationProvider) {
    // Stores the providers only; nothing is resolved at creation.
    return new DataModule_ProvideLocationModeratorsProviderFactory(moderatorsDatabaseReferenceProvider, userManagerProvider, locationProvider);
  }

  public static LocationModeratorsProvider provideLocationModeratorsProvider(
      DatabaseReference moderatorsDatabaseReference, UserManager userManager,
      LocationProvider locationProvider) {
    // Arguments go in the module method's parameter order; a null result throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(DataModule.provideLocationModeratorsProvider(moderatorsDatabaseReference, userManager, locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
