/*
 * Builds VisitCountProviderImpl for Dagger from one DatabaseReference Provider. get() reads the
 * Provider on each call and passes the value through newInstance to the constructor, and create
 * only wraps the Provider.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VisitCountProviderImpl_Factory implements Factory<VisitCountProviderImpl> {
  private final Provider<DatabaseReference> userReferenceProvider;

  public VisitCountProviderImpl_Factory(Provider<DatabaseReference> userReferenceProvider) {
    this.userReferenceProvider = userReferenceProvider;
  }

  @Override
  public VisitCountProviderImpl get() {
    // Each call yields a new VisitCountProviderImpl.
    return newInstance(userReferenceProvider.get());
  }

  public static VisitCountProviderImpl_Factory create(
      Provider<DatabaseReference> userReferenceProvider) {
    return new VisitCountProviderImpl_Factory(userReferenceProvider);
  }

  public static VisitCountProviderImpl newInstance(DatabaseReference userReference) {
    return new VisitCountProviderImpl(userReference);
  }
}
