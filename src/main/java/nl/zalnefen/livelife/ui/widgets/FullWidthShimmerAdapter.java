/*
 * Shimmer placeholder adapter that makes every placeholder row as wide as its parent, with its
 * height wrapping its content.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.view.ViewGroup;

import com.cooltechworks.views.shimmer.ShimmerAdapter;
import com.cooltechworks.views.shimmer.ShimmerViewHolder;

public class FullWidthShimmerAdapter extends ShimmerAdapter {

    @Override
    public void onBindViewHolder(ShimmerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after super so these params win over any set during the base binding.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }
}
