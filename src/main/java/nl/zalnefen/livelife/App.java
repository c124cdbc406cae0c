/*
 * Sets up the libraries the app relies on and keeps a local store of translated strings in step
 * with the database. attachBaseContext registers the default snapshot mapper and installs
 * MultiDex. In onCreate, super.onCreate() first has DaggerApplication inject mLanguageDao through
 * the component built in applicationInjector. The rest of onCreate then starts crash reporting, Rx
 * assembly tracking, the Facebook SDK, Fresco, Joda-Time and Tenor, fills the supported language
 * set and starts the language listener. The static instance is only set as the last step of
 * onCreate, so getInstance returns null until then.
 */
package nl.zalnefen.livelife;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.akaita.java.rxjava2debug.RxJava2Debug;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.network.ApiService;
import com.tenor.android.core.network.IApiClient;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import durdinapps.rxfirebase2.RxFirebaseChildEvent;
import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Flowable;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.data.rooms.models.Language;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.DataSnapshotToIdentifiableObjectMapperImpl;
import nl.zalnefen.livelife.di.AppComponent;
import nl.zalnefen.livelife.di.AppModule;
import nl.zalnefen.livelife.di.DaggerAppComponent;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import org.apache.commons.lang3.tuple.Pair;

public class App extends DaggerApplication {

    /**
     * Assigned at the end of onCreate and read through getInstance.
     */
    private static App mInstance;

    /**
     * Set by App_MembersInjector during super.onCreate(), before listenForLanguageStrings writes
     * to it.
     */
    @Inject
    LanguageRepo mLanguageDao;

    /**
     * Language codes that have their own string set in the database; any other device language
     * falls back to DEFAULT_LOCALE.
     */
    private Set<String> supportedLanguages;
    private static String DEFAULT_LOCALE = "en";

    public static synchronized App getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Set here so the mapper is in place before onCreate and injection run.
        Mapper.setDefaultDataSnapshotMapper(new DataSnapshotToIdentifiableObjectMapperImpl());

        // MultiDex.install belongs in attachBaseContext, after super.attachBaseContext, so classes
        // in secondary dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // DaggerApplication performs field injection inside this call, so mLanguageDao can only be
        // used after it.
        super.onCreate();

        initFabric();

        //Enable assembly tracking to get better logs when errors happen
        RxJava2Debug.enableRxJava2AssemblyTracking(new String[]{"nl.zalnefen.livelife","nl.zalnefen.android.base","nl.zalnefen"});

        initFacebook();

        initFresco();

        initJodaDateTime();

        //Tenor
        initTenor();

        // This set must be filled before listenForLanguageStrings runs, because that method calls
        // contains() on it and would fail on a null set.
        supportedLanguages = new HashSet<>();
        supportedLanguages.add("en");
        supportedLanguages.add("nl");

        // Only the language part of the device locale is passed, so a Dutch locale for either the
        // Netherlands or Belgium gives "nl".
        listenForLanguageStrings(Locale.getDefault().getLanguage());
        mInstance = this;
    }

    private void initFacebook() {
        FacebookSdk.setApplicationId(getApplicationContext().getString(R.string.facebook_app_id));
        FacebookSdk.isInitialized();
        AppEventsLogger.activateApp(this);
    }

    private void initFabric() {
        Fabric.with(this, new Crashlytics());
    }

    private void initFresco() {
        // With downsampling on, Fresco decodes large images at a reduced size to fit their target
        // views.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build();
        Fresco.initialize(this, config);
    }

    private void initJodaDateTime() {
        JodaTimeAndroid.init(this);
    }

    private void initTenor() {
        final ApiService.IBuilder apiBuilder = new ApiService.Builder<>(this, IApiClient.class);
        apiBuilder.apiKey(Constants.API_KEY_TENOR);
        ApiClient.init(this, apiBuilder);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {

        // The component is built on each call and injects this App's fields before
        // DaggerApplication receives it.
        final AppComponent appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        return appComponent;
    }

    @SuppressLint("CheckResult")
    private void listenForLanguageStrings(String locale) {

        // For example, device language "de" is not in the set, so language becomes "en", while
        // "nl" is kept as is; the chosen code is then saved through SharedPreferencesManager.
        String language;
        //Standard supported languages
        if (supportedLanguages.contains(locale)) {
            language = locale;
        } else {
            language = DEFAULT_LOCALE;
        }
        SharedPreferencesManager.setLocale(language, getApplicationContext());

        // Firebase accepts this setting only before the database instance is first used, so it has
        // to come before the reference is taken below; with it off, this node is not cached on
        // disk.
        FirebaseDatabase.getInstance().setPersistenceEnabled(false);

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        Query query = firebaseDatabase.getReference().child("languages").child(language);
        query.keepSynced(false);

        // Existing children arrive once as ADDED events and later edits arrive as CHANGED. REMOVED
        // and MOVED events are dropped, so a string deleted from the database stays in the local
        // repo. The returned Disposable is not kept, so the listener runs until an error ends the
        // stream, and that error is only printed.
        RxFirebaseDatabase.observeChildEvent(query)
                .filter(rxFirebaseChildEvent ->
                        rxFirebaseChildEvent.getEventType() == RxFirebaseChildEvent.EventType.ADDED
                                || rxFirebaseChildEvent.getEventType() == RxFirebaseChildEvent.EventType.CHANGED)
                //Skip snapshots that don't exist
                .flatMap(rxFirebaseChildEvent -> {
                    // A child without data becomes an empty stream, so only existing key and value
                    // pairs reach the insert.
                    if (rxFirebaseChildEvent.getValue().exists()) {
                        return Flowable.just(Pair.of(rxFirebaseChildEvent.getKey(), rxFirebaseChildEvent.getValue().getValue(String.class)));
                    }
                    return Flowable.empty();
                })
                .subscribe(keyValuePair -> {
                    // Each string is stored under its database key; a CHANGED event passes the
                    // same key again with the new text.
                    mLanguageDao.insert(new Language(keyValuePair.getKey(), keyValuePair.getValue()));
                }, Throwable::printStackTrace);
    }
}
