/*
 * Does the same field filling for NewsFeedFragment_ instances. It holds the same four providers
 * and, for each injectMembers call, takes one value from each. The dialog factory and presenter go
 * through BaseFragment_MembersInjector. App settings and distance utilities reuse the static
 * setters of NewsFeedFragment_MembersInjector, which accept this instance because
 * NewsFeedFragment_ is assignable to NewsFeedFragment.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class NewsFeedFragment__MembersInjector implements MembersInjector<NewsFeedFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NewsFeedPresenter> mPresenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public NewsFeedFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NewsFeedPresenter> mPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mDistanceUtilsProvider = mDistanceUtilsProvider;
  }

  /**
   * Builds a new injector per call. The providers are only stored until injectMembers runs.
   */
  public static MembersInjector<NewsFeedFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NewsFeedPresenter> mPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
      return new NewsFeedFragment__MembersInjector(mDialogFactoryProvider, mPresenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment_ instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, mPresenterProvider.get());
    // No setters are declared in this class. These two fields are set through the helpers of
    // NewsFeedFragment_MembersInjector.
    NewsFeedFragment_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
    NewsFeedFragment_MembersInjector.injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }

}
