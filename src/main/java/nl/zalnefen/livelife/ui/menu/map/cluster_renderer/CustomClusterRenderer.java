/*
 * Draws map markers for user cluster items and for groups of them. A single item uses the item's
 * own drawable resource as its icon. A group of two or more is drawn as one marker whose icon
 * shows the member count. Both kinds of marker are centred on their position.
 */
package nl.zalnefen.livelife.ui.menu.map.cluster_renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.MapUserClusterItem;

public class CustomClusterRenderer extends DefaultClusterRenderer<MapUserClusterItem> {


    /**
     * Kept so the cluster icon builder can create an IconGenerator and inflate the cluster layout
     * each time a cluster is drawn.
     */
    private Context mContext;

    public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<MapUserClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.mContext = context;

    }

    @Override
    protected void onBeforeClusterItemRendered(MapUserClusterItem item, MarkerOptions markerOptions) {
        // An anchor of (0.5, 0.5) puts the icon's centre, not its bottom middle, on the map
        // coordinate.
        markerOptions.anchor(0.5F, 0.5F);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getResourceId()));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapUserClusterItem> cluster, MarkerOptions markerOptions) {
        markerOptions.anchor(0.5F, 0.5F);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getBitmapForCluster(cluster)));
    }

    /**
     * Builds a new IconGenerator for each call. It drops the generator's default background so
     * only the inflated view_cluster_item layout shows, and renders the member count as text into
     * it. For example, a cluster of 7 items yields an icon reading "7".
     */
    private Bitmap getBitmapForCluster(Cluster<MapUserClusterItem> cluster) {
        String clusterSize = String.valueOf(cluster.getSize());
        IconGenerator factory = new IconGenerator(mContext);
        factory.setBackground(null);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_cluster_item, null, false);
        factory.setContentView(contentView);
        return factory.makeIcon(clusterSize);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapUserClusterItem> cluster) {
        // Any group larger than one is merged, so two items at nearby points already appear as a
        // single count marker.
        return cluster.getSize() > 1;
    }
}
