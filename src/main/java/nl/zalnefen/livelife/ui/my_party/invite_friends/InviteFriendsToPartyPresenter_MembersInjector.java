/*
 * Sets fields on an InviteFriendsToPartyPresenter that already exists. Each injectMembers call
 * takes a user manager and a shared-preferences manager from the providers and sets them through
 * BasePresenter_MembersInjector, the same two steps the factory runs after construction.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class InviteFriendsToPartyPresenter_MembersInjector implements MembersInjector<InviteFriendsToPartyPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public InviteFriendsToPartyPresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<InviteFriendsToPartyPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new InviteFriendsToPartyPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * The constructor argument is not handled here, so the LanguageRepo must already have been
   * supplied when the instance was built.
   */
  @Override
  public void injectMembers(InviteFriendsToPartyPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

}
