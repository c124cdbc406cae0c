/*
 * Turns each ProfileInfoModel into a generated ProfileInfoRow view and binds it with its list
 * position, for the multiple-profiles dialog.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.zalnefen.livelife.data.models.ProfileInfoModel
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper
import nl.zalnefen.livelife.ui.chat.mentioning.ProfileInfoRow
import nl.zalnefen.livelife.ui.chat.mentioning.ProfileInfoRow_

class ProfileInfoAdapter(context: Context) : BaseRecyclerViewAdapter<ProfileInfoModel, ProfileInfoRow>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ProfileInfoRow {
        // Rows fill the list width and take their height from their content, which
        // updateViewHeight relies on when it measures row 0.
        return ProfileInfoRow_.build(parent.context).also {
            it.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            it.setDividerFullWidth(true)
        }
    }

    override fun onBindViewHolder(holder: ViewWrapper<ProfileInfoRow>, position: Int) {
        // The position is passed along with the item so the row can use its index.
        holder.view.bind(getItem(position), position)
    }
}
