package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static routines that each scale a fixed icon outline to the given frame and fill it in one
 * color. Nothing is returned, and nothing is kept except the cached objects below.
 */
public class BMWLIcons
{
    /**
     * Scratch objects for one icon, reused on every call so drawing allocates nothing. They are
     * shared static state: each call overwrites the previous call's contents, so calls must not
     * run at the same time on different threads.
     */
    private static class CacheForInfoFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    private static class CacheForInfoEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    private static class CacheForInfoBubbleFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    /**
     * Draws a speech bubble with an "i" cut out of it. Every point is a fraction of frame's width
     * and height, so the icon stretches with the frame's aspect ratio. A frame with zero width or
     * height collapses the path, and nothing visible is drawn.
     */
    public static void drawInfoBubbleFilled(Canvas canvas, RectF frame, int color)
    {
        // At a 96 x 96 frame these match the path's extent: 0.09375 * 96 = 9, 0.14583 * 96 = 14,
        // 0.89583 * 96 = 86, and the tail's bottom 0.91667 * 96 = 88. The offsets are fixed and do
        // not scale with frame.
        CacheForInfoBubbleFilled.bezierRect.set(frame.left + 9.0F, frame.top + 14.0F, frame.left + 86.0F, frame.top + 88.0F);

        //// Go to relative size.
        CacheForInfoBubbleFilled.bezierPath.reset();
        // Outer bubble, traced from the top down the left side, around the tail, along the bottom
        // and up the right side. The fill type is never changed here, so the default non-zero
        // winding rule applies. The two inner contours run the opposite way, which makes them
        // holes.
        CacheForInfoBubbleFilled.bezierPath.moveTo(frame.left + frame.width() * 0.4956f, frame.top + frame.height() * 0.14583f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.27402f, frame.top + frame.height() * 0.14583f, frame.left + frame.width() * 0.09375f, frame.top + frame.height() * 0.30526f, frame.left + frame.width() * 0.09375f, frame.top + frame.height() * 0.50122f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.09375f, frame.top + frame.height() * 0.59591f, frame.left + frame.width() * 0.13511f, frame.top + frame.height() * 0.68440f, frame.left + frame.width() * 0.21048f, frame.top + frame.height() * 0.75151f);
        // The tail leaves the round body here, dips to the lower left and reaches 0.91667 of the
        // height, below the body's bottom at 0.8582.
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.19656f, frame.top + frame.height() * 0.79251f, frame.left + frame.width() * 0.16083f, frame.top + frame.height() * 0.82066f, frame.left + frame.width() * 0.13422f, frame.top + frame.height() * 0.84164f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.10986f, frame.top + frame.height() * 0.86083f, frame.left + frame.width() * 0.09226f, frame.top + frame.height() * 0.87471f, frame.left + frame.width() * 0.09751f, frame.top + frame.height() * 0.89435f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.09923f, frame.top + frame.height() * 0.90077f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.10502f, frame.top + frame.height() * 0.9041f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.1196f, frame.top + frame.height() * 0.91244f, frame.left + frame.width() * 0.13911f, frame.top + frame.height() * 0.91667f, frame.left + frame.width() * 0.16303f, frame.top + frame.height() * 0.91667f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.24253f, frame.top + frame.height() * 0.91667f, frame.left + frame.width() * 0.35693f, frame.top + frame.height() * 0.87119f, frame.left + frame.width() * 0.40727f, frame.top + frame.height() * 0.84934f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.4359f, frame.top + frame.height() * 0.85529f, frame.left + frame.width() * 0.46433f, frame.top + frame.height() * 0.8582f, frame.left + frame.width() * 0.49399f, frame.top + frame.height() * 0.8582f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.71558f, frame.top + frame.height() * 0.85820f, frame.left + frame.width() * 0.89583f, frame.top + frame.height() * 0.69878f, frame.left + frame.width() * 0.89583f, frame.top + frame.height() * 0.50282f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.89583f, frame.top + frame.height() * 0.30596f, frame.left + frame.width() * 0.71629f, frame.top + frame.height() * 0.14583f, frame.left + frame.width() * 0.4956f, frame.top + frame.height() * 0.14583f);
        // Closing before the next moveTo keeps each piece a separate contour, so the winding rule
        // can judge each one by its own direction.
        CacheForInfoBubbleFilled.bezierPath.close();
        // Bar of the "i", traced clockwise on screen (right side down, bottom leftward, left side
        // up, top rightward). That is opposite to the bubble, so the bar is left unpainted.
        // Reversing it would fill the bar solid and hide it.
        CacheForInfoBubbleFilled.bezierPath.moveTo(frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.67411f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.67731f, frame.left + frame.width() * 0.51971f, frame.top + frame.height() * 0.68051f, frame.left + frame.width() * 0.51490f, frame.top + frame.height() * 0.68051f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.47793f, frame.top + frame.height() * 0.68051f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.47793f, frame.top + frame.height() * 0.67891f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47472f, frame.top + frame.height() * 0.67891f, frame.left + frame.width() * 0.47150f, frame.top + frame.height() * 0.67731f, frame.left + frame.width() * 0.47150f, frame.top + frame.height() * 0.67252f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.47150f, frame.top + frame.height() * 0.45800f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47150f, frame.top + frame.height() * 0.45479f, frame.left + frame.width() * 0.47311f, frame.top + frame.height() * 0.45159f, frame.left + frame.width() * 0.47793f, frame.top + frame.height() * 0.45159f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.51490f, frame.top + frame.height() * 0.45159f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.51811f, frame.top + frame.height() * 0.45159f, frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.45319f, frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.45800f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.67411f);
        CacheForInfoBubbleFilled.bezierPath.close();
        // Dot of the "i". It runs in the same clockwise direction as the bar, so it is also a
        // hole.
        CacheForInfoBubbleFilled.bezierPath.moveTo(frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.38276f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.38596f, frame.left + frame.width() * 0.51971f, frame.top + frame.height() * 0.38916f, frame.left + frame.width() * 0.51490f, frame.top + frame.height() * 0.38916f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.47632f, frame.top + frame.height() * 0.38916f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47311f, frame.top + frame.height() * 0.38916f, frame.left + frame.width() * 0.46989f, frame.top + frame.height() * 0.38756f, frame.left + frame.width() * 0.46989f, frame.top + frame.height() * 0.38276f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.46989f, frame.top + frame.height() * 0.34114f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.46989f, frame.top + frame.height() * 0.33793f, frame.left + frame.width() * 0.47150f, frame.top + frame.height() * 0.33473f, frame.left + frame.width() * 0.47632f, frame.top + frame.height() * 0.33473f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.51490f, frame.top + frame.height() * 0.33473f);
        CacheForInfoBubbleFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.51811f, frame.top + frame.height() * 0.33473f, frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.33633f, frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.34114f);
        CacheForInfoBubbleFilled.bezierPath.lineTo(frame.left + frame.width() * 0.52131f, frame.top + frame.height() * 0.38276f);
        CacheForInfoBubbleFilled.bezierPath.close();

        // The paint is shared across calls, so it is reset first; otherwise a stroke, shader or
        // other setting from an earlier call would carry over. setFlags then leaves anti-aliasing
        // as the only flag.
        CacheForInfoBubbleFilled.paint.reset();
        CacheForInfoBubbleFilled.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        CacheForInfoBubbleFilled.paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int and its alpha is used as given, so a fully transparent color
        // draws nothing.
        CacheForInfoBubbleFilled.paint.setColor(color);
        // All contours go out in one draw, so which areas are filled and which are holes is
        // decided by the fill rule, not by painting one shape over another.
        canvas.drawPath(CacheForInfoBubbleFilled.bezierPath, CacheForInfoBubbleFilled.paint);
    }
    
    /**
     * Draws a ring with a separate "i" inside its open center. Coordinates scale with frame as in
     * drawInfoBubbleFilled.
     */
    public static void drawInfoEmpty(Canvas canvas, RectF frame, int color)
    {
        // At a 96 x 96 frame, 0.11458 * 96 = 11 and 0.88542 * 96 = 85, the edges of the outer
        // circle.
        CacheForInfoEmpty.bezierRect.set(frame.left + 11.0F, frame.top + 11.0F, frame.left + 85.0F, frame.top + 85.0F);

        //// Go to relative size.
        CacheForInfoEmpty.bezierPath.reset();
        // Outer circle, traced top, left, bottom, right.
        CacheForInfoEmpty.bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.28732f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.28732f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.50000f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.71268f, frame.left + frame.width() * 0.28732f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.88542f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.71268f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.71268f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.50000f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.28732f, frame.left + frame.width() * 0.71268f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        CacheForInfoEmpty.bezierPath.close();
        // Inner circle, traced the other way (top, right, bottom, left). The opposite direction
        // cancels the outer circle under the winding rule, leaving only a ring 0.14542 - 0.11458 =
        // 0.03084 of the frame wide, about 3 px at 96. If both circles ran the same way, the whole
        // disc would fill.
        CacheForInfoEmpty.bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.14542f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.69601f, frame.top + frame.height() * 0.14542f, frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.30399f, frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.50000f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.69601f, frame.left + frame.width() * 0.69601f, frame.top + frame.height() * 0.85458f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.85458f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.30399f, frame.top + frame.height() * 0.85458f, frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.69601f, frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.50000f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.30399f, frame.left + frame.width() * 0.30399f, frame.top + frame.height() * 0.14542f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.14542f);
        CacheForInfoEmpty.bezierPath.close();
        // Dot of the "i", traced in the outer circle's direction. Inside the ring's hole the
        // winding count is zero, so this contour raises it back to non-zero and the dot is
        // painted.
        CacheForInfoEmpty.bezierPath.moveTo(frame.left + frame.width() * 0.48121f, frame.top + frame.height() * 0.31355f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.47790f, frame.top + frame.height() * 0.31355f, frame.left + frame.width() * 0.47591f, frame.top + frame.height() * 0.31554f, frame.left + frame.width() * 0.47591f, frame.top + frame.height() * 0.31885f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.47591f, frame.top + frame.height() * 0.35932f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.47591f, frame.top + frame.height() * 0.36264f, frame.left + frame.width() * 0.47788f, frame.top + frame.height() * 0.36510f, frame.left + frame.width() * 0.48121f, frame.top + frame.height() * 0.36510f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.51879f, frame.top + frame.height() * 0.36510f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.52209f, frame.top + frame.height() * 0.36510f, frame.left + frame.width() * 0.52409f, frame.top + frame.height() * 0.36264f, frame.left + frame.width() * 0.52409f, frame.top + frame.height() * 0.35932f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.52409f, frame.top + frame.height() * 0.31885f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.52409f, frame.top + frame.height() * 0.31554f, frame.left + frame.width() * 0.52210f, frame.top + frame.height() * 0.31355f, frame.left + frame.width() * 0.51879f, frame.top + frame.height() * 0.31355f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.48121f, frame.top + frame.height() * 0.31355f);
        CacheForInfoEmpty.bezierPath.close();
        // Bar of the "i", in the same direction as the dot, so it is painted for the same reason.
        CacheForInfoEmpty.bezierPath.moveTo(frame.left + frame.width() * 0.48025f, frame.top + frame.height() * 0.42484f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.47823f, frame.top + frame.height() * 0.42562f, frame.left + frame.width() * 0.47687f, frame.top + frame.height() * 0.42766f, frame.left + frame.width() * 0.47687f, frame.top + frame.height() * 0.43014f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.47687f, frame.top + frame.height() * 0.68404f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.47687f, frame.top + frame.height() * 0.68735f, frame.left + frame.width() * 0.47886f, frame.top + frame.height() * 0.68934f, frame.left + frame.width() * 0.48217f, frame.top + frame.height() * 0.68934f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.51783f, frame.top + frame.height() * 0.68934f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.52114f, frame.top + frame.height() * 0.68934f, frame.left + frame.width() * 0.52312f, frame.top + frame.height() * 0.68737f, frame.left + frame.width() * 0.52312f, frame.top + frame.height() * 0.68404f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.52312f, frame.top + frame.height() * 0.43014f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.52312f, frame.top + frame.height() * 0.42683f, frame.left + frame.width() * 0.52116f, frame.top + frame.height() * 0.42484f, frame.left + frame.width() * 0.51783f, frame.top + frame.height() * 0.42484f);
        CacheForInfoEmpty.bezierPath.lineTo(frame.left + frame.width() * 0.48217f, frame.top + frame.height() * 0.42484f);
        CacheForInfoEmpty.bezierPath.cubicTo(frame.left + frame.width() * 0.48135f, frame.top + frame.height() * 0.42484f, frame.left + frame.width() * 0.48092f, frame.top + frame.height() * 0.42458f, frame.left + frame.width() * 0.48025f, frame.top + frame.height() * 0.42484f);
        CacheForInfoEmpty.bezierPath.close();

        // As in drawInfoBubbleFilled, this clears state left by the previous call and then allows
        // only anti-aliasing.
        CacheForInfoEmpty.paint.reset();
        CacheForInfoEmpty.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        CacheForInfoEmpty.paint.setStyle(Paint.Style.FILL);
        CacheForInfoEmpty.paint.setColor(color);
        canvas.drawPath(CacheForInfoEmpty.bezierPath, CacheForInfoEmpty.paint);
    }
    
    /**
     * Draws a solid disc with an "i" cut out of it. Coordinates scale with frame as in the other
     * routines.
     */
    public static void drawInfoFilled(Canvas canvas, RectF frame, int color)
    {
        // Same extent as in drawInfoEmpty: 11 to 85 at a 96 x 96 frame.
        CacheForInfoFilled.bezierRect.set(frame.left + 11.0F, frame.top + 11.0F, frame.left + 85.0F, frame.top + 85.0F);

        //// Go to relative size.
        CacheForInfoFilled.bezierPath.reset();
        // Disc outline, traced top, left, bottom, right.
        CacheForInfoFilled.bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.28748f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.28748f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.50000f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.71252f, frame.left + frame.width() * 0.28748f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.88542f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.71252f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.71252f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.50000f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.28748f, frame.left + frame.width() * 0.71252f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        CacheForInfoFilled.bezierPath.close();
        // Bar traced opposite to the disc, so it becomes a hole. Its direction must stay reversed,
        // or the bar vanishes into the solid fill.
        CacheForInfoFilled.bezierPath.moveTo(frame.left + frame.width() * 0.52322f, frame.top + frame.height() * 0.68400f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.52322f, frame.top + frame.height() * 0.68731f, frame.left + frame.width() * 0.52100f, frame.top + frame.height() * 0.68953f, frame.left + frame.width() * 0.51768f, frame.top + frame.height() * 0.68953f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.48230f, frame.top + frame.height() * 0.68953f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47899f, frame.top + frame.height() * 0.68953f, frame.left + frame.width() * 0.47678f, frame.top + frame.height() * 0.68731f, frame.left + frame.width() * 0.47678f, frame.top + frame.height() * 0.68400f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.47678f, frame.top + frame.height() * 0.43021f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47678f, frame.top + frame.height() * 0.42689f, frame.left + frame.width() * 0.47900f, frame.top + frame.height() * 0.42467f, frame.left + frame.width() * 0.48230f, frame.top + frame.height() * 0.42467f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.51768f, frame.top + frame.height() * 0.42467f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.52101f, frame.top + frame.height() * 0.42467f, frame.left + frame.width() * 0.52322f, frame.top + frame.height() * 0.42689f, frame.left + frame.width() * 0.52322f, frame.top + frame.height() * 0.43021f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.52322f, frame.top + frame.height() * 0.68400f);
        CacheForInfoFilled.bezierPath.close();
        // Dot, also reversed relative to the disc, so it is also a hole.
        CacheForInfoFilled.bezierPath.moveTo(frame.left + frame.width() * 0.52433f, frame.top + frame.height() * 0.35943f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.52433f, frame.top + frame.height() * 0.36275f, frame.left + frame.width() * 0.52209f, frame.top + frame.height() * 0.36497f, frame.left + frame.width() * 0.51879f, frame.top + frame.height() * 0.36497f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.48119f, frame.top + frame.height() * 0.36497f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47786f, frame.top + frame.height() * 0.36497f, frame.left + frame.width() * 0.47569f, frame.top + frame.height() * 0.36275f, frame.left + frame.width() * 0.47569f, frame.top + frame.height() * 0.35943f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.47569f, frame.top + frame.height() * 0.31907f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.47569f, frame.top + frame.height() * 0.31576f, frame.left + frame.width() * 0.47788f, frame.top + frame.height() * 0.31354f, frame.left + frame.width() * 0.48119f, frame.top + frame.height() * 0.31354f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.51879f, frame.top + frame.height() * 0.31354f);
        CacheForInfoFilled.bezierPath.cubicTo(frame.left + frame.width() * 0.52211f, frame.top + frame.height() * 0.31354f, frame.left + frame.width() * 0.52433f, frame.top + frame.height() * 0.31576f, frame.left + frame.width() * 0.52433f, frame.top + frame.height() * 0.31907f);
        CacheForInfoFilled.bezierPath.lineTo(frame.left + frame.width() * 0.52433f, frame.top + frame.height() * 0.35943f);
        CacheForInfoFilled.bezierPath.close();

        // This clears state left by the previous call, then allows only anti-aliasing.
        CacheForInfoFilled.paint.reset();
        CacheForInfoFilled.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        CacheForInfoFilled.paint.setStyle(Paint.Style.FILL);
        CacheForInfoFilled.paint.setColor(color);
        canvas.drawPath(CacheForInfoFilled.bezierPath, CacheForInfoFilled.paint);
    }
    
}
