/*
 * Fills StoriesActivity's injected members from Dagger providers. injectMembers sets the
 * BaseActivity dependencies first, through BaseActivity's injector, and then appSettings, taking a
 * value from each provider on every call. The static injectAppSettings is also used by the
 * injector for StoriesActivity_, since the field is declared on this class.
 */
package nl.zalnefen.livelife.ui.stories;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class StoriesActivity_MembersInjector implements MembersInjector<StoriesActivity> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks for its values at
   * injection time.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<StoriesPresenter> storiesPresenterProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public StoriesActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<StoriesPresenter> storiesPresenterProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.storiesPresenterProvider = storiesPresenterProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static factory that matches the constructor, taking the providers in the same order.
   */
  public static MembersInjector<StoriesActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<StoriesPresenter> storiesPresenterProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new StoriesActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        storiesPresenterProvider,
        appSettingsProvider);
  }

  @Override
  public void injectMembers(StoriesActivity instance) {
    // BaseActivity's fields, including the presenter, are set before the activity's own field.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, storiesPresenterProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Writes the package-visible field directly; other injectors in this package call it for
   * subclasses.
   */
  public static void injectAppSettings(StoriesActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
