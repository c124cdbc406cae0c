/*
 * Builds PollProvider instances from a database reference, Firebase Functions and a UserManager.
 * get pulls one value from each stored Provider and passes all three to the static
 * providePollProvider. That method forwards them to DataModule.providePollProvider and converts a
 * null result into an exception. The factory keeps no built PollProvider, so each get repeats this
 * work.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PollProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvidePollProviderFactory implements Factory<PollProvider> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataModule_ProvidePollProviderFactory(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseFunctions> functionsProvider, Provider<UserManager> userManagerProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.functionsProvider = functionsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PollProvider get() {
    // The three providers are resolved in argument order on every call; if one throws, the later
    // ones are not asked and nothing is built.
    return providePollProvider(databaseReferenceProvider.get(), functionsProvider.get(), userManagerProvider.get());
  }

  public static DataModule_ProvidePollProviderFactory create(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseFunctions> functionsProvider, Provider<UserManager> userManagerProvider) {
    // Equivalent to calling the constructor, with the arguments kept in the same order.
    return new DataModule_ProvidePollProviderFactory(databaseReferenceProvider, functionsProvider, userManagerProvider);
  }

  public static PollProvider providePollProvider(DatabaseReference databaseReference,
      FirebaseFunctions functions, UserManager userManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when DataModule
    // returns null, so a returned PollProvider is never null.
    return Preconditions.checkNotNull(DataModule.providePollProvider(databaseReference, functions, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
