/*
 * Builds a ChooseChatPresenter in two steps. Five dependencies go to its constructor, then a user
 * manager and a shared preferences manager are set through BasePresenter_MembersInjector. get()
 * performs both steps on each call and so returns a new presenter every time. newInstance performs
 * only the constructor step.
 */
package nl.zalnefen.livelife.ui.choose_chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;

public final class ChooseChatPresenter_Factory implements Factory<ChooseChatPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<ChatUtils> chatUtilsProvider;

  private final Provider<UploadManager> mUploadManagerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  /**
   * Stores the seven providers; nothing is fetched until get() is called.
   */
  public ChooseChatPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider, Provider<RoomUsersProvider> roomUsersProvider,
      Provider<ChatUtils> chatUtilsProvider, Provider<UploadManager> mUploadManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.profileProvider = profileProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.chatUtilsProvider = chatUtilsProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ChooseChatPresenter get() {
    // Provider values are fetched in argument order. If any provider throws, the build stops
    // before the two members below are set.
    ChooseChatPresenter instance = new ChooseChatPresenter(languageRepoProvider.get(), profileProvider.get(), roomUsersProvider.get(), chatUtilsProvider.get(), mUploadManagerProvider.get());
    // These two base members are set after construction, so the presenter's constructor runs
    // without them.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static ChooseChatPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider, Provider<RoomUsersProvider> roomUsersProvider,
      Provider<ChatUtils> chatUtilsProvider, Provider<UploadManager> mUploadManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ChooseChatPresenter_Factory(languageRepoProvider, profileProvider, roomUsersProvider, chatUtilsProvider, mUploadManagerProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Leaves the user manager and shared preferences manager unset. A caller must set them, for
   * example with ChooseChatPresenter_MembersInjector, before the presenter relies on them.
   */
  public static ChooseChatPresenter newInstance(LanguageRepo languageRepo,
      ProfileProvider profileProvider, RoomUsersProvider roomUsersProvider, ChatUtils chatUtils,
      UploadManager uploadManager) {
    return new ChooseChatPresenter(languageRepo, profileProvider, roomUsersProvider, chatUtils, uploadManager);
  }
}
