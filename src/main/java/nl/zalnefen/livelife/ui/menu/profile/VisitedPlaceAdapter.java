/*
 * Binds LocationViewModel items to VisitedPlaceRow views in a RecyclerView. On each bind the
 * adapter gives the row the shared visited-times flowable before calling the row's bind, because
 * the row subscribes to that flowable inside bind. It also sets a click handler that passes the
 * position, the item and the row to the listener.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class VisitedPlaceAdapter extends BaseRecyclerViewAdapter<LocationViewModel, VisitedPlaceRow> {

  private OnLocationClickListener mOnClickListener;
  private Flowable<String> mFlowable;

  @Override
  protected VisitedPlaceRow onCreateItemView(final ViewGroup parent, final int viewType) {
    return VisitedPlaceRow_.build(parent.getContext());
  }

  public void setOnClickListener(OnLocationClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  /**
   * Set this before any row is bound; VisitedPlaceRow.bind subscribes to it directly.
   */
  public void setVisitedTimesFlowable(Flowable<String> flowable) {
    this.mFlowable = flowable;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewWrapper<VisitedPlaceRow> holder, int position) {
    super.onBindViewHolder(holder, position);
    // Order matters: the row subscribes to the flowable during bind, so the flowable has to be in
    // place first.
    holder.getView().setVisitedTimesFlowable(mFlowable);
    holder.getView().bind(getData().get(position));
    // The listener field is read when the click happens, so it must be set before a row is tapped.
    holder.itemView.setOnClickListener(view ->
        mOnClickListener.onLocationClick(position, getData().get(position) ,holder.getView())
    );
  }

  public interface OnLocationClickListener {
    void onLocationClick(int position, LocationViewModel locationViewModel, final VisitedPlaceRow visitedPlaceRow);
  }
}
