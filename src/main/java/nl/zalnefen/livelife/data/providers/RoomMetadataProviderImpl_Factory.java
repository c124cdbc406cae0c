/*
 * Builds RoomMetadataProviderImpl for Dagger. The factory holds a Provider for each of the five
 * constructor arguments. On get() it reads each Provider once and hands the values to newInstance,
 * which calls the @Inject constructor with the arguments in the same order. create only builds the
 * factory from the Providers.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

@SuppressWarnings("all")
public final class RoomMetadataProviderImpl_Factory implements Factory<RoomMetadataProviderImpl> {
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the highscores reference. It must stay ahead of databaseReferenceProvider, the
   * room-metadata reference, because both have the type DatabaseReference and the constructor
   * tells them apart only by position.
   */
  private final Provider<DatabaseReference> highScoreRefProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<ComparatorUtils> comparatorUtilsProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  public RoomMetadataProviderImpl_Factory(Provider<UserManager> userManagerProvider,
      Provider<DatabaseReference> highScoreRefProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.highScoreRefProvider = highScoreRefProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.comparatorUtilsProvider = comparatorUtilsProvider;
    this.flowableReuserProvider = flowableReuserProvider;
  }

  @Override
  public RoomMetadataProviderImpl get() {
    // Each call builds a fresh instance. Its stored general highscore flowable is therefore not
    // shared with other instances made here.
    return newInstance(userManagerProvider.get(), highScoreRefProvider.get(), databaseReferenceProvider.get(), comparatorUtilsProvider.get(), flowableReuserProvider.get());
  }

  public static RoomMetadataProviderImpl_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<DatabaseReference> highScoreRefProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    return new RoomMetadataProviderImpl_Factory(userManagerProvider, highScoreRefProvider, databaseReferenceProvider, comparatorUtilsProvider, flowableReuserProvider);
  }

  /**
   * Arguments follow the constructor's order, with highScoreRef before pRoomMetadataReference.
   * Swapping these two still compiles but points highscore queries at room metadata.
   */
  public static RoomMetadataProviderImpl newInstance(UserManager pUserManager,
      DatabaseReference highScoreRef, DatabaseReference pRoomMetadataReference,
      ComparatorUtils comparator, FlowableReuser flowableReuser) {
    return new RoomMetadataProviderImpl(pUserManager, highScoreRef, pRoomMetadataReference, comparator, flowableReuser);
  }
}
