/*
 * Builds a new InviteFriendsToPartyPresenter on every get call. The LanguageRepo goes through the
 * constructor, and the user manager and shared-preferences manager are then set as fields through
 * BasePresenter_MembersInjector.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class InviteFriendsToPartyPresenter_Factory implements Factory<InviteFriendsToPartyPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public InviteFriendsToPartyPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public InviteFriendsToPartyPresenter get() {
    // Constructor injection happens first and field injection after it, so the presenter's
    // constructor cannot use the two injected fields.
    InviteFriendsToPartyPresenter instance = newInstance(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static InviteFriendsToPartyPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new InviteFriendsToPartyPresenter_Factory(languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller using only this method must set the
   * two base fields separately.
   */
  public static InviteFriendsToPartyPresenter newInstance(LanguageRepo languageRepo) {
    return new InviteFriendsToPartyPresenter(languageRepo);
  }
}
