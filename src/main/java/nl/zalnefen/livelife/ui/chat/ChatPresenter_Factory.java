/*
 * Builds ChatPresenter objects on request from sixteen stored providers. get first resolves
 * fourteen of them and passes the values to newInstance, which calls the ChatPresenter constructor
 * in a fixed argument order. It then sets the user manager and shared preferences manager, fields
 * that the base presenter declares, through BasePresenter_MembersInjector. create is the static
 * way to obtain a factory, and newInstance lets a presenter be built from plain values with no
 * providers. Each get call resolves every provider again and returns a new presenter.
 */
package nl.zalnefen.livelife.ui.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.ChatDataManager;
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.DeepLinkProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.TranslationProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;
import nl.zalnefen.livelife.ui.utils.chat.SpamPreventer;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {

    /**
     * Each field holds a Provider rather than a value, so the dependency is looked up again on
     * every get and may differ between presenters if its provider is unscoped.
     */
    private final Provider<ChatDataManager> chatManagerProvider;

    private final Provider<LanguageRepo> languageRepoProvider;

    private final Provider<VisitCountProvider> visitCountProvider;

    private final Provider<ChatAuthenticationProvider> chatAuthenticaionProvider;

    private final Provider<PartyProvider> partyProvider;

    private final Provider<TranslationProvider> translationProvider;

    private final Provider<DeepLinkProvider> deepLinkProvider;

    private final Provider<UploadManager> uploadManagerProvider;

    private final Provider<LocationProvider> locationProvider;

    private final Provider<SpamPreventer> spamPreventerProvider;

    private final Provider<StylizedUrlPreviewManager> stylizedUrlPreviewManagerProvider;

    private final Provider<PollProvider> pollProvider;

    private final Provider<ChatUtils> chatUtilsProvider;

    private final Provider<ShareHelper> shareHelperProvider;
    /**
     * This provider and the next feed base presenter fields, not the ChatPresenter constructor, so
     * get uses them only after construction.
     */
    private final Provider<UserManager> mUserManagerProvider;
    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until get, so building the factory creates no
     * dependency.
     */
    public ChatPresenter_Factory(Provider<ChatDataManager> chatManagerProvider,
            Provider<LanguageRepo> languageRepoProvider,
            Provider<VisitCountProvider> visitCountProvider,
            Provider<ChatAuthenticationProvider> chatAuthenticaionProvider,
            Provider<PartyProvider> partyProvider,
            Provider<TranslationProvider> translationProvider,
            Provider<DeepLinkProvider> deepLinkProvider,
            Provider<UploadManager> uploadManagerProvider,
            Provider<LocationProvider> locationProvider,
            Provider<SpamPreventer> spamPreventerProvider,
            Provider<StylizedUrlPreviewManager> stylizedUrlPreviewManagerProvider,
            Provider<PollProvider> pollProvider,
            Provider<ChatUtils> chatUtilsProvider,
            Provider<ShareHelper> shareHelperProvider,
            Provider<UserManager> mUserManagerProvider,
            Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.chatManagerProvider = chatManagerProvider;
        this.languageRepoProvider = languageRepoProvider;
        this.visitCountProvider = visitCountProvider;
        this.chatAuthenticaionProvider = chatAuthenticaionProvider;
        this.partyProvider = partyProvider;
        this.translationProvider = translationProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.locationProvider = locationProvider;
        this.spamPreventerProvider = spamPreventerProvider;
        this.stylizedUrlPreviewManagerProvider = stylizedUrlPreviewManagerProvider;
        this.pollProvider = pollProvider;
        this.chatUtilsProvider = chatUtilsProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    /**
     * Implements Factory.get, the method a Dagger component calls when it needs a ChatPresenter.
     */
    @Override
    public ChatPresenter get() {
        // Each provider's get is called in argument order, so a failure in one stops the later
        // ones from being resolved, and no presenter is returned.
        ChatPresenter chatPresenter = newInstance(chatManagerProvider.get(),
                languageRepoProvider.get(),
                visitCountProvider.get(),
                chatAuthenticaionProvider.get(),
                partyProvider.get(),
                translationProvider.get(),
                deepLinkProvider.get(),
                uploadManagerProvider.get(),
                locationProvider.get(),
                spamPreventerProvider.get(),
                stylizedUrlPreviewManagerProvider.get(),
                pollProvider.get(),
                chatUtilsProvider.get(),
                shareHelperProvider.get());
        // The base fields are set after the constructor returns, so code inside the ChatPresenter
        // constructor cannot rely on them having been injected yet.
        BasePresenter_MembersInjector.injectMUserManager(chatPresenter, mUserManagerProvider.get());
        // These are the same two steps as ChatPresenter_MembersInjector.injectMembers, so a
        // presenter from get is complete without a separate injection pass.
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(chatPresenter, mSharedPreferencesManagerProvider.get());
        // A new presenter is returned on every call; the factory keeps no reference to it.
        return chatPresenter;
    }

    /**
     * Argument order matches the constructor exactly, and every parameter has a distinct type, so
     * passing providers in the wrong order fails at compile time.
     */
    public static ChatPresenter_Factory create(Provider<ChatDataManager> chatManagerProvider,
                                               Provider<LanguageRepo> languageRepoProvider,
                                               Provider<VisitCountProvider> visitCountProvider,
                                               Provider<ChatAuthenticationProvider> chatAuthenticaionProvider,
                                               Provider<PartyProvider> partyProvider,
                                               Provider<TranslationProvider> translationProvider,
                                               Provider<DeepLinkProvider> deepLinkProvider,
                                               Provider<UploadManager> uploadManagerProvider,
                                               Provider<LocationProvider> locationProvider,
                                               Provider<SpamPreventer> spamPreventerProvider,
                                               Provider<StylizedUrlPreviewManager> stylizedUrlPreviewManagerProvider,
                                               Provider<PollProvider> pollProvider,
                                               Provider<ChatUtils> chatUtilsProvider,
                                               Provider<ShareHelper> shareHelperProvider,
                                               Provider<UserManager> mUserManagerProvider,
                                               Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        return new ChatPresenter_Factory(chatManagerProvider,
                languageRepoProvider,
                visitCountProvider,
                chatAuthenticaionProvider,
                partyProvider,
                translationProvider,
                deepLinkProvider,
                uploadManagerProvider,
                locationProvider,
                spamPreventerProvider,
                stylizedUrlPreviewManagerProvider,
                pollProvider,
                chatUtilsProvider,
                shareHelperProvider,
                mUserManagerProvider,
                mSharedPreferencesManagerProvider);
    }

    /**
     * Takes already resolved values instead of providers. It passes all fourteen to the
     * constructor and sets neither base field, so a presenter made only here still needs
     * ChatPresenter_MembersInjector or the two base setters before those fields hold values.
     */
    public static ChatPresenter newInstance(ChatDataManager chatManager,
                                            LanguageRepo languageRepo,
                                            VisitCountProvider visitCountProvider,
                                            ChatAuthenticationProvider chatAuthenticaionProvider,
                                            PartyProvider partyProvider,
                                            TranslationProvider translationProvider,
                                            DeepLinkProvider deepLinkProvider,
                                            UploadManager uploadManager,
                                            LocationProvider locationProvider,
                                            SpamPreventer spamPreventer,
                                            StylizedUrlPreviewManager stylizedUrlPreviewManager,
                                            PollProvider pollProvider,
                                            ChatUtils chatUtils,
                                            ShareHelper shareHelper) {
        // This argument order is the ChatPresenter constructor's order. Changing the constructor's
        // parameters means changing this call, the newInstance signature, get and the field list
        // together.
        return new ChatPresenter(chatManager,
                languageRepo,
                visitCountProvider,
                chatAuthenticaionProvider,
                partyProvider,
                translationProvider,
                deepLinkProvider,
                uploadManager,
                locationProvider,
                spamPreventer,
                stylizedUrlPreviewManager,
                pollProvider,
                chatUtils,
                shareHelper);
    }
}
