/*
 * Builds LocationGalleryPresenter instances in two stages. Three providers supply the constructor
 * arguments, and then two base presenter fields are set by field injection. The providers are only
 * held until get runs, so each get call may produce a separate presenter.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.GalleryProvider;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationGalleryPresenter_Factory implements Factory<LocationGalleryPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<GalleryProvider> galleryProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationGalleryPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<GalleryProvider> galleryProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.galleryProvider = galleryProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationGalleryPresenter get() {
    // The user manager and shared preferences manager are set only after the constructor returns,
    // so the constructor cannot use them.
    LocationGalleryPresenter instance = newInstance(languageRepoProvider.get(), galleryProvider.get(), liveLifeFunctionsProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is requested from them until get is called.
   */
  public static LocationGalleryPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<GalleryProvider> galleryProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationGalleryPresenter_Factory(languageRepoProvider, galleryProvider, liveLifeFunctionsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Runs the constructor alone, so a presenter from here lacks the two base fields until something
   * injects them, as get does right after calling it.
   */
  public static LocationGalleryPresenter newInstance(LanguageRepo languageRepo,
      GalleryProvider galleryProvider, LiveLifeFunctionsProvider liveLifeFunctionsProvider) {
    return new LocationGalleryPresenter(languageRepo, galleryProvider, liveLifeFunctionsProvider);
  }
}
