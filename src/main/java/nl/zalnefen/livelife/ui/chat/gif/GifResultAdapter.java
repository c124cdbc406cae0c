/*
 * Shows a growing list of GIF URL strings in a RecyclerView, loading each one with Fresco into a
 * SimpleDraweeView with rounded corners. When the last row is bound, the adapter asks
 * NextPageListener for more results, and the caller appends them with addGifs. A tap on a cell
 * looks up the URL at the holder's current adapter position and passes it to ClickListener.
 * removeAllItems drops every URL at once.
 */
package nl.zalnefen.livelife.ui.chat.gif;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.utils.ListUtilsKt;

public class GifResultAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mGifList;
    private ClickListener mListener;
    private NextPageListener mPageListener;

    public GifResultAdapter(Context context, ClickListener listener, NextPageListener pageListener) {
        mContext = context;
        mListener = listener;
        mGifList = new ArrayList<>();
        mPageListener = pageListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gif_result, parent, false);
        return new GifViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding the last row asks for the next page. With 20 URLs, binding position 19 triggers
        // it, and it fires again whenever that row is rebound until addGifs makes the list longer.
        if(position == mGifList.size() -1){
            mPageListener.nextPageNeeded();
        }
        String url = mGifList.get(position);
        ((GifViewHolder) holder).bind(url);
    }

    @Override
    public int getItemCount() {
        return mGifList.size();
    }

    public void addGifs(@NonNull List<String> gifs) {
        if(mGifList == null) mGifList = new ArrayList<>();
        mGifList.addAll(gifs);
        // A full data-set change rebinds every visible row, not just the appended range.
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        // The list is swapped for a new one rather than cleared. Clicks always read the current
        // mGifList, so a position from the old list must pass the range check in onClick.
        mGifList = new ArrayList<>();
        notifyDataSetChanged();
    }

    class GifViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SimpleDraweeView mGifImage;

        public GifViewHolder(View view) {
            super(view);
            mGifImage = view.findViewById(R.id.view_gifresult);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // changing. The isInRange check stands between it and the list lookup.
            if(mListener != null && ListUtilsKt.isInRange(mGifList, getAdapterPosition())){
                mListener.onGifClicked(mGifList.get(getAdapterPosition()));
            }
        }

        public void bind(String url){
            setImage(url);
            // Only the image view takes clicks, not the whole item view.
            mGifImage.setOnClickListener(this);
        }

        private void setImage(String url) {
            // Every bind builds a new controller, so a recycled holder's view switches to the new
            // URL's request, and auto-play starts the animation once it is decoded.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setAutoPlayAnimations(true)
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // Final and intermediate images both resize the cell, so it takes the
                            // right shape as soon as any frame's size is known.
                            updateAspectRation(imageInfo);
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                            updateAspectRation(imageInfo);
                        }

                        private void updateAspectRation(ImageInfo info) {
                            // The float cast avoids integer division. A 480x270 GIF gives 1.78, so
                            // the view's height becomes its width divided by 1.78.
                            mGifImage.setAspectRatio((float) info.getWidth() / info.getHeight());

                            // Corners get a radius of 10 px. OVERLAY_COLOR paints the corners
                            // white on top of the image instead of clipping the bitmap.
                            RoundingParams roundingParams = RoundingParams.fromCornersRadius(10);
                            roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR);
                            roundingParams.setOverlayColor(mContext.getResources().getColor(R.color.white));
                            roundingParams.setRoundAsCircle(false);
                            ((GenericDraweeHierarchy) mGifImage.getHierarchy()).setRoundingParams(roundingParams);
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }

                        @Override
                        public void onRelease(String id) {

                        }
                    })
                    .build();
            mGifImage.setController(controller);
            mGifImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onBindViewHolder whenever the last row is bound.
     */
    public interface NextPageListener{
        void nextPageNeeded();
    }

    /**
     * Receives the URL of the tapped GIF.
     */
    public interface ClickListener{
        void onGifClicked(String url);
    }
}
