/*
 * Injects the two base-presenter fields, UserManager and SharedPreferencesManager, into an
 * EventAttendeesPresenter that already exists, such as one created through newInstance rather than
 * through the factory's get().
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class EventAttendeesPresenter_MembersInjector
    implements MembersInjector<EventAttendeesPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public EventAttendeesPresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<EventAttendeesPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new EventAttendeesPresenter_MembersInjector(
        mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(EventAttendeesPresenter instance) {
    // Each call fetches values from the providers again and overwrites whatever the fields held
    // before.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
  }
}
