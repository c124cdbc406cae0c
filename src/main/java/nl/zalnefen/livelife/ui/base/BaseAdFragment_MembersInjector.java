/*
 * Sets the dialog factory and presenter that a BaseAdFragment inherits from BaseFragment, reusing
 * BaseFragment_MembersInjector's static setters. Because the presenter provider is typed by P, the
 * injected presenter matches the fragment's declared presenter type.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class BaseAdFragment_MembersInjector<V extends BaseView, P extends BasePresenter<V>>
    implements MembersInjector<BaseAdFragment<V, P>> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<P> $presenterProvider;

  public BaseAdFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<P> $presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.$presenterProvider = $presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<V>>
      MembersInjector<BaseAdFragment<V, P>> create(
          Provider<DialogFactory> mDialogFactoryProvider, Provider<P> $presenterProvider) {
    return new BaseAdFragment_MembersInjector<V, P>(mDialogFactoryProvider, $presenterProvider);
  }

  /**
   * BaseFragment.createPresenter simply returns $presenter, so this must run before the presenter
   * is requested, otherwise createPresenter returns null.
   */
  @Override
  public void injectMembers(BaseAdFragment<V, P> instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, $presenterProvider.get());
  }
}
