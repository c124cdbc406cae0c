/*
 * Injects the dependencies of a ReportWordsActivity through Dagger's MembersInjector contract. The
 * four providers are kept from construction. Each injectMembers call asks every provider for a
 * value and passes it to a static setter on BaseActivity_MembersInjector, so every field set here
 * belongs to the base activity. The values go in a fixed order: the dialog factory, the network
 * checker, the location utilities, and then the presenter.
 */
package nl.zalnefen.livelife.ui.reportwords;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ReportWordsActivity_MembersInjector implements MembersInjector<ReportWordsActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ReportWordsPresenter> reportWordsPresenterProvider;

  /**
   * The providers are only stored here; none of them is called until injectMembers runs.
   */
  public ReportWordsActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ReportWordsPresenter> reportWordsPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.reportWordsPresenterProvider = reportWordsPresenterProvider;
  }

  public static MembersInjector<ReportWordsActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ReportWordsPresenter> reportWordsPresenterProvider) {
    return new ReportWordsActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, reportWordsPresenterProvider);
  }

  @Override
  public void injectMembers(ReportWordsActivity instance) {
    // get() is called on every injection, so whether two activities share an instance depends on
    // how each provider is scoped.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter goes through the base class's presenter setter; the provider's type fixes it
    // to a ReportWordsPresenter.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, reportWordsPresenterProvider.get());
  }
}
