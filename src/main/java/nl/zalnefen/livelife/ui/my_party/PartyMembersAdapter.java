/*
 * Recycler adapter that shows party members in PartyMemberView rows. It forwards each row's remove
 * click to an outer listener and shows the remove button only when the current user is the leader.
 */
package nl.zalnefen.livelife.ui.my_party;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

public class PartyMembersAdapter extends BaseRecyclerViewAdapter<PartyMemberViewModel, PartyMemberView> implements PartyMemberView.PartyMemberViewListener {

    private boolean mIsUserLeader;
    private PartyMemberView.PartyMemberViewListener mListener;

    public void setListener(PartyMemberView.PartyMemberViewListener listener) {
        mListener = listener;
    }

    @Override
    protected PartyMemberView onCreateItemView(ViewGroup parent, int viewType) {
        PartyMemberView view = PartyMemberView_.build(parent.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Sets the listener and rebinds on every call before setting button visibility, so a recycled
     * row always picks up the current leader flag.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<PartyMemberView> holder, int position) {
        holder.getView().setListener(PartyMembersAdapter.this);
        holder.getView().bind(getData().get(position), position);
        holder.getView().mRemoveMemberButton.setVisibility(mIsUserLeader ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRemoveMemberClicked(PartyMemberViewModel model, int position) {
        if (mListener != null) mListener.onRemoveMemberClicked(model, position);
    }

    @Override
    public long getItemId(int i) {
        // Uses the user's creation time as the item id, so two members created at the same time
        // share an id.
        return getData().get(i).getUser().getCreationTime();
    }

    /**
     * The flag is read only in onBindViewHolder, so a change shows on rows once they are rebound.
     * This method does not notify the adapter itself.
     */
    void setIsUserLeader(boolean isUserLeader) {
        mIsUserLeader = isUserLeader;
    }

}
