/*
 * Dagger factory for LocationEventsProvider. On each get() it resolves a DatabaseReference and a
 * FlowableReuser from its two providers and passes them, in that order, to
 * DataModule.provideLocationEventsProvider. A null result is rejected.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationEventsProvider;
import nl.zalnefen.livelife.data.utils.FlowableReuser;

public final class DataModule_ProvideLocationEventsProviderFactory implements Factory<LocationEventsProvider> {
  /**
   * The reference type alone cannot tell apart the several DatabaseReference bindings in this
   * graph, so the injected provider determines which node is used.
   */
  private final Provider<DatabaseReference> locationsDatabaseReferenceProvider;

  /**
   * Comes from the stateless FlowableReuser binding, which has no inputs of its own.
   */
  private final Provider<FlowableReuser> flowableReuserProvider;

  public DataModule_ProvideLocationEventsProviderFactory(
      Provider<DatabaseReference> locationsDatabaseReferenceProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    this.locationsDatabaseReferenceProvider = locationsDatabaseReferenceProvider;
    this.flowableReuserProvider = flowableReuserProvider;
  }

  @Override
  public LocationEventsProvider get() {
    // Both providers are called again on each get(), so nothing is reused by this factory itself.
    return provideLocationEventsProvider(locationsDatabaseReferenceProvider.get(), flowableReuserProvider.get());
  }

  public static DataModule_ProvideLocationEventsProviderFactory create(
      Provider<DatabaseReference> locationsDatabaseReferenceProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    // Only wires the providers; no dependency is resolved until get().
    return new DataModule_ProvideLocationEventsProviderFactory(locationsDatabaseReferenceProvider, flowableReuserProvider);
  }

  public static LocationEventsProvider provideLocationEventsProvider(
      DatabaseReference locationsDatabaseReference, FlowableReuser flowableReuser) {
    // The argument order must match the module method; a null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(DataModule.provideLocationEventsProvider(locationsDatabaseReference, flowableReuser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
