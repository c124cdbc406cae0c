/*
 * Dagger factory for DeepLinkProviderImpl, which needs only a DatabaseReference. get pulls the
 * reference from its provider and constructs a new instance on each call. create gives the
 * provider-wrapping form, and newInstance gives the direct form.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkProviderImpl_Factory implements Factory<DeepLinkProviderImpl> {
  private final Provider<DatabaseReference> shareMessageRefProvider;

  public DeepLinkProviderImpl_Factory(Provider<DatabaseReference> shareMessageRefProvider) {
    this.shareMessageRefProvider = shareMessageRefProvider;
  }

  @Override
  public DeepLinkProviderImpl get() {
    return newInstance(shareMessageRefProvider.get());
  }

  public static DeepLinkProviderImpl_Factory create(
      Provider<DatabaseReference> shareMessageRefProvider) {
    return new DeepLinkProviderImpl_Factory(shareMessageRefProvider);
  }

  public static DeepLinkProviderImpl newInstance(DatabaseReference shareMessageRef) {
    return new DeepLinkProviderImpl(shareMessageRef);
  }
}
