/*
 * Exercises the data-layer classes that AppScreens.get returns against Firebase Auth and the
 * Realtime Database in the test runtime. Most tests first register through signUp, which creates
 * the account with SessionManager and then calls finishRegistration. Results arrive through Rx
 * subscribers that set AtomicReferences, which Waits.until polls, so a subscriber that only prints
 * an error shows up as a timed-out wait. The tests cover password login, a chat message's round
 * trip, the locations list, party membership, and Mapper's defaults, order and keys on snapshots
 * read through RxFirebaseDatabase or snapshot.
 */
package nl.zalnefen.livelife.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.managers.ChatDataManager;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.Message;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.models.MessageData;
import nl.zalnefen.livelife.data.models.PrivacySettings;
import nl.zalnefen.livelife.data.models.UserData;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer's managers and the snapshot mapper on the Firebase stand-ins, taken from the app's Dagger graph. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void signOut() {
        // Each test starts signed out; the locations test runs with no user at all.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signUpThroughTheSessionManagerMakesTheProfileAndLoginChecksThePassword() throws Exception {
        SessionManager sessions = AppScreens.get(SessionManager.class);
        String uid = signUp(sessions, "Data Tester");
        assertEquals("Data Tester", AppScreens.value("users/" + uid + "/username"));
        assertEquals("email", AppScreens.value("users/" + uid + "/authMethod"));

        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        FirebaseAuth.getInstance().signOut();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // A wrong password must fail with FirebaseAuthInvalidCredentialsException; the success
        // callback does nothing.
        sessions.login(email, "not-the-password").subscribe(() -> { }, failure::set);
        Waits.until("the login to fail", () -> failure.get() != null);
        assertTrue(failure.get() instanceof FirebaseAuthInvalidCredentialsException);

        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        // Errors are only printed, so a failed login shows as a timeout in the wait below rather
        // than as an assertion.
        sessions.login(email, "secret123").subscribe(() -> loggedIn.set(true), Throwable::printStackTrace);
        Waits.until("the login", () -> loggedIn.get() != null);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void aChatMessageSentIsReadBackThroughTheChatDataManager() throws Exception {
        String uid = signUp(AppScreens.get(SessionManager.class), "Chat Tester");
        // The same room id appears among the locations in
        // theLocationProviderListsTheLocationsWithTheirIdsAndNames.
        String room = "loc-cafe-grachtzicht";
        String text = "Hello from " + uid;

        ChatDataManager chat = AppScreens.get(ChatDataManager.class);
        chat.setRoomId(room);
        AtomicReference<MessageData> received = new AtomicReference<>();
        // Subscribed before sending, and filtered on text that contains the uid, so only this
        // test's message sets received even if the room holds others.
        chat.getNewMessageFlowable().filter(m -> text.equals(m.getBody())).subscribe(received::set, Throwable::printStackTrace);

        AtomicReference<Message> sent = new AtomicReference<>();
        AppScreens.get(ChatUtils.class).sendMessage(text, room, null, null).subscribe(sent::set, Throwable::printStackTrace);
        Waits.until("the message to be sent", () -> sent.get() != null);
        Waits.until("the message read back in the room", () -> received.get() != null);
        assertEquals(uid, received.get().getUserId());
        // The same id on both sides shows the message read back is the one sent.
        assertEquals(sent.get().getId(), received.get().getId());
    }

    @Test
    public void theLocationProviderListsTheLocationsWithTheirIdsAndNames() throws Exception {
        AtomicReference<List<Location>> locations = new AtomicReference<>();
        AppScreens.get(LocationProvider.class).getAllLocations().subscribe(locations::set, Throwable::printStackTrace);
        Waits.until("the locations", () -> locations.get() != null);
        Map<String, String> names = new HashMap<>();
        // Collects the list into an id-to-name map; if ids repeat, the last location wins.
        for (Location location : locations.get()) {
            names.put(location.getId(), location.getName());
        }
        assertEquals("Café Grachtzicht", names.get("loc-cafe-grachtzicht"));
        assertEquals("Hotel Keizersgracht", names.get("loc-hotel-keizersgracht"));
    }

    @Test
    public void aPartyCreatedThroughThePartyProviderHasTheUserInIt() throws Exception {
        signUp(AppScreens.get(SessionManager.class), "Party Tester");
        // The user's own record is loaded before the party checks begin.
        AtomicReference<Object> me = new AtomicReference<>();
        AppScreens.get(UserManager.class).getMyUser().subscribe(me::set, Throwable::printStackTrace);
        Waits.until("the user", () -> me.get() != null);

        PartyProvider parties = AppScreens.get(PartyProvider.class);
        AtomicReference<Boolean> inParty = new AtomicReference<>();
        parties.isUserInParty().subscribe(inParty::set, Throwable::printStackTrace);
        Waits.until("the party check", () -> inParty.get() != null);
        // A freshly registered user starts outside any party.
        assertEquals(false, inParty.get());

        AtomicReference<Boolean> created = new AtomicReference<>();
        parties.createNewParty().subscribe(() -> created.set(true), Throwable::printStackTrace);
        Waits.until("the party", () -> created.get() != null);
        // Reset to null so the wait below sees the second answer rather than the first one, which
        // is still stored.
        inParty.set(null);
        parties.isUserInParty().subscribe(inParty::set, Throwable::printStackTrace);
        Waits.until("the party check", () -> inParty.get() != null);
        assertEquals(true, inParty.get());
    }

    @Test
    public void theMapperFillsDefaultsForAbsentFieldsAndKeepsOrderAndKeys() throws Exception {
        // A random UUID under mapper-test keeps each run's data apart.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("mapper-test/" + UUID.randomUUID());
        Map<String, Object> values = new HashMap<>();
        // Slash paths in updateChildren write nested values: a/location = 2 and b/story = 1, so
        // each child lacks the other field.
        values.put("a/location", 2L);
        values.put("b/story", 1L);
        // The write is not awaited; the read below relies on the Realtime Database client applying
        // local writes before it serves reads.
        ref.updateChildren(values);

        // listOf maps the children in key order: "a" gives location 2 and story defaulted to 0,
        // and "b" the reverse.
        List<PrivacySettings> list = RxFirebaseDatabase.observeSingleValueEvent(ref, Mapper.listOf(PrivacySettings.class)).blockingGet();
        assertEquals(2, list.size());
        assertEquals(Long.valueOf(2), list.get(0).getLocation());
        assertEquals(Long.valueOf(0), list.get(0).getStory());
        assertEquals(Long.valueOf(0), list.get(1).getLocation());
        assertEquals(Long.valueOf(1), list.get(1).getStory());

        Map<String, PrivacySettings> map = RxFirebaseDatabase.observeSingleValueEvent(ref, Mapper.mapOf(PrivacySettings.class)).blockingGet();
        // The map keeps the snapshot's key order, "[a, b]", not just the right keys.
        assertEquals("[a, b]", map.keySet().toString());
        assertEquals(Long.valueOf(0), map.get("b").getLocation());

        // A path with no data still yields an object with zero defaults rather than null.
        PrivacySettings absent = Mapper.of(PrivacySettings.class).apply(snapshot(ref.child("absent")));
        assertNotNull(absent);
        assertEquals(Long.valueOf(0), absent.getLocation());
        assertEquals(Long.valueOf(0), absent.getStory());

        ref.child("user/privacy/location").setValue(1L);
        UserData user = Mapper.of(UserData.class).apply(snapshot(ref.child("user")));
        // The id is filled from the snapshot's key, "user", and the nested privacy settings get
        // the same zero default for the absent story.
        assertEquals("user", user.getId());
        assertEquals(Long.valueOf(1), user.getPrivacySettings().getLocation());
        assertEquals(Long.valueOf(0), user.getPrivacySettings().getStory());
    }

    /** Signs up with e-mail as the sign-up screen does: the account, then the backend's finishRegistration. */
    private static String signUp(SessionManager sessions, String username) throws Exception {
        // A random address per call, so each call creates a new account.
        String email = "data-" + UUID.randomUUID() + "@example.com";
        AtomicReference<AuthResult> result = new AtomicReference<>();
        sessions.signUp(email, "secret123").subscribe(result::set, Throwable::printStackTrace);
        Waits.until("the account", () -> result.get() != null);
        String uid = result.get().getUser().getUid();
        AtomicReference<Boolean> done = new AtomicReference<>();
        // "email" is the auth method that the first test reads back from users/<uid>/authMethod.
        sessions.finishRegistration(uid, username, email, "email").subscribe(() -> done.set(true), Throwable::printStackTrace);
        Waits.until("the registration", () -> done.get() != null);
        // The registration's completion alone is not trusted; the wait continues until the profile
        // holds the username.
        Waits.until("the profile users/" + uid, () -> username.equals(AppScreens.value("users/" + uid + "/username")));
        return uid;
    }

    /**
     * Returns only what the listener received before addListenerForSingleValueEvent returned, so
     * callers depend on the value being delivered during that call; otherwise the result is null.
     */
    private static DataSnapshot snapshot(DatabaseReference ref) {
        AtomicReference<DataSnapshot> snapshot = new AtomicReference<>();
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                snapshot.set(data);
            }

            // A cancelled read leaves the reference empty, so snapshot returns null.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return snapshot.get();
    }
}
