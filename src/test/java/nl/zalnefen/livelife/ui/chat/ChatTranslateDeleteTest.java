/*
 * Robolectric tests for translating messages and deleting one's own. Translation is switched on
 * and off by writing the room's feature node, messages are seeded through the addMessage call by
 * one user and viewed by another, and a translated text shows as the original prefixed with "[en]
 * ". Deleting starts from a long-press, whose floating action mode is read from the window by
 * reflection; choosing Delete enters a selection mode with per-row checkmarks, a footer with a
 * count, a bin and a cancel button, and the bin asks for confirmation in a dialog. Deleted
 * messages stay in the database marked isRemoved and show as a placeholder row.
 */
package nl.zalnefen.livelife.ui.chat;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Translating messages, and deleting one's own messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTranslateDeleteTest {

    private static final String ROOM = AppScreens.CAFE;
    /** Translation is switched on for this room in these tests. */
    private static final String TRANSLATED_ROOM = "loc-dam-square";

    @Before
    public void signOut() {
        // Leaves no user from a previous test signed in before signUp.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void seeTranslationShowsTheTranslatedTextAndSwitchingTheFeatureOffHidesIt() throws Exception {
        String noor = AppScreens.signUp("Noor");
        // The uid's first five characters keep the text apart from earlier runs; a uid shorter
        // than five characters would make substring throw.
        String dutch = "Ik heb de quiz niet gezien, is het leuk? " + noor.substring(0, 5);
        Map<String, Object> message = new HashMap<>();
        message.put("message", dutch);
        message.put("roomId", TRANSLATED_ROOM);
        // Both messages are added while the first user is signed in, so they are not the viewer's
        // own.
        AppScreens.call("addMessage", message);
        String english = "Is this the table with the quiz? " + noor.substring(0, 5);
        message.put("message", english);
        AppScreens.call("addMessage", message);
        // Turned on only after both messages are stored.
        translationFeature(true);

        AppScreens.signUp("Olga");
        ChatActivity activity = AppScreens.openChat(TRANSLATED_ROOM).get();
        // The row can appear before its link does, so the wait covers both.
        Waits.until("Noor's message with its translate link", () -> AppScreens.row(activity, dutch) != null
                && AppScreens.row(activity, dutch).findViewById(R.id.seeMessageTranslation).getVisibility() == View.VISIBLE);
        TextView link = AppScreens.row(activity, dutch).findViewById(R.id.seeMessageTranslation);
        assertEquals("See translation", link.getText().toString());
        assertEquals("no link on a message in the device's language", View.GONE,
                AppScreens.row(activity, english).findViewById(R.id.seeMessageTranslation).getVisibility());
        link.performClick();
        // The translation shows as "[en] " followed by the original, and the link then reads "See
        // original".
        Waits.until("the translation", () -> AppScreens.row(activity, "[en] " + dutch) != null);
        assertEquals("See original", ((TextView) AppScreens.row(activity, "[en] " + dutch)
                .findViewById(R.id.seeMessageTranslation)).getText().toString());

        // Switching the feature off while the chat is open drops the translation and the link
        // without any tap.
        translationFeature(false);
        Waits.until("the original without the link", () -> AppScreens.row(activity, "[en] " + dutch) == null
                && AppScreens.row(activity, dutch).findViewById(R.id.seeMessageTranslation).getVisibility() == View.GONE);
    }

    @Test
    public void aMessageInAnotherLanguageCanBeSentTranslatedToTheRoomsLanguage() throws Exception {
        // Switched on before the chat opens, so the option is offered from the start.
        translationFeature(true);
        String uid = AppScreens.signUp("Piet");
        ChatActivity activity = AppScreens.openChat(TRANSLATED_ROOM).get();
        View container = activity.findViewById(R.id.chatTranslateContainer);
        String dutch = "Is de quiz niet leuk? " + uid.substring(0, 5);
        ((TextView) activity.findViewById(R.id.chatEnterText)).setText(dutch);
        // Typing a text in another language is enough to show the translate option; nothing is
        // sent yet.
        Waits.until("the translate option", () -> container.getVisibility() == View.VISIBLE);
        assertEquals("Translate my message to English",
                ((TextView) activity.findViewById(R.id.chatTranslateMainMessage)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.chatCheckboxTranslate)).setChecked(true);
        activity.findViewById(R.id.chatButtonSend).performClick();
        // With the box ticked, the stored message is the translated text; one exact match shows it
        // was sent once.
        Waits.until("the translated message stored", () -> AppScreens.messagesWithText(TRANSLATED_ROOM, "[en] " + dutch).size() == 1);
        // The option hides again after the send.
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ownMessagesAreSelectedByLongPressAndDeletedThroughTheBin() throws Exception {
        String uid = AppScreens.signUp("Quinn");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        String first = "First to go " + uid;
        String second = "Second to go " + uid;
        AppScreens.send(activity, first);
        Waits.until("the first on screen", () -> AppScreens.row(activity, first) != null);
        Waits.settle();
        AppScreens.send(activity, second);
        Waits.until("the second on screen", () -> AppScreens.row(activity, second) != null);

        // performLongClick is true only if the long-press was handled, here by starting the action
        // mode.
        assertTrue(AppScreens.row(activity, first).findViewById(R.id.messageBalloon).performLongClick());
        // Delete starts selection with the long-pressed message already selected, hence "1
        // selected".
        clickMenuItem(activity, "Delete");
        Waits.until("one selected", () -> "1 selected".equals(text(activity, R.id.selectedForDeleteText)));
        tick(activity, second);
        Waits.until("two selected", () -> "2 selected".equals(text(activity, R.id.selectedForDeleteText)));
        // Checkmarks toggle: from 2 selected, ticking the first gives 1 and the second 0, which
        // also disables the bin.
        tick(activity, first, second);
        Waits.until("none selected, the bin off", () -> "0 selected".equals(text(activity, R.id.selectedForDeleteText))
                && !activity.findViewById(R.id.deleteAllBinIcon).isEnabled());
        tick(activity, first, second);
        Waits.until("two selected again", () -> "2 selected".equals(text(activity, R.id.selectedForDeleteText)));

        // The id is read before deleting, because afterwards the text no longer matches any stored
        // message.
        String firstId = (String) AppScreens.messagesWithText(ROOM, first).get(0).get("id");
        activity.findViewById(R.id.deleteAllBinIcon).performClick();
        clickDialogButton(activity, "Delete messages");
        Waits.until("both taken back", () -> AppScreens.messagesWithText(ROOM, first).isEmpty()
                && AppScreens.messagesWithText(ROOM, second).isEmpty());
        // The deleted message stays under its id, marked isRemoved.
        assertEquals(Boolean.TRUE, ((Map<String, Object>) AppScreens.messages(ROOM).get(firstId)).get("isRemoved"));
        // Both rows lose their text and show the placeholder; exactly two placeholders are
        // expected on screen.
        Waits.until("both shown as deleted", () -> AppScreens.row(activity, first) == null && AppScreens.row(activity, second) == null
                && AppScreens.rowTexts(activity).stream().filter(r -> r.contains("This message was deleted.")).count() == 2);
        // The footer closes once the delete is done.
        assertEquals(View.GONE, activity.findViewById(R.id.chatDeleteMessagesFooterContainer).getVisibility());
    }

    @Test
    public void deleteIsOfferedOnlyForOwnMessagesAndCancellingKeepsThem() throws Exception {
        String uid = AppScreens.signUp("Rik");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        String mine = "Keep this one " + uid;
        AppScreens.send(activity, mine);
        Waits.until("my message on screen", () -> AppScreens.row(activity, mine) != null);
        Waits.until("Bram's message", () -> AppScreens.row(activity, "Count me in!") != null);

        // The seeded message is not the user's own, so its menu has no Delete; menuTitles keeps
        // menu order, so the order is checked too.
        assertTrue(AppScreens.row(activity, "Count me in!").findViewById(R.id.messageBalloon).performLongClick());
        assertEquals("[Copy, Share]", menuTitles(activity));
        clickMenuItem(activity, "Copy");

        assertTrue(AppScreens.row(activity, mine).findViewById(R.id.messageBalloon).performLongClick());
        assertEquals("[Copy, Share, Delete]", menuTitles(activity));
        clickMenuItem(activity, "Delete");
        Waits.until("the delete footer", () -> activity.findViewById(R.id.chatDeleteMessagesFooterContainer).getVisibility() == View.VISIBLE);
        // Cancel leaves selection mode: footer and checkmark hidden, and the message still stored
        // once.
        activity.findViewById(R.id.deleteAllCancel).performClick();
        Waits.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.chatDeleteMessagesFooterContainer).getVisibility());
        assertEquals(View.GONE, AppScreens.row(activity, mine).findViewById(R.id.selectCheckmark).getVisibility());
        assertEquals(1, AppScreens.messagesWithText(ROOM, mine).size());
    }

    /**
     * setValue replaces the whole feature node, so both flags are always written together with the
     * same value.
     */
    private static void translationFeature(boolean on) {
        Map<String, Object> feature = new HashMap<>();
        feature.put("activated", on);
        feature.put("currentlyActive", on);
        FirebaseDatabase.getInstance().getReference("locations/" + TRANSLATED_ROOM + "/features/translation").setValue(feature);
    }

    /**
     * Clicks each row's checkmark once; a click toggles, so ticking a selected row deselects it.
     * The row must be on screen, or the call throws.
     */
    private static void tick(ChatActivity activity, String... rows) {
        for (String row : rows) {
            AppScreens.row(activity, row).findViewById(R.id.selectCheckmark).performClick();
        }
    }

    private static String text(ChatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The floating action mode the long-press started (the window keeps it). */
    private static Menu actionMenu(ChatActivity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Reads the private mFloatingActionMode field of the decor view's class; getDeclaredField
        // throws NoSuchFieldException if that class has no such field.
        Field field = decor.getClass().getDeclaredField("mFloatingActionMode");
        field.setAccessible(true);
        ActionMode mode = (ActionMode) field.get(decor);
        assertNotNull("an action mode", mode);
        return mode.getMenu();
    }

    /**
     * Titles in menu order, formatted by List.toString, e.g. "[Copy, Share, Delete]".
     */
    private static String menuTitles(ChatActivity activity) throws Exception {
        Menu menu = actionMenu(activity);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return titles.toString();
    }

    /** Taps an item of the action mode's menu. */
    private static void clickMenuItem(ChatActivity activity, String title) throws Exception {
        Menu menu = actionMenu(activity);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                // Calls a public no-argument invoke method found on the item's runtime class;
                // getMethod throws if the class has none.
                item.getClass().getMethod("invoke").invoke(item);
                Waits.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Taps the clickable dialog view showing the given text. */
    private static void clickDialogButton(ChatActivity activity, String text) throws Exception {
        // A one-element array lets the lambda hand the found view out, since captured locals must
        // be effectively final.
        View[] found = new View[1];
        Waits.until("a dialog button " + text, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    // Searches the window view tree of every dialog fragment whose dialog exists.
                    found[0] = clickable(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                }
            }
            return found[0] != null;
        });
        // performClick is true only if a click listener ran.
        assertTrue(found[0].performClick());
        Waits.settle();
    }

    /**
     * Depth-first: a view is checked before its children, children in order, and the first match
     * is returned, or null. A view matches only if it has click listeners and its whole text, as
     * AppScreens.texts gives it ending in "\n", equals the label.
     */
    private static View clickable(View view, String text) {
        if (view.hasOnClickListeners()) {
            if (AppScreens.texts(view).equals(text + "\n")) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
