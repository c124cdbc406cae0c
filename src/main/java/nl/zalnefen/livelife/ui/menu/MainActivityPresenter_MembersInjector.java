/*
 * Fills MainActivityPresenter's injectable fields on an instance that already exists, in the same
 * order the factory's get() uses: the base-class user manager and shared preferences fields first,
 * then mFunctions.
 */
package nl.zalnefen.livelife.ui.menu;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<FirebaseFunctions> mFunctionsProvider;

  public MainActivityPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider, Provider<FirebaseFunctions> mFunctionsProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.mFunctionsProvider = mFunctionsProvider;
  }

  public static MembersInjector<MainActivityPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider,
      Provider<FirebaseFunctions> mFunctionsProvider) {
    return new MainActivityPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider, mFunctionsProvider);
  }

  /**
   * Calls each provider's get() once per injection, so scoping decides whether instances are
   * shared.
   */
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    injectMFunctions(instance, mFunctionsProvider.get());
  }

  /**
   * Assigns the field directly. This compiles because mFunctions has package access and this class
   * is in the same package. The factory also calls this method.
   */
  public static void injectMFunctions(MainActivityPresenter instance, FirebaseFunctions mFunctions) {
    instance.mFunctions = mFunctions;
  }
}
