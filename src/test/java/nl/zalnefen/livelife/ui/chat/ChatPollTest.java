/*
 * Checks the poll flow from end to end under Robolectric: the chat's + button starts
 * NewPollActivity_, its fields are filled while the Post button's enabled state is watched, and
 * after posting, the stored poll is found, its row in the chat is tapped, and the vote and the
 * percentages are awaited. A second test opens the poll screen directly with an option of only
 * spaces and expects the refusal to show an error and leave the screen open. fields lays out the
 * screen's list so that its rows exist, and tap climbs from a text up to the view that takes the
 * click.
 */
package nl.zalnefen.livelife.ui.chat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A poll made from the chat's + button, shown in the chat and answered there. */
@RunWith(RobolectricTestRunner.class)
public class ChatPollTest {

    private static final String ROOM = AppScreens.CAFE;

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowMedia();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPollPostedFromTheChatIsShownThereAndAnAnswerShowsTheResults() throws Exception {
        String uid = AppScreens.signUp("Roos");
        ChatActivity chat = AppScreens.openChat(ROOM).get();
        chat.findViewById(R.id.chatButtonAddAttachment).performClick();
        AppScreens.clickInDialog(chat, "Create a poll");
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(NewPollActivity_.class.getName(), intent.getComponent().getClassName());

        NewPollActivity_ newPoll = Robolectric.buildActivity(NewPollActivity_.class, intent).setup().get();
        View post = newPoll.findViewById(R.id.postButton);
        // The "Post" label and three fields show that the screen's texts and rows have loaded;
        // checking the button's state before then would test an empty screen.
        Waits.until("the poll's texts", () -> "Post".equals(((TextView) post).getText().toString()) && fields(newPoll).size() == 3);
        List<EditText> fields = fields(newPoll);
        assertFalse("Post with nothing filled in", post.isEnabled());
        // Appending the uid makes the question unique, so the lookup below finds this run's poll
        // and not one left by another test in the same room.
        String question = "Which quiz round first? " + uid;
        fields.get(0).setText(question);
        fields.get(1).setText("Music");
        assertFalse("Post with one option empty", post.isEnabled());
        fields.get(2).setText("Movies");
        assertTrue("Post with the question and both options", post.isEnabled());
        post.performClick();

        // A one-element array lets the lambda given to Waits.until hand the found poll out,
        // because a lambda can only capture effectively final locals.
        Map<String, Object>[] poll = new Map[1];
        Waits.until("the poll stored", () -> {
            Object polls = AppScreens.value("locations/" + ROOM + "/polls");
            for (Object each : ((Map<String, Object>) polls).values()) {
                if (each instanceof Map && question.equals(((Map<String, Object>) each).get("question"))) {
                    poll[0] = (Map<String, Object>) each;
                }
            }
            return poll[0] != null;
        });
        Waits.until("the poll ad", () -> newPoll.findViewById(R.id.videoAdFragmentContainer).getVisibility() == View.VISIBLE);

        Waits.until("the poll in the chat with its options", () -> AppScreens.row(chat, question) != null
                && AppScreens.find(AppScreens.row(chat, question), "Movies") != null);
        tap(AppScreens.find(AppScreens.row(chat, question), "Movies"));
        // "Movies" is the second option, so its answers are stored under options index 1, keyed by
        // the voter's uid.
        Waits.until("the answer stored", () -> AppScreens.value("locations/" + ROOM + "/polls/" + poll[0].get("id")
                + "/options/1/answers/" + uid) != null);
        // One vote, and it went to Movies, so the results read Music 0%, Movies 100% and "1
        // votes"; the percentage view is awaited first so that the check runs on the results
        // layout.
        Waits.until("the results", () -> AppScreens.row(chat, question).findViewById(R.id.pollVotePercentage) != null
                && AppScreens.row(chat, question + " | Music | 0%") != null);
        List<String> rows = AppScreens.rowTexts(chat);
        assertTrue(rows.toString(), AppScreens.row(chat, "Movies | 100%") != null);
        assertTrue(rows.toString(), AppScreens.row(chat, "1 votes") != null);
    }

    @Test
    public void anOptionOfOnlySpacesPassesTheScreenButTheRefusalShowsAnError() throws Exception {
        AppScreens.signUp("Sem");
        // Built with the generated intent builder and the room id alone, so the screen is tested
        // without going through the chat.
        Intent intent = NewPollActivity_.intent(RuntimeEnvironment.getApplication()).locationId(ROOM).get();
        NewPollActivity_ newPoll = Robolectric.buildActivity(NewPollActivity_.class, intent).setup().get();
        View post = newPoll.findViewById(R.id.postButton);
        Waits.until("the poll's fields", () -> fields(newPoll).size() == 3);
        List<EditText> fields = fields(newPoll);
        fields.get(0).setText("Best snack?");
        fields.get(1).setText("Bitterballen");
        fields.get(2).setText("   ");
        // Three spaces are non-empty text, so the screen enables Post; the refusal only comes
        // after the click.
        assertTrue("the screen counts spaces as an option", post.isEnabled());
        post.performClick();

        Waits.until("the error", () -> AppScreens.dialogTexts(newPoll).contains("Something went wrong. Please try again."));
        // After the failure the loading view and the ad are both hidden and the activity does not
        // finish, so the user stays on the form.
        assertEquals(View.GONE, newPoll.findViewById(R.id.newPollLoading).getVisibility());
        assertEquals(View.GONE, newPoll.findViewById(R.id.videoAdFragmentContainer).getVisibility());
        assertFalse(newPoll.isFinishing());
    }

    /** The question's and options' fields of the new-poll screen, top to bottom. */
    private static List<EditText> fields(NewPollActivity_ activity) {
        RecyclerView list = activity.findViewById(R.id.newPollRecyclerView);
        // An exact 1080 x 2000 measure and layout gives the list a size, so it creates its row
        // views; the loop below then reads those children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A row holds either the question field or an option field; rows with neither are
            // skipped, so the result is the question followed by the options in row order.
            View field = child.findViewById(R.id.questionEditText) != null ? child.findViewById(R.id.questionEditText)
                    : child.findViewById(R.id.editableOptionEditText);
            if (field != null) {
                fields.add((EditText) field);
            }
        }
        return fields;
    }

    /** A tap on a text lands on the nearest view around it that takes clicks. */
    private static void tap(View view) throws Exception {
        // Climbs until it reaches a view with a click listener or runs out of View parents; the
        // assertion below fails if even the last view reached does not handle the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        // Lets the work posted by the click run before the caller checks its effects.
        Waits.settle();
    }
}
