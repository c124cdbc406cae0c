/*
 * Supplies a RoomMetadataProvider by pulling five dependencies from their providers and forwarding
 * them to DataModule.provideRoomMetadata. The static provideRoomMetadata can also be called
 * directly with ready objects. get() is just that call fed from the providers, so both paths share
 * the same null check. No instance is kept, so each get() yields whatever a fresh call of the
 * module method returns.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

public final class DataModule_ProvideRoomMetadataFactory implements Factory<RoomMetadataProvider> {
  /**
   * This field and databaseReferenceProvider share the type Provider<DatabaseReference>. They are
   * matched to the module's highScoreRef and databaseReference parameters purely by position, so
   * keep the orders in the constructor, create and get() in step.
   */
  private final Provider<DatabaseReference> highScoreRefProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ComparatorUtils> comparatorUtilsProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  public DataModule_ProvideRoomMetadataFactory(
      Provider<DatabaseReference> highScoreRefProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    this.highScoreRefProvider = highScoreRefProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.userManagerProvider = userManagerProvider;
    this.comparatorUtilsProvider = comparatorUtilsProvider;
    this.flowableReuserProvider = flowableReuserProvider;
  }

  @Override
  public RoomMetadataProvider get() {
    // Five provider lookups happen on each call, before the module method runs.
    return provideRoomMetadata(highScoreRefProvider.get(), databaseReferenceProvider.get(), userManagerProvider.get(), comparatorUtilsProvider.get(), flowableReuserProvider.get());
  }

  public static DataModule_ProvideRoomMetadataFactory create(
      Provider<DatabaseReference> highScoreRefProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    return new DataModule_ProvideRoomMetadataFactory(highScoreRefProvider, databaseReferenceProvider, userManagerProvider, comparatorUtilsProvider, flowableReuserProvider);
  }

  public static RoomMetadataProvider provideRoomMetadata(DatabaseReference highScoreRef,
      DatabaseReference databaseReference, UserManager userManager,
      ComparatorUtils comparatorUtils, FlowableReuser flowableReuser) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers never receive null.
    return Preconditions.checkNotNull(DataModule.provideRoomMetadata(highScoreRef, databaseReference, userManager, comparatorUtils, flowableReuser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
