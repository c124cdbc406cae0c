/*
 * Injects the dependencies of a ReportWordsActivity_ instance through Dagger's MembersInjector
 * contract. It uses the same four providers and the same BaseActivity_MembersInjector setters, in
 * the same order, as ReportWordsActivity_MembersInjector. The subclass therefore receives exactly
 * the base-activity fields that its parent's injector would fill, and nothing of its own.
 */
package nl.zalnefen.livelife.ui.reportwords;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ReportWordsActivity__MembersInjector implements MembersInjector<ReportWordsActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ReportWordsPresenter> reportWordsPresenterProvider;

  /**
   * The providers are only stored here; none of them is called until injectMembers runs.
   */
  public ReportWordsActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ReportWordsPresenter> reportWordsPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.reportWordsPresenterProvider = reportWordsPresenterProvider;
  }

  public static MembersInjector<ReportWordsActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ReportWordsPresenter> reportWordsPresenterProvider) {
    return new ReportWordsActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, reportWordsPresenterProvider);
  }

  @Override
  public void injectMembers(ReportWordsActivity_ instance) {
    // A value is drawn from each provider on every call; sharing between instances depends on each
    // provider's scope.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter setter lives on the base activity, and this provider supplies a
    // ReportWordsPresenter for it.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, reportWordsPresenterProvider.get());
  }
}
