/*
 * Assigns BasePresenter's two public @Inject fields, the user manager and the shared-preferences
 * manager, by direct field writes. Its static setters are the shared entry point:
 * SmsLoginPresenter_Factory, SmsLoginPresenter_MembersInjector and
 * BaseLanguagePresenter_MembersInjector all call them instead of writing the fields themselves.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class BasePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new BasePresenter_MembersInjector<V>(
        mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * The user manager is set first, then the preferences manager. Neither setter reads the other
   * field, so the order does not affect the result.
   */
  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

  public static <V extends BaseView> void injectMUserManager(
      BasePresenter<V> instance, UserManager mUserManager) {
    // This overwrites any earlier value, so injecting the same presenter twice replaces its user
    // manager.
    instance.mUserManager = mUserManager;
  }

  public static <V extends BaseView> void injectMSharedPreferencesManager(
      BasePresenter<V> instance, SharedPreferencesManager mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }
}
