package nl.zalnefen.livelife.ui.utils

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.facebook.common.util.UriUtil
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import nl.zalnefen.livelife.R

/**
 * Util class to configure imageviews.
 */
object ImageUtils {

    /**
     * Getter for the fallback URI of the profile images.
     */
    fun getPlaceholderProfileImgUri(): Uri {
        return getUriForDrawable(R.drawable.icon_username_inactive_hd)
    }

    /**
     * Converts a drawable resource id to an URI.
     */
    fun getUriForDrawable(@DrawableRes resId: Int): Uri {
        // The resource id goes in the path of Fresco's local resource scheme, so the view can load
        // a drawable like any other URI.
        return Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(resId.toString())
                .build()
    }

    /**
     * Sets an image on the given imageview, only the left corners are rounded.
     */
    fun setImageWithLeftRoundedCorners(imageView: SimpleDraweeView, imageUrl: String, cornerRadiusDpValue: Float, @ColorInt color: Int) {
        // OVERLAY_COLOR paints the corners in the given colour instead of clipping, so the colour
        // has to match whatever is behind the view.
        val roundingParams = RoundingParams.fromCornersRadius(cornerRadiusDpValue)
                .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                .setOverlayColor(color)

        // Order is top-left, top-right, bottom-right, bottom-left, so only the left corners keep
        // the radius. This overrides the all-corner radius set above.
        roundingParams.setCornersRadii(cornerRadiusDpValue, 0F, 0F, cornerRadiusDpValue)

        imageView.hierarchy.roundingParams = roundingParams
        imageView.setImageURI(imageUrl)
    }
}
