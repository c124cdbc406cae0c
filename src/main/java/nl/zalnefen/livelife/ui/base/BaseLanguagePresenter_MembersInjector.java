/*
 * Fills the two @Inject fields that BaseLanguagePresenter inherits from BasePresenter by
 * delegating to BasePresenter_MembersInjector's static setters. The language repository is a
 * constructor argument and is not handled here.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class BaseLanguagePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BaseLanguagePresenter<V>> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public BaseLanguagePresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static <V extends BaseView> MembersInjector<BaseLanguagePresenter<V>> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new BaseLanguagePresenter_MembersInjector<V>(
        mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Both providers are queried on every call. Without this step, getMyUserId and
   * getRedirectionDataFromSharedPrefs would dereference null fields.
   */
  @Override
  public void injectMembers(BaseLanguagePresenter<V> instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
  }
}
