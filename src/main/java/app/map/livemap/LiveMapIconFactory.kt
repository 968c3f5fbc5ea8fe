/*
 * Picks or draws the map marker icon for a moving journey from configured LiveMapProduct entries.
 * The constructor indexes each product under every single bit set in its product bits, optionally
 * with its line name. getProduct looks a trip up by mask and name, falling back to the mask alone.
 * createIcon walks a fixed chain and keeps the first non-null result: filter icon, secondary icon,
 * HIM icon, no-realtime icon, a generated colored disc, the product icon, then the default style.
 * It may then overlay a warning badge. Each result carries journeyHash, which is built from the
 * journey attributes the product's flags make relevant and is 0 when none are.
 */
package app.map.livemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.data.Mover
import app.data.Trip
import app.hci.HciUtils
import app.util2.DelayFormatter
import app.util2.DrawableUtils
import app.util2.ProductGroups
import app.util2.ProductStyle
import de.talnolor.android.R
import de.talnolor.maps.pojo.LiveMapProduct
import java.util.Hashtable

open class LiveMapIconFactory(private val context: Context, products: List<LiveMapProduct>?) {
    private val productsByKey: Hashtable<String, LiveMapProduct?> = Hashtable<String, LiveMapProduct?>()

    /**
     * Splits the bit field into single bits. For prodBitsDecimal 5 (binary 101), biti runs 1, 2, 4
     * and keys are built for 1 and 4, then 8 > 5 ends the loop. A value of 0 or below indexes
     * nothing, and a later product with the same key replaces the earlier one.
     */
    init {
       if (products != null) {
            for (prod in products) {
                var biti = 1
                while (biti <= prod.getProdBitsDecimal()) {
                    val bit = biti and prod.getProdBitsDecimal()
                    if (bit == biti && bit != 0) {
                        if (!TextUtils.isEmpty(prod.getLineName())) {
                            productsByKey.put(buildKey(bit, prod.getLineName()), prod)
                        } else {
                            productsByKey.put(buildKey(bit, null), prod)
                        }
                    }
                    biti *= 2
                }
            }
        }
    }

    /**
     * Builds "clmsk|<modes>" plus "|<line>" when a line is given; a null or empty line yields the
     * mask-only key that getProduct uses as its fallback.
     */
    private fun buildKey(modes: Int, line: String?): String {
        val builder: StringBuilder = StringBuilder("clmsk|")
        builder.append(modes)
        if (!TextUtils.isEmpty(line)) {
            builder.append("|").append(line)
        }
        return builder.toString()
    }

    /**
     * Joins the relevant attributes into one pipe-separated string and returns its hashCode, so
     * equal inputs give equal values, though different inputs can collide.
     */
    open fun journeyHash(product: LiveMapProduct?, j: Mover?): Int {
        if (j == null || product == null) {
            // no journey or product available
            return 0
        }

        val iconServerColors = product.getIconServerColors()
        val drawHimHint = product.getDrawHimHint()
        // client config flag
        val drawRtHint = AppConfig.featureFlags.getBoolean("LIVEMAP_MARKER_REALTIME_RING", false)
        if (!iconServerColors && !drawHimHint && !drawRtHint) {
            // not relevant
            return 0
        }

        val builder = StringBuilder()
        if (iconServerColors || drawRtHint) {
            val iconKey = j.lineKey?.productKey
            // The journey name stands in when the product key is null or empty.
            builder.append(if (TextUtils.isEmpty(iconKey)) j.name else iconKey)
            builder.append("|")
            // A departure that is missing or not realtime passes Int.MIN_VALUE as its delay.
            builder.append(
                    DelayFormatter(context).colorForDelay(
                            0,
                            j.departure?.takeIf { it.isRealtime }?.delay ?: Int.MIN_VALUE,
                            "livemap"
                    )
            )
            builder.append("|")
            builder.append(j.lineKey?.textColor ?: 0)
            builder.append("|")
            builder.append(j.lineKey?.productColor ?: 0)
            builder.append("|")
        }

        if (drawHimHint) {
            // Appends "true" or "false", so only whether messages exist matters, not how many.
            builder.append(j.messageCount > 0)
            builder.append("|")
        }

        // Realtime changes the icon only when the product has a no-realtime icon, so it is hashed
        // only then. With server colors, the result is e.g. "RE5|<delay
        // color>|<text>|<product>|false|".
        if (!TextUtils.isEmpty(product.getIconWithoutRTKey())) {
            builder.append(j.departure?.isRealtime ?: false)
            builder.append("|")
        }

        return builder.toString().hashCode()
    }

    /**
     * Keys hold single bits, so only a productMask equal to an indexed bit can match. For mask 4
     * and name "S1", it tries "clmsk|4|S1" and then "clmsk|4".
     */
    open fun getProduct(lastTrip: Trip): LiveMapProduct? {
        val product: LiveMapProduct? = productsByKey.get(buildKey(lastTrip.productMask, lastTrip.name))
        return if (product != null) product else productsByKey.get(buildKey(lastTrip.productMask, null))
    }

    open fun createIcon(product: LiveMapProduct?, j: Mover?, singleJourney: Boolean, hasTwoIcons: Boolean): IconResult? {
        var result: IconResult? = null
        // filter icon for single journeys
        val defaultResId = if (singleJourney && product != null && !TextUtils.isEmpty(product.getIconFilterKey())) context.getResources().getIdentifier(product.getIconFilterKey(), "drawable", context.getPackageName()) else 0
        if (defaultResId != 0) {
            result = IconResult(defaultResId, null, null, journeyHash(product, j))
        }

        // Set only for non-single markers of journeys with at least one message; it also gates the
        // HIM icon step below.
        val drawHimHint = !singleJourney && product != null && j != null && product.getDrawHimHint() && j.messageCount > 0

        // Needs the caller to allow two icons and a non-empty lineId.
        if (result == null && hasTwoIcons && j != null && !j.lineId.isNullOrEmpty() && product != null && !TextUtils.isEmpty(product.getIconSecondaryKey())) {
            // try the secondary icon
            result = loadDrawableIcon(product.getIconSecondaryKey(), product, j)
        }

        if (result == null && drawHimHint && product != null && !TextUtils.isEmpty(product.getIconHimKey())) {
            // try with HIM icon
            result = loadDrawableIcon(product.getIconHimKey(), product, j)
        }

        if (result == null && !singleJourney && product != null && j != null && !TextUtils.isEmpty(product.getIconWithoutRTKey())) {
            // try the icon for journeys without realtime
            if (!(j.departure?.isRealtime ?: false)) {
                result = loadDrawableIcon(product.getIconWithoutRTKey(), product, j)
            }
        }

        if (result == null && !singleJourney && product != null && product.getIconServerColors() && j != null) {
            // create icon with server-defined color and label
            val size = context.getResources().getDimensionPixelSize(R.dimen.haf_map_icon_size_generated)
            var label: String = j.lineKey?.productKey ?: ""
            if (TextUtils.isEmpty(label)) {
                label = j.name
            }
            val generatedIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(generatedIcon)
            val paint = Paint()
            paint.setAntiAlias(true)
            paint.setStyle(Paint.Style.FILL)

            val borderWidth = context.getResources().getDimensionPixelSize(R.dimen.haf_map_icon_generated_border)
            val textBounds = Rect()
            // Labels longer than three characters skip text sizing and draw the product icon
            // instead.
            var fallBack = label == null || label.length > 3

            // Shrink the text to fit; fall back to the product icon if it would get too small.
            if (!fallBack) {
                paint.setTypeface(Typeface.DEFAULT)
                val maxTextSize = context.getResources().getDimensionPixelSize(R.dimen.haf_map_icon_generated_max_text_size)
                val minTextSize = context.getResources().getDimensionPixelSize(R.dimen.haf_map_icon_generated_min_text_size)
                paint.setTextSize(maxTextSize.toFloat())
                paint.getTextBounds(label, 0, label.length, textBounds)
                // Text room is the icon minus both borders and half the max text size. For
                // example, with size 48, border 2 and max 20, the room is 34 px. A label 40 px
                // wide gives factor 0.85 and text size 17, kept unless below the minimum, which
                // forces the fallback. A zero-width label gives an infinite ratio, capped at 1.
                val factor = Math.min(1f, (size - 2 * borderWidth - maxTextSize / 2).toFloat() / textBounds.width())
                val size2 = (factor * maxTextSize).toInt()
                if (size2 < minTextSize) {
                    fallBack = true
                } else if (size2 != maxTextSize) {
                    paint.setTextSize(size2.toFloat())
                    paint.getTextBounds(label, 0, label.length, textBounds)
                }
            }

            // draw border
            paint.setColor(ContextCompat.getColor(context, R.color.haf_livemap_generated_icon_border))
            // Two full-circle fills are drawn: the outer one in the border color, then an inner
            // one inset by borderWidth in the product color, leaving a border ring.
            canvas.drawArc(RectF(1f, 1f, (size - 1).toFloat(), (size - 1).toFloat()), 0f, 360f, true, paint)
            // draw background
            paint.setColor(j.lineKey?.productColor ?: 0)
            canvas.drawArc(RectF(
                    borderWidth.toFloat(), borderWidth.toFloat(), (size - borderWidth).toFloat(), (size
                    - borderWidth).toFloat()), 0f, 360f, true, paint)

            // draw product icon or text
            if (fallBack) {
                var fbIcon: IconResult? = if (!TextUtils.isEmpty(product.getIconKey())) loadDrawableIcon(product.getIconKey(), product, j) else null
                if (fbIcon == null) {
                    fbIcon = defaultIcon(product, j)
                }
                // pick the round or the rectangular fallback icon
                var fbBitmap = scaleIconBitmap(fbIcon, R.dimen.haf_map_icon_generated_fallback_icon_round)
                // Probes the pixel at one eighth of the width and height, e.g. (5, 5) for a 40 px
                // bitmap. If that pixel is transparent the round size is kept; if opaque the
                // rectangular size is used.
                if (fbBitmap != null && Color.alpha(fbBitmap.getPixel(fbBitmap.getWidth() / 8, fbBitmap.getHeight() / 8)) != 0x00) {
                    // circular fallback icon wouldn't be transparent at 1/8 from top => use rectangular fallback icon instead
                    fbBitmap = scaleIconBitmap(fbIcon, R.dimen.haf_map_icon_generated_fallback_icon_rectangular)
                }

                // draw fallback icon
                if (fbBitmap != null) {
                    canvas.drawBitmap(
                            fbBitmap,
                            ((size - fbBitmap.getWidth()) / 2).toFloat(),
                            ((size - fbBitmap.getHeight()) / 2).toFloat(),
                            null
                    )
                }
            } else {
                paint.setColor(j.lineKey?.textColor ?: 0)
                paint.setTextAlign(Paint.Align.CENTER)
                // Align.CENTER makes x the horizontal centre, and a baseline at (size + text
                // height) / 2 puts the text roughly in the vertical middle.
                canvas.drawText(label, (size / 2).toFloat(), ((size + textBounds.height()) / 2).toFloat(), paint)
            }

            // remember result
            result = IconResult(0, null, generatedIcon, journeyHash(product, j))
        }

        if (result == null && product != null && !TextUtils.isEmpty(product.getIconKey())) {
            // try the product icon
            result = loadDrawableIcon(product.getIconKey(), product, j)
        }

        // fall back to the default product icon
        if (result == null) {
            // defaultIcon never returns null, so result is non-null from here on.
            result = defaultIcon(product, j)
        }

        // add the HIM warning badge
        if (drawHimHint) {
            // The bitmap comes from the result itself, else is decoded from its resource, else is
            // taken from a BitmapDrawable.
            var generated = result.bitmap
            if (generated == null) {
                if (result.resourceId != 0) {
                    generated = BitmapFactory.decodeResource(context.getResources(), result.resourceId)
                } else {
                    val d = result.drawable
                    generated = if (d != null && d is BitmapDrawable) d.bitmap else null
                }
            }

            if (generated != null) {
                val combined = Bitmap.createBitmap(generated.getWidth(), generated.getHeight(), generated.getConfig())
                val himflag = BitmapFactory.decodeResource(context.getResources(), R.drawable.haf_ic_rt_warn)
                combined.eraseColor(Color.TRANSPARENT)
                val canvas = Canvas(combined)
                val paint = Paint()
                paint.setFilterBitmap(true)
                canvas.drawBitmap(generated, 0f, 0f, paint)
                // Places the badge at the top-right; a badge wider than the icon gets a negative x
                // and is clipped.
                val x = generated.getWidth() - himflag.getWidth()
                canvas.drawBitmap(himflag, x.toFloat(), 0f, paint)
                generated = combined
            }

            // The badged result always has resourceId 0; if no bitmap could be obtained, its
            // bitmap is null too.
            return IconResult(0, null, generated, journeyHash(product, j))
        }

        return result
    }

    /**
     * Resolves a drawable by name in the app package; a 0 id becomes null so createIcon tries the
     * next source.
     */
    private fun loadDrawableIcon(iconName: String?, product: LiveMapProduct?, j: Mover?): IconResult? {
        // try to load icon by name and return null if not found
        val drawableId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName())
        if (drawableId != 0) {
            return IconResult(drawableId, null, null, journeyHash(product, j))
        }
        return null
    }

    /**
     * Never returns null. Without a journey, it uses the first product group of the product bits,
     * or 1 when there is no product. An icon of 0 falls back to the default product key's style.
     */
    private fun defaultIcon(product: LiveMapProduct?, j: Mover?): IconResult {
        var icon: Int
        if (j != null) {
            // use icon for product of journey
            icon = ProductStyle(context, j).mapDrawableId
        } else {
            // use icon for first product group of the product bits
            val pg = ProductGroups(context, R.array.haf_prodgroups_default, if (product != null) product.getProdBitsDecimal() else 1)
            if (pg.selectedIndexes.size > 0) {
                icon = ProductStyle(pg.context, pg.resolveArray(R.array.haf_prodgroup_keys)[0]).mapDrawableId
            } else {
                icon = 0
            }
        }
        if (icon == 0) {
            // use default product style
            icon = ProductStyle(context, context.getResources().getString(R.string.haf_prodkey_default)).mapDrawableId
        }
        return IconResult(icon, null, null, journeyHash(product, j))
    }

    /**
     * Results built in this class set at most one of resourceId and bitmap, and hash is
     * journeyHash of the product and journey.
     */
    class IconResult(
            @JvmField var resourceId: Int,
            drawable: Drawable?,
            @JvmField var bitmap: Bitmap?,
            @JvmField var hash: Int
    ) {
        // The drawable argument is not taken over.
        @JvmField var drawable: Drawable? = null
    }

    /**
     * A resource id wins over a bitmap; with neither, or a null icon, the result is null.
     */
    private fun scaleIconBitmap(icon: IconResult?, targetSizeRes: Int): Bitmap? {
        val targetSize = context.getResources().getDimensionPixelSize(targetSizeRes)
        if (icon != null) {
            if (icon.resourceId != 0) {
                return DrawableUtils.decodeScaledBitmap(context, icon.resourceId, targetSize)
            }
            val bitmap = icon.bitmap
            if (bitmap != null) {
                return DrawableUtils.scaleBitmap(context, bitmap, targetSize)
            }
        }
        return null
    }
}
