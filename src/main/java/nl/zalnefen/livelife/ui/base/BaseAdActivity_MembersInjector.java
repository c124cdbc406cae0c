/*
 * Injects a BaseAdActivity with the same four dependencies BaseActivity_MembersInjector gives a
 * BaseActivity. It does this by calling that class's static helpers, which accept a BaseAdActivity
 * wherever a BaseActivity is expected. Only members inherited from BaseActivity are set here.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class BaseAdActivity_MembersInjector<V extends BaseView, P extends BasePresenter<V>>
    implements MembersInjector<BaseAdActivity<V, P>> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<P> presenterProvider;

  public BaseAdActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<P> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<V>>
      MembersInjector<BaseAdActivity<V, P>> create(
          Provider<DialogFactory> dialogFactoryProvider,
          Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
          Provider<LocationServicesUtils> locationServicesUtilsProvider,
          Provider<P> presenterProvider) {
    return new BaseAdActivity_MembersInjector<V, P>(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  /**
   * This mirrors the order in BaseActivity_MembersInjector.injectMembers, so the ad subclass
   * receives its dependencies in the same sequence as its base: dialog factory, network checker,
   * location helper, then presenter.
   */
  @Override
  public void injectMembers(BaseAdActivity<V, P> instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}
