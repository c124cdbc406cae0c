package nl.zalnefen.livelife.ui.base.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses bind one item type T, given with its adapter position.
 */
abstract class MultipleTypeViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds the view holder to the object of type T.
     * @param item to bind the view to
     */
    abstract fun bind(item: T, position: Int)
}
