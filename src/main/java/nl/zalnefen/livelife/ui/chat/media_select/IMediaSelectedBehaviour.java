/*
 * Sets out what a picked media item must do before it is sent: supply its preview view, finish
 * pending edits and report through AfterEditsFinishedListener, clean up before cancel, and turn
 * itself into an upload through UploadMediaCallback.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.zalnefen.livelife.ui.chat.UploadMediaCallback;

public interface IMediaSelectedBehaviour {

    View getBackgroundView(ViewGroup parent);

    void applyAfterEdits(VideoSelectedBehaviour.AfterEditsFinishedListener listener);

    void beforeCancel();

    void send(@Nullable String fileExtension,
              @Nullable String caption,
              @NonNull UploadMediaCallback callback,
              boolean addStory,
              String replyModel);

}
