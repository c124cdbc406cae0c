/*
 * RecyclerView adapter whose items are Flowable<User> streams rather than users. Binding a row
 * subscribes that row's view, and every subscription goes into one CompositeDisposable. The
 * CompositeDisposable is cleared whenever items are replaced and on destroy. A row tap passes the
 * row's current user to the listener and disables the row for half a second.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.utils.ClickDisabler;

public class EventAttendeesAdapter extends BaseRecyclerViewAdapter<Flowable<User>,
        EventAttendeeView> {

    private OnProfileClickListener mOnProfileClickListener;
    private CompositeDisposable mDisposables;

    public EventAttendeesAdapter(OnProfileClickListener onProfileClickListener) {
        mDisposables = new CompositeDisposable();
        mOnProfileClickListener = onProfileClickListener;
    }

    @Override
    protected EventAttendeeView onCreateItemView(ViewGroup parent, int viewType) {
        // Uses build so the row layout is inflated and its fields bound before the view is handed
        // out. The row then fills the width and wraps its height.
        EventAttendeeView view = EventAttendeeView_.build(parent.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewWrapper<EventAttendeeView> holder,
                                 final int position) {
        // bind drops the row's own previous subscription. The new Disposable is also tracked here,
        // so clearing the adapter stops every row.
        mDisposables.add(holder.getView().bind(getItem(position)));
        holder.getView().setOnClickListener(view -> {
            if (mOnProfileClickListener != null) {
                mOnProfileClickListener.onClickProfile(holder.getView().getUser());
                // Runs after the listener call and only when a listener is set, to block a repeat
                // tap from opening a second dialog.
                ClickDisabler.disableForHalfSecond(holder.getView());
            }
        });
    }

    @Override
    public void setItems(List<Flowable<User>> items) {
        // clear, unlike dispose, leaves the CompositeDisposable usable for the new items'
        // subscriptions.
        mDisposables.clear();
        super.setItems(items);
    }

    @Override
    public void setItems(List<Flowable<User>> items, boolean shouldSort) {
        mDisposables.clear();
        super.setItems(items, shouldSort);
    }

    public void destroy() {
        mDisposables.clear();
        // With the listener set to null, later taps on any row do nothing.
        mOnProfileClickListener = null;
    }

    public interface OnProfileClickListener {
        void onClickProfile(User user);
    }
}
