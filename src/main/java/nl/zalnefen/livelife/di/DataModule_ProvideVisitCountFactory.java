/*
 * Supplies a VisitCountProvider by handing the DatabaseReference from its provider to
 * DataModule.provideVisitCount.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.VisitCountProvider;

public final class DataModule_ProvideVisitCountFactory implements Factory<VisitCountProvider> {
  /**
   * Any Provider<DatabaseReference> fits this parameter type, so create must be given the intended
   * one. The type alone cannot catch a mix-up with other reference providers.
   */
  private final Provider<DatabaseReference> usersDatabaseRefProvider;

  public DataModule_ProvideVisitCountFactory(
      Provider<DatabaseReference> usersDatabaseRefProvider) {
    this.usersDatabaseRefProvider = usersDatabaseRefProvider;
  }

  @Override
  public VisitCountProvider get() {
    return provideVisitCount(usersDatabaseRefProvider.get());
  }

  public static DataModule_ProvideVisitCountFactory create(
      Provider<DatabaseReference> usersDatabaseRefProvider) {
    return new DataModule_ProvideVisitCountFactory(usersDatabaseRefProvider);
  }

  public static VisitCountProvider provideVisitCount(DatabaseReference usersDatabaseRef) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.provideVisitCount(usersDatabaseRef), "Cannot return null from a non-@Nullable @Provides method");
  }
}
