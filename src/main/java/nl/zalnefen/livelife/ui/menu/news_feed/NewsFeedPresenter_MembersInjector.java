/*
 * Completes an existing NewsFeedPresenter by giving it its UserManager and
 * SharedPreferencesManager through BasePresenter_MembersInjector. This is the same step
 * NewsFeedPresenter_Factory.get performs after construction, so a presenter built some other way,
 * such as through newInstance, can be finished by calling injectMembers.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class NewsFeedPresenter_MembersInjector implements MembersInjector<NewsFeedPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public NewsFeedPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<NewsFeedPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new NewsFeedPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Each call pulls fresh values from both providers. Calling it twice hands the presenter
   * whatever the providers return at that moment, which replaces the earlier pair.
   */
  @Override
  public void injectMembers(NewsFeedPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}
