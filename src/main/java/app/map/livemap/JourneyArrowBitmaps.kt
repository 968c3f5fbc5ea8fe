package app.map.livemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.data.Mover
import app.hci.HciUtils
import app.util2.DelayFormatter
import app.util2.DrawableUtils
import de.talnolor.android.R

/**
 * Creates colored arrow bitmaps for journeys on the live map and caches them per fill color.
 */
class JourneyArrowBitmaps(context: Context) {
    companion object

    /** If true, arrows are drawn with a fixed color. Default is false.  */
    private val fixedArrowColor = AppConfig.getInstance().getBoolean("MAP_LIVEMAP_FIXED_ARROW_COLOR", false)

    /** If true, arrows are colored by the delay of the journey. Default is false.  */
    private val realtimeRing = AppConfig.getInstance().getBoolean("LIVEMAP_MARKER_REALTIME_RING", false)

    /**
     * A single drawable is recolored for each new cache entry. Its bitmap is taken right after
     * recoloring, before the next change.
     */
    private val arrowDrawable = context.getDrawable(R.drawable.haf_livemap_arrow) as GradientDrawable

    /**
     * Keyed by fill color only. The border depends on fixedArrowColor, which never changes for an
     * instance, so each key always has the same border. Entries are never evicted.
     */
    private val bitmapCache = SparseArray<Bitmap>()

    fun getArrowBitmap(journey: Mover, isPartOfJourney: Boolean, context: Context): Bitmap {
        // The realtime color wins over the fixed color. Without departure info, status 0 and a
        // delay of Int.MIN_VALUE are passed.
        val uniformColor = if (realtimeRing) {
            DelayFormatter(context).colorForDelay(
                    0,
                    journey.departure?.takeIf { it.isRealtime }?.delay ?: Int.MIN_VALUE,
                    "livemap"
            )
        } else if (fixedArrowColor) {
            ContextCompat.getColor(context, R.color.haf_livemap_arrow_bg)
        } else if (!(isPartOfJourney && !journey.lineId.isNullOrEmpty()) && !fixedArrowColor) {
            ContextCompat.getColor(context, R.color.haf_livemap_signet_product_fallback)
        } else {
            (journey.lineKey?.productColor ?: 0)
        }

        val borderColor = if (fixedArrowColor)
            ContextCompat.getColor(
                    context,
                    R.color.haf_livemap_arrow_border_fixed_bg_color
            ) else
            ContextCompat.getColor(context, R.color.haf_livemap_arrow_border)

        var bitmap = bitmapCache[uniformColor]
        if (bitmap == null) {
            // Set the color of the gradient drawable.
            arrowDrawable.setColor(uniformColor)
            arrowDrawable.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.haf_map_marker_livemap_stroke_width),
                    borderColor
            )
            bitmap = DrawableUtils.toBitmap(arrowDrawable)
            bitmapCache.put(uniformColor, bitmap)
        }
        return bitmap
    }
}
