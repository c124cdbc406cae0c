/*
 * Serves a small HTML page and a PNG from a local HttpServer, types the page's URL into a chat
 * room, and checks the link preview built from it before and after sending. setUp encodes an 8x8
 * bitmap as the PNG and starts the server on a free loopback port. The server's handler records
 * every requested path in mRequested, so the test can see that the page's og:image was fetched.
 * After sending, the test polls room-messages for the user's message, then waits for the preview
 * inside the message list. tearDown stops the server after each test.
 */
package nl.zalnefen.livelife.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;

import static org.junit.Assert.assertEquals;

/** Chat: a typed URL shows the page's preview (title, description, image) above the field, and the sent message shows it too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkPreviewTest {

    /**
     * Chat room id; the sent message is looked up under room-messages/ followed by this id.
     */
    private static final String ROOM = "loc-cafe-grachtzicht";

    private HttpServer mServer;
    /**
     * A CopyOnWriteArrayList, because the server's handler adds paths on its own thread while the
     * test thread reads the list with contains.
     */
    private final List<String> mRequested = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        FirebaseAuth.getInstance().signOut();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 ARGB bitmap compressed to PNG (PNG ignores the quality value); any valid image
        // works as the og:image the preview loads.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The title, og:description and the relative og:image path are what the preview shows;
        // /cover.png resolves against the page URL to this same server.
        byte[] page = ("<html><head><title>Canal tours</title>"
                + "<meta property=\"og:description\" content=\"Boats leave every half hour.\">"
                + "<meta property=\"og:image\" content=\"/cover.png\"></head><body>Tours</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, read back later through getAddress(); a backlog
        // of 0 uses the system default.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            mRequested.add(exchange.getRequestURI().getPath());
            // Any path ending in .png gets the image and every other path gets the page, so
            // /tours.html and /cover.png are both served by one context.
            boolean image = exchange.getRequestURI().getPath().endsWith(".png");
            byte[] body = image ? png.toByteArray() : page;
            exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "text/html; charset=utf-8");
            // The exact body length is sent with the headers, and closing the body in
            // try-with-resources ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        mServer.stop(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void typedUrlShowsItsPreviewAndTheSentMessageCarriesIt() throws Exception {
        String uid = AppScreens.signUp("linker");
        ChatActivity_ chat = AppScreens.openChat(ROOM).get();
        String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/tours.html";
        String text = "Look at " + url;

        ((TextView) chat.findViewById(R.id.chatEnterText)).setText(text);
        View preview = chat.findViewById(R.id.linkPreviewPreviewView);
        Waits.until("the preview above the field", () -> preview.getVisibility() == View.VISIBLE);
        assertEquals("Canal tours", ((TextView) preview.findViewById(R.id.previewTitle)).getText().toString());
        assertEquals("Boats leave every half hour.", ((TextView) preview.findViewById(R.id.previewDescription)).getText().toString());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.previewThumbnail).getVisibility());
        // A visible thumbnail does not prove the image was requested, so the server's list of
        // paths is checked for it.
        Waits.until("the page's image loaded", () -> mRequested.contains("/cover.png"));

        chat.findViewById(R.id.chatButtonSend).performClick();
        // The message is matched by both userId and text, because the room can hold other
        // messages.
        Waits.until("the message in the room", () -> {
            Object messages = AppScreens.value("room-messages/" + ROOM);
            for (Object m : ((Map<String, Object>) messages).values()) {
                if (uid.equals(((Map<String, Object>) m).get("userId")) && text.equals(((Map<String, Object>) m).get("message"))) {
                    return true;
                }
            }
            return false;
        });
        Waits.until("the preview in the sent message", () -> {
            // The preview container is looked up inside the message list and stays null until a
            // row with a preview has been bound.
            View row = chat.findViewById(R.id.chatListMessages).findViewById(R.id.message_url_preview_container);
            return row != null && row.isShown()
                    && "Canal tours".contentEquals(((TextView) row.findViewById(R.id.preview_title)).getText())
                    && "Boats leave every half hour.".contentEquals(((TextView) row.findViewById(R.id.preview_info)).getText());
        });
    }
}
