/*
 * Builds the app's data layer for Dagger: Firebase realtime-database paths, Firebase services, a
 * Room database, and the managers and providers built on them. Every named path comes from the
 * root reference plus a fixed child key, and injection sites choose a subtree with the matching
 * @Named string. Higher-level objects receive those references and each other. For example,
 * UserManager is built from the users and room-users paths plus LocationProvider, and many
 * providers then take UserManager in turn. Most bindings are @Singleton and live as long as the
 * component; the unscoped ones are rebuilt at each injection.
 */
package nl.zalnefen.livelife.di

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import nl.zalnefen.livelife.data.managers.ChatDataManager
import nl.zalnefen.livelife.data.managers.ChatDataManagerImpl
import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider
import nl.zalnefen.livelife.data.managers.CurrentUserIdProviderImpl
import nl.zalnefen.livelife.data.managers.HighScoreManager
import nl.zalnefen.livelife.data.managers.HighScoreManagerImpl
import nl.zalnefen.livelife.data.managers.ProfileHeaderManager
import nl.zalnefen.livelife.data.managers.ProfileHeaderManagerImpl
import nl.zalnefen.livelife.data.managers.SessionManager
import nl.zalnefen.livelife.data.managers.SessionManagerImpl
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManagerImpl
import nl.zalnefen.livelife.data.managers.UploadManager
import nl.zalnefen.livelife.data.managers.UploadManagerImpl
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.managers.UserManagerImpl
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProviderImpl
import nl.zalnefen.livelife.data.providers.ChatProvider
import nl.zalnefen.livelife.data.providers.ChatProviderImpl
import nl.zalnefen.livelife.data.providers.DeepLinkProvider
import nl.zalnefen.livelife.data.providers.DeepLinkProviderImpl
import nl.zalnefen.livelife.data.providers.DocumentProvider
import nl.zalnefen.livelife.data.providers.DocumentProviderImpl
import nl.zalnefen.livelife.data.providers.GalleryProvider
import nl.zalnefen.livelife.data.providers.GalleryProviderImpl
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProviderImpl
import nl.zalnefen.livelife.data.providers.LocationEventsProvider
import nl.zalnefen.livelife.data.providers.LocationEventsProviderImpl
import nl.zalnefen.livelife.data.providers.LocationModeratorsProvider
import nl.zalnefen.livelife.data.providers.LocationModeratorsProviderImpl
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProviderImpl
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.LocationProviderImpl
import nl.zalnefen.livelife.data.providers.LocationTypesProvider
import nl.zalnefen.livelife.data.providers.LocationTypesProviderImpl
import nl.zalnefen.livelife.data.providers.NewsFeedProvider
import nl.zalnefen.livelife.data.providers.NewsFeedProviderImpl
import nl.zalnefen.livelife.data.providers.NewsFeedSettingsProvider
import nl.zalnefen.livelife.data.providers.NewsFeedSettingsProviderImpl
import nl.zalnefen.livelife.data.providers.PartyProvider
import nl.zalnefen.livelife.data.providers.PartyProviderImpl
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.data.providers.PollProviderImp
import nl.zalnefen.livelife.data.providers.PreferencesProvider
import nl.zalnefen.livelife.data.providers.PreferencesProviderImpl
import nl.zalnefen.livelife.data.providers.ProfileProvider
import nl.zalnefen.livelife.data.providers.ProfileProviderImpl
import nl.zalnefen.livelife.data.providers.PromotionProvider
import nl.zalnefen.livelife.data.providers.PromotionProviderImpl
import nl.zalnefen.livelife.data.providers.RewardProvider
import nl.zalnefen.livelife.data.providers.RewardProviderImpl
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider
import nl.zalnefen.livelife.data.providers.RoomMetadataProviderImpl
import nl.zalnefen.livelife.data.providers.RoomUsersProvider
import nl.zalnefen.livelife.data.providers.RoomUsersProviderImpl
import nl.zalnefen.livelife.data.providers.TranslationProvider
import nl.zalnefen.livelife.data.providers.TranslationProviderImpl
import nl.zalnefen.livelife.data.providers.VisitCountProvider
import nl.zalnefen.livelife.data.providers.VisitCountProviderImpl
import nl.zalnefen.livelife.data.rooms.AppDatabase
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo
import nl.zalnefen.livelife.data.utils.BiFunctionUtils
import nl.zalnefen.livelife.data.utils.FlowableReuser
import nl.zalnefen.livelife.data.utils.PhoneValidator
import nl.zalnefen.livelife.ui.menu.settings.AppSettings
import nl.zalnefen.livelife.ui.utils.ComparatorUtils
import nl.zalnefen.livelife.ui.utils.DeviceLocaleUtils
import nl.zalnefen.livelife.ui.utils.DistanceUtils
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils
import nl.zalnefen.livelife.ui.utils.MapUtils
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper
import nl.zalnefen.livelife.ui.utils.chat.SpamPreventer
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory

@Module
object DataModule {
    /**
     * Root of the realtime database. The path providers below call this function directly rather
     * than injecting it, so each one fetches the root through FirebaseDatabase.getInstance()
     * again. The default instance is shared, so every path still points into the same database.
     */
    @Singleton
    @JvmStatic
    @Provides
    @Named("root")
    fun providesRootDatabase(): DatabaseReference {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseRef = firebaseDatabase.reference
        // keepSynced(false) turns off forced local syncing at the root. It runs on every call, so
        // it is applied again each time a child-path provider builds its reference.
        databaseRef.keepSynced(false)
        return databaseRef
    }

    @Provides
    @Singleton
    @Named("shareMessage")
    @JvmStatic
    fun provideShareMessageDatabase(): DatabaseReference {
        // Child keys must match the database layout exactly. A misspelled key gives a reference to
        // an empty path, not an error, and reads simply find no data.
        return providesRootDatabase().child("shareMessage")
    }

    @Provides
    @Singleton
    @Named("tutorial")
    @JvmStatic
    fun providesTutorialDatabase(): DatabaseReference {
        // Same pattern as the other paths: @Singleton on each child provider means the child
        // reference is created once per component, even though the root is fetched anew inside.
        return providesRootDatabase().child("tutorial")
    }

    @Provides
    @Singleton
    @Named("languages")
    @JvmStatic
    fun providesLanguageDatabase(): DatabaseReference {
        return providesRootDatabase().child("languages")
    }

    @Singleton
    @Provides
    @Named("locations")
    @JvmStatic
    fun providesLocationDatabase(): DatabaseReference {
        // Locations is the most shared path. LocationProvider, LocationEventsProvider and the
        // poll, reward, promotion and gallery providers all receive this one singleton reference.
        return providesRootDatabase().child("locations")
    }

    @Singleton
    @Provides
    @Named("users")
    @JvmStatic
    fun providesUserDatabase(): DatabaseReference {
        // Users is injected into UserManager and into the profile, reward, promotion, visit count,
        // preferences and party providers. Changing the key moves all of them at once.
        return providesRootDatabase().child("users")
    }

    @Singleton
    @Provides
    @Named("room-metadata")
    @JvmStatic
    fun providerRoomMetadataRef(): DatabaseReference = providesRootDatabase().child("room-metadata")

    @Singleton
    @Provides
    @Named("room-messages")
    @JvmStatic
    fun providesRoomMessagesDatabase(): DatabaseReference {
        return providesRootDatabase().child("room-messages")
    }

    @Singleton
    @Provides
    @Named("room-users")
    @JvmStatic
    fun providesRoomUsersDatabase(): DatabaseReference {
        // Room-users is consumed by both UserManager and RoomUsersProvider, so both read the same
        // subtree.
        return providesRootDatabase().child("room-users")
    }

    @Singleton
    @Provides
    @Named("highscores")
    @JvmStatic
    fun provideHighScoreDatabase(): DatabaseReference {
        // The highscores path goes only to RoomMetadataProvider here, which HighScoreManager then
        // reaches indirectly.
        return providesRootDatabase().child("highscores")
    }

    @Singleton
    @Provides
    @Named("locationType")
    @JvmStatic
    fun providesLocationTypesDatabase(): DatabaseReference {
        return providesRootDatabase().child("locationType")
    }

    @Singleton
    @Provides
    @Named("priceRanges")
    @JvmStatic
    fun providesLocationPriceRangesDatabase(): DatabaseReference {
        return providesRootDatabase().child("priceRanges")
    }

    @Singleton
    @Provides
    @Named("parties")
    @JvmStatic
    fun providesPartiesDatabase(): DatabaseReference {
        return providesRootDatabase().child("parties")
    }

    @Singleton
    @Provides
    @Named("newsfeedSettings")
    @JvmStatic
    fun providesNewsFeedSettingsDatabase(): DatabaseReference {
        return providesRootDatabase().child("newsfeedSettings")
    }

    @Singleton
    @Provides
    @Named("locationHasModerator")
    @JvmStatic
    fun providesLocationModeratorsDatabase(): DatabaseReference {
        // Key for the moderator mapping used by LocationModeratorsProvider.
        return providesRootDatabase().child("locationHasModerator")
    }

    /**
     * The FirebaseDatabase object itself, bound separately from the root reference. SessionManager
     * is the consumer here that takes the database rather than a path.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun providesDbRef(): FirebaseDatabase = FirebaseDatabase.getInstance()

    /**
     * One shared callable-functions client for the poll, news feed, reward, promotion, party,
     * translation and chat-authentication providers, and for the LiveLifeFunctionsProvider
     * wrapper.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun providesFirebaseFunctions(): FirebaseFunctions = FirebaseFunctions.getInstance()

    /**
     * The single FirebaseAuth binding. SessionManager, SharedPreferencesManager and
     * CurrentUserIdProvider all read the signed-in user through it.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Unqualified storage reference at the bucket root. DocumentProvider and UploadManager each
     * narrow it to their own folder with child().
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesFirebaseStorage(): StorageReference = FirebaseStorage.getInstance().reference

    /**
     * Combines Firebase auth with the local Room repos, SharedPreferencesManager and the functions
     * wrapper. The arguments are handed to SessionManagerImpl in its constructor's order.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesSessionManager(
            auth: FirebaseAuth,
            userRoomRepo: UserRoomRepo,
            forumStatusRepo: ForumStatusRepo,
            firebaseDatabase: FirebaseDatabase,
            sharedPreferencesManager: SharedPreferencesManager,
            liveLifeFunctionsProvider: LiveLifeFunctionsProvider
    ): SessionManager =
            SessionManagerImpl(
                    auth,
                    userRoomRepo,
                    forumStatusRepo,
                    firebaseDatabase,
                    sharedPreferencesManager,
                    liveLifeFunctionsProvider
            )

    @Singleton
    @Provides
    @JvmStatic
    fun providesUserManager(
            @Named("users") userDatabaseRef: DatabaseReference,
            @Named("room-users") roomUsersRef: DatabaseReference,
            sessionManager: SessionManager,
            preferencesProvider: PreferencesProvider,
            userRoomRepo: UserRoomRepo,
            languageRepo: LanguageRepo,
            flowableReuser: FlowableReuser,
            liveLifeFunctionsProvider: LiveLifeFunctionsProvider,
            sharedPreferencesManager: SharedPreferencesManager,
            locationProvider: LocationProvider
    ): UserManager {
        // Constructor order differs from the parameter list: sessionManager comes before
        // roomUsersRef, and languageRepo sits near the end. Dagger matches provider parameters by
        // type and qualifier, so only this call must track UserManagerImpl's order. Swapping the
        // two DatabaseReference arguments would still compile but would point users and room-users
        // at each other's paths.
        return UserManagerImpl(
                userDatabaseRef,
                sessionManager,
                roomUsersRef,
                preferencesProvider,
                userRoomRepo,
                flowableReuser,
                liveLifeFunctionsProvider,
                sharedPreferencesManager,
                languageRepo,
                locationProvider
        )
    }

    /**
     * Depends on UserManager and RoomMetadataProvider, which are both singletons, so high scores
     * see the same user and metadata state as the rest of the app.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesHighScoreManager(
            userManager: UserManager,
            roomMetadataProvider: RoomMetadataProvider,
            flowableReuser: FlowableReuser
    ): HighScoreManager = HighScoreManagerImpl(userManager, roomMetadataProvider, flowableReuser)

    /**
     * Polls are read under the locations path and changed through Firebase functions; no dedicated
     * poll path exists in this module.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun providePollProvider(
            @Named("locations") databaseReference: DatabaseReference,
            functions: FirebaseFunctions,
            userManager: UserManager
    ): PollProvider = PollProviderImp(databaseReference, functions, userManager)

    /**
     * Documents live under the fixed documents folder of the storage root.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideDocumentProvider(storageReference: StorageReference): DocumentProvider = DocumentProviderImpl(storageReference.child("documents"))

    /**
     * Unscoped: each injection site gets a new NewsFeedProviderImpl, while its four dependencies
     * are shared singletons.
     */
    @Provides
    @JvmStatic
    fun provideNewsFeedProvider(
            functions: FirebaseFunctions,
            locationProvider: LocationProvider,
            newsFeedSettingsProvider: NewsFeedSettingsProvider,
            userManager: UserManager
    ): NewsFeedProvider = NewsFeedProviderImpl(
            functions,
            locationProvider,
            newsFeedSettingsProvider,
            userManager
    )

    /**
     * Takes SharedPreferences as an input, so the component must bind it; Context is needed the
     * same way by the Room and utility providers further down.
     */
    @Provides
    @JvmStatic
    @Singleton
    fun providesAppSettings(preferences: SharedPreferences): AppSettings = AppSettings(preferences)

    /**
     * The return type is inferred from the constructor, so the binding key is
     * SharedPreferencesManager. Changing the expression would change the bound type and break
     * injection sites.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesSharedPreferencesManager(firebaseAuth: FirebaseAuth) = SharedPreferencesManager(firebaseAuth)

    /**
     * Unscoped and without dependencies; every consumer, such as ProfileProvider, gets a fresh
     * instance.
     */
    @Provides
    @JvmStatic
    fun providesBiFunctionUtils() = BiFunctionUtils()

    /**
     * Unscoped. The current user id is read through the singleton FirebaseAuth, so separate
     * instances still see the same signed-in user.
     */
    @Provides
    @JvmStatic
    fun providesCurrentUserIdProvider(firebaseAuth: FirebaseAuth): CurrentUserIdProvider = CurrentUserIdProviderImpl(firebaseAuth)

    /**
     * Central location binding, injected into UserManager, the news feed, profile, reward,
     * promotion, chat, header and moderator code. It is built from the locations path plus visit
     * counts, preferences, room users and distance helpers.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideLocationProvider(
            @Named("locations") databaseReference: DatabaseReference,
            visitCountProvider: VisitCountProvider,
            preferencesProvider: PreferencesProvider,
            roomUsersProvider: RoomUsersProvider,
            flowableReuser: FlowableReuser,
            currentUserIdProvider: CurrentUserIdProvider,
            distanceUtils: DistanceUtils
    ): LocationProvider = LocationProviderImpl(
            databaseReference,
            visitCountProvider,
            preferencesProvider,
            roomUsersProvider,
            flowableReuser,
            currentUserIdProvider,
            distanceUtils
    )

    /**
     * Location events come from the same locations path that LocationProvider reads.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideLocationEventsProvider(
            @Named("locations") locationsDatabaseReference: DatabaseReference,
            flowableReuser: FlowableReuser
    ): LocationEventsProvider = LocationEventsProviderImpl(locationsDatabaseReference, flowableReuser)

    /**
     * Profiles come from the users path, with LocationProvider and BiFunctionUtils available to
     * combine user data with location data.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideProfileProvider(
            @Named("users") userDatabaseRef: DatabaseReference,
            locationProvider: LocationProvider,
            flowableReuser: FlowableReuser,
            biFunctionUtils: BiFunctionUtils
    ): ProfileProvider = ProfileProviderImpl(
            userDatabaseRef,
            locationProvider,
            flowableReuser,
            biFunctionUtils
    )

    @Singleton
    @Provides
    @JvmStatic
    fun provideRewardProvider(
            @Named("users") userDatabase: DatabaseReference,
            @Named("locations") locationDatabaseRef: DatabaseReference,
            provider: LocationProvider,
            functions: FirebaseFunctions
    ): RewardProvider = RewardProviderImpl(
            userDatabase,
            locationDatabaseRef,
            provider,
            functions
    )

    /**
     * Same argument layout as the reward provider: users path, locations path, LocationProvider,
     * then functions.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providePromotionProvider(
            @Named("users") userDatabase: DatabaseReference,
            @Named("locations") locationDatabaseRef: DatabaseReference,
            locationProvider: LocationProvider,
            functions: FirebaseFunctions
    ): PromotionProvider = PromotionProviderImpl(
            userDatabase,
            locationDatabaseRef,
            locationProvider,
            functions
    )

    /**
     * Unscoped: each injection builds a new ChatDataManagerImpl over the chat, room-user, profile,
     * location and metadata providers and UserManager.
     */
    @Provides
    @JvmStatic
    fun provideChatDataManager(
            provider: ChatProvider,
            roomUsersProvider: RoomUsersProvider,
            profileProvider: ProfileProvider,
            locationProvider: LocationProvider,
            roomMetaDataProvider: RoomMetadataProviderImpl,
            userManager: UserManager
    ): ChatDataManager = ChatDataManagerImpl(
            provider,
            roomUsersProvider,
            profileProvider,
            locationProvider,
            roomMetaDataProvider,
            userManager
    )

    /**
     * Combines the local forum status repo with user, location and room metadata sources.
     * ComparatorUtils is passed in for the manager's use.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideProfileHeaderManager(
            forumStatusRepo: ForumStatusRepo,
            @Reusable userManager: UserManager,
            locationProvider: LocationProvider,
            roomMetadataProvider: RoomMetadataProvider,
            comparatorUtils: ComparatorUtils,
            flowableReuser: FlowableReuser
    ): ProfileHeaderManager =
            ProfileHeaderManagerImpl(forumStatusRepo, userManager, locationProvider, roomMetadataProvider, comparatorUtils, flowableReuser)

    /**
     * Unscoped, so each consumer (UserManager, LocationProvider, ProfileProvider,
     * RoomMetadataProvider and the others) receives its own FlowableReuser. Whatever one holds is
     * not shared with another consumer.
     */
    @Provides
    @JvmStatic
    fun provideFlowableReuser(): FlowableReuser = FlowableReuser()

    /**
     * Uploads go to the avatar folder of the storage root, with the room-metadata path and
     * UserManager also handed to the manager.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideUploadManager(
            storageReference: StorageReference,
            @Named("room-metadata") databaseReference: DatabaseReference,
            userManager: UserManager
    ): UploadManager =
            UploadManagerImpl(storageReference.child("avatar"), databaseReference, userManager)

    /**
     * Messages are read from room-messages, and TranslationProvider is injected alongside for the
     * chat provider's use.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideChatProvider(
            @Named("room-messages") databaseReference: DatabaseReference,
            translationProvider: TranslationProvider
    ): ChatProvider = ChatProviderImpl(databaseReference, translationProvider)

    /**
     * Deep links resolve against the shareMessage path.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideDeepLinkProvider(@Named("shareMessage") databaseReference: DatabaseReference): DeepLinkProvider = DeepLinkProviderImpl(databaseReference)

    /**
     * Shares the room-users path with UserManager.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRoomUserProvider(@Named("room-users") databaseReference: DatabaseReference): RoomUsersProvider =
        RoomUsersProviderImpl(databaseReference)


    /**
     * All three repos wrap the same singleton AppDatabase, so they work on one Room database file.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideUserRoomRepo(appDatabase: AppDatabase): UserRoomRepo {
        return UserRoomRepo(appDatabase)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideForumStatusRepo(appDatabase: AppDatabase): ForumStatusRepo {
        return ForumStatusRepo(appDatabase)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideLanguageRepo(appDatabase: AppDatabase): LanguageRepo {
        return LanguageRepo(appDatabase)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providerChatAuthentication(
            firebaseFunctions: FirebaseFunctions,
            roomMetadataProvider: RoomMetadataProvider,
            userManager: UserManager
    ): ChatAuthenticationProvider = ChatAuthenticationProviderImpl(firebaseFunctions, roomMetadataProvider, userManager)

    @Provides
    @JvmStatic
    fun provideSpamPreventer(): SpamPreventer = SpamPreventer()

    @Provides
    @Singleton
    @JvmStatic
    fun providesDialogFactory(languageRepo: LanguageRepo): DialogFactory =
            DialogFactory(languageRepo)

    /**
     * The Room database file name is fixed. Renaming it would open a new, empty database and leave
     * the stored users, forum status and languages in the old file.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(
                context,
                AppDatabase::class.java, "user-database"
        ).build()
    }

    /**
     * The constructor takes userManager first, then the highscores path, then the room-metadata
     * path. Both paths are DatabaseReference, so swapping them would compile and read the wrong
     * subtree.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRoomMetadata(
            @Named("highscores") highScoreRef: DatabaseReference,
            @Named("room-metadata") databaseReference: DatabaseReference,
            userManager: UserManager,
            comparatorUtils: ComparatorUtils,
            flowableReuser: FlowableReuser
    ): RoomMetadataProvider = RoomMetadataProviderImpl(userManager, highScoreRef, databaseReference, comparatorUtils, flowableReuser)

    /**
     * Location types are read from the locationType path.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideLocationTypes(@Named("locationType") locationTypeRef: DatabaseReference):
            LocationTypesProvider = LocationTypesProviderImpl(locationTypeRef)

    /**
     * Price ranges are read from the priceRanges path.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideLocationPriceRanges(@Named("priceRanges") locationPriceRangeRef: DatabaseReference):
            LocationPriceRangeProvider =
            LocationPriceRangeProviderImpl(locationPriceRangeRef)

    /**
     * Visit counts are kept under the users path, not a separate one.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideVisitCount(@Named("users") usersDatabaseRef: DatabaseReference):
            VisitCountProvider = VisitCountProviderImpl(usersDatabaseRef)

    /**
     * News feed settings come from their own path and feed into the unscoped NewsFeedProvider.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideNewsFeedSettings(@Named("newsfeedSettings") databaseRef: DatabaseReference):
            NewsFeedSettingsProvider = NewsFeedSettingsProviderImpl(databaseRef)

    /**
     * Preferences are also stored under users; this singleton is shared by UserManager and
     * LocationProvider.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun providePreferencesProvider(@Named("users") userRef: DatabaseReference): PreferencesProvider =
            PreferencesProviderImpl(userRef)

    @Provides
    @Singleton
    @JvmStatic
    fun providePartyProvider(
            @Named("parties") partiesDatabaseReference: DatabaseReference,
            @Named("users") usersDatabaseReference: DatabaseReference,
            functions: FirebaseFunctions,
            userManager: UserManager
    ): PartyProvider = PartyProviderImpl(partiesDatabaseReference, usersDatabaseReference, functions, userManager)

    /**
     * Translation runs through Firebase functions and is consumed by ChatProvider.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideTranslationProvider(functions: FirebaseFunctions): TranslationProvider = TranslationProviderImpl(functions)

    /**
     * Gallery data is read under the locations path.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideGalleryProvider(@Named("locations") databaseReference: DatabaseReference): GalleryProvider =
            GalleryProviderImpl(databaseReference)

    /**
     * No dependencies; one instance is kept for the component.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideStylizedUrlPreviewManager(): StylizedUrlPreviewManager = StylizedUrlPreviewManagerImpl()

    /**
     * These context-based utilities are singletons. Their inferred return types are the binding
     * keys, so each consumer must request that exact class.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesNetworkUtils(context: Context) = NetworkConnectionChecker(context)

    @Singleton
    @Provides
    @JvmStatic
    fun providesLocationServicesUtils(context: Context) = LocationServicesUtils(context)

    @Singleton
    @Provides
    @JvmStatic
    fun providesMapUtils(context: Context) = MapUtils(context)

    /**
     * Singleton without dependencies, so every consumer reads the device locale through one
     * instance.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesDeviceLocaleUtils() = DeviceLocaleUtils()

    /**
     * Wraps FirebaseFunctions for app-specific calls. SessionManager, UserManager and ChatUtils
     * all share this instance.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesLiveLifeFirebaseFunctionsProvider(functions: FirebaseFunctions): LiveLifeFunctionsProvider {
        return LiveLifeFunctionsProviderImpl(functions)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun providesChatUtils(liveLifeFunctionsProvider: LiveLifeFunctionsProvider): ChatUtils {
        // Chat helpers reach Firebase functions only through the shared wrapper, not the raw
        // client.
        return ChatUtils(liveLifeFunctionsProvider)
    }

    /**
     * Singleton bound to the injected Context for sharing.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providesShareHelper(context: Context) = ShareHelper(context)

    /**
     * Unscoped: a new moderators provider is built per injection over the locationHasModerator
     * path, UserManager and LocationProvider.
     */
    @Provides
    @JvmStatic
    fun provideLocationModeratorsProvider(
            @Named("locationHasModerator") moderatorsDatabaseReference: DatabaseReference,
            userManager: UserManager,
            locationProvider: LocationProvider
    ): LocationModeratorsProvider = LocationModeratorsProviderImpl(moderatorsDatabaseReference, userManager, locationProvider)


    /**
     * Unscoped: PhoneAuthProvider.getInstance() is called again at each injection.
     */
    @Provides
    @JvmStatic
    fun providePhoneAuthProvider(): PhoneAuthProvider {
        return PhoneAuthProvider.getInstance()
    }

    /**
     * Inferred return type; each PhoneValidator gets its own PhoneAuthProvider from the unscoped
     * binding above.
     */
    @Provides
    @JvmStatic
    fun providePhoneValidator(phoneAuthProvider: PhoneAuthProvider) = PhoneValidator(phoneAuthProvider)

}
