/*
 * Dagger member injector for App. injectMembers takes the dispatching Android injector and the
 * LanguageRepo from their providers and assigns them to the App instance, first through
 * DaggerApplication's own injector and then through injectMLanguageDao.
 */
package nl.zalnefen.livelife;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LanguageRepo> mLanguageDaoProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LanguageRepo> mLanguageDaoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mLanguageDaoProvider = mLanguageDaoProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LanguageRepo> mLanguageDaoProvider) {
    return new App_MembersInjector(androidInjectorProvider, mLanguageDaoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A value is fetched from the provider on each call, so the repo's scope depends on the
    // provider binding, not on this class.
    injectMLanguageDao(instance, mLanguageDaoProvider.get());
  }

  /**
   * Static, so the package-private field can be set directly.
   */
  public static void injectMLanguageDao(App instance, LanguageRepo mLanguageDao) {
    instance.mLanguageDao = mLanguageDao;
  }
}
