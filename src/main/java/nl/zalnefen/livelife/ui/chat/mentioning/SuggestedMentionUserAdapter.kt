/*
 * Turns each suggestion into a ProfileInfoRow and reports a click as a MentionableUser built from
 * the row's user and the query typed for it.
 */
package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel

class SuggestedMentionUserAdapter(context: Context) : BaseRecyclerViewAdapter<SuggestedMentionUserModel, ProfileInfoRow>() {

    lateinit var clickListener : (MentionableUser) -> Unit

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ProfileInfoRow {
        // build inflates the row's layout. Rows fill the list width and get indented dividers.
        return ProfileInfoRow_.build(parent.context).also {
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setDividerFullWidth(false)
        }
    }

    override fun onBindViewHolder(holder: ViewWrapper<ProfileInfoRow>, position: Int) {
        // clickListener must be set before binding, or reading it throws.
        holder.view.clickListener = clickListener;
        val mentionDataAtPosition = getItem(position)
        val profileAtPosition =  mentionDataAtPosition.profileInfoModel
        holder.view.bind(profileAtPosition, position)
        // Each bind replaces the handler, so a reused row reports the user it now shows, with the
        // default at-sign setting.
        holder.view.setOnClickListener {
            clickListener(MentionableUser(user=profileAtPosition.user, typedQuery=mentionDataAtPosition.queryData))
        }
    }
}
