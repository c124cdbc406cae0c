package nl.zalnefen.livelife.profile;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.Waits;

/** Accounts made as the app's e-mail sign-up makes them: the Auth account, then the backend's finishRegistration. */
public final class Accounts {

    public static final String PASSWORD = "secret123";

    private Accounts() {
    }

    /** A new signed-in user with this name; returns the uid. Its e-mail is name@test.example (names unique per test). */
    public static String signUp(String username) throws Exception {
        FirebaseAuth.getInstance().signOut();
        await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email(username), PASSWORD));
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("email", email(username));
        data.put("username", username);
        data.put("authMethod", "email");
        call("finishRegistration", data);
        return uid;
    }

    public static void signIn(String username) throws Exception {
        FirebaseAuth.getInstance().signOut();
        await(FirebaseAuth.getInstance().signInWithEmailAndPassword(email(username), PASSWORD));
    }

    public static String email(String username) {
        return username.toLowerCase() + "@test.example";
    }

    /** Calls the backend as the signed-in user. */
    public static Object call(String function, Object data) throws Exception {
        return await(FirebaseFunctions.getInstance().getHttpsCallable(function).call(data)).getData();
    }

    public static <T> T await(Task<T> task) throws Exception {
        Waits.until("task", task::isComplete);
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }

    /** The database's value at path (null when there is none). */
    public static Object value(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    public static void set(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }
}
