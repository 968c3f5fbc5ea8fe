package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.data.ConnectionPart;
import app.data.LineKey;
import app.data.TripInfo;
import app.wrap.DefaultStyle;

import de.talnolor.android.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * A helper class to access properties of a given product (train, bus, ...), such as its icon and color.
 */
public class ProductStyle {

    public final Context context;
    public LineKey source;
    public String productKey;
    /**
     * True after a null key was passed. Icon lookups then return null or 0 instead of falling back
     * to the default product.
     */
    public boolean keyMissing;
    public @ColorInt Integer resolvedColor;

    /**
     * A null key only sets keyMissing and leaves the previous productKey in place.
     */
    public final void setProductKey(String productKey) {
        if (productKey == null) {
            keyMissing = true;
        } else {
            keyMissing = false;
            this.productKey = productKey;
        }
    }

    public final void setSource(LineKey source) {
        // The source is always wrapped, and a text color of 0 is replaced by the signet text
        // color.
        this.source = new DefaultStyle(source);
        if (this.source.getTextColor() == 0) {
            ((DefaultStyle) this.source).textColor = ContextCompat.getColor(context, R.color.haf_product_signet_text);
        }
        // The product key always follows the new source, so setting a source overrides any key set
        // before.
        setProductKey(this.source.getProductKey());
    }

    /**
     * Creates a new ProductStyle object with an explicitly set ProdKey and the given context.
     *
     * @param context The context for which the ProductStyle is needed
     * @param prodKey The product key
     */
    public ProductStyle(Context context, String prodKey) {
        this.context = context;
        // setSource also sets the key from the source, so the explicit key has to be applied after
        // it to take effect.
        setSource((LineKey) null);
        setProductKey(prodKey);
    }

    /**
     * Creates a new ProductStyle for the product of the given line.
     *
     * @param context The context
     * @param line    The line to use
     */
    public ProductStyle(Context context, LineKey line) {
        this.context = context;
        // A null line falls back to an empty DefaultStyle, so source is never null after this
        // constructor.
        this.source = line != null ? line : new DefaultStyle();
        setProductKey(source.getProductKey());
    }

    /**
     * Creates a new ProductStyle for the default product key.
     *
     * @param context a context to look up the product drawable in
     */
    public static ProductStyle fromContext(Context context) {
        return new ProductStyle(context, context.getResources().getString(R.string.haf_prodkey_default));
    }

    /**
     * Returns the Drawable for the product.
     * This can be null in case the product icon is not found.
     *
     * @return the Drawable of the product icon.
     */
    @Nullable
    public Drawable getDrawable() {
        if (keyMissing) {
            return null;
        }
        // Falls back to the default product's drawable when no key-specific one exists.
        int drawableId = findResourceId("drawable", buildCandidateNames(false));
        if (drawableId != 0) {
            return DrawableUtils.applyTintIfNeeded(ContextCompat.getDrawable(context, drawableId), false);
        }
        return null;
    }

    public int getDrawableId() {
        if (keyMissing) {
            return 0;
        }
        return findResourceId("drawable", buildCandidateNames(false));
    }

    public int getMapDrawableId() {
        if (keyMissing) {
            return 0;
        }
        return findResourceId("drawable", buildCandidateNames(true));
    }

    /**
     * Names are ordered from most to least specific, and findResourceId takes the first that
     * exists. For key "Bus" with the map prefix, the order is haf_map_bus, haf_bus,
     * haf_map_<default>, haf_<default>. The default key is used as it is, not lowercased.
     */
    public final List<String> buildCandidateNames(boolean withMapPrefix) {
        LinkedList<String> names = new LinkedList<>();
        if (productKey != null) {
            String stringLower = productKey.toLowerCase(Locale.ROOT);
            if (withMapPrefix) {
                names.add("haf_map_" + stringLower);
            }
            names.add("haf_" + stringLower);
        }

        String defaultKey = context.getString(R.string.haf_prodkey_default);
        if (withMapPrefix) {
            names.add("haf_map_" + defaultKey);
        }
        names.add("haf_" + defaultKey);
        return names;
    }

    /**
     * Creates a new ProductStyle for the product of the given ConnectionPart
     *
     * @param connectionPart The ConnectionPart to detect the product from
     */
    public ProductStyle(Context context, ConnectionPart connectionPart) {
        this.context = context;
        // The part's line carries its colours and icon name; without one an empty DefaultStyle.
        this.source = connectionPart.getLineKey() != null ? connectionPart.getLineKey() : new DefaultStyle();
        setProductKey(connectionPart.getProductKey());
    }

    /**
     * Creates a new ProductStyle for the product of the given TripInfo
     *
     * @param context  The context
     * @param tripInfo The trip info that holds the product key
     */
    public ProductStyle(Context context, TripInfo tripInfo) {
        this.context = context;
        this.source = tripInfo.getLineKey() != null ? tripInfo.getLineKey() : new DefaultStyle();
        setProductKey(tripInfo.getProductKey());
    }

    /**
     * Returns the color int associated with the given product.
     *
     * @return an integer representing the color
     */
    @ColorInt
    public int getColor() {
        // A color carried by the source wins over a color resource.
        if (source.getProductColor() != 0) {
            return source.getProductColor();
        }
        int colorId = findResourceId("color", buildCandidateNames(false));
        return ContextCompat.getColor(context, colorId);
    }

    public Bitmap getScaledBitmap(int maxHeight) {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        Bitmap b = DrawableUtils.toBitmap(d);
        // Bitmaps are only scaled down, keeping the aspect ratio. For example, 200x100 with
        // maxHeight 50 gives scale 0.5 and a 100x50 result.
        if (b.getHeight() > maxHeight) {
            float scale = (float) maxHeight / b.getHeight();
            b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(scale * b.getHeight()), true);
        }
        return b;
    }

    /**
     * Returns the id of the first candidate that exists, or 0 when none does, since getIdentifier
     * reports a missing resource as 0.
     */
    public final int findResourceId(String type, List<String> candidateNames) {
        for (String name : candidateNames) {
            int resId = context.getResources().getIdentifier(name, type, context.getPackageName());
            if (resId != 0) {
                return resId;
            }
        }
        return 0;
    }
}
