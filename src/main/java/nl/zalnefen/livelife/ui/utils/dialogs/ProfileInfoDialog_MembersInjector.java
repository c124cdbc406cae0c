/*
 * Dagger members injector that fills ProfileInfoDialog's mLanguageRepo field. Each injectMembers
 * call takes a fresh value from the provider. The static injectMLanguageRepo does the assignment
 * and is reused by the injector for ProfileInfoDialog_.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

public final class ProfileInfoDialog_MembersInjector implements MembersInjector<ProfileInfoDialog> {
  private final Provider<LanguageRepo> mLanguageRepoProvider;

  public ProfileInfoDialog_MembersInjector(Provider<LanguageRepo> mLanguageRepoProvider) {
    this.mLanguageRepoProvider = mLanguageRepoProvider;
  }

  public static MembersInjector<ProfileInfoDialog> create(
      Provider<LanguageRepo> mLanguageRepoProvider) {
    return new ProfileInfoDialog_MembersInjector(mLanguageRepoProvider);
  }

  @Override
  public void injectMembers(ProfileInfoDialog instance) {
    injectMLanguageRepo(instance, mLanguageRepoProvider.get());
  }

  public static void injectMLanguageRepo(ProfileInfoDialog instance, LanguageRepo mLanguageRepo) {
    // Writes the field directly. The field has package access, so this class and the dialog must
    // share a package.
    instance.mLanguageRepo = mLanguageRepo;
  }
}
