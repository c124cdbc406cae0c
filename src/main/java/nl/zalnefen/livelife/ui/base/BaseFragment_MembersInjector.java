/*
 * Assigns BaseFragment's two public @Inject fields, mDialogFactory and $presenter, by direct field
 * writes. BaseAdFragment_MembersInjector calls the same static setters.
 * BaseFragment.createPresenter returns exactly the value written by inject$presenter, so the
 * fragment's presenter comes from this injector.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class BaseFragment_MembersInjector<V extends BaseView, P extends BasePresenter<V>>
    implements MembersInjector<BaseFragment<V, P>> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<P> $presenterProvider;

  public BaseFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<P> $presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.$presenterProvider = $presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<V>>
      MembersInjector<BaseFragment<V, P>> create(
          Provider<DialogFactory> mDialogFactoryProvider, Provider<P> $presenterProvider) {
    return new BaseFragment_MembersInjector<V, P>(mDialogFactoryProvider, $presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<V, P> instance) {
    // The dialog factory is set before the presenter. Neither setter reads the other field, so the
    // order does not change the result.
    injectMDialogFactory(instance, mDialogFactoryProvider.get());
    inject$presenter(instance, $presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void injectMDialogFactory(
      BaseFragment<V, P> instance, DialogFactory mDialogFactory) {
    instance.mDialogFactory = mDialogFactory;
  }

  /**
   * createPresenter in BaseFragment returns whatever this writes, null included.
   */
  public static <V extends BaseView, P extends BasePresenter<V>> void inject$presenter(
      BaseFragment<V, P> instance, P $presenter) {
    instance.$presenter = $presenter;
  }
}
