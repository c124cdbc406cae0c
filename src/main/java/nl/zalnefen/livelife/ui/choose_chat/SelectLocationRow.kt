/*
 * A list row that shows one location: its circle-cropped image, title, type icon and visitor
 * names. bind stores the model so the adapter's click handler can read its id. Because the adapter
 * reuses rows, every call to bind overwrites each field that the previous model set.
 */
package nl.zalnefen.livelife.ui.choose_chat

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.view_choose_location.view.*

import nl.zalnefen.livelife.data.models.SelectLocationModel
import nl.zalnefen.livelife.ui.utils.MapUtils
import nl.zalnefen.livelife.ui.utils.getUserNamesString

import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_choose_location")
open class SelectLocationRow @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleA: Int = 0)
    : ConstraintLayout(context, attrs, defStyleA) {
    /**
     * Must be bound before the row can be clicked, since the adapter's listener reads its id.
     */
    lateinit var selectLocationModel: SelectLocationModel
    lateinit var clickListener: (String) -> Unit

    fun bind(selectLocationModel: SelectLocationModel) {
        this.selectLocationModel = selectLocationModel
        // Glide ties the load to this view, so binding a new model replaces any image request
        // still pending for the old one.
        Glide.with(this)
                .load(selectLocationModel.locationImageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(locationImage)
        locationTitle.text = selectLocationModel.locationTitle
        locationTypeIcon.setImageResource(MapUtils.getMapIcon(false, selectLocationModel.locationType, true))
        locationVisitors.text = selectLocationModel.users.getUserNamesString()
    }

}
