/*
 * Sets the user manager and shared preferences manager on an already built
 * LocationGalleryPresenter, pulling each from its provider when injectMembers runs.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationGalleryPresenter_MembersInjector implements MembersInjector<LocationGalleryPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationGalleryPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  /**
   * Wraps the two providers without calling them.
   */
  public static MembersInjector<LocationGalleryPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationGalleryPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(LocationGalleryPresenter instance) {
    // These are the same two injections that the factory's get applies after construction, so a
    // presenter built elsewhere can be completed here. Calling it again replaces both fields with
    // whatever the providers then return.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}
