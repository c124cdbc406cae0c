/*
 * Dagger members injector for SplashPresenter. It keeps one provider for the user manager and one
 * for the shared-preferences manager. Each injectMembers call takes a value from each provider and
 * hands it to the BasePresenter_MembersInjector setters, so the presenter's base-class fields get
 * filled.
 */
package nl.zalnefen.livelife.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public SplashPresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new SplashPresenter_MembersInjector(mUserManagerProvider,
        mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // get() runs on every call, so whether two presenters share one manager depends on how the
    // provider is scoped.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
  }
}
