/*
 * Builds PartyProvider instances from two database references, Firebase Functions and a
 * UserManager. get fetches each value from its stored Provider and passes them to the static
 * providePartyProvider. That method forwards them to DataModule.providePartyProvider and rejects a
 * null result. Every get repeats these steps, since the factory holds no built instance.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PartyProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvidePartyProviderFactory implements Factory<PartyProvider> {
  // The two DatabaseReference providers share a type, so only their position tells them apart.
  // Swapping them in the constructor or in create still compiles, but DataModule then receives the
  // users reference where it expects the parties one.
  private final Provider<DatabaseReference> partiesDatabaseReferenceProvider;

  private final Provider<DatabaseReference> usersDatabaseReferenceProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataModule_ProvidePartyProviderFactory(
      Provider<DatabaseReference> partiesDatabaseReferenceProvider,
      Provider<DatabaseReference> usersDatabaseReferenceProvider,
      Provider<FirebaseFunctions> functionsProvider, Provider<UserManager> userManagerProvider) {
    this.partiesDatabaseReferenceProvider = partiesDatabaseReferenceProvider;
    this.usersDatabaseReferenceProvider = usersDatabaseReferenceProvider;
    this.functionsProvider = functionsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PartyProvider get() {
    // partiesDatabaseReference goes first and usersDatabaseReference second, matching the
    // parameter order of providePartyProvider; the providers are queried in that same order.
    return providePartyProvider(partiesDatabaseReferenceProvider.get(), usersDatabaseReferenceProvider.get(), functionsProvider.get(), userManagerProvider.get());
  }

  public static DataModule_ProvidePartyProviderFactory create(
      Provider<DatabaseReference> partiesDatabaseReferenceProvider,
      Provider<DatabaseReference> usersDatabaseReferenceProvider,
      Provider<FirebaseFunctions> functionsProvider, Provider<UserManager> userManagerProvider) {
    return new DataModule_ProvidePartyProviderFactory(partiesDatabaseReferenceProvider, usersDatabaseReferenceProvider, functionsProvider, userManagerProvider);
  }

  public static PartyProvider providePartyProvider(DatabaseReference partiesDatabaseReference,
      DatabaseReference usersDatabaseReference, FirebaseFunctions functions,
      UserManager userManager) {
    // A null from DataModule throws a NullPointerException with this message, so callers always
    // get a usable PartyProvider.
    return Preconditions.checkNotNull(DataModule.providePartyProvider(partiesDatabaseReference, usersDatabaseReference, functions, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
