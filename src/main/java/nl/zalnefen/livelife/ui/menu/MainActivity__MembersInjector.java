/*
 * Fills the injectable fields of a MainActivity_ from six providers, in the same way and order as
 * the injector for MainActivity. Each injectMembers call takes one value from every provider. It
 * hands the four base activity fields to BaseActivity_MembersInjector's static setters and the two
 * Firebase fields to MenuBaseActivity_MembersInjector's. The constructor only stores the
 * providers, and create is a static equivalent with identical argument order.
 */
package nl.zalnefen.livelife.ui.menu;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class MainActivity__MembersInjector implements MembersInjector<MainActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  /**
   * The presenter provider is typed to MainActivityPresenter, the same presenter type the
   * MainActivity injector uses.
   */
  private final Provider<MainActivityPresenter> mPresenterProvider;

  private final Provider<FirebaseFunctions> mFunctionsProvider;

  private final Provider<DatabaseReference> mUserDatabaseRefProvider;

  /**
   * Provider types are all distinct, so passing them in the wrong order is a compile error rather
   * than a silent miswiring.
   */
  public MainActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<MainActivityPresenter> mPresenterProvider,
      Provider<FirebaseFunctions> mFunctionsProvider,
      Provider<DatabaseReference> mUserDatabaseRefProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFunctionsProvider = mFunctionsProvider;
    this.mUserDatabaseRefProvider = mUserDatabaseRefProvider;
  }

  public static MembersInjector<MainActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<MainActivityPresenter> mPresenterProvider,
      Provider<FirebaseFunctions> mFunctionsProvider,
      Provider<DatabaseReference> mUserDatabaseRefProvider) {
    return new MainActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        mPresenterProvider,
        mFunctionsProvider,
        mUserDatabaseRefProvider);
  }

  /**
   * Each provider's get() runs on every injection, so sharing between instances is decided by the
   * provider's binding, not here.
   */
  @Override
  public void injectMembers(MainActivity_ instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, mPresenterProvider.get());
    // These two setters assign MenuBaseActivity's package-private fields directly, which is
    // possible because both classes live in the same package.
    MenuBaseActivity_MembersInjector.injectMFunctions(instance, mFunctionsProvider.get());
    MenuBaseActivity_MembersInjector.injectMUserDatabaseRef(instance, mUserDatabaseRefProvider.get());
  }
}
