/*
 * Dagger member injector typed for the MyPartyFragment_ subclass. It performs the same two
 * injections as the base-type injector. Each call takes one value from each provider and sets the
 * dialog factory and then the presenter through BaseFragment_MembersInjector.
 */
package nl.zalnefen.livelife.ui.my_party;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class MyPartyFragment__MembersInjector implements MembersInjector<MyPartyFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<MyPartyPresenter> presenterProvider;

  public MyPartyFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MyPartyPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same two providers.
   */
  public static MembersInjector<MyPartyFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MyPartyPresenter> presenterProvider) {
    return new MyPartyFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyPartyFragment_ instance) {
    // Both values are fetched from their providers anew on each call, in the same order as for the
    // base fragment type.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}
