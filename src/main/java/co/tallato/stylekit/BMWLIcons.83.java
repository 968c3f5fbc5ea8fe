package co.tallato.stylekit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Static icon drawing helpers. Every path coordinate is a fraction of the target rectangle's width
 * or height. An icon therefore scales to any rectangle and stretches when the rectangle is not
 * square.
 */
public class BMWLIcons {
    /**
     * The Paint, RectF and Path are reused across every drawInstagramFilled call, so no objects
     * are allocated per draw. They are static and mutated on each call, so two threads drawing
     * this icon at once would overwrite each other's path. Keep calls to one thread.
     */
    private static class CacheForInstagramFilled {
        private static Paint       paint      = new Paint ();
        private static RectF       bezierRect = new RectF();
        private static Path        bezierPath = new Path ();
    }

    /**
     * Same reuse as CacheForInstagramFilled, kept separate so the two Instagram methods share no
     * mutable objects.
     */
    private static class CacheForInstagramEmpty {
        private static Paint       paint      = new Paint ();
        private static RectF       bezierRect = new RectF();
        private static Path        bezierPath = new Path ();
    }

    /**
     * Draws the outline variant as one filled path: a rounded-square frame, a small filled dot and
     * a lens ring. At 96 by 96 the frame spans 11 to 85, since 0.11458 * 96 is about 11.0 and
     * 0.88542 * 96 is about 85.0. The frame, the lens ring and the dot radius are each 0.03352 of
     * the side, about 3.2 px.
     */
    public static void drawInstagramEmpty(Canvas canvas, RectF rectangle, int itemColor) {
        // General Declarations
        Paint p = CacheForInstagramEmpty.paint;

        // Bezier Drawing
        RectF bezierRect = CacheForInstagramEmpty.bezierRect;
        bezierRect.set(rectangle.left + 11, rectangle.top + 11, rectangle.left + 85, rectangle.top + 85);
        Path bezierPath = CacheForInstagramEmpty.bezierPath;
        // The path is static. Without reset, the contours from the previous call would remain and
        // be drawn again at the old rectangle's position.
        bezierPath.reset();
        // Outer frame contour. It runs top, left, bottom, right, and the inner contour below runs
        // the opposite way. The path fills by non-zero winding, the Path default, which is never
        // changed here. Opposite directions cancel, and that is what leaves the frame hollow;
        // reversing either contour fills the whole square.
        bezierPath.moveTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.21232f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height(), rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.21232f * rectangle.height(), rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.78768f * rectangle.height(), rectangle.left + 0.21232f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.78768f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height(), rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.78768f * rectangle.height(), rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.21232f * rectangle.height(), rectangle.left + 0.78768f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height());
        bezierPath.close();
        // Inner edge of the frame, starting 0.03352 inside the outer edge and wound the other way.
        bezierPath.moveTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.1481f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.1481f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.76957f * rectangle.width(), rectangle.top + 0.1481f * rectangle.height(), rectangle.left + 0.8519f * rectangle.width(), rectangle.top + 0.23043f * rectangle.height(), rectangle.left + 0.8519f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.8519f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.8519f * rectangle.width(), rectangle.top + 0.76957f * rectangle.height(), rectangle.left + 0.76957f * rectangle.width(), rectangle.top + 0.8519f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.8519f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.8519f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.23043f * rectangle.width(), rectangle.top + 0.8519f * rectangle.height(), rectangle.left + 0.1481f * rectangle.width(), rectangle.top + 0.76957f * rectangle.height(), rectangle.left + 0.1481f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.1481f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.1481f * rectangle.width(), rectangle.top + 0.23043f * rectangle.height(), rectangle.left + 0.23043f * rectangle.width(), rectangle.top + 0.1481f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.1481f * rectangle.height());
        bezierPath.close();
        // Dot at (0.71784, 0.28216) with radius 0.03352. It is wound the same way as the outer
        // frame, so inside the frame's hollow it is filled.
        bezierPath.moveTo(rectangle.left + 0.71784f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.69933f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height(), rectangle.left + 0.68433f * rectangle.width(), rectangle.top + 0.26365f * rectangle.height(), rectangle.left + 0.68433f * rectangle.width(), rectangle.top + 0.28216f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.68433f * rectangle.width(), rectangle.top + 0.30067f * rectangle.height(), rectangle.left + 0.69933f * rectangle.width(), rectangle.top + 0.31567f * rectangle.height(), rectangle.left + 0.71784f * rectangle.width(), rectangle.top + 0.31567f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.73635f * rectangle.width(), rectangle.top + 0.31567f * rectangle.height(), rectangle.left + 0.75136f * rectangle.width(), rectangle.top + 0.30067f * rectangle.height(), rectangle.left + 0.75136f * rectangle.width(), rectangle.top + 0.28216f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.75136f * rectangle.width(), rectangle.top + 0.26365f * rectangle.height(), rectangle.left + 0.73635f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height(), rectangle.left + 0.71784f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height());
        bezierPath.close();
        // Outer edge of the lens ring, radius 0.20109 around the centre. It is wound like the
        // outer frame, so it fills.
        bezierPath.moveTo(rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.38914f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height(), rectangle.left + 0.29891f * rectangle.width(), rectangle.top + 0.38914f * rectangle.height(), rectangle.left + 0.29891f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.29891f * rectangle.width(), rectangle.top + 0.61086f * rectangle.height(), rectangle.left + 0.38914f * rectangle.width(), rectangle.top + 0.70109f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.70109f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.61086f * rectangle.width(), rectangle.top + 0.70109f * rectangle.height(), rectangle.left + 0.70109f * rectangle.width(), rectangle.top + 0.61086f * rectangle.height(), rectangle.left + 0.70109f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.70109f * rectangle.width(), rectangle.top + 0.38914f * rectangle.height(), rectangle.left + 0.61086f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height());
        bezierPath.close();
        // Inner edge of the lens, radius 0.16757, wound in reverse so the centre is cut out and
        // only a ring remains.
        bezierPath.moveTo(rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.59275f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.40725f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.59275f * rectangle.height(), rectangle.left + 0.59275f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.40725f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.59275f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.40725f * rectangle.height(), rectangle.left + 0.40725f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.close();

        // Bezier Fill Path
        p.reset();
        // After reset, setFlags replaces every flag with anti-aliasing only. Nothing left on this
        // shared Paint from the last call carries over.
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        // itemColor is used as given, alpha included, so a translucent colour gives a translucent
        // icon.
        p.setColor(itemColor);
        // One drawPath covers every contour. Drawing them separately would lose the winding
        // cancellation and fill every hole.
        canvas.drawPath(bezierPath, p);
    } // drawInstagramEmpty()

    /**
     * Draws the solid variant. The outer outline is the same as in drawInstagramEmpty, but the
     * inner contours are wound so they cut holes. The result is a filled rounded square with the
     * dot and the lens ring cut out and the lens centre filled again.
     */
    public static void drawInstagramFilled(Canvas canvas, RectF rectangle, int itemColor) {
        //General Declarations
        Paint p = CacheForInstagramFilled.paint;

        //Bezier Drawing
        RectF bezierRect = CacheForInstagramFilled.bezierRect;
        bezierRect.set(rectangle.left + 11, rectangle.top + 11, rectangle.left + 85, rectangle.top + 85);
        Path bezierPath = CacheForInstagramFilled.bezierPath;
        // The static path would otherwise keep the last call's contours, as in drawInstagramEmpty.
        bezierPath.reset();
        // Outer square, wound top, left, bottom, right. Every cut-out below must run opposite to
        // it, or it fills instead of cutting.
        bezierPath.moveTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.21231f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height(), rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.21231f * rectangle.height(), rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.11458f * rectangle.width(), rectangle.top + 0.78769f * rectangle.height(), rectangle.left + 0.21231f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.78769f * rectangle.width(), rectangle.top + 0.88542f * rectangle.height(), rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.78769f * rectangle.height(), rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.88542f * rectangle.width(), rectangle.top + 0.21231f * rectangle.height(), rectangle.left + 0.78769f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height());
        bezierPath.lineTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.11458f * rectangle.height());
        bezierPath.close();
        // The dot runs the opposite way to the square (top, right, bottom, left), so it becomes a
        // hole.
        bezierPath.moveTo(rectangle.left + 0.71784f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.73636f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height(), rectangle.left + 0.75136f * rectangle.width(), rectangle.top + 0.26364f * rectangle.height(), rectangle.left + 0.75136f * rectangle.width(), rectangle.top + 0.28216f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.75136f * rectangle.width(), rectangle.top + 0.30067f * rectangle.height(), rectangle.left + 0.73636f * rectangle.width(), rectangle.top + 0.31567f * rectangle.height(), rectangle.left + 0.71784f * rectangle.width(), rectangle.top + 0.31567f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.69933f * rectangle.width(), rectangle.top + 0.31567f * rectangle.height(), rectangle.left + 0.68433f * rectangle.width(), rectangle.top + 0.30067f * rectangle.height(), rectangle.left + 0.68433f * rectangle.width(), rectangle.top + 0.28216f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.68433f * rectangle.width(), rectangle.top + 0.26364f * rectangle.height(), rectangle.left + 0.69933f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height(), rectangle.left + 0.71784f * rectangle.width(), rectangle.top + 0.24864f * rectangle.height());
        bezierPath.close();
        // The outer lens edge is also reversed, cutting a disc of radius 0.20109 out of the
        // square.
        bezierPath.moveTo(rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.61088f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height(), rectangle.left + 0.70109f * rectangle.width(), rectangle.top + 0.38912f * rectangle.height(), rectangle.left + 0.70109f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.70109f * rectangle.width(), rectangle.top + 0.61088f * rectangle.height(), rectangle.left + 0.61088f * rectangle.width(), rectangle.top + 0.70109f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.70109f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.38912f * rectangle.width(), rectangle.top + 0.70109f * rectangle.height(), rectangle.left + 0.29891f * rectangle.width(), rectangle.top + 0.61088f * rectangle.height(), rectangle.left + 0.29891f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.29891f * rectangle.width(), rectangle.top + 0.38912f * rectangle.height(), rectangle.left + 0.38912f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.29891f * rectangle.height());
        bezierPath.close();
        // The inner lens disc is wound like the square again, so winding returns to non-zero and
        // the centre is filled. This leaves only a ring from radius 0.16757 to 0.20109 cut out.
        bezierPath.moveTo(rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.4076f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.4076f * rectangle.height(), rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.33243f * rectangle.width(), rectangle.top + 0.5924f * rectangle.height(), rectangle.left + 0.4076f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.5924f * rectangle.width(), rectangle.top + 0.66757f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.5924f * rectangle.height(), rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.5f * rectangle.height());
        bezierPath.cubicTo(rectangle.left + 0.66757f * rectangle.width(), rectangle.top + 0.4076f * rectangle.height(), rectangle.left + 0.5924f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height(), rectangle.left + 0.5f * rectangle.width(), rectangle.top + 0.33243f * rectangle.height());
        bezierPath.close();

        //Bezier Fill Path
        p.reset();
        // Only anti-aliasing stays on; any earlier flags are replaced.
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(itemColor);
        canvas.drawPath(bezierPath, p);
    } // drawInstagramFilled()

    /**
     * Renders drawMultipleTicketsEmpty into a new bitmap sized by imageRect, with x as width and y
     * as height. Each call allocates a fresh bitmap, which the caller then owns.
     */
    public static Bitmap imageOfMultipleTicketsEmpty(PointF imageRect, int itemColor) {
        // Sizes are truncated, not rounded, so 24.9 by 24.9 gives a 24 by 24 bitmap. A size below
        // 1 truncates to 0, and createBitmap throws IllegalArgumentException.
        Bitmap imageOfMultipleTicketsEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfMultipleTicketsEmpty);
        // The drawing rectangle uses the untruncated size. With 24.9 the icon is laid out for 24.9
        // px, so its right and bottom edges run slightly past the 24 px bitmap and are clipped.
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawMultipleTicketsEmpty(canvas,rectangle,itemColor);
        return imageOfMultipleTicketsEmpty;
    } // imageOfMultipleTicketsEmpty()

    /**
     * Same sizing, truncation and ownership rules as imageOfMultipleTicketsEmpty; only the drawing
     * method differs, as in every imageOf method below.
     */
    public static Bitmap imageOfMultipleTicketsFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfMultipleTicketsFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfMultipleTicketsFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawMultipleTicketsFilled(canvas,rectangle,itemColor);
        return imageOfMultipleTicketsFilled;
    } // imageOfMultipleTicketsFilled()

    public static Bitmap imageOfAddToCartEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfAddToCartEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfAddToCartEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawAddToCartEmpty(canvas,rectangle,itemColor);
        return imageOfAddToCartEmpty;
    } // imageOfAddToCartEmpty()

    public static Bitmap imageOfAddToCartFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfAddToCartFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfAddToCartFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawAddToCartFilled(canvas,rectangle,itemColor);
        return imageOfAddToCartFilled;
    } // imageOfAddToCartFilled()

    public static Bitmap imageOfGearEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfGearEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfGearEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawGearEmpty(canvas,rectangle,itemColor);
        return imageOfGearEmpty;
    } // imageOfGearEmpty()

    public static Bitmap imageOfGearFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfGearFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfGearFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawGearFilled(canvas,rectangle,itemColor);
        return imageOfGearFilled;
    } // imageOfGearFilled()

    public static Bitmap imageOfCartEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfCartEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfCartEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawCartEmpty(canvas,rectangle,itemColor);
        return imageOfCartEmpty;
    } // imageOfCartEmpty()

    public static Bitmap imageOfCartFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfCartFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfCartFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawCartFilled(canvas,rectangle,itemColor);
        return imageOfCartFilled;
    } // imageOfCartFilled()

    public static Bitmap imageOfCloudEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfCloudEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfCloudEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawCloudEmpty(canvas,rectangle,itemColor);
        return imageOfCloudEmpty;
    } // imageOfCloudEmpty()

    public static Bitmap imageOfCloudFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfCloudFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfCloudFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawCloudFilled(canvas,rectangle,itemColor);
        return imageOfCloudFilled;
    } // imageOfCloudFilled()

    public static Bitmap imageOfDocumentEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfDocumentEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfDocumentEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawDocumentEmpty(canvas,rectangle,itemColor);
        return imageOfDocumentEmpty;
    } // imageOfDocumentEmpty()

    public static Bitmap imageOfDocumentFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfDocumentFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfDocumentFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawDocumentFilled(canvas,rectangle,itemColor);
        return imageOfDocumentFilled;
    } // imageOfDocumentFilled()

    public static Bitmap imageOfInfoBubbleEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfInfoBubbleEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfInfoBubbleEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawInfoBubbleEmpty(canvas,rectangle,itemColor);
        return imageOfInfoBubbleEmpty;
    } // imageOfInfoBubbleEmpty()

    public static Bitmap imageOfInfoBubbleFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfInfoBubbleFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfInfoBubbleFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawInfoBubbleFilled(canvas,rectangle,itemColor);
        return imageOfInfoBubbleFilled;
    } // imageOfInfoBubbleFilled()

    public static Bitmap imageOfInfoEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfInfoEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfInfoEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawInfoEmpty(canvas,rectangle,itemColor);
        return imageOfInfoEmpty;
    } // imageOfInfoEmpty()

    public static Bitmap imageOfInfoFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfInfoFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfInfoFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawInfoFilled(canvas,rectangle,itemColor);
        return imageOfInfoFilled;
    } // imageOfInfoFilled()

    public static Bitmap imageOfPaymentCardEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfPaymentCardEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfPaymentCardEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawPaymentCardEmpty(canvas,rectangle,itemColor);
        return imageOfPaymentCardEmpty;
    } // imageOfPaymentCardEmpty()

    public static Bitmap imageOfPaymentCardFilled(PointF imageRect, int itemColor) {
        Bitmap imageOfPaymentCardFilled = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfPaymentCardFilled);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawPaymentCardFilled(canvas,rectangle,itemColor);
        return imageOfPaymentCardFilled;
    } // imageOfPaymentCardFilled()

    public static Bitmap imageOfProfileEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfProfileEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfProfileEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawProfileEmpty(canvas,rectangle,itemColor);
        return imageOfProfileEmpty;
    } // imageOfProfileEmpty()

    public static Bitmap imageOfEnterEmpty(PointF imageRect, int itemColor) {
        Bitmap imageOfEnterEmpty = Bitmap.createBitmap((int) (imageRect.x), (int) (imageRect.y), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOfEnterEmpty);
        RectF rectangle = new RectF(0.0f,0.0f,imageRect.x, imageRect.y);
        drawEnterEmpty(canvas,rectangle,itemColor);
        return imageOfEnterEmpty;
    } // imageOfEnterEmpty()

} // BMWLIcons Class
