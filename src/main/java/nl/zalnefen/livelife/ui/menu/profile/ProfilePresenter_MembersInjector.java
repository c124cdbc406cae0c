/*
 * Sets the two fields declared in BasePresenter, the user manager and the shared-preferences
 * manager, on a ProfilePresenter that already exists. It repeats the field step of
 * ProfilePresenter_Factory.get(), asking each provider for a value on every injectMembers call and
 * passing it to BasePresenter_MembersInjector's static helpers. Constructor arguments are not
 * touched here.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ProfilePresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ProfilePresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The user manager set here is the one deleteAccountAndLocalStorage uses to log out and delete
    // the account.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}
