/*
 * Implements Dagger member injection for BaseActivity. injectMembers asks the provider for a
 * presenter on every call and writes it into the public $presenter field through the static
 * inject$presenter. Other callers can use inject$presenter directly to set a presenter they
 * already hold.
 */
package nl.zalnefen.android.base.ui.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseActivity<V, P>> {
  private final Provider<P> $presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> $presenterProvider) {
    this.$presenterProvider = $presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseActivity<V, P>> create(
      Provider<P> $presenterProvider) {
    return new BaseActivity_MembersInjector<V, P>($presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    inject$presenter(instance, $presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void inject$presenter(
      BaseActivity<V, P> instance, P $presenter) {
    instance.$presenter = $presenter;
  }
}
