package nl.zalnefen.livelife.ui.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Signs a new user up as the sign-up screens do and opens a room's chat as ChatJoinHelper's callers do. */
final class ChatTestSupport {

    static final String ROOM = "loc-cafe-grachtzicht";

    private ChatTestSupport() {
    }

    /** A new e-mail account with its profile (the backend's finishRegistration); returns its uid. */
    static String signUp(String username) throws Exception {
        FirebaseAuth.getInstance().signOut();
        String email = "chat-" + UUID.randomUUID() + "@example.invalid";
        await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123"));
        Map<String, Object> data = new HashMap<>();
        data.put("email", email);
        data.put("username", username);
        data.put("authMethod", "email");
        await(FirebaseFunctions.getInstance().getHttpsCallable("finishRegistration").call(data));
        return FirebaseAuth.getInstance().getUid();
    }

    static <T> T await(Task<T> task) throws Exception {
        Waits.until("a task", task::isComplete);
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    }

    /** The database's value at a path (the stand-in tells listeners at once). */
    static Object read(String path) {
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

    static Object call(String name, Map<String, Object> data) throws Exception {
        return await(FirebaseFunctions.getInstance().getHttpsCallable(name).call(data)).getData();
    }

    /** The intent LocationSearchActivity.transitionToRoom builds, from the location and room metadata as the providers read them. */
    static Intent chatIntent(String roomId) {
        Location location = RxFirebaseDatabase.observeSingleValueEvent(
                FirebaseDatabase.getInstance().getReference("locations").child(roomId), Mapper.of(Location.class)).blockingGet();
        RoomMetadata metadata = RxFirebaseDatabase.observeSingleValueEvent(
                FirebaseDatabase.getInstance().getReference("room-metadata").child(roomId), Mapper.of(RoomMetadata.class)).blockingGet();
        return ChatActivity_.intent(RuntimeEnvironment.getApplication()).location(location).roomMetaData(metadata).get();
    }

    static ActivityController<ChatActivity_> openChat(String roomId) throws Exception {
        ActivityController<ChatActivity_> controller = Robolectric.buildActivity(ChatActivity_.class, chatIntent(roomId)).setup();
        Waits.settle();
        return controller;
    }

    static RecyclerView list(ChatActivity activity) {
        return activity.findViewById(nl.zalnefen.livelife.R.id.chatListMessages);
    }

    /** The texts of the list's rows as laid out, top to bottom. */
    static List<String> rowTexts(ChatActivity activity) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            children.add(list.getChildAt(i));
        }
        children.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        List<String> rows = new ArrayList<>();
        for (View child : children) {
            StringBuilder text = new StringBuilder();
            texts(child, text);
            rows.add(text.toString());
        }
        return rows;
    }

    /** The laid-out row whose texts contain the given text, or null. */
    static View row(ChatActivity activity, String text) {
        rowTexts(activity);
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder out = new StringBuilder();
            texts(list.getChildAt(i), out);
            if (out.toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types into the chat's field and taps send. */
    static void send(ChatActivity activity, String text) {
        TextView field = activity.findViewById(nl.zalnefen.livelife.R.id.chatEnterText);
        field.setText(text);
        activity.findViewById(nl.zalnefen.livelife.R.id.sendButton).performClick();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> messages(String roomId) {
        Object value = read("room-messages/" + roomId);
        return value == null ? new HashMap<>() : (Map<String, Object>) value;
    }

    /** The messages of a room with the given text. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> messagesWithText(String roomId, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object message : messages(roomId).values()) {
            if (text.equals(((Map<String, Object>) message).get("message"))) {
                found.add((Map<String, Object>) message);
            }
        }
        return found;
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
