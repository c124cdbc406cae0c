/*
 * Dagger factory for PartyProviderImpl, holding providers for two database references, the
 * Functions client and UserManager. get() pulls one value from each provider per call and builds a
 * new instance. create is the static entry point that takes providers, and newInstance is the one
 * that takes plain values.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;

public final class PartyProviderImpl_Factory implements Factory<PartyProviderImpl> {
  /**
   * The two DatabaseReference providers share one type, so only their position tells them apart.
   * The party reference comes first and the user reference second, both in the fields and in every
   * constructor call.
   */
  private final Provider<DatabaseReference> mPartyDatabaseReferenceProvider;

  private final Provider<DatabaseReference> mUserDatabaseReferenceProvider;

  private final Provider<FirebaseFunctions> mFunctionsProvider;

  private final Provider<UserManager> userManagerProvider;

  public PartyProviderImpl_Factory(
      Provider<DatabaseReference> mPartyDatabaseReferenceProvider,
      Provider<DatabaseReference> mUserDatabaseReferenceProvider,
      Provider<FirebaseFunctions> mFunctionsProvider, Provider<UserManager> userManagerProvider) {
    this.mPartyDatabaseReferenceProvider = mPartyDatabaseReferenceProvider;
    this.mUserDatabaseReferenceProvider = mUserDatabaseReferenceProvider;
    this.mFunctionsProvider = mFunctionsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PartyProviderImpl get() {
    // Argument order matches PartyProviderImpl's constructor; swapping the two references would
    // still compile.
    return new PartyProviderImpl(mPartyDatabaseReferenceProvider.get(), mUserDatabaseReferenceProvider.get(), mFunctionsProvider.get(), userManagerProvider.get());
  }

  public static PartyProviderImpl_Factory create(
      Provider<DatabaseReference> mPartyDatabaseReferenceProvider,
      Provider<DatabaseReference> mUserDatabaseReferenceProvider,
      Provider<FirebaseFunctions> mFunctionsProvider, Provider<UserManager> userManagerProvider) {
    return new PartyProviderImpl_Factory(mPartyDatabaseReferenceProvider, mUserDatabaseReferenceProvider, mFunctionsProvider, userManagerProvider);
  }

  public static PartyProviderImpl newInstance(DatabaseReference mPartyDatabaseReference,
      DatabaseReference mUserDatabaseReference, FirebaseFunctions mFunctions,
      UserManager userManager) {
    return new PartyProviderImpl(mPartyDatabaseReference, mUserDatabaseReference, mFunctions, userManager);
  }
}
