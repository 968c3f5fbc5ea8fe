package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {


    /**
     * One Paint, RectF and Path shared by every call to drawPhoneEmpty, so a call allocates
     * nothing. Because they are static and mutated on each call, calls must not overlap across
     * threads. The holder class is initialized on its first use, so these objects are created on
     * the first draw.
     */
    private static class CacheForPhoneEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a phone-handset outline scaled to targetFrame, in the given color. It uses only a
     * fill, never a stroke; the visible outline comes from the hole left by the inner contour. A
     * null canvas or targetFrame throws NullPointerException when it is dereferenced.
     */
    public static void drawPhoneEmpty(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForPhoneEmpty.paint;
        RectF bezierRect = CacheForPhoneEmpty.bezierRect;
        

        //// Bezier Drawing
        bezierRect.set(targetFrame.left + 11, targetFrame.top + 11, targetFrame.left + 85, targetFrame.top + 85);
        Path bezierPath = CacheForPhoneEmpty.bezierPath;
        // The cached path still holds the contours from the previous call. Without this reset,
        // each draw would add another copy, and shapes at earlier frame positions would be painted
        // again.
        bezierPath.reset();
        // Every point is a fraction of targetFrame's width and height, so the icon fills the frame
        // and stretches if the frame is not square. For a frame at 0,0 sized 96 by 96, this start
        // point is about (24.73, 11.02). A frame with zero width or height collapses every point
        // onto one edge and nothing visible is drawn.
        bezierPath.moveTo(targetFrame.left + 0.25761f * targetFrame.width(), targetFrame.top + 0.11481f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.24745f * targetFrame.width(), targetFrame.top + 0.11583f * targetFrame.height(), targetFrame.left + 0.23694f * targetFrame.width(), targetFrame.top + 0.11977f * targetFrame.height(), targetFrame.left + 0.22679f * targetFrame.width(), targetFrame.top + 0.12685f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.21474f * targetFrame.width(), targetFrame.top + 0.13528f * targetFrame.height(), targetFrame.left + 0.18828f * targetFrame.width(), targetFrame.top + 0.15624f * targetFrame.height(), targetFrame.left + 0.16372f * targetFrame.width(), targetFrame.top + 0.17983f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.15144f * targetFrame.width(), targetFrame.top + 0.19163f * targetFrame.height(), targetFrame.left + 0.13998f * targetFrame.width(), targetFrame.top + 0.20399f * targetFrame.height(), targetFrame.left + 0.13097f * targetFrame.width(), targetFrame.top + 0.21595f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.12197f * targetFrame.width(), targetFrame.top + 0.22792f * targetFrame.height(), targetFrame.left + 0.11413f * targetFrame.width(), targetFrame.top + 0.23855f * targetFrame.height(), targetFrame.left + 0.1146f * targetFrame.width(), targetFrame.top + 0.25352f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.11507f * targetFrame.width(), targetFrame.top + 0.26802f * targetFrame.height(), targetFrame.left + 0.11629f * targetFrame.width(), targetFrame.top + 0.31023f * targetFrame.height(), targetFrame.left + 0.14686f * targetFrame.width(), targetFrame.top + 0.37537f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.17744f * targetFrame.width(), targetFrame.top + 0.44051f * targetFrame.height(), targetFrame.left + 0.2372f * targetFrame.width(), targetFrame.top + 0.53025f * targetFrame.height(), targetFrame.left + 0.35342f * targetFrame.width(), targetFrame.top + 0.64652f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.46967f * targetFrame.width(), targetFrame.top + 0.76282f * targetFrame.height(), targetFrame.left + 0.55939f * targetFrame.width(), targetFrame.top + 0.82254f * targetFrame.height(), targetFrame.left + 0.6245f * targetFrame.width(), targetFrame.top + 0.85313f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.68962f * targetFrame.width(), targetFrame.top + 0.88372f * targetFrame.height(), targetFrame.left + 0.73136f * targetFrame.width(), targetFrame.top + 0.88493f * targetFrame.height(), targetFrame.left + 0.74584f * targetFrame.width(), targetFrame.top + 0.8854f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.76079f * targetFrame.width(), targetFrame.top + 0.88586f * targetFrame.height(), targetFrame.left + 0.77192f * targetFrame.width(), targetFrame.top + 0.87803f * targetFrame.height(), targetFrame.left + 0.78387f * targetFrame.width(), targetFrame.top + 0.86902f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.79583f * targetFrame.width(), targetFrame.top + 0.86002f * targetFrame.height(), targetFrame.left + 0.8082f * targetFrame.width(), targetFrame.top + 0.84856f * targetFrame.height(), targetFrame.left + 0.81999f * targetFrame.width(), targetFrame.top + 0.83627f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.84356f * targetFrame.width(), targetFrame.top + 0.8117f * targetFrame.height(), targetFrame.left + 0.86453f * targetFrame.width(), targetFrame.top + 0.78524f * targetFrame.height(), targetFrame.left + 0.87295f * targetFrame.width(), targetFrame.top + 0.77318f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.89184f * targetFrame.width(), targetFrame.top + 0.74624f * targetFrame.height(), targetFrame.left + 0.88849f * targetFrame.width(), targetFrame.top + 0.71473f * targetFrame.height(), targetFrame.left + 0.86814f * targetFrame.width(), targetFrame.top + 0.70046f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.85487f * targetFrame.width(), targetFrame.top + 0.69117f * targetFrame.height(), targetFrame.left + 0.72859f * targetFrame.width(), targetFrame.top + 0.60719f * targetFrame.height(), targetFrame.left + 0.71021f * targetFrame.width(), targetFrame.top + 0.59595f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.69232f * targetFrame.width(), targetFrame.top + 0.58502f * targetFrame.height(), targetFrame.left + 0.67107f * targetFrame.width(), targetFrame.top + 0.59026f * targetFrame.height(), targetFrame.left + 0.65195f * targetFrame.width(), targetFrame.top + 0.60028f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.65181f * targetFrame.width(), targetFrame.top + 0.60035f * targetFrame.height(), targetFrame.left + 0.6516f * targetFrame.width(), targetFrame.top + 0.60021f * targetFrame.height(), targetFrame.left + 0.65147f * targetFrame.width(), targetFrame.top + 0.60028f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.6355f * targetFrame.width(), targetFrame.top + 0.6087f * targetFrame.height(), targetFrame.left + 0.59196f * targetFrame.width(), targetFrame.top + 0.6336f * targetFrame.height(), targetFrame.left + 0.58117f * targetFrame.width(), targetFrame.top + 0.63977f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.57324f * targetFrame.width(), targetFrame.top + 0.63479f * targetFrame.height(), targetFrame.left + 0.53839f * targetFrame.width(), targetFrame.top + 0.61191f * targetFrame.height(), targetFrame.left + 0.4632f * targetFrame.width(), targetFrame.top + 0.53671f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.3887f * targetFrame.width(), targetFrame.top + 0.4622f * targetFrame.height(), targetFrame.left + 0.36548f * targetFrame.width(), targetFrame.top + 0.42763f * targetFrame.height(), targetFrame.left + 0.36016f * targetFrame.width(), targetFrame.top + 0.41919f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.36617f * targetFrame.width(), targetFrame.top + 0.40871f * targetFrame.height(), targetFrame.left + 0.39136f * targetFrame.width(), targetFrame.top + 0.36372f * targetFrame.height(), targetFrame.left + 0.39965f * targetFrame.width(), targetFrame.top + 0.34791f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.40978f * targetFrame.width(), targetFrame.top + 0.32874f * targetFrame.height(), targetFrame.left + 0.41502f * targetFrame.width(), targetFrame.top + 0.30732f * targetFrame.height(), targetFrame.left + 0.4035f * targetFrame.width(), targetFrame.top + 0.28916f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.39834f * targetFrame.width(), targetFrame.top + 0.28101f * targetFrame.height(), targetFrame.left + 0.37519f * targetFrame.width(), targetFrame.top + 0.24508f * targetFrame.height(), targetFrame.left + 0.3515f * targetFrame.width(), targetFrame.top + 0.20921f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.3278f * targetFrame.width(), targetFrame.top + 0.17334f * targetFrame.height(), targetFrame.left + 0.30517f * targetFrame.width(), targetFrame.top + 0.13954f * targetFrame.height(), targetFrame.left + 0.2995f * targetFrame.width(), targetFrame.top + 0.13167f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.29233f * targetFrame.width(), targetFrame.top + 0.12175f * targetFrame.height(), targetFrame.left + 0.28066f * targetFrame.width(), targetFrame.top + 0.1159f * targetFrame.height(), targetFrame.left + 0.26772f * targetFrame.width(), targetFrame.top + 0.11481f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.26448f * targetFrame.width(), targetFrame.top + 0.11454f * targetFrame.height(), targetFrame.left + 0.26099f * targetFrame.width(), targetFrame.top + 0.11447f * targetFrame.height(), targetFrame.left + 0.25761f * targetFrame.width(), targetFrame.top + 0.11481f * targetFrame.height());
        // Closes the outer contour back at its start point, which the last curve already reaches,
        // so the close adds no visible segment.
        bezierPath.close();
        // The second contour runs clockwise on screen while the first runs counterclockwise, so
        // under the default WINDING fill the area inside it cancels out and only the band between
        // the two contours is painted. Reversing either contour, or switching the path to EVEN_ODD
        // with overlapping changes, would fill the whole handset instead of leaving an outline.
        // Path.reset keeps the fill type, and nothing here changes it, so it stays at the default.
        bezierPath.moveTo(targetFrame.left + 0.2605f * targetFrame.width(), targetFrame.top + 0.14612f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.26202f * targetFrame.width(), targetFrame.top + 0.14604f * targetFrame.height(), targetFrame.left + 0.26349f * targetFrame.width(), targetFrame.top + 0.14596f * targetFrame.height(), targetFrame.left + 0.26483f * targetFrame.width(), targetFrame.top + 0.14612f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.27018f * targetFrame.width(), targetFrame.top + 0.14675f * targetFrame.height(), targetFrame.left + 0.27398f * targetFrame.width(), targetFrame.top + 0.14883f * targetFrame.height(), targetFrame.left + 0.27446f * targetFrame.width(), targetFrame.top + 0.14949f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.27747f * targetFrame.width(), targetFrame.top + 0.15366f * targetFrame.height(), targetFrame.left + 0.30183f * targetFrame.width(), targetFrame.top + 0.19073f * targetFrame.height(), targetFrame.left + 0.3255f * targetFrame.width(), targetFrame.top + 0.22655f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.34916f * targetFrame.width(), targetFrame.top + 0.26237f * targetFrame.height(), targetFrame.left + 0.37323f * targetFrame.width(), targetFrame.top + 0.29879f * targetFrame.height(), targetFrame.left + 0.3775f * targetFrame.width(), targetFrame.top + 0.30553f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.37888f * targetFrame.width(), targetFrame.top + 0.30771f * targetFrame.height(), targetFrame.left + 0.3793f * targetFrame.width(), targetFrame.top + 0.32003f * targetFrame.height(), targetFrame.left + 0.3722f * targetFrame.width(), targetFrame.top + 0.33347f * targetFrame.height());
        // Short straight joins such as this one connect curve ends that do not meet exactly,
        // keeping the inner contour continuous so the hole stays closed.
        bezierPath.lineTo(targetFrame.left + 0.3722f * targetFrame.width(), targetFrame.top + 0.33395f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.36432f * targetFrame.width(), targetFrame.top + 0.34898f * targetFrame.height(), targetFrame.left + 0.32839f * targetFrame.width(), targetFrame.top + 0.41197f * targetFrame.height(), targetFrame.left + 0.32839f * targetFrame.width(), targetFrame.top + 0.41197f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.32405f * targetFrame.width(), targetFrame.top + 0.41968f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.32839f * targetFrame.width(), targetFrame.top + 0.42738f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.32839f * targetFrame.width(), targetFrame.top + 0.42738f * targetFrame.height(), targetFrame.left + 0.35515f * targetFrame.width(), targetFrame.top + 0.47247f * targetFrame.height(), targetFrame.left + 0.44105f * targetFrame.width(), targetFrame.top + 0.55838f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.52697f * targetFrame.width(), targetFrame.top + 0.6443f * targetFrame.height(), targetFrame.left + 0.5725f * targetFrame.width(), targetFrame.top + 0.67156f * targetFrame.height(), targetFrame.left + 0.5725f * targetFrame.width(), targetFrame.top + 0.67156f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.5802f * targetFrame.width(), targetFrame.top + 0.67589f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.58791f * targetFrame.width(), targetFrame.top + 0.67156f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.58791f * targetFrame.width(), targetFrame.top + 0.67156f * targetFrame.height(), targetFrame.left + 0.65086f * targetFrame.width(), targetFrame.top + 0.63516f * targetFrame.height(), targetFrame.left + 0.66591f * targetFrame.width(), targetFrame.top + 0.62725f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.67925f * targetFrame.width(), targetFrame.top + 0.62019f * targetFrame.height(), targetFrame.left + 0.69185f * targetFrame.width(), targetFrame.top + 0.62093f * targetFrame.height(), targetFrame.left + 0.69432f * targetFrame.width(), targetFrame.top + 0.62244f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.70697f * targetFrame.width(), targetFrame.top + 0.63018f * targetFrame.height(), targetFrame.left + 0.84165f * targetFrame.width(), targetFrame.top + 0.71992f * targetFrame.height(), targetFrame.left + 0.85032f * targetFrame.width(), targetFrame.top + 0.72598f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.85191f * targetFrame.width(), targetFrame.top + 0.72709f * targetFrame.height(), targetFrame.left + 0.85871f * targetFrame.width(), targetFrame.top + 0.73927f * targetFrame.height(), targetFrame.left + 0.84743f * targetFrame.width(), targetFrame.top + 0.75536f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.84083f * targetFrame.width(), targetFrame.top + 0.76482f * targetFrame.height(), targetFrame.left + 0.82002f * targetFrame.width(), targetFrame.top + 0.79196f * targetFrame.height(), targetFrame.left + 0.79784f * targetFrame.width(), targetFrame.top + 0.81508f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.78675f * targetFrame.width(), targetFrame.top + 0.82664f * targetFrame.height(), targetFrame.left + 0.77487f * targetFrame.width(), targetFrame.top + 0.8371f * targetFrame.height(), targetFrame.left + 0.7651f * targetFrame.width(), targetFrame.top + 0.84446f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.75552f * targetFrame.width(), targetFrame.top + 0.85167f * targetFrame.height(), targetFrame.left + 0.74737f * targetFrame.width(), targetFrame.top + 0.85446f * targetFrame.height(), targetFrame.left + 0.74728f * targetFrame.width(), targetFrame.top + 0.85457f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.74719f * targetFrame.width(), targetFrame.top + 0.85457f * targetFrame.height(), targetFrame.left + 0.7469f * targetFrame.width(), targetFrame.top + 0.85458f * targetFrame.height(), targetFrame.left + 0.7468f * targetFrame.width(), targetFrame.top + 0.85457f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.73173f * targetFrame.width(), targetFrame.top + 0.85409f * targetFrame.height(), targetFrame.left + 0.69815f * targetFrame.width(), targetFrame.top + 0.85369f * targetFrame.height(), targetFrame.left + 0.6375f * targetFrame.width(), targetFrame.top + 0.8252f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.57647f * targetFrame.width(), targetFrame.top + 0.79652f * targetFrame.height(), targetFrame.left + 0.48945f * targetFrame.width(), targetFrame.top + 0.73927f * targetFrame.height(), targetFrame.left + 0.37509f * targetFrame.width(), targetFrame.top + 0.62484f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.26075f * targetFrame.width(), targetFrame.top + 0.51046f * targetFrame.height(), targetFrame.left + 0.20345f * targetFrame.width(), targetFrame.top + 0.42342f * targetFrame.height(), targetFrame.left + 0.17479f * targetFrame.width(), targetFrame.top + 0.36236f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14613f * targetFrame.width(), targetFrame.top + 0.30131f * targetFrame.height(), targetFrame.left + 0.1459f * targetFrame.width(), targetFrame.top + 0.26747f * targetFrame.height(), targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.25256f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14543f * targetFrame.width(), targetFrame.top + 0.25282f * targetFrame.height(), targetFrame.left + 0.14818f * targetFrame.width(), targetFrame.top + 0.24403f * targetFrame.height(), targetFrame.left + 0.15553f * targetFrame.width(), targetFrame.top + 0.23425f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.16289f * targetFrame.width(), targetFrame.top + 0.22448f * targetFrame.height(), targetFrame.left + 0.17335f * targetFrame.width(), targetFrame.top + 0.21308f * targetFrame.height(), targetFrame.left + 0.1849f * targetFrame.width(), targetFrame.top + 0.20199f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.20801f * targetFrame.width(), targetFrame.top + 0.17979f * targetFrame.height(), targetFrame.left + 0.23515f * targetFrame.width(), targetFrame.top + 0.15851f * targetFrame.height(), targetFrame.left + 0.24461f * targetFrame.width(), targetFrame.top + 0.1519f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.25061f * targetFrame.width(), targetFrame.top + 0.14771f * targetFrame.height(), targetFrame.left + 0.25593f * targetFrame.width(), targetFrame.top + 0.14635f * targetFrame.height(), targetFrame.left + 0.2605f * targetFrame.width(), targetFrame.top + 0.14612f * targetFrame.height());
        bezierPath.close();
        // Clears whatever an earlier call left on the shared paint. It has to come before
        // setFlags, because reset also clears the anti-alias flag.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL paints the interior of the contours. With STROKE, both contours would be drawn as
        // thin lines instead of as the band between them.
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int, so its alpha byte controls the icon's transparency.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Shared state for drawPhoneFilled, separate from the empty icon's cache so the two methods
     * never overwrite each other's path. The same single-thread rule applies.
     */
    private static class CacheForPhoneFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a solid phone-handset shape in the given color, offset by targetFrame's left and top
     * but drawn at a fixed size. A null canvas or targetFrame throws NullPointerException.
     */
    public static void drawPhoneFilled(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForPhoneFilled.paint;
        RectF bezierRect = CacheForPhoneFilled.bezierRect;
        

        //// Bezier Drawing
        bezierRect.set(targetFrame.left + 11, targetFrame.top + 11, targetFrame.left + 85, targetFrame.top + 85);
        Path bezierPath = CacheForPhoneFilled.bezierPath;
        // Clears the previous call's contours from the shared path. Otherwise old shapes
        // accumulate and are redrawn at stale positions.
        bezierPath.reset();
        // Unlike drawPhoneEmpty, these points are fixed offsets from targetFrame's top-left corner
        // and ignore its width and height. The artwork spans about 10.4 to 85.1 on each axis, so a
        // frame smaller than about 86 by 86 does not shrink the shape; resizing needs a canvas
        // transform. For a frame at left 100 and top 200, this point lands at (171.75, 285).
        bezierPath.moveTo(targetFrame.left + 71.75f, targetFrame.top + 85);
        // This 0.1-unit step along the bottom edge keeps the start point distinct from the end of
        // the first curve.
        bezierPath.lineTo(targetFrame.left + 71.65f, targetFrame.top + 85);
        bezierPath.cubicTo(targetFrame.left + 59.02f, targetFrame.top + 84.6f, targetFrame.left + 44.17f, targetFrame.top + 72.29f, targetFrame.left + 33.93f, targetFrame.top + 62.04f);
        bezierPath.cubicTo(targetFrame.left + 23.69f, targetFrame.top + 51.8f, targetFrame.left + 11.4f, targetFrame.top + 36.94f, targetFrame.left + 11.0f, targetFrame.top + 24.34f);
        bezierPath.cubicTo(targetFrame.left + 10.87f, targetFrame.top + 20.08f, targetFrame.left + 21.67f, targetFrame.top + 12.18f, targetFrame.left + 21.78f, targetFrame.top + 12.1f);
        bezierPath.cubicTo(targetFrame.left + 24.18f, targetFrame.top + 10.42f, targetFrame.left + 27.42f, targetFrame.top + 10.74f, targetFrame.left + 28.74f, targetFrame.top + 12.56f);
        bezierPath.cubicTo(targetFrame.left + 29.6f, targetFrame.top + 13.76f, targetFrame.left + 37.86f, targetFrame.top + 26.28f, targetFrame.left + 38.76f, targetFrame.top + 27.71f);
        bezierPath.cubicTo(targetFrame.left + 39.65f, targetFrame.top + 29.11f, targetFrame.left + 39.51f, targetFrame.top + 31.23f, targetFrame.left + 38.38f, targetFrame.top + 33.37f);
        bezierPath.cubicTo(targetFrame.left + 37.73f, targetFrame.top + 34.61f, targetFrame.left + 35.52f, targetFrame.top + 38.5f, targetFrame.left + 34.56f, targetFrame.top + 40.19f);
        bezierPath.cubicTo(targetFrame.left + 35.58f, targetFrame.top + 41.66f, targetFrame.left + 38.43f, targetFrame.top + 45.47f, targetFrame.left + 44.46f, targetFrame.top + 51.5f);
        bezierPath.cubicTo(targetFrame.left + 50.53f, targetFrame.top + 57.58f, targetFrame.left + 54.31f, targetFrame.top + 60.41f, targetFrame.left + 55.77f, targetFrame.top + 61.42f);
        bezierPath.cubicTo(targetFrame.left + 57.46f, targetFrame.top + 60.46f, targetFrame.left + 61.35f, targetFrame.top + 58.25f, targetFrame.left + 62.59f, targetFrame.top + 57.59f);
        bezierPath.cubicTo(targetFrame.left + 64.66f, targetFrame.top + 56.5f, targetFrame.left + 66.81f, targetFrame.top + 56.34f, targetFrame.left + 68.22f, targetFrame.top + 57.2f);
        bezierPath.cubicTo(targetFrame.left + 69.71f, targetFrame.top + 58.11f, targetFrame.left + 82.19f, targetFrame.top + 66.42f, targetFrame.left + 83.36f, targetFrame.top + 67.23f);
        bezierPath.cubicTo(targetFrame.left + 84.27f, targetFrame.top + 67.88f, targetFrame.left + 84.87f, targetFrame.top + 68.98f, targetFrame.left + 84.98f, targetFrame.top + 70.28f);
        bezierPath.cubicTo(targetFrame.left + 85.1f, targetFrame.top + 71.6f, targetFrame.left + 84.69f, targetFrame.top + 72.99f, targetFrame.left + 83.84f, targetFrame.top + 74.21f);
        // The final curve ends exactly at the moveTo point, so close() only seals the contour and
        // adds no extra edge.
        bezierPath.cubicTo(targetFrame.left + 83.76f, targetFrame.top + 74.32f, targetFrame.left + 75.96f, targetFrame.top + 85, targetFrame.left + 71.75f, targetFrame.top + 85);
        bezierPath.close();
        // Resets the shared paint before configuring it. This order keeps the anti-alias flag that
        // is set next.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
