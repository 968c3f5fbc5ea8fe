package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static routines that draw icons straight onto a Canvas. Each icon keeps its own cached drawing
 * objects.
 */
public class BMWLIcons {

    /**
     * Holds one Paint, RectF and Path that every drawFeedbackEmpty call reuses, so drawing
     * allocates nothing. Each call overwrites these shared objects, so calls must not run at the
     * same time on different threads.
     */
    private static class CacheForFeedbackEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the feedback-empty icon in a single color, scaled to fit frame. Every point is
     * frame.left or frame.top plus a fixed fraction of the frame's width or height. A non-square
     * frame therefore stretches the icon instead of letting it keep its shape. The frame is only
     * read and is never modified. An empty frame collapses every point onto its top-left corner,
     * so nothing is drawn.
     */
    public static void drawFeedbackEmpty(Canvas canvas, RectF frame, int color) {
        // Cache
        Paint paint = BMWLIcons.CacheForFeedbackEmpty.paint;
        RectF bezierRect = BMWLIcons.CacheForFeedbackEmpty.bezierRect;
        bezierRect.set(frame.left + 11f, frame.top + 11f, frame.left + 85f, frame.top + 85f);
        Path bezierPath = BMWLIcons.CacheForFeedbackEmpty.bezierPath;
        // The path is a shared cached object, so it must be emptied first. Without this, every
        // call would append another full copy of all the contours, and the path would keep
        // growing. Resetting a path leaves its fill type alone, and nothing here sets one, so the
        // default winding fill always applies.
        bezierPath.reset();
        // For a frame of (0, 0, 96, 96), this start point is (48, 11.0), since 0.11458 * 96 ≈
        // 11.0. The outline's bottom edge at 0.88542 lands at about 85.0. For a frame of (10, 20,
        // 110, 70), the same point becomes (60, 25.73), because the height is only 50.
        bezierPath.moveTo(frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.11458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.48404f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.45459f, frame.top + frame.height() * 0.11838f, frame.left + frame.width() * 0.42918f, frame.top + frame.height() * 0.13964f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.42892f, frame.top + frame.height() * 0.1399f, frame.left + frame.width() * 0.42833f, frame.top + frame.height() * 0.14003f, frame.left + frame.width() * 0.42822f, frame.top + frame.height() * 0.14012f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.4196f, frame.top + frame.height() * 0.14667f, frame.left + frame.width() * 0.39846f, frame.top + frame.height() * 0.16531f, frame.left + frame.width() * 0.36799f, frame.top + frame.height() * 0.19167f);
        bezierPath.lineTo(frame.left + frame.width() * 0.25333f, frame.top + frame.height() * 0.19167f);
        bezierPath.lineTo(frame.left + frame.width() * 0.25342f, frame.top + frame.height() * 0.19167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.25297f, frame.top + frame.height() * 0.19165f, frame.left + frame.width() * 0.25252f, frame.top + frame.height() * 0.19164f, frame.left + frame.width() * 0.25207f, frame.top + frame.height() * 0.19166f);
        bezierPath.lineTo(frame.left + frame.width() * 0.25199f, frame.top + frame.height() * 0.19166f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24403f, frame.top + frame.height() * 0.19235f, frame.left + frame.width() * 0.23792f, frame.top + frame.height() * 0.19902f, frame.left + frame.width() * 0.23792f, frame.top + frame.height() * 0.20702f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23792f, frame.top + frame.height() * 0.30681f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.17534f, frame.top + frame.height() * 0.36214f, frame.left + frame.width() * 0.11988f, frame.top + frame.height() * 0.41135f, frame.left + frame.width() * 0.11988f, frame.top + frame.height() * 0.41135f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11989f, frame.top + frame.height() * 0.41135f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.11652f, frame.top + frame.height() * 0.41428f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.41852f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.42299f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.87f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.87f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.87851f, frame.left + frame.width() * 0.12149f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.13f, frame.top + frame.height() * 0.88542f);
        bezierPath.lineTo(frame.left + frame.width() * 0.87f, frame.top + frame.height() * 0.88542f);
        bezierPath.lineTo(frame.left + frame.width() * 0.87f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.87851f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.87851f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.87f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.42292f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.42299f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.41852f, frame.left + frame.width() * 0.88348f, frame.top + frame.height() * 0.41428f, frame.left + frame.width() * 0.88011f, frame.top + frame.height() * 0.41135f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.88012f, frame.top + frame.height() * 0.41135f, frame.left + frame.width() * 0.82466f, frame.top + frame.height() * 0.36214f, frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.30681f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.20708f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.20708f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.19857f, frame.left + frame.width() * 0.75518f, frame.top + frame.height() * 0.19167f, frame.left + frame.width() * 0.74667f, frame.top + frame.height() * 0.19167f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63104f, frame.top + frame.height() * 0.19167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60176f, frame.top + frame.height() * 0.16526f, frame.left + frame.width() * 0.5804f, frame.top + frame.height() * 0.14667f, frame.left + frame.width() * 0.57178f, frame.top + frame.height() * 0.14012f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57167f, frame.top + frame.height() * 0.14003f, frame.left + frame.width() * 0.57108f, frame.top + frame.height() * 0.13989f, frame.left + frame.width() * 0.57082f, frame.top + frame.height() * 0.13964f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.54541f, frame.top + frame.height() * 0.11838f, frame.left + frame.width() * 0.51596f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.11458f);
        bezierPath.close();
        // This contour and the one at 66 run opposite to the outer outline, so under the path's
        // default winding fill they cut holes instead of adding area. Reversing the point order of
        // either one would fill it solid.
        bezierPath.moveTo(frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.14542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.51159f, frame.top + frame.height() * 0.14542f, frame.left + frame.width() * 0.53401f, frame.top + frame.height() * 0.1482f, frame.left + frame.width() * 0.55155f, frame.top + frame.height() * 0.16324f);
        bezierPath.lineTo(frame.left + frame.width() * 0.55145f, frame.top + frame.height() * 0.16319f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55176f, frame.top + frame.height() * 0.16336f, frame.left + frame.width() * 0.55208f, frame.top + frame.height() * 0.16352f, frame.left + frame.width() * 0.55241f, frame.top + frame.height() * 0.16367f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55432f, frame.top + frame.height() * 0.16508f, frame.left + frame.width() * 0.57287f, frame.top + frame.height() * 0.18158f, frame.left + frame.width() * 0.58431f, frame.top + frame.height() * 0.19167f);
        bezierPath.lineTo(frame.left + frame.width() * 0.41521f, frame.top + frame.height() * 0.19167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.42673f, frame.top + frame.height() * 0.18167f, frame.left + frame.width() * 0.44569f, frame.top + frame.height() * 0.16507f, frame.left + frame.width() * 0.44749f, frame.top + frame.height() * 0.16372f);
        bezierPath.lineTo(frame.left + frame.width() * 0.44759f, frame.top + frame.height() * 0.16367f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44792f, frame.top + frame.height() * 0.16352f, frame.left + frame.width() * 0.44824f, frame.top + frame.height() * 0.16336f, frame.left + frame.width() * 0.44855f, frame.top + frame.height() * 0.16319f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46599f, frame.top + frame.height() * 0.1482f, frame.left + frame.width() * 0.48841f, frame.top + frame.height() * 0.14542f, frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.14542f);
        bezierPath.close();
        // This contour forms the inner cut-out of the body. Its lower edge bends upward toward the
        // center, and the arrow below is drawn inside it.
        bezierPath.moveTo(frame.left + frame.width() * 0.26875f, frame.top + frame.height() * 0.2225f);
        bezierPath.lineTo(frame.left + frame.width() * 0.36799f, frame.top + frame.height() * 0.2225f);
        bezierPath.lineTo(frame.left + frame.width() * 0.36806f, frame.top + frame.height() * 0.22252f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.37109f, frame.top + frame.height() * 0.22345f, frame.left + frame.width() * 0.37433f, frame.top + frame.height() * 0.22342f, frame.left + frame.width() * 0.37734f, frame.top + frame.height() * 0.22244f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73125f, frame.top + frame.height() * 0.2225f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73125f, frame.top + frame.height() * 0.30729f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73124f, frame.top + frame.height() * 0.30733f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.73012f, frame.top + frame.height() * 0.31058f, frame.left + frame.width() * 0.73012f, frame.top + frame.height() * 0.31412f, frame.left + frame.width() * 0.73124f, frame.top + frame.height() * 0.31737f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73125f, frame.top + frame.height() * 0.52794f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63393f, frame.top + frame.height() * 0.60454f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.61404f, frame.top + frame.height() * 0.58891f, frame.left + frame.width() * 0.57698f, frame.top + frame.height() * 0.56014f, frame.left + frame.width() * 0.57227f, frame.top + frame.height() * 0.55637f);
        bezierPath.lineTo(frame.left + frame.width() * 0.5713f, frame.top + frame.height() * 0.55589f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.54465f, frame.top + frame.height() * 0.53457f, frame.left + frame.width() * 0.51616f, frame.top + frame.height() * 0.53083f, frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.53083f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.4827f, frame.top + frame.height() * 0.53083f, frame.left + frame.width() * 0.45544f, frame.top + frame.height() * 0.53614f, frame.left + frame.width() * 0.42918f, frame.top + frame.height() * 0.5554f);
        bezierPath.lineTo(frame.left + frame.width() * 0.4287f, frame.top + frame.height() * 0.55589f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.42339f, frame.top + frame.height() * 0.55979f, frame.left + frame.width() * 0.38597f, frame.top + frame.height() * 0.58906f, frame.left + frame.width() * 0.36607f, frame.top + frame.height() * 0.60454f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26875f, frame.top + frame.height() * 0.52794f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26875f, frame.top + frame.height() * 0.31596f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26873f, frame.top + frame.height() * 0.31604f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26916f, frame.top + frame.height() * 0.31401f, frame.left + frame.width() * 0.26918f, frame.top + frame.height() * 0.31192f, frame.left + frame.width() * 0.26879f, frame.top + frame.height() * 0.30989f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26875f, frame.top + frame.height() * 0.2225f);
        bezierPath.close();
        // This arrow contour runs the same way as the outer outline, which makes it solid inside
        // the hole cut by the contour at 66. Reversing it would leave the arrow empty.
        bezierPath.moveTo(frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.27164f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48892f, frame.top + frame.height() * 0.28272f);
        bezierPath.lineTo(frame.left + frame.width() * 0.39642f, frame.top + frame.height() * 0.37522f);
        bezierPath.lineTo(frame.left + frame.width() * 0.41858f, frame.top + frame.height() * 0.3969f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48458f, frame.top + frame.height() * 0.3309f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48458f, frame.top + frame.height() * 0.48458f);
        bezierPath.lineTo(frame.left + frame.width() * 0.51542f, frame.top + frame.height() * 0.48458f);
        bezierPath.lineTo(frame.left + frame.width() * 0.51542f, frame.top + frame.height() * 0.3309f);
        bezierPath.lineTo(frame.left + frame.width() * 0.58142f, frame.top + frame.height() * 0.3969f);
        bezierPath.lineTo(frame.left + frame.width() * 0.60358f, frame.top + frame.height() * 0.37522f);
        bezierPath.lineTo(frame.left + frame.width() * 0.51108f, frame.top + frame.height() * 0.28272f);
        bezierPath.lineTo(frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.27164f);
        bezierPath.close();
        // The two small side contours here and at 107 are mirror images around x = 0.5. Changing
        // one without the other makes the icon lopsided.
        bezierPath.moveTo(frame.left + frame.width() * 0.23792f, frame.top + frame.height() * 0.34776f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23792f, frame.top + frame.height() * 0.50385f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.43111f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.42966f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.14906f, frame.top + frame.height() * 0.42641f, frame.left + frame.width() * 0.19397f, frame.top + frame.height() * 0.38665f, frame.left + frame.width() * 0.23792f, frame.top + frame.height() * 0.34776f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.34776f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.80603f, frame.top + frame.height() * 0.38665f, frame.left + frame.width() * 0.85094f, frame.top + frame.height() * 0.42641f, frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.42966f);
        bezierPath.lineTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.43111f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.50385f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76208f, frame.top + frame.height() * 0.34776f);
        bezierPath.close();
        // This side panel and the one at 119 use the same fractions reflected around the center.
        // The left one ends at 0.7775 and the right one at 0.77798, so they are not an exact
        // mirror.
        bezierPath.moveTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.47061f);
        bezierPath.lineTo(frame.left + frame.width() * 0.34102f, frame.top + frame.height() * 0.6243f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.31283f, frame.top + frame.height() * 0.64631f, frame.left + frame.width() * 0.30054f, frame.top + frame.height() * 0.65561f, frame.left + frame.width() * 0.26682f, frame.top + frame.height() * 0.68211f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.20507f, frame.top + frame.height() * 0.73064f, frame.left + frame.width() * 0.16336f, frame.top + frame.height() * 0.76335f, frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.7775f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.47061f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.47061f);
        bezierPath.lineTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.77798f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.82885f, frame.top + frame.height() * 0.75783f, frame.left + frame.width() * 0.73453f, frame.top + frame.height() * 0.68363f, frame.left + frame.width() * 0.65898f, frame.top + frame.height() * 0.6243f);
        bezierPath.lineTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.47061f);
        bezierPath.close();
        // The bottom contour is the last one added. Its top edge curves up to meet the center at
        // 0.56167 and runs out to the 0.85458 side lines.
        bezierPath.moveTo(frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.56167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.51159f, frame.top + frame.height() * 0.56167f, frame.left + frame.width() * 0.53243f, frame.top + frame.height() * 0.56429f, frame.left + frame.width() * 0.55203f, frame.top + frame.height() * 0.57997f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57586f, frame.top + frame.height() * 0.59904f, frame.left + frame.width() * 0.84683f, frame.top + frame.height() * 0.81095f, frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.81701f);
        bezierPath.lineTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.85458f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.85458f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.81701f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.14946f, frame.top + frame.height() * 0.81382f, frame.left + frame.width() * 0.21402f, frame.top + frame.height() * 0.76294f, frame.left + frame.width() * 0.28561f, frame.top + frame.height() * 0.70668f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.35941f, frame.top + frame.height() * 0.64868f, frame.left + frame.width() * 0.43773f, frame.top + frame.height() * 0.58761f, frame.left + frame.width() * 0.44749f, frame.top + frame.height() * 0.58046f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46747f, frame.top + frame.height() * 0.5658f, frame.left + frame.width() * 0.48955f, frame.top + frame.height() * 0.56167f, frame.left + frame.width() * 0.5f, frame.top + frame.height() * 0.56167f);
        bezierPath.close();
        // The cached paint may still hold whatever state the last caller left on it. After
        // reset(), the flags are cleared, so anti-aliasing has to be set after this line and not
        // before.
        paint.reset();
        // setFlags replaces the whole flag set instead of adding to it. Anti-aliasing is the only
        // flag in effect for this draw.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The value is a packed ARGB int, so its alpha is used as given. A color with zero alpha
        // draws nothing visible.
        paint.setColor(color);
        // A single fill draws every contour at once. The holes come only from how the contours are
        // wound, not from separate draw calls.
        canvas.drawPath(bezierPath, paint);
    }
}
