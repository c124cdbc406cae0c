/*
 * Dagger member injector for MyPartyFragment. It keeps providers for the dialog factory and the
 * presenter. On each injectMembers call, it takes one value from each provider and hands it to the
 * shared base-fragment setters, dialog factory first.
 */
package nl.zalnefen.livelife.ui.my_party;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class MyPartyFragment_MembersInjector implements MembersInjector<MyPartyFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<MyPartyPresenter> presenterProvider;

  public MyPartyFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MyPartyPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same two providers.
   */
  public static MembersInjector<MyPartyFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MyPartyPresenter> presenterProvider) {
    return new MyPartyFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyPartyFragment instance) {
    // get() is called again on every injection, so whether instances are shared depends on how
    // each provider is bound.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}
