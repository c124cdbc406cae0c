/*
 * Injects the fields of any MenuBaseActivity, generic over its view, presenter and adapter types.
 * injectMembers takes one value from each of six providers. The four base activity fields go
 * through BaseActivity_MembersInjector, and the two Firebase fields go through this class's own
 * static setters. The MainActivity and MainActivity_ injectors call those two static setters too,
 * so the Firebase fields are assigned in one place.
 */
package nl.zalnefen.livelife.ui.menu;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.base.menu.BaseMenuAdapter;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class MenuBaseActivity_MembersInjector<V extends BaseView, P extends BasePresenter<V>, MenuAdapter extends BaseMenuAdapter> implements MembersInjector<MenuBaseActivity<V, P, MenuAdapter>> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  /**
   * Typed to the activity's own presenter type P, so the presenter handed to the base setter
   * matches the generic activity.
   */
  private final Provider<P> mPresenterProvider;

  private final Provider<FirebaseFunctions> mFunctionsProvider;

  private final Provider<DatabaseReference> mUserDatabaseRefProvider;

  public MenuBaseActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<P> mPresenterProvider,
      Provider<FirebaseFunctions> mFunctionsProvider,
      Provider<DatabaseReference> mUserDatabaseRefProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFunctionsProvider = mFunctionsProvider;
    this.mUserDatabaseRefProvider = mUserDatabaseRefProvider;
  }

  /**
   * Static factory with the same arguments and order as the constructor; the type parameters are
   * inferred at the call site.
   */
  public static <V extends BaseView, P extends BasePresenter<V>, MenuAdapter extends BaseMenuAdapter> MembersInjector<MenuBaseActivity<V, P, MenuAdapter>> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<P> mPresenterProvider,
      Provider<FirebaseFunctions> mFunctionsProvider,
      Provider<DatabaseReference> mUserDatabaseRefProvider) {
    return new MenuBaseActivity_MembersInjector<V, P, MenuAdapter>(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        mPresenterProvider,
        mFunctionsProvider,
        mUserDatabaseRefProvider);
  }

  /**
   * Base activity fields are set first, then the two menu activity fields via the static setters
   * below.
   */
  @Override
  public void injectMembers(MenuBaseActivity<V, P, MenuAdapter> instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, mPresenterProvider.get());
    // Every injection calls get() again, so whether activities share the Functions instance
    // depends on the provider's binding.
    injectMFunctions(instance, mFunctionsProvider.get());
    injectMUserDatabaseRef(instance, mUserDatabaseRefProvider.get());
  }

  /**
   * Assigns the package-private field directly, so it works for any subclass instance passed in,
   * including MainActivity and MainActivity_.
   */
  public static <V extends BaseView, P extends BasePresenter<V>, MenuAdapter extends BaseMenuAdapter> void injectMFunctions(
      MenuBaseActivity<V, P, MenuAdapter> instance, FirebaseFunctions mFunctions) {
    instance.mFunctions = mFunctions;
  }

  /**
   * Stores the reference whose child nodes sendTokenToServer addresses by user id; the field is
   * marked with the users name qualifier in MenuBaseActivity.
   */
  public static <V extends BaseView, P extends BasePresenter<V>, MenuAdapter extends BaseMenuAdapter> void injectMUserDatabaseRef(
      MenuBaseActivity<V, P, MenuAdapter> instance, DatabaseReference mUserDatabaseRef) {
    instance.mUserDatabaseRef = mUserDatabaseRef;
  }
}
