/*
 * Fills StoriesActivity_'s injected members from Dagger providers, the same way as the injector
 * for its parent. BaseActivity's dependencies are set first, then appSettings. Each value comes
 * from its provider on every injectMembers call.
 */
package nl.zalnefen.livelife.ui.stories;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Injector bound to StoriesActivity_ itself, since Dagger's members injection is keyed by the
 * exact class being injected.
 */
public final class StoriesActivity__MembersInjector implements MembersInjector<StoriesActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<StoriesPresenter> storiesPresenterProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public StoriesActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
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
  public static MembersInjector<StoriesActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<StoriesPresenter> storiesPresenterProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new StoriesActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        storiesPresenterProvider,
        appSettingsProvider);
  }

  @Override
  public void injectMembers(StoriesActivity_ instance) {
    // BaseActivity's fields, the presenter among them, are set before the activity's own field.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, storiesPresenterProvider.get());
    // appSettings is declared on StoriesActivity, so this reuses that class's injector setter
    // rather than writing the field here.
    StoriesActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
  }
}
