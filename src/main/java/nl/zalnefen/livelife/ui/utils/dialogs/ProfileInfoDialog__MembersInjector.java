/*
 * Dagger members injector for ProfileInfoDialog_. Its only injected field is inherited from
 * ProfileInfoDialog, so injectMembers delegates to that class's static injectMLanguageRepo,
 * passing a repo from the provider.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

public final class ProfileInfoDialog__MembersInjector implements MembersInjector<ProfileInfoDialog_> {
  private final Provider<LanguageRepo> mLanguageRepoProvider;

  public ProfileInfoDialog__MembersInjector(Provider<LanguageRepo> mLanguageRepoProvider) {
    this.mLanguageRepoProvider = mLanguageRepoProvider;
  }

  public static MembersInjector<ProfileInfoDialog_> create(
      Provider<LanguageRepo> mLanguageRepoProvider) {
    return new ProfileInfoDialog__MembersInjector(mLanguageRepoProvider);
  }

  @Override
  public void injectMembers(ProfileInfoDialog_ instance) {
    ProfileInfoDialog_MembersInjector.injectMLanguageRepo(instance, mLanguageRepoProvider.get());
  }
}
