/*
 * Keeps chat rows sorted newest first and forwards insertions, moves and changes to the given
 * MessageAdapter through SortedListAdapterCallback.
 */
package nl.zalnefen.livelife.ui.utils.chat;

import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import nl.zalnefen.livelife.data.models.ChatRowItem;
import nl.zalnefen.livelife.ui.chat.MessageAdapter;

public class SortedMessageList extends SortedList<ChatRowItem> {

    public SortedMessageList(MessageAdapter adapter) {
        super(ChatRowItem.class, new SortedListAdapterCallback<ChatRowItem>(adapter) {
            @Override
            public int compare(ChatRowItem a, ChatRowItem b) {
                // The arguments are swapped so a larger timestamp sorts first, for example 200
                // before 100.
                return Long.compare(b.getTimestamp(), a.getTimestamp());
            }

            @Override
            public boolean areContentsTheSame(ChatRowItem oldItem, ChatRowItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(ChatRowItem item1, ChatRowItem item2) {
                // Rows with the same id are one item, so re-adding one with changed content is
                // applied as a change and not as a new row.
                return item1.getId().equals(item2.getId());
            }
        });
    }

}
