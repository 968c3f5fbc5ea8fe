package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers that scale vector icons into whatever rectangle the caller passes. Each
 * icon keeps its Paint, RectF and Path in static holders that every call reuses and mutates. Calls
 * for the same icon must therefore never run at the same time on two threads, or one call's reset
 * would wipe the path the other is still building.
 */
public class BMWLIcons {

    /**
     * Java initializes this nested class on the first access from drawLockedEmpty, so the three
     * objects are created once and no draw call allocates. They belong to that method alone, and
     * their contents are only valid during the call that just filled them.
     */
    private static class CacheForLockedEmpty {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Fills a padlock outline in the given color into targetFrame on the canvas. targetFrame is
     * read at once and must not be null. The shape stretches to the frame's width and height
     * separately, so a non-square frame distorts it. A zero-width or zero-height frame collapses
     * every point onto one edge and nothing visible is drawn.
     */
    public static void drawLockedEmpty(Canvas canvas, RectF targetFrame, int color) {
        Paint paint = CacheForLockedEmpty.paint;

        //// Frames
        RectF bezierRect = CacheForLockedEmpty.bezierRect;
        bezierRect.set(targetFrame.left + 20f, targetFrame.top + 15f, targetFrame.left + 76f, targetFrame.top + 85f);

        //// Bezier Drawing
        Path bezierPath = CacheForLockedEmpty.bezierPath;
        // The path is shared across calls, so it has to be cleared first; without this each draw
        // would append another copy of all four contours. Path.reset keeps the fill type, which is
        // never set here and so stays WINDING.
        bezierPath.reset();
        // Every point is a fraction of the frame's width and height added to its origin. For a
        // 0,0,96,96 frame this start point is 0.5 * 96 = 48 by 0.15625 * 96 = 15. The body spans x
        // 0.20833 * 96 = 20 to 0.79167 * 96 = 76 and ends at y 0.88542 * 96 = 85. This first
        // contour, the shackle and body outline, runs leftward from the top center.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.15625f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39814f, targetFrame.top + targetFrame.height() * 0.15625f, targetFrame.left + targetFrame.width() * 0.31579f, targetFrame.top + targetFrame.height() * 0.23948f, targetFrame.left + targetFrame.width() * 0.31579f, targetFrame.top + targetFrame.height() * 0.34242f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.31579f, targetFrame.top + targetFrame.height() * 0.41999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25439f, targetFrame.top + targetFrame.height() * 0.41999f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.22913f, targetFrame.top + targetFrame.height() * 0.41999f, targetFrame.left + targetFrame.width() * 0.20833f, targetFrame.top + targetFrame.height() * 0.44101f, targetFrame.left + targetFrame.width() * 0.20833f, targetFrame.top + targetFrame.height() * 0.46653f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.20833f, targetFrame.top + targetFrame.height() * 0.83887f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.20833f, targetFrame.top + targetFrame.height() * 0.86440f, targetFrame.left + targetFrame.width() * 0.22913f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.25439f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74561f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.77087f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.79167f, targetFrame.top + targetFrame.height() * 0.86440f, targetFrame.left + targetFrame.width() * 0.79167f, targetFrame.top + targetFrame.height() * 0.83887f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.79167f, targetFrame.top + targetFrame.height() * 0.46653f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.79167f, targetFrame.top + targetFrame.height() * 0.44101f, targetFrame.left + targetFrame.width() * 0.77087f, targetFrame.top + targetFrame.height() * 0.41999f, targetFrame.left + targetFrame.width() * 0.74561f, targetFrame.top + targetFrame.height() * 0.41999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.68421f, targetFrame.top + targetFrame.height() * 0.41999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.68421f, targetFrame.top + targetFrame.height() * 0.34242f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.68421f, targetFrame.top + targetFrame.height() * 0.23948f, targetFrame.left + targetFrame.width() * 0.60186f, targetFrame.top + targetFrame.height() * 0.15625f, targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.15625f);
        bezierPath.close();
        // The inner edge of the shackle runs rightward, opposite to the outer contour. Under the
        // WINDING rule that opposite direction is what leaves the shackle hollow. Reversing it
        // would fill the gap solid.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.18728f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.58542f, targetFrame.top + targetFrame.height() * 0.18728f, targetFrame.left + targetFrame.width() * 0.65351f, targetFrame.top + targetFrame.height() * 0.25609f, targetFrame.left + targetFrame.width() * 0.65351f, targetFrame.top + targetFrame.height() * 0.34242f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.65351f, targetFrame.top + targetFrame.height() * 0.41999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.34649f, targetFrame.top + targetFrame.height() * 0.41999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.34649f, targetFrame.top + targetFrame.height() * 0.34242f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.34649f, targetFrame.top + targetFrame.height() * 0.25609f, targetFrame.left + targetFrame.width() * 0.41458f, targetFrame.top + targetFrame.height() * 0.18728f, targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.18728f);
        bezierPath.close();
        // The inside of the body is also wound opposite to the outer outline, leaving the body an
        // empty frame whose border is about 0.03 of the width. It starts at y 0.45102, below the
        // shackle hole's bottom at 0.41999, so the two holes never overlap.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.25439f, targetFrame.top + targetFrame.height() * 0.45102f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74561f, targetFrame.top + targetFrame.height() * 0.45102f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.75413f, targetFrame.top + targetFrame.height() * 0.45102f, targetFrame.left + targetFrame.width() * 0.76096f, targetFrame.top + targetFrame.height() * 0.45793f, targetFrame.left + targetFrame.width() * 0.76096f, targetFrame.top + targetFrame.height() * 0.46653f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.76096f, targetFrame.top + targetFrame.height() * 0.83887f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76096f, targetFrame.top + targetFrame.height() * 0.84748f, targetFrame.left + targetFrame.width() * 0.75413f, targetFrame.top + targetFrame.height() * 0.85439f, targetFrame.left + targetFrame.width() * 0.74561f, targetFrame.top + targetFrame.height() * 0.85439f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25439f, targetFrame.top + targetFrame.height() * 0.85439f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.24587f, targetFrame.top + targetFrame.height() * 0.85439f, targetFrame.left + targetFrame.width() * 0.23904f, targetFrame.top + targetFrame.height() * 0.84748f, targetFrame.left + targetFrame.width() * 0.23904f, targetFrame.top + targetFrame.height() * 0.83887f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.23904f, targetFrame.top + targetFrame.height() * 0.46653f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.23904f, targetFrame.top + targetFrame.height() * 0.45793f, targetFrame.left + targetFrame.width() * 0.24587f, targetFrame.top + targetFrame.height() * 0.45102f, targetFrame.left + targetFrame.width() * 0.25439f, targetFrame.top + targetFrame.height() * 0.45102f);
        bezierPath.close();
        // The keyhole winds in the same direction as the outer outline. It therefore lies inside
        // the empty body with a nonzero winding count and is drawn solid. Flipping its direction
        // would cancel it against the body hole and make it vanish.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.57513f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.47390f, targetFrame.top + targetFrame.height() * 0.57513f, targetFrame.left + targetFrame.width() * 0.45395f, targetFrame.top + targetFrame.height() * 0.59530f, targetFrame.left + targetFrame.width() * 0.45395f, targetFrame.top + targetFrame.height() * 0.62168f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.45395f, targetFrame.top + targetFrame.height() * 0.63564f, targetFrame.left + targetFrame.width() * 0.46009f, targetFrame.top + targetFrame.height() * 0.64786f, targetFrame.left + targetFrame.width() * 0.46930f, targetFrame.top + targetFrame.height() * 0.65561f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46930f, targetFrame.top + targetFrame.height() * 0.69925f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.46930f, targetFrame.top + targetFrame.height() * 0.71631f, targetFrame.left + targetFrame.width() * 0.48311f, targetFrame.top + targetFrame.height() * 0.73027f, targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.73027f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.51689f, targetFrame.top + targetFrame.height() * 0.73027f, targetFrame.left + targetFrame.width() * 0.53070f, targetFrame.top + targetFrame.height() * 0.71631f, targetFrame.left + targetFrame.width() * 0.53070f, targetFrame.top + targetFrame.height() * 0.69925f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.53070f, targetFrame.top + targetFrame.height() * 0.65561f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.53991f, targetFrame.top + targetFrame.height() * 0.64786f, targetFrame.left + targetFrame.width() * 0.54605f, targetFrame.top + targetFrame.height() * 0.63564f, targetFrame.left + targetFrame.width() * 0.54605f, targetFrame.top + targetFrame.height() * 0.62168f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.54605f, targetFrame.top + targetFrame.height() * 0.59530f, targetFrame.left + targetFrame.width() * 0.52610f, targetFrame.top + targetFrame.height() * 0.57513f, targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.57513f);
        bezierPath.close();

        //// Color Declarations
        final int color1 = color;

        //// Cache
        paint.reset();
        // setFlags replaces all flags, so after the reset only anti-aliasing is on. Any state a
        // previous caller left on this shared paint is cleared by the reset above.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The contours are filled, not stroked, so the visible line thickness comes entirely from
        // the gap between each outer and inner contour.
        paint.setStyle(Paint.Style.FILL);

        //// Color Fills
        paint.setColor(color1);

        //// Draw
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Same lazy, one-time holder as for the lock, kept separate so the two icons never overwrite
     * each other's path. The same rule of no concurrent calls applies.
     */
    private static class CacheForCloudDownloadEmpty {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Fills a cloud outline with a downward arrow in the given color into targetFrame. It follows
     * the same scaling rules, null preconditions and zero-size behavior as drawLockedEmpty.
     */
    public static void drawCloudDownloadEmpty(Canvas canvas, RectF targetFrame, int color) {
        Paint paint = CacheForCloudDownloadEmpty.paint;

        //// Frames
        RectF bezierRect = CacheForCloudDownloadEmpty.bezierRect;
        bezierRect.set(targetFrame.left + 11f, targetFrame.top + 25f, targetFrame.left + 85f, targetFrame.top + 72f);

        //// Bezier Drawing
        Path bezierPath = CacheForCloudDownloadEmpty.bezierPath;
        // The path must be cleared before rebuilding, or repeated draws would stack duplicate
        // contours.
        bezierPath.reset();
        // In a 0,0,96,96 frame this start is 0.42292 * 96 ≈ 40.6 by 0.26042 * 96 = 25. The flat
        // bottom edge sits at 0.75 * 96 = 72. The outer cloud contour runs leftward from here.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.42292f, targetFrame.top + targetFrame.height() * 0.26042f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.32334f, targetFrame.top + targetFrame.height() * 0.26042f, targetFrame.left + targetFrame.width() * 0.24360f, targetFrame.top + targetFrame.height() * 0.33622f, targetFrame.left + targetFrame.width() * 0.23936f, targetFrame.top + targetFrame.height() * 0.43103f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.16725f, targetFrame.top + targetFrame.height() * 0.44995f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.51257f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.58681f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.67650f, targetFrame.left + targetFrame.width() * 0.19097f, targetFrame.top + targetFrame.height() * 0.75000f, targetFrame.left + targetFrame.width() * 0.28417f, targetFrame.top + targetFrame.height() * 0.75000f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74667f, targetFrame.top + targetFrame.height() * 0.75000f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.82291f, targetFrame.top + targetFrame.height() * 0.75000f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.68985f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.61648f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.55862f, targetFrame.left + targetFrame.width() * 0.84534f, targetFrame.top + targetFrame.height() * 0.50954f, targetFrame.left + targetFrame.width() * 0.79147f, targetFrame.top + targetFrame.height() * 0.49223f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.78820f, targetFrame.top + targetFrame.height() * 0.40525f, targetFrame.left + targetFrame.width() * 0.71447f, targetFrame.top + targetFrame.height() * 0.33460f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.33460f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.60732f, targetFrame.top + targetFrame.height() * 0.33460f, targetFrame.left + targetFrame.width() * 0.59240f, targetFrame.top + targetFrame.height() * 0.33839f, targetFrame.left + targetFrame.width() * 0.57757f, targetFrame.top + targetFrame.height() * 0.34248f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.54443f, targetFrame.top + targetFrame.height() * 0.29398f, targetFrame.left + targetFrame.width() * 0.48793f, targetFrame.top + targetFrame.height() * 0.26042f, targetFrame.left + targetFrame.width() * 0.42292f, targetFrame.top + targetFrame.height() * 0.26042f);
        bezierPath.close();
        // The inner cloud edge runs in the opposite direction, so WINDING cuts it out and leaves a
        // ring about 0.03 of the frame thick. The short straight steps near the right and left
        // bumps stay on this inner contour; removing them would change where the ring's thickness
        // joins.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.42292f, targetFrame.top + targetFrame.height() * 0.29009f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.48036f, targetFrame.top + targetFrame.height() * 0.29009f, targetFrame.left + targetFrame.width() * 0.53070f, targetFrame.top + targetFrame.height() * 0.32114f, targetFrame.left + targetFrame.width() * 0.55733f, targetFrame.top + targetFrame.height() * 0.36566f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56408f, targetFrame.top + targetFrame.height() * 0.37632f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.57612f, targetFrame.top + targetFrame.height() * 0.37215f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.59153f, targetFrame.top + targetFrame.height() * 0.36676f, targetFrame.left + targetFrame.width() * 0.60655f, targetFrame.top + targetFrame.height() * 0.36427f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.36427f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.69972f, targetFrame.top + targetFrame.height() * 0.36427f, targetFrame.left + targetFrame.width() * 0.76208f, targetFrame.top + targetFrame.height() * 0.42429f, targetFrame.left + targetFrame.width() * 0.76208f, targetFrame.top + targetFrame.height() * 0.49779f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.76208f, targetFrame.top + targetFrame.height() * 0.50243f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.76208f, targetFrame.top + targetFrame.height() * 0.51402f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.77413f, targetFrame.top + targetFrame.height() * 0.51680f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81933f, targetFrame.top + targetFrame.height() * 0.52703f, targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.56853f, targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.61648f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.67366f, targetFrame.left + targetFrame.width() * 0.80609f, targetFrame.top + targetFrame.height() * 0.72033f, targetFrame.left + targetFrame.width() * 0.74667f, targetFrame.top + targetFrame.height() * 0.72033f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.28417f, targetFrame.top + targetFrame.height() * 0.72033f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.20778f, targetFrame.top + targetFrame.height() * 0.72033f, targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.66031f, targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.58681f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.52260f, targetFrame.left + targetFrame.width() * 0.19256f, targetFrame.top + targetFrame.height() * 0.46805f, targetFrame.left + targetFrame.width() * 0.25622f, targetFrame.top + targetFrame.height() * 0.45606f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.45375f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.44123f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.43845f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.35589f, targetFrame.left + targetFrame.width() * 0.33713f, targetFrame.top + targetFrame.height() * 0.29009f, targetFrame.left + targetFrame.width() * 0.42292f, targetFrame.top + targetFrame.height() * 0.29009f);
        bezierPath.close();
        // The arrow winds the same way as the outer cloud, so it fills solid inside the hollow
        // interior. The shaft is 0.51542 - 0.48458 = 0.03084 wide, about 3 pixels at 96. The tip
        // reaches 0.66701 * 96 ≈ 64, which stays above the inner bottom edge at 0.72033.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.48458f, targetFrame.top + targetFrame.height() * 0.43845f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48458f, targetFrame.top + targetFrame.height() * 0.60999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.41858f, targetFrame.top + targetFrame.height() * 0.54647f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39642f, targetFrame.top + targetFrame.height() * 0.56780f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48892f, targetFrame.top + targetFrame.height() * 0.65681f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.66701f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51108f, targetFrame.top + targetFrame.height() * 0.65681f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.60358f, targetFrame.top + targetFrame.height() * 0.56780f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.58142f, targetFrame.top + targetFrame.height() * 0.54647f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.60999f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.43845f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48458f, targetFrame.top + targetFrame.height() * 0.43845f);
        bezierPath.close();

        //// Color Declarations
        final int color1 = color;

        //// Cache
        paint.reset();
        // After the reset, anti-aliasing is the only flag set, and no state from an earlier caller
        // of this shared paint survives.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        //// Color Fills
        paint.setColor(color1);

        //// Draw
        canvas.drawPath(bezierPath, paint);
    }

}
