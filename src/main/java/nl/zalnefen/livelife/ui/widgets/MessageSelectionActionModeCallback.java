/*
 * Drives a floating contextual action mode for one chat message, offering copy and share, plus
 * delete for the user's own server-confirmed messages. Menu titles come from the actionText map,
 * and clicks are matched back by title text, so the copy, share and delete entries need distinct
 * strings. The message holder is marked selected while the mode is open and unselected when it
 * ends. mActionMode tracks the open mode so finishActionMode can close it.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import nl.zalnefen.livelife.data.utils.MediaUtilsKt;
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener;
import nl.zalnefen.livelife.ui.chat.message_holders.BaseMessageHolder;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;

public class MessageSelectionActionModeCallback implements ActionMode.Callback {

    private final BaseMessageHolder mMessageHolder;
    private final Context mContext;
    private final ShareHelper mShareHelper;
    private final ClipboardManager mClipboard;
    /**
     * Listener for delete, held weakly and dereferenced only when delete is clicked.
     */
    private final WeakReference<ChatItemClickListener> mListenersRef;
    /**
     * Texts read by key: copy, share, delete, shareUsing (passed to the share helper),
     * chatmessage_shareinfo as the share template, and deepLink.
     */
    private final Map<String, String> mActionText;
    private ActionMode mActionMode;

    public MessageSelectionActionModeCallback(BaseMessageHolder messageHolder, Context context, WeakReference<ChatItemClickListener> listenersRef, Map<String, String> actionText) {
        mMessageHolder = messageHolder;
        mContext = context;
        mShareHelper = new ShareHelper(mContext);
        mClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        mListenersRef = listenersRef;
        mActionText = actionText;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mActionMode = mode;
        mMessageHolder.setSelected();
        // Items are added by title only, with no ids, which is why onActionItemClicked compares
        // titles.
        menu.add(mActionText.get("copy"));
        menu.add(mActionText.get("share"));
        boolean isReceivedFromServer = mMessageHolder.getChatRowItem().isReceivedFromServer();
        if (mMessageHolder.isMe()&&isReceivedFromServer) {
            menu.add(mActionText.get("delete"));
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mActionMode = null;
        mMessageHolder.setUnSelected();
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final String itemTitle = item.getTitle().toString();
        if (itemTitle.equals(mActionText.get("copy"))) {
            ClipData clip;
            // An empty media URI marks a text-only message, which is copied as plain text;
            // otherwise the media URI is copied as a URI clip.
            if (!"".equals(mMessageHolder.getMediaUri())) {
                Uri uri = Uri.parse(mMessageHolder.getMediaUri());
                clip = ClipData.newUri(mContext.getContentResolver(), "URI", uri);
            } else {
                clip = ClipData.newPlainText("simple text", mMessageHolder.getMessageContent());
            }
            mClipboard.setPrimaryClip(clip);
            mode.finish();
            return true;
        } else if (itemTitle.equals(mActionText.get("share"))) {
            // May be null when no complete share template is available.
            String message = getFullShareMessage();
            if ("".equals(mMessageHolder.getMediaUri())) {
                mShareHelper.shareText(message, mActionText.get("shareUsing"));
            } else {
                mShareHelper.shareMedia(mMessageHolder.getMediaUri(), message, MediaUtilsKt.getMimeType(mMessageHolder.getMessageMediaType()), mMessageHolder.getMessageMediaExtension(), mActionText.get("shareUsing"));
            }
            mode.finish();
            return true;
        } else if (itemTitle.equals(mActionText.get("delete"))){
            // The holder's adapter position identifies the message to delete.
            mListenersRef.get().onDeleteClicked(mMessageHolder.getAdapterPosition());
            mode.finish();
            return true;
        }
        return false;
    }

    private String getFullShareMessage() {
        String mediaText = (mMessageHolder.getMessageContent() != null) ? mMessageHolder.getMessageContent() : "";
        // Returns null when the template is missing, lacks either placeholder, or no deepLink is
        // known; a null message text becomes empty. Example: template "{messageText} {deepLink}"
        // with text Hi and deepLink L gives "Hi L".
        String shareTemplate = null;

        if (mActionText.containsKey("chatmessage_shareinfo")) {
            shareTemplate = mActionText.get("chatmessage_shareinfo");
        }

        if (shareTemplate == null) {
            return null;
        }

        boolean messageIsInTemplate = shareTemplate.contains("{messageText}");
        boolean linkIsInTemplate = shareTemplate.contains("{deepLink}");
        boolean linkIsKnown = mActionText.containsKey("deepLink");

        if (messageIsInTemplate && linkIsInTemplate && linkIsKnown) {
            String link = mActionText.get("deepLink");
            return Objects.requireNonNull(shareTemplate).replace("{messageText}", mediaText).replace("{deepLink}", link);
        } else {
            return null;
        }
    }

    public void startActionMode(View v) {
        // TYPE_FLOATING needs API 23; on older versions no action mode starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v.startActionMode(this, ActionMode.TYPE_FLOATING);
        }
    }

    public void finishActionMode() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }
}
