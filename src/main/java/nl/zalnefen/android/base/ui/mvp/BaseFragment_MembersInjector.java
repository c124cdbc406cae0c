/*
 * Implements Dagger member injection for BaseFragment. injectMembers asks the provider for a
 * presenter on every call and stores it in the public $presenter field through the static
 * inject$presenter. Other callers can use inject$presenter directly to assign a presenter they
 * already hold.
 */
package nl.zalnefen.android.base.ui.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseFragment<V, P>> {
  private final Provider<P> $presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> $presenterProvider) {
    this.$presenterProvider = $presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseFragment<V, P>> create(
      Provider<P> $presenterProvider) {
    return new BaseFragment_MembersInjector<V, P>($presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<V, P> instance) {
    inject$presenter(instance, $presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void inject$presenter(
      BaseFragment<V, P> instance, P $presenter) {
    instance.$presenter = $presenter;
  }
}
