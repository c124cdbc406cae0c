/*
 * Injects four dependencies into a BaseActivity after it is constructed. The dialog factory is
 * written straight into its field, while the network checker, location-services helper and
 * presenter go through the activity's setter methods. The presenter provider is typed by P, so one
 * injector class serves any activity whose presenter matches its view type V. The static helpers
 * are public, and BaseAdActivity_MembersInjector reuses them rather than writing the members
 * itself.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class BaseActivity_MembersInjector<V extends BaseView, P extends BasePresenter<V>>
    implements MembersInjector<BaseActivity<V, P>> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(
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
      MembersInjector<BaseActivity<V, P>> create(
          Provider<DialogFactory> dialogFactoryProvider,
          Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
          Provider<LocationServicesUtils> locationServicesUtilsProvider,
          Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<V, P>(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  /**
   * The members are set in a fixed order: dialog factory, network checker, location helper, then
   * presenter. A setter that reads another dependency sees only those injected before it.
   */
  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    injectSetMPresenter(instance, presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void injectDialogFactory(
      BaseActivity<V, P> instance, DialogFactory dialogFactory) {
    // This is a direct field write, so BaseActivity's dialogFactory must be visible from this
    // package for the assignment to compile.
    instance.dialogFactory = dialogFactory;
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void injectSetNetworkUtils(
      BaseActivity<V, P> instance, NetworkConnectionChecker networkConnectionChecker) {
    // Going through the setter rather than a field means any logic in setNetworkUtils runs at
    // injection time.
    instance.setNetworkUtils(networkConnectionChecker);
  }

  public static <V extends BaseView, P extends BasePresenter<V>>
      void injectSetLocationServicesUtils(
          BaseActivity<V, P> instance, LocationServicesUtils locationServicesUtils) {
    instance.setLocationServicesUtils(locationServicesUtils);
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void injectSetMPresenter(
      BaseActivity<V, P> instance, P mPresenter) {
    // Which presenter instance arrives here depends on how the P binding is scoped.
    instance.setMPresenter(mPresenter);
  }
}
