package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.Html;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.talnolor.android.R;

import app.data.MessageInfo;
import app.data.StopEntry;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Methods to apply and modify android.graphics.Drawable
 */
public class DrawableUtils {

    /**
     * A BitmapDrawable returns its own bitmap, not a copy. Other drawables are rendered at
     * intrinsic size, and a non-positive size becomes 1 px. This leaves the drawable's bounds
     * changed.
     */
    public static Bitmap toBitmap(Drawable wrapped) {

        if (wrapped instanceof BitmapDrawable)
            return ((BitmapDrawable) wrapped).getBitmap();

        int width = wrapped.getIntrinsicWidth();
        int height = wrapped.getIntrinsicHeight();
        Bitmap nativeBitmap = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, Bitmap.Config.ARGB_8888);
        final Canvas myCanvas = new Canvas(nativeBitmap);
        wrapped.setBounds(0, 0, myCanvas.getWidth(), myCanvas.getHeight());
        wrapped.draw(myCanvas);
        return nativeBitmap;
    }

    /**
     * Misses (0) are cached as well, so each name goes through getIdentifier only once.
     */
    public static final Map<String, Integer> resourceIdCache = new HashMap<>();

    /**
     * Returns a drawable resource ID from its name, or 0 if the name is null or refers to a non-existent drawable.
     */
    public static int getDrawableId(Context ctx, String drawableName) {
        if (drawableName == null)
            return 0;

        Integer id = resourceIdCache.get(drawableName);
        if (id != null)
            return id;

        id = ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName());
        resourceIdCache.put(drawableName, id);
        return id;
    }

    public static Drawable getDrawableByName(Context ctx, String drawableName) {
        int resourceId = getDrawableId(ctx, drawableName);

        if (resourceId == 0)
            return null;

        return ContextCompat.getDrawable(ctx, resourceId);
    }

    public static Drawable getProductDrawable(Context ctx, StopEntry product) {
        String prodName = product.getIconKey();
        if (prodName != null) {
            // Icon key "ICE" resolves to drawable "haf_ice".
            return getDrawableByName(ctx, "haf_" + prodName.toLowerCase(Locale.ROOT));
        }
        return null;
    }

    /**
     * Returns null for anything that is not a BitmapDrawable. PNG is lossless, so the quality
     * value of 100 has no effect.
     */
    public static byte[] toPngBytes(Drawable d) {
        byte[] bytes = null;
        if (d instanceof BitmapDrawable) {
            Bitmap bm = ((BitmapDrawable)d).getBitmap();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
            bytes = os.toByteArray();
        }
        return bytes;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        Matrix m = new Matrix();
        m.postRotate(rotation);
        // The result is the bounding box of the rotated image, with filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static int getMessageIconId(Context ctx, MessageInfo message) {
        // A null message or a missing icon name falls back to haf_msg_unknown. Icon name "info"
        // resolves to "haf_msg_info".
        String iconName = message == null ? null : (message.getIconName() != null ? "haf_msg_" + message.getIconName() : null );
        return getDrawableIdOrDefault(ctx, iconName, R.drawable.haf_msg_unknown);
    }

    public static int getDrawableIdOrDefault(Context ctx, String drawableName, int defaultId) {
        if (!TextUtils.isEmpty(drawableName)) {
            // Lowercasing happens before the cache lookup, so names from here are cached in
            // lowercase.
            drawableName = drawableName.toLowerCase(Locale.ROOT);
            int drawableId = getDrawableId(ctx, drawableName);
            if (drawableId != 0)
                return drawableId;
        }

        return defaultId;
    }

    /**
     * Caps saturation at 0.1, fixes value at 0.9 and alpha at 127. Pure red becomes a pale pink
     * that is about half transparent.
     */
    public static int toPastelColor(int color) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);

        float saturation = hsv[1];
        hsv[1] = Math.min(0.1f, saturation);
        hsv[2] = 0.9f;

        return Color.HSVToColor(127, hsv);
    }

    /**
     * The icon is shrunk to at most width, keeping its aspect ratio, and the text is placed below
     * it after spacing. The icon needs a positive intrinsic width. This call sets the caller's
     * paint to FILL.
     */
    public static Bitmap createLabeledIcon(Drawable icon, CharSequence text, int width, TextPaint paint, float spacing, float anchorY) {

        if (icon == null)
            return null;

        // anchorY = 1 would divide by zero when extraOffset is computed.
        if (anchorY == 1.0f)
            throw new IllegalArgumentException("AnchoreY = 1 is not allowed for labeled icons");

        final int targetIconWidth = Math.min(width, icon.getIntrinsicWidth());
        final int targetIconHeight = targetIconWidth * icon.getIntrinsicHeight() / icon.getIntrinsicWidth();

        // The layout is used only to measure height. The text is drawn as a single line at centerX
        // using the paint's own alignment.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
        int textHeight = layout.getHeight();

        int height = (int) (targetIconHeight + textHeight + spacing);
        final int centerX = width / 2;
        // Adds top space so the point at anchorY of the whole bitmap is the point at anchorY of
        // the icon. Example: anchorY 0.5, icon 40, text plus spacing 20 gives height 60, extra 20,
        // total 80, so 40 falls on the icon's centre.
        final int extraOffset = (int) ((height - targetIconHeight) * anchorY/ (1.0f - anchorY));
        final int totalHeight = (int) (height + extraOffset);
        Bitmap result = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        final Canvas tmpCanvas = new Canvas(result);

        tmpCanvas.translate(0, extraOffset);

        tmpCanvas.save();
        tmpCanvas.translate((width-targetIconWidth) / 2.0f, 0);
        icon.setBounds(0, 0, targetIconWidth, targetIconHeight);
        icon.draw(tmpCanvas);
        tmpCanvas.restore();
        paint.setStyle(Paint.Style.FILL);
        tmpCanvas.drawText(text, 0, text.length(), centerX, targetIconHeight + spacing + textHeight / 2.0f, paint);

        return result;
    }

    /**
     * The icon is scaled to width. With a shadow, a border of a quarter of width surrounds it;
     * width 40 gives offset 10 and totalWidth 60. A scale below 2 adds padding on the left or top,
     * and a scale above 2 adds it on the right or bottom.
     */
    public static Bitmap overlayBadge(Drawable icon, Drawable badge, int width, int leftOffset, int topOffset, float scaleX, float scaleY, boolean drawShadow, ColorFilter shadowFilter) {
        if (badge == null || icon == null)
            return null;

        final int height = icon.getIntrinsicHeight() * width / icon.getIntrinsicWidth();
        final int shadowOffset = drawShadow ? (int) (width * 0.25) : 0;
        final int leftPadding = Math.max(0, Math.round((2 - scaleX) * shadowOffset));
        final int topPadding = Math.max(0, Math.round((2 - scaleY) * shadowOffset));
        final int rightPadding = Math.max(0, Math.round((scaleX - 2) * shadowOffset));
        final int bottomPadding = Math.max(0, Math.round((scaleY - 2) * shadowOffset));
        final int totalWidth = width + shadowOffset * 2;
        final int totalHeight = height + shadowOffset * 2;
        final int badgeWidth = badge.getIntrinsicWidth();
        final int badgeHeight = badge.getIntrinsicHeight();
        final int resultWidth;
        final int resultHeight;

        // A negative offset puts the badge at 0 and moves the icon instead. Example: totalWidth
        // 60, leftOffset -8, badgeWidth 20 gives 68.
        if (leftOffset < 0) {
            resultWidth = Math.max(totalWidth - leftOffset, badgeWidth);
        } else {
            resultWidth = Math.max(totalWidth, leftOffset + badgeWidth);
        }

        if (topOffset < 0) {
            resultHeight = Math.max(totalHeight - topOffset, badgeHeight);
        } else {
            resultHeight = Math.max(totalHeight, topOffset + badgeHeight);
        }

        Bitmap result = Bitmap.createBitmap(resultWidth  + rightPadding + leftPadding, resultHeight  + topPadding + bottomPadding, Bitmap.Config.ARGB_8888);

        final Canvas tmpCanvas = new Canvas(result);

        // Start presumed left-/top-most and move right-/down-most point to bottom right
        int offsetX = Math.max(0, -leftOffset);
        int offsetY = Math.max(0, -topOffset);
        tmpCanvas.translate(leftPadding, topPadding);

        tmpCanvas.save();
        tmpCanvas.translate(offsetX, offsetY);
        // The shadow is the icon stretched over the whole bordered area and drawn first, so the
        // icon covers it. The icon's own filter is restored afterwards.
        if (drawShadow && shadowFilter != null) {
            icon.setBounds(0, 0, totalWidth, totalHeight);
            ColorFilter oldFilter = icon.getColorFilter();
            icon.setColorFilter(shadowFilter);
            icon.draw(tmpCanvas);
            icon.setColorFilter(oldFilter);
        }
        tmpCanvas.translate(shadowOffset, shadowOffset); // Keep shadow border
        icon.setBounds(0, 0, width, height);
        icon.draw(tmpCanvas);
        tmpCanvas.restore();

        // Only non-negative offsets move the badge, because negative ones already shifted the
        // icon.
        tmpCanvas.translate(Math.max(0, leftOffset), Math.max(0, topOffset));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(tmpCanvas);

        return result;
    }

    /**
     * Decodes an image scaled to the desired width. Vector images (see {@link #getDrawableFromResource(Context, int)})
     * are tinted and rendered to a bitmap first.
     * @param context Context needed for decoding
     * @param resId Id of resource to decode
     * @param desiredWidth The desired width
     * @return The resulting bitmap after decoding
     */
    public static Bitmap decodeScaledBitmap(Context context, int resId, int desiredWidth) {

        Drawable contentDrawable = getDrawableFromResource(context, resId);
        if (contentDrawable instanceof VectorDrawableCompat || contentDrawable instanceof VectorDrawable) {
            Drawable bgDrawable = applyTintIfNeeded(contentDrawable, false);
            return bgDrawable == null ? null : scaleBitmap(context, toBitmap(bgDrawable), desiredWidth);
        } else {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;

            options.inJustDecodeBounds = true;

            options.inDensity = context.getResources().getDisplayMetrics().densityDpi;
            BitmapFactory.decodeResource(context.getResources(), resId, options);

            // Calculate sampleSize
            int width = options.outWidth;

            // Halves while half the width still exceeds desiredWidth, so the decoded width never
            // drops below it. Example: 1000 px to 200 gives sample 4 (250 px), then scaling down
            // to 200.
            while (width / 2 > desiredWidth) {
                sampleSize *= 2;
                width /= 2;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            // Without density scaling, the decoded width matches the sample-size calculation.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap unscaled = BitmapFactory.decodeResource(context.getResources(), resId, options);

            try {
                return scaleBitmap(context, unscaled, desiredWidth);
            } finally {
                // Recycling the intermediate relies on scaleBitmap always returning a different
                // bitmap.
                if (unscaled != null)
                    unscaled.recycle();
            }
        }
    }

    /**
     * Scales a bitmap to the desired width, keeping the aspect ratio.
     * @param context Not used
     * @param input Bitmap to scale
     * @param desiredSize The desired size in pixels
     * @return The resulting mutable bitmap
     */
    public static Bitmap scaleBitmap(Context context, Bitmap input, int desiredSize) {
        Bitmap result = null;
        if(input == null) {
            return null;
        }

        float scale = (float)desiredSize/input.getWidth();

        Matrix matrix= new Matrix();
        matrix.postScale(scale, scale);

        Bitmap bitmap = Bitmap.createBitmap(input, 0, 0,
                input.getWidth(),
                input.getHeight(), matrix, true);
        result = bitmap;

        // createBitmap can return the input itself when nothing changes. The mutable copy keeps
        // the result separate from the input.
        if(!result.isMutable()){
            result = result.copy(result.getConfig(), true);
        }

        return result;
    }

    /**
     * Returns the drawable associated with a resource, resolving the resource value to the
     * actual drawable resource first.
     * @param context A context needed for ContextCompat#getDrawable
     * @param drawableResId The resource to retrieve the drawable for
     * @return Drawable of the resource or null if not found
     */
    public static Drawable getDrawableFromResource(Context context, int drawableResId) {
        if (drawableResId == 0)
            return null;

        // Try to retrieve the actual drawable resource (not a drawable resource containing by XML another drawable)
        final TypedValue value = new TypedValue();

        try {
            // resolveRefs follows aliases, so an alias resource yields the drawable it points to.
            context.getResources().getValue(drawableResId, value, true);
            return ContextCompat.getDrawable(context, value.resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Masks another drawable over a bitmap. The size of the mask defines the size of the result
     * and the mask is cropped if necessary
     * @param bm Bitmap to be masked
     * @param mask Mask which should be masked over the bitmap
     * @return A bitmap containing the masked image
     */
    public static Bitmap maskWithDrawable(Bitmap bm, Drawable mask) {

        if (mask == null)
            return bm;

        // The result takes the mask's intrinsic size. The centred square of bm, with side equal to
        // its smaller dimension, is stretched to fill it.
        Bitmap maskBmp = toBitmap(mask);

        Bitmap copy = Bitmap.createBitmap(maskBmp.getWidth(), maskBmp.getHeight(), Bitmap.Config.ARGB_8888);
        copy.setDensity(maskBmp.getDensity());

        Canvas mCanvas = new Canvas(copy);
        final int smallestSize = Math.min(bm.getWidth(), bm.getHeight());
        Rect dst = new Rect(0, 0, maskBmp.getWidth(), maskBmp.getHeight());
        // Center the square source area in the image
        int verticalMargin = (int) ((bm.getHeight() - smallestSize) / 2.0 + 0.5);
        int horizontalMargin = (int) ((bm.getWidth() - smallestSize) / 2.0 + 0.5);
        Rect src = new Rect(horizontalMargin, verticalMargin,
                horizontalMargin + smallestSize, verticalMargin + smallestSize);
        mCanvas.drawBitmap(bm, src, dst, null);

        Paint paintMask = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the paint's alpha affects drawBitmap, and opaque red keeps the mask's alpha
        // unchanged. DST_IN keeps the image only where the mask has alpha.
        paintMask.setColor(Color.RED);
        paintMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(maskBmp, 0, 0, paintMask);

        return copy;
    }

    public static class ContextImageGetter implements Html.ImageGetter {

        public Context context;

        public ContextImageGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String drawableName) {
            Drawable drawable = DrawableUtils.getDrawableByName(context, drawableName);
            if (drawable != null) {
                // Html sizes the image from the drawable's bounds, so they are set to the
                // intrinsic size. Unknown names yield null.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    }

    /**
     * Creates a round bitmap showing the given initials.
     * @param context An Android context object.
     * @param initials The text to draw.
     * @param width Width of the bitmap.
     * @param height Height of the bitmap.
     * @return A bitmap of the given size.
     */
    public static Bitmap createInitialsBitmap(Context context, String initials, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Integer division happens before the float conversion: width 45 gives radius 22. The
        // circle sits at (radius, radius), which is the top-left of a non-square bitmap.
        float radius = Math.min(width, height) / 2;
        Paint paint = new Paint();

        // Circle
        int color = 0xFF999999;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius, paint);

        // Circle border
        float borderWidth = context.getResources().getDimensionPixelSize(R.dimen.haf_ralnevik_initials_border_width);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.haf_primary));
        // The border is inset by half the stroke width so it stays inside the bitmap.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);

        // Initials text
        color = 0xFFFFFFFF;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(radius);

        // Calculate vertical bounds
        Rect bounds = new Rect();
        canvas.getClipBounds(bounds);
        int cHeight = bounds.height(); // Center vertically in bounds
        int cWidth = bounds.width(); // Center horizontally in bounds
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(initials, 0, initials.length(), bounds);
        // Subtracting the bounds' left and bottom centres the glyph box in the whole bitmap, which
        // matches the circle only when width equals height.
        canvas.drawText(initials,
                (float) cWidth / 2f - (float) bounds.width() / 2f - bounds.left,
                (float) cHeight / 2f + (float) bounds.height() / 2f - bounds.bottom,
                paint);

        return bitmap;
    }

    /**
     * Calculate the largest inSampleSize value that is a power of 2 and keeps both
     * height and width larger than the requested height and width.
     * @param options Options retrieved when decoding with inJustDecodeBounds=true
     * @param desiredWidth The desired width for a scaled bitmap
     * @return The sample size for the options to use
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int desiredWidth, int desiredWidthHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: 4000×3000 with 1000×750 requested gives 4, which decodes to 1000×750.
        if (height > desiredWidthHeight || width > desiredWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= desiredWidthHeight
                    && (halfWidth / inSampleSize) >= desiredWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * A shared 1×1 target. Access to it is synchronized on the canvas itself.
     */
    public static final Canvas scratchCanvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

    /**
     * Applies the tint only to vector drawables.
     */
    public static Drawable applyVectorTint(Drawable img) {
        return applyTintIfNeeded(img, false);
    }

    public static Drawable applyTintIfNeeded(Drawable img, boolean forceTint) {
        if (img == null)
            return null;

        // Without forceTint, only the platform VectorDrawable is tinted; VectorDrawableCompat is
        // returned untouched.
        if (!forceTint && !(img instanceof VectorDrawable))
            return img;

        final Rect bounds = img.copyBounds();
        // Replaces any existing tint. A transparent ADD tint leaves the colours unchanged. The
        // drawable is drawn once at intrinsic bounds, then its previous bounds are restored.
        img.setTint(Color.TRANSPARENT);
        img.setTintMode(PorterDuff.Mode.ADD);
        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
        // draw once on the shared scratch canvas with the transparent ADD tint set
        synchronized (scratchCanvas) {
            int savePos = scratchCanvas.save();
            img.draw(scratchCanvas);
            scratchCanvas.restoreToCount(savePos);
        }

        img.setBounds(bounds);
        return img;
    }

    public static void tintImageView(ImageView view) {
        if (view == null)
            return;
        Drawable img = view.getDrawable();
        // Forces the tint on any drawable type. A null view is ignored.
        view.setImageDrawable(applyTintIfNeeded(img,true));
    }
}
