/*
 * Dagger factory for PreferencesProviderImpl: get() asks the users DatabaseReference provider anew
 * on each call, so each call constructs a new PreferencesProviderImpl.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesProviderImpl_Factory implements Factory<PreferencesProviderImpl> {
  private final Provider<DatabaseReference> userDatabaseReferenceProvider;

  public PreferencesProviderImpl_Factory(
      Provider<DatabaseReference> userDatabaseReferenceProvider) {
    this.userDatabaseReferenceProvider = userDatabaseReferenceProvider;
  }

  @Override
  public PreferencesProviderImpl get() {
    return newInstance(userDatabaseReferenceProvider.get());
  }

  public static PreferencesProviderImpl_Factory create(
      Provider<DatabaseReference> userDatabaseReferenceProvider) {
    return new PreferencesProviderImpl_Factory(userDatabaseReferenceProvider);
  }

  /**
   * Builds the provider straight from a reference, skipping the Provider lookup that get()
   * performs.
   */
  public static PreferencesProviderImpl newInstance(DatabaseReference userDatabaseReference) {
    return new PreferencesProviderImpl(userDatabaseReference);
  }
}
