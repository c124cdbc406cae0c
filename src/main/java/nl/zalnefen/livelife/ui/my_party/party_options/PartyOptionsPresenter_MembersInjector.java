/*
 * Fills in the two fields a PartyOptionsPresenter takes from its base presenter, following
 * Dagger's MembersInjector contract. The constructor or create stores two providers. Each
 * injectMembers call then takes one value from each provider and passes it to the matching
 * BasePresenter_MembersInjector setter. Nothing is cached between calls, so a second injectMembers
 * asks both providers again.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartyOptionsPresenter_MembersInjector implements MembersInjector<PartyOptionsPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public PartyOptionsPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<PartyOptionsPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new PartyOptionsPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(PartyOptionsPresenter instance) {
    // The user manager is set before the shared preferences manager, so if the user manager
    // provider throws, neither field is set; if the second provider throws, only the first field
    // is set.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}
