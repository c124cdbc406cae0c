/*
 * Dagger factory for PollProviderImp. get() pulls the locations reference, the Functions client
 * and UserManager from their providers on every call and passes them in constructor order.
 * newInstance does the same with values that are already resolved.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;

public final class PollProviderImp_Factory implements Factory<PollProviderImp> {
  private final Provider<DatabaseReference> locationsDatabaseReferenceProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  private final Provider<UserManager> userManagerProvider;

  public PollProviderImp_Factory(
      Provider<DatabaseReference> locationsDatabaseReferenceProvider,
      Provider<FirebaseFunctions> functionsProvider, Provider<UserManager> userManagerProvider) {
    this.locationsDatabaseReferenceProvider = locationsDatabaseReferenceProvider;
    this.functionsProvider = functionsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PollProviderImp get() {
    // The constructor order is reference, functions, then user manager; a fresh PollProviderImp is
    // returned on every call.
    return new PollProviderImp(locationsDatabaseReferenceProvider.get(), functionsProvider.get(), userManagerProvider.get());
  }

  public static PollProviderImp_Factory create(
      Provider<DatabaseReference> locationsDatabaseReferenceProvider,
      Provider<FirebaseFunctions> functionsProvider, Provider<UserManager> userManagerProvider) {
    return new PollProviderImp_Factory(locationsDatabaseReferenceProvider, functionsProvider, userManagerProvider);
  }

  public static PollProviderImp newInstance(DatabaseReference locationsDatabaseReference,
      FirebaseFunctions functions, UserManager userManager) {
    return new PollProviderImp(locationsDatabaseReference, functions, userManager);
  }
}
