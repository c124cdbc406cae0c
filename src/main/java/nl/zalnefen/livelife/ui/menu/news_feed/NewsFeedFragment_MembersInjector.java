/*
 * Fills the injectable fields of a NewsFeedFragment after the fragment exists. The constructor or
 * create stores four providers. Each injectMembers call then asks every provider for one value and
 * writes it into the instance. The dialog factory and presenter are written first, through
 * BaseFragment_MembersInjector. The app settings and distance utilities follow, through the two
 * static setters here, which NewsFeedFragment__MembersInjector also calls.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NewsFeedPresenter> mPresenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public NewsFeedFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NewsFeedPresenter> mPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mDistanceUtilsProvider = mDistanceUtilsProvider;
  }

  /**
   * Each call builds a new injector. The providers are only kept here and are not asked for values
   * until injectMembers runs.
   */
  public static MembersInjector<NewsFeedFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NewsFeedPresenter> mPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
      return new NewsFeedFragment_MembersInjector(mDialogFactoryProvider, mPresenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    // The base fragment's fields are set before the fields declared on NewsFeedFragment itself.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, mPresenterProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
    injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }

  /**
   * Static and writes only the field, so any injector holding a NewsFeedFragment or a subtype can
   * set it without having providers of its own.
   */
  public static void injectMAppSettings(NewsFeedFragment instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }

  /**
   * Same pattern as injectMAppSettings, for the distance utilities field.
   */
  public static void injectMDistanceUtils(NewsFeedFragment instance, DistanceUtils mDistanceUtils) {
    instance.mDistanceUtils = mDistanceUtils;
  }
}
