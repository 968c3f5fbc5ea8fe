package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/*
 * Cached paint, bounds and path holders for several icons, and the routines that draw the
 * YouTube and Foursquare icons scaled to a frame.
 */
public class BMWLIcons
{
    /**
     * Paint, bounds and path shared by every drawYoutubeFilled call. Each call resets and rebuilds
     * them, so calls must not overlap, for example from several threads, and the path is
     * overwritten by the next call.
     */
    private static class CacheForYoutubeFilled
    {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }


    /**
     * Fills the YouTube body in the given color, with the play triangle left unfilled. Every point
     * is a fraction of frame width or height, so the icon stretches to the frame and does not keep
     * its aspect ratio. For a 96x96 frame at the origin, the body spans x 0.11458*96 = 11 to
     * 0.88542*96 = 85 and y 0.20833*96 = 20 to 0.79167*96 = 76. A frame of zero width or height
     * collapses every point onto one line and nothing shows.
     */
    public static void drawYoutubeFilled(Canvas canvas, RectF frame, int color)
    {
        //// YouTubeFilled Drawing
        Paint paint = CacheForYoutubeFilled.paint;
        RectF youTubeFilledRect = CacheForYoutubeFilled.bezierRect;
        youTubeFilledRect.set(frame.left + 11, frame.top + 20, frame.left + 85, frame.top + 76);
        Path youTubeFilledPath = CacheForYoutubeFilled.bezierPath;
        // The path is reused across calls, so without this reset the previous call's contours
        // would stay in it and be drawn again.
        youTubeFilledPath.reset();

        // The outer contour runs right side, top leftward, left side downward, then bottom
        // rightward, which is counterclockwise on screen. Its direction has to stay opposite to
        // the triangle below.
        youTubeFilledPath.moveTo(frame.left + 0.86395F * frame.width(), frame.top + 0.30859F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.85680F * frame.width(), frame.top + 0.26849F * frame.height(), frame.left + 0.82282F * frame.width(), frame.top + 0.23932F * frame.height(), frame.left + 0.78347F * frame.width(), frame.top + 0.23021F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.72445F * frame.width(), frame.top + 0.21745F * frame.height(), frame.left + 0.61536F * frame.width(), frame.top + 0.20833F * frame.height(), frame.left + 0.49732F * frame.width(), frame.top + 0.20833F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.37928F * frame.width(), frame.top + 0.20833F * frame.height(), frame.left + 0.26839F * frame.width(), frame.top + 0.21745F * frame.height(), frame.left + 0.20937F * frame.width(), frame.top + 0.23021F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.17003F * frame.width(), frame.top + 0.23932F * frame.height(), frame.left + 0.13605F * frame.width(), frame.top + 0.26667F * frame.height(), frame.left + 0.12889F * frame.width(), frame.top + 0.30859F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.12174F * frame.width(), frame.top + 0.35417F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.41797F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.50000F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.11458F * frame.width(), frame.top + 0.58203F * frame.height(), frame.left + 0.12174F * frame.width(), frame.top + 0.64583F * frame.height(), frame.left + 0.13068F * frame.width(), frame.top + 0.69141F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.13783F * frame.width(), frame.top + 0.73151F * frame.height(), frame.left + 0.17181F * frame.width(), frame.top + 0.76068F * frame.height(), frame.left + 0.21116F * frame.width(), frame.top + 0.76979F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.27376F * frame.width(), frame.top + 0.78255F * frame.height(), frame.left + 0.38107F * frame.width(), frame.top + 0.79167F * frame.height(), frame.left + 0.49911F * frame.width(), frame.top + 0.79167F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.61715F * frame.width(), frame.top + 0.79167F * frame.height(), frame.left + 0.72445F * frame.width(), frame.top + 0.78255F * frame.height(), frame.left + 0.78705F * frame.width(), frame.top + 0.76979F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.82640F * frame.width(), frame.top + 0.76068F * frame.height(), frame.left + 0.86038F * frame.width(), frame.top + 0.73333F * frame.height(), frame.left + 0.86753F * frame.width(), frame.top + 0.69141F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.87469F * frame.width(), frame.top + 0.64583F * frame.height(), frame.left + 0.88363F * frame.width(), frame.top + 0.58021F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.50000F * frame.height());
        youTubeFilledPath.cubicTo(frame.left + 0.88184F * frame.width(), frame.top + 0.41797F * frame.height(), frame.left + 0.87290F * frame.width(), frame.top + 0.35417F * frame.height(), frame.left + 0.86395F * frame.width(), frame.top + 0.30859F * frame.height());
        youTubeFilledPath.close();
        // The play triangle runs up its left edge, then to the apex, which is clockwise and
        // opposite to the outer contour. Under the path's default winding fill rule the triangle
        // therefore becomes a hole. Reversing either contour would fill it in.
        youTubeFilledPath.moveTo(frame.left + 0.40074F * frame.width(), frame.top + 0.62760F * frame.height());
        youTubeFilledPath.lineTo(frame.left + 0.40074F * frame.width(), frame.top + 0.37240F * frame.height());
        youTubeFilledPath.lineTo(frame.left + 0.61893F * frame.width(), frame.top + 0.50000F * frame.height());
        youTubeFilledPath.lineTo(frame.left + 0.40074F * frame.width(), frame.top + 0.62760F * frame.height());
        youTubeFilledPath.close();

        // Clears whatever style and color the shared paint kept from the previous call before the
        // settings below are applied.
        paint.reset();
        // setFlags replaces the whole flag set, so after the reset anti-aliasing is the only flag
        // on.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(youTubeFilledPath, paint);
    }


    /**
     * Paint, bounds and path shared by every drawFoursquareColor call. Like the other caches, they
     * are rebuilt on each call, so calls must not overlap.
     */
    private static class CacheForFoursquareColor
            {
                private static Paint paint = new Paint();
                private static RectF bezier3Rect = new RectF();
                private static Path bezier3Path = new Path();
            }
    /**
     * Draws the Foursquare icon as a rounded square in a fixed opaque color, with the logo cut out
     * as an outline. The caller cannot pass a color. Points scale with frame width and height, so
     * for a 96x96 frame the square spans 0.11458*96 = 11 to 0.88542*96 = 85 on both axes.
     */
    public static void drawFoursquareColor(Canvas canvas, RectF frame)
    {
        Paint paint = CacheForFoursquareColor.paint;

        //// Color Declarations
        int color = Color.argb(255, 231, 87, 120);

        //// Bezier 3 Drawing
        RectF bezier3Rect = CacheForFoursquareColor.bezier3Rect;
        bezier3Rect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);

        Path bezier3Path = CacheForFoursquareColor.bezier3Path;
        // The path is shared and rebuilt on each call, so it must be emptied first.
        bezier3Path.reset();
        // The inner logo contour goes up the left side and rightward along the top, which is
        // clockwise, the same direction as the rounded square. It therefore fills again inside the
        // gap that the next contour opens.
        bezier3Path.moveTo(frame.left + 0.64120F * frame.width(), frame.top + 0.28620F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.64121F * frame.width(), frame.top + 0.28618F * frame.height(), frame.left + 0.62316F * frame.width(), frame.top + 0.37938F * frame.height(), frame.left + 0.62316F * frame.width(), frame.top + 0.37938F * frame.height());
        bezier3Path.lineTo(frame.left + 0.47232F * frame.width(), frame.top + 0.37938F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.46652F * frame.width(), frame.top + 0.37938F * frame.height(), frame.left + 0.46149F * frame.width(), frame.top + 0.38448F * frame.height(), frame.left + 0.46149F * frame.width(), frame.top + 0.39030F * frame.height());
        bezier3Path.lineTo(frame.left + 0.46149F * frame.width(), frame.top + 0.41506F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.46149F * frame.width(), frame.top + 0.42091F * frame.height(), frame.left + 0.46652F * frame.width(), frame.top + 0.42598F * frame.height(), frame.left + 0.47232F * frame.width(), frame.top + 0.42598F * frame.height());
        bezier3Path.lineTo(frame.left + 0.61450F * frame.width(), frame.top + 0.42598F * frame.height());
        bezier3Path.lineTo(frame.left + 0.59646F * frame.width(), frame.top + 0.51918F * frame.height());
        bezier3Path.lineTo(frame.left + 0.50552F * frame.width(), frame.top + 0.51918F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.49862F * frame.width(), frame.top + 0.51900F * frame.height(), frame.left + 0.49201F * frame.width(), frame.top + 0.52193F * frame.height(), frame.left + 0.48748F * frame.width(), frame.top + 0.52719F * frame.height());
        bezier3Path.lineTo(frame.left + 0.36911F * frame.width(), frame.top + 0.67063F * frame.height());
        bezier3Path.lineTo(frame.left + 0.36911F * frame.width(), frame.top + 0.28618F * frame.height());
        bezier3Path.lineTo(frame.left + 0.64121F * frame.width(), frame.top + 0.28618F * frame.height());
        bezier3Path.lineTo(frame.left + 0.64120F * frame.width(), frame.top + 0.28620F * frame.height());
        bezier3Path.close();

        // The outer logo contour runs leftward along the top, which is counterclockwise. It
        // cancels the square's winding, so the band between this contour and the inner one is left
        // unfilled. Changing any contour's direction changes which regions are painted.
        bezier3Path.moveTo(frame.left + 0.64121F * frame.width(), frame.top + 0.23958F * frame.height());
        bezier3Path.lineTo(frame.left + 0.36911F * frame.width(), frame.top + 0.23958F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.34386F * frame.width(), frame.top + 0.23958F * frame.height(), frame.left + 0.32292F * frame.width(), frame.top + 0.26071F * frame.height(), frame.left + 0.32292F * frame.width(), frame.top + 0.28618F * frame.height());
        bezier3Path.lineTo(frame.left + 0.32292F * frame.width(), frame.top + 0.72233F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.32292F * frame.width(), frame.top + 0.73418F * frame.height(), frame.left + 0.33118F * frame.width(), frame.top + 0.74497F * frame.height(), frame.left + 0.34096F * frame.width(), frame.top + 0.74854F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.35052F * frame.width(), frame.top + 0.75203F * frame.height(), frame.left + 0.36369F * frame.width(), frame.top + 0.74922F * frame.height(), frame.left + 0.37127F * frame.width(), frame.top + 0.74053F * frame.height());
        bezier3Path.lineTo(frame.left + 0.51707F * frame.width(), frame.top + 0.56578F * frame.height());
        bezier3Path.lineTo(frame.left + 0.59646F * frame.width(), frame.top + 0.56578F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.61842F * frame.width(), frame.top + 0.56578F * frame.height(), frame.left + 0.63767F * frame.width(), frame.top + 0.54960F * frame.height(), frame.left + 0.64193F * frame.width(), frame.top + 0.52792F * frame.height());
        bezier3Path.lineTo(frame.left + 0.68668F * frame.width(), frame.top + 0.29492F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.69213F * frame.width(), frame.top + 0.26662F * frame.height(), frame.left + 0.66978F * frame.width(), frame.top + 0.23958F * frame.height(), frame.left + 0.64121F * frame.width(), frame.top + 0.23958F * frame.height());
        bezier3Path.close();

        // The rounded square runs down its right side, which is clockwise. This background is what
        // the logo contours cut into. Its corner curves each bring 0.07709 of the frame inward
        // from the edge.
        bezier3Path.moveTo(frame.left + 0.88542F * frame.width(), frame.top + 0.19167F * frame.height());
        bezier3Path.lineTo(frame.left + 0.88542F * frame.width(), frame.top + 0.80833F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.88542F * frame.width(), frame.top + 0.85073F * frame.height(), frame.left + 0.85073F * frame.width(), frame.top + 0.88542F * frame.height(), frame.left + 0.80833F * frame.width(), frame.top + 0.88542F * frame.height());
        bezier3Path.lineTo(frame.left + 0.19167F * frame.width(), frame.top + 0.88542F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.14927F * frame.width(), frame.top + 0.88542F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.85073F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.80833F * frame.height());
        bezier3Path.lineTo(frame.left + 0.11458F * frame.width(), frame.top + 0.19167F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.11458F * frame.width(), frame.top + 0.14927F * frame.height(), frame.left + 0.14927F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.19167F * frame.width(), frame.top + 0.11458F * frame.height());
        bezier3Path.lineTo(frame.left + 0.80833F * frame.width(), frame.top + 0.11458F * frame.height());
        bezier3Path.cubicTo(frame.left + 0.85073F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.14927F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.19167F * frame.height());
        bezier3Path.close();


        // Resets the shared paint so nothing from the previous call carries over. setFlags then
        // leaves anti-aliasing as the only flag.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier3Path, paint);
    }

    /**
     * Paint, bounds and path shared by every drawFoursquareEmpty call, rebuilt on each call.
     */
    private static class CacheForFoursquareEmpty
    {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Draws the Foursquare logo as an outline in the caller's color. Points are fractions of the
     * frame, so for a 96x96 frame the logo spans x 0.22917*96 = 22 to about 0.78*96 = 75.
     */
    public static void drawFoursquareEmpty(Canvas canvas, RectF frame, int color)
    {
        //// General Declarations

        Paint paint = CacheForFoursquareEmpty.paint;

        //// Bezier Drawing
        CacheForFoursquareEmpty.bezierRect.set(frame.left + 22, frame.top + 11, frame.left + 75, frame.top + 85);

        Path bezierPath = CacheForFoursquareEmpty.bezierPath;
        // Empties the reused path so the previous call's contours are not drawn again.
        bezierPath.reset();

        // The outer logo contour starts top-left and goes down the left side, which is
        // counterclockwise.
        bezierPath.moveTo(frame.left + 0.29911F * frame.width(), frame.top + 0.11458F * frame.height());
        bezierPath.cubicTo(frame.left + 0.26089F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.22917F * frame.width(), frame.top + 0.14650F * frame.height(), frame.left + 0.22917F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.lineTo(frame.left + 0.22917F * frame.width(), frame.top + 0.84363F * frame.height());
        bezierPath.cubicTo(frame.left + 0.22917F * frame.width(), frame.top + 0.86152F * frame.height(), frame.left + 0.24168F * frame.width(), frame.top + 0.87782F * frame.height(), frame.left + 0.25649F * frame.width(), frame.top + 0.88321F * frame.height());
        bezierPath.cubicTo(frame.left + 0.27097F * frame.width(), frame.top + 0.88849F * frame.height(), frame.left + 0.29090F * frame.width(), frame.top + 0.88423F * frame.height(), frame.left + 0.30239F * frame.width(), frame.top + 0.87112F * frame.height());
        bezierPath.lineTo(frame.left + 0.52316F * frame.width(), frame.top + 0.60721F * frame.height());
        bezierPath.lineTo(frame.left + 0.64339F * frame.width(), frame.top + 0.60721F * frame.height());
        bezierPath.cubicTo(frame.left + 0.67664F * frame.width(), frame.top + 0.60721F * frame.height(), frame.left + 0.70580F * frame.width(), frame.top + 0.58277F * frame.height(), frame.left + 0.71224F * frame.width(), frame.top + 0.55003F * frame.height());
        bezierPath.lineTo(frame.left + 0.78000F * frame.width(), frame.top + 0.19815F * frame.height());
        bezierPath.cubicTo(frame.left + 0.78826F * frame.width(), frame.top + 0.15542F * frame.height(), frame.left + 0.75442F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.71115F * frame.width(), frame.top + 0.11458F * frame.height());
        bezierPath.lineTo(frame.left + 0.29911F * frame.width(), frame.top + 0.11458F * frame.height());
        bezierPath.close();
        // The inner contour runs rightward along the top, which is clockwise and opposite to the
        // outer one. Under the default winding rule it is a hole, leaving only a band of fill
        // between the two contours.
        bezierPath.moveTo(frame.left + 0.29911F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.lineTo(frame.left + 0.71115F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.lineTo(frame.left + 0.68382F * frame.width(), frame.top + 0.32571F * frame.height());
        bezierPath.lineTo(frame.left + 0.4554F * frame.width(), frame.top + 0.32571F * frame.height());
        bezierPath.cubicTo(frame.left + 0.44662F * frame.width(), frame.top + 0.32571F * frame.height(), frame.left + 0.43901F * frame.width(), frame.top + 0.33341F * frame.height(), frame.left + 0.43901F * frame.width(), frame.top + 0.34220F * frame.height());
        bezierPath.lineTo(frame.left + 0.43901F * frame.width(), frame.top + 0.37959F * frame.height());
        bezierPath.cubicTo(frame.left + 0.43901F * frame.width(), frame.top + 0.38842F * frame.height(), frame.left + 0.44662F * frame.width(), frame.top + 0.39608F * frame.height(), frame.left + 0.45540F * frame.width(), frame.top + 0.39608F * frame.height());
        bezierPath.lineTo(frame.left + 0.67071F * frame.width(), frame.top + 0.39608F * frame.height());
        bezierPath.lineTo(frame.left + 0.64339F * frame.width(), frame.top + 0.53683F * frame.height());
        bezierPath.lineTo(frame.left + 0.50568F * frame.width(), frame.top + 0.53683F * frame.height());
        bezierPath.lineTo(frame.left + 0.50598F * frame.width(), frame.top + 0.53684F * frame.height());
        bezierPath.cubicTo(frame.left + 0.49543F * frame.width(), frame.top + 0.53647F * frame.height(), frame.left + 0.48528F * frame.width(), frame.top + 0.54091F * frame.height(), frame.left + 0.47836F * frame.width(), frame.top + 0.54893F * frame.height());
        bezierPath.lineTo(frame.left + 0.29911F * frame.width(), frame.top + 0.76555F * frame.height());
        bezierPath.lineTo(frame.left + 0.29911F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.close();

        // Resets the shared paint before the fill style, color and anti-aliasing are set.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }


    /**
     * Paint, bounds and path shared by every drawFoursquareFilled call, rebuilt on each call.
     */
    private static class CacheForFoursquareFilled
    {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Builds the same two contours as drawFoursquareEmpty, point for point and in the same
     * directions. The inner contour is therefore a hole here too, and the result matches that
     * method for the same frame and color.
     */
    public static void drawFoursquareFilled(Canvas canvas, RectF frame, int color)
    {
        //// General Declarations

        Paint paint = CacheForFoursquareFilled.paint;

        //// Bezier Drawing
        CacheForFoursquareFilled.bezierRect.set(frame.left + 22, frame.top + 11, frame.left + 75, frame.top + 85);

        Path bezierPath = CacheForFoursquareFilled.bezierPath;
        // Empties the reused path so contours from the previous call are not kept.
        bezierPath.reset();

        bezierPath.moveTo(frame.left + 0.29911F * frame.width(), frame.top + 0.11458F * frame.height());
        bezierPath.cubicTo(frame.left + 0.26089F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.22917F * frame.width(), frame.top + 0.14650F * frame.height(), frame.left + 0.22917F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.lineTo(frame.left + 0.22917F * frame.width(), frame.top + 0.84363F * frame.height());
        bezierPath.cubicTo(frame.left + 0.22917F * frame.width(), frame.top + 0.86152F * frame.height(), frame.left + 0.24168F * frame.width(), frame.top + 0.87782F * frame.height(), frame.left + 0.25649F * frame.width(), frame.top + 0.88321F * frame.height());
        bezierPath.cubicTo(frame.left + 0.27097F * frame.width(), frame.top + 0.88849F * frame.height(), frame.left + 0.29090F * frame.width(), frame.top + 0.88423F * frame.height(), frame.left + 0.30239F * frame.width(), frame.top + 0.87112F * frame.height());
        bezierPath.lineTo(frame.left + 0.52316F * frame.width(), frame.top + 0.60721F * frame.height());
        bezierPath.lineTo(frame.left + 0.64339F * frame.width(), frame.top + 0.60721F * frame.height());
        bezierPath.cubicTo(frame.left + 0.67664F * frame.width(), frame.top + 0.60721F * frame.height(), frame.left + 0.70580F * frame.width(), frame.top + 0.58277F * frame.height(), frame.left + 0.71224F * frame.width(), frame.top + 0.55003F * frame.height());
        bezierPath.lineTo(frame.left + 0.78000F * frame.width(), frame.top + 0.19815F * frame.height());
        bezierPath.cubicTo(frame.left + 0.78826F * frame.width(), frame.top + 0.15542F * frame.height(), frame.left + 0.75442F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.71115F * frame.width(), frame.top + 0.11458F * frame.height());
        bezierPath.lineTo(frame.left + 0.29911F * frame.width(), frame.top + 0.11458F * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.29911F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.lineTo(frame.left + 0.71115F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.lineTo(frame.left + 0.68382F * frame.width(), frame.top + 0.32571F * frame.height());
        bezierPath.lineTo(frame.left + 0.4554F * frame.width(), frame.top + 0.32571F * frame.height());
        bezierPath.cubicTo(frame.left + 0.44662F * frame.width(), frame.top + 0.32571F * frame.height(), frame.left + 0.43901F * frame.width(), frame.top + 0.33341F * frame.height(), frame.left + 0.43901F * frame.width(), frame.top + 0.34220F * frame.height());
        bezierPath.lineTo(frame.left + 0.43901F * frame.width(), frame.top + 0.37959F * frame.height());
        bezierPath.cubicTo(frame.left + 0.43901F * frame.width(), frame.top + 0.38842F * frame.height(), frame.left + 0.44662F * frame.width(), frame.top + 0.39608F * frame.height(), frame.left + 0.45540F * frame.width(), frame.top + 0.39608F * frame.height());
        bezierPath.lineTo(frame.left + 0.67071F * frame.width(), frame.top + 0.39608F * frame.height());
        bezierPath.lineTo(frame.left + 0.64339F * frame.width(), frame.top + 0.53683F * frame.height());
        bezierPath.lineTo(frame.left + 0.50568F * frame.width(), frame.top + 0.53683F * frame.height());
        bezierPath.lineTo(frame.left + 0.50598F * frame.width(), frame.top + 0.53684F * frame.height());
        bezierPath.cubicTo(frame.left + 0.49543F * frame.width(), frame.top + 0.53647F * frame.height(), frame.left + 0.48528F * frame.width(), frame.top + 0.54091F * frame.height(), frame.left + 0.47836F * frame.width(), frame.top + 0.54893F * frame.height());
        bezierPath.lineTo(frame.left + 0.29911F * frame.width(), frame.top + 0.76555F * frame.height());
        bezierPath.lineTo(frame.left + 0.29911F * frame.width(), frame.top + 0.18496F * frame.height());
        bezierPath.close();

        // Resets the shared paint so only the settings below apply. setFlags leaves anti-aliasing
        // as the only flag.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

}
