/*
 * Fills three fields of a FullScreenChatAdFragment for Dagger: it sets the dialog factory and
 * presenter through BaseFragment_MembersInjector and the ad manager provider through
 * FullScreenAdFragment_MembersInjector. The presenter comes from a
 * Provider<FullScreenAdPresenter>, so each injection may receive a new presenter unless that
 * provider is scoped. The class holds only providers and creates nothing itself.
 */
package nl.zalnefen.livelife.ui.chat.ads;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.ui.ad.FullScreenAdFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class FullScreenChatAdFragment_MembersInjector implements MembersInjector<FullScreenChatAdFragment> {
    private final Provider<DialogFactory> mDialogFactoryProvider;

    private final Provider<FullScreenAdPresenter> presenterProvider;

    private final Provider<AdManagerProvider> adManagerProvider;

    public FullScreenChatAdFragment_MembersInjector(
            Provider<DialogFactory> mDialogFactoryProvider,
            Provider<FullScreenAdPresenter> presenterProvider,
            Provider<AdManagerProvider> adManagerProvider) {
        this.mDialogFactoryProvider = mDialogFactoryProvider;
        this.presenterProvider = presenterProvider;
        this.adManagerProvider = adManagerProvider;
    }

    /**
     * Only wraps the three providers; they are first queried when injectMembers runs.
     */
    public static MembersInjector<FullScreenChatAdFragment> create(
            Provider<DialogFactory> mDialogFactoryProvider,
            Provider<FullScreenAdPresenter> presenterProvider,
            Provider<AdManagerProvider> adManagerProvider) {
        return new FullScreenChatAdFragment_MembersInjector(
                mDialogFactoryProvider, presenterProvider, adManagerProvider);
    }

    @Override
    public void injectMembers(FullScreenChatAdFragment instance) {
        // Each of the three providers is queried once per injectMembers call. None of the
        // assignments reads a field set by another, so their order does not affect the result.
        BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
        // The provider is typed for FullScreenAdPresenter, so the presenter slot handled by the
        // base-fragment helper receives the ad presenter.
        BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
        // The ad manager provider is passed to the helper for FullScreenAdFragment, so
        // FullScreenChatAdFragment must be assignable to the type that helper accepts.
        FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, adManagerProvider.get());
    }
}
