package nl.zalnefen.livelife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outside libraries the screens use load on the AndroidX class path (Mosby and Facebook rewritten by the jetifier). */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    @Test
    public void mosbyIsBuiltOnAndroidX() {
        assertEquals(AppCompatActivity.class, MvpActivity.class.getSuperclass());
        assertEquals(Fragment.class, MvpFragment.class.getSuperclass());
    }

    @Test
    public void libraryClassesLoad() throws Exception {
        String[] names = {
                "com.facebook.login.LoginManager", "com.facebook.login.widget.LoginButton", "com.facebook.CallbackManager",
                "com.journeyapps.barcodescanner.BarcodeView", "com.google.zxing.qrcode.QRCodeWriter",
                "de.hdodenhof.circleimageview.CircleImageView", "com.suke.widget.SwitchButton",
                "jp.wasabeef.recyclerview.animators.SlideInRightAnimator", "com.google.android.flexbox.FlexboxLayoutManager",
                "com.google.android.gms.location.LocationServices", "com.google.android.gms.auth.api.signin.GoogleSignIn",
                "com.google.android.gms.ads.formats.UnifiedNativeAdView", "com.facebook.drawee.view.SimpleDraweeView",
                "com.bumptech.glide.Glide", "androidx.constraintlayout.widget.ConstraintLayout",
                "androidx.cardview.widget.CardView", "androidx.coordinatorlayout.widget.CoordinatorLayout",
                "androidx.multidex.MultiDex", "androidx.localbroadcastmanager.content.LocalBroadcastManager",
                "androidx.room.Room", "retrofit2.Retrofit", "retrofit2.converter.gson.GsonConverterFactory",
                "retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory", "okhttp3.OkHttpClient",
                "org.apache.commons.lang3.StringUtils", "org.apache.commons.io.FileUtils",
                "org.apache.commons.collections.CollectionUtils", "net.danlew.android.joda.JodaTimeAndroid",
                "rx.functions.Action1", "rx.android.schedulers.AndroidSchedulers", "com.jakewharton.rxbinding.widget.RxTextView",
                "com.jakewharton.rx.ReplayingShare", "com.akaita.java.rxjava2debug.RxJava2Debug", "org.jsoup.Jsoup",
                "com.google.firebase.FirebaseNetworkException", "com.google.maps.android.clustering.ClusterManager",
        };
        for (String name : names) {
            Class.forName(name);
        }
        assertTrue(androidx.fragment.app.Fragment.class.isAssignableFrom(Class.forName("com.facebook.FacebookActivity").getMethod("getCurrentFragment").getReturnType()));
    }
}
