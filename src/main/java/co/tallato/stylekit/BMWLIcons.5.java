package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static icon drawing routines that paint into a caller-given canvas and frame.
 */
public class BMWLIcons {
    /**
     * Holds the objects drawGearEmpty reuses, so no new Paint or Path is made per call. Each call
     * rebuilds the path and resets the paint, so nothing a caller saw from an earlier call
     * survives the next one.
     */
    private static class CacheForGearEmpty {
        // Reusable drawing objects - do not reference for longer than a method
        // WARNING: Not safe if we start drawing in background threads
        private static Paint    paint    = new Paint();
        private static RectF    bezierRect         = new RectF();
        /**
         * Refilled on every call, so its contours always describe the last targetFrame passed in.
         */
        private static Path     bezierPath         = new Path();
    }

    /**
     * Draws the hollow gear icon in the given color inside targetFrame. The shape is rebuilt on
     * every call into the shared path and paint, so calls have to come one at a time from the
     * thread that draws. targetFrame must not be null, because its edges are read for every point
     * before anything is drawn.
     */
    public static void drawGearEmpty(Canvas canvas, RectF targetFrame, int color) {
        //// CacheForGearEmpty
        android.graphics.Paint paint       = CacheForGearEmpty.paint;

        //// bezierPath Drawing
        CacheForGearEmpty.bezierRect.set(targetFrame.left + 11.0f, targetFrame.top + 11.0f, targetFrame.left + 85.0f, targetFrame.top + 85.0f);
        Path bezierPath = CacheForGearEmpty.bezierPath;
        // The path is shared by every call, so it must be emptied first. Without reset, each draw
        // would append another copy of all four contours to the ones already there, and the path
        // would keep growing.
        bezierPath.reset();
        // First contour, the outer edge of the gear with eight teeth, traced top, right, bottom,
        // left. Every coordinate is a fraction of targetFrame's width or height, so the icon
        // scales to any frame. A non-square frame stretches it, and a zero-size frame collapses
        // every point onto one spot so nothing shows. The extremes are 0.11458 and 0.88542, which
        // is 11 and 85 on a 96-unit frame, leaving an equal margin on every side.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.56022f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56215f, targetFrame.top + targetFrame.height() * 0.12759f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.57853f, targetFrame.top + targetFrame.height() * 0.22876f);
        // Cubic segments form the rounded valleys between teeth. The straight segments form the
        // tooth flanks and the short bevelled corners at each tip. Keep the pattern if a tooth is
        // moved, or the outline and the inner contour drift apart and the band stops being even.
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.59874f, targetFrame.top + targetFrame.height() * 0.23457f, targetFrame.left + targetFrame.width() * 0.61824f, targetFrame.top + targetFrame.height() * 0.24196f, targetFrame.left + targetFrame.width() * 0.63634f, targetFrame.top + targetFrame.height() * 0.25189f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71969f, targetFrame.top + targetFrame.height() * 0.19263f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.73029f, targetFrame.top + targetFrame.height() * 0.18492f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.73944f, targetFrame.top + targetFrame.height() * 0.19408f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.80496f, targetFrame.top + targetFrame.height() * 0.2596f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81411f, targetFrame.top + targetFrame.height() * 0.26875f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.80641f, targetFrame.top + targetFrame.height() * 0.27935f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74811f, targetFrame.top + targetFrame.height() * 0.36318f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.75814f, targetFrame.top + targetFrame.height() * 0.38132f, targetFrame.left + targetFrame.width() * 0.76578f, targetFrame.top + targetFrame.height() * 0.40067f, targetFrame.left + targetFrame.width() * 0.77172f, targetFrame.top + targetFrame.height() * 0.42099f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.87241f, targetFrame.top + targetFrame.height() * 0.43785f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.43978f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.45327f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.54577f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.55829f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.87289f, targetFrame.top + targetFrame.height() * 0.5607f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.7722f, targetFrame.top + targetFrame.height() * 0.57853f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76629f, targetFrame.top + targetFrame.height() * 0.59884f, targetFrame.left + targetFrame.width() * 0.75818f, targetFrame.top + targetFrame.height() * 0.61817f, targetFrame.left + targetFrame.width() * 0.74811f, targetFrame.top + targetFrame.height() * 0.63634f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.80737f, targetFrame.top + targetFrame.height() * 0.71969f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81508f, targetFrame.top + targetFrame.height() * 0.73029f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.80592f, targetFrame.top + targetFrame.height() * 0.73944f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.7404f, targetFrame.top + targetFrame.height() * 0.80496f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.81411f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72065f, targetFrame.top + targetFrame.height() * 0.80641f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.6373f, targetFrame.top + targetFrame.height() * 0.74763f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61904f, targetFrame.top + targetFrame.height() * 0.75772f, targetFrame.left + targetFrame.width() * 0.59942f, targetFrame.top + targetFrame.height() * 0.76533f, targetFrame.left + targetFrame.width() * 0.57901f, targetFrame.top + targetFrame.height() * 0.77124f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56215f, targetFrame.top + targetFrame.height() * 0.87241f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56022f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.54721f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.45471f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44171f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.4393f, targetFrame.top + targetFrame.height() * 0.87289f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.42147f, targetFrame.top + targetFrame.height() * 0.77172f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.40119f, targetFrame.top + targetFrame.height() * 0.76577f, targetFrame.left + targetFrame.width() * 0.38227f, targetFrame.top + targetFrame.height() * 0.75723f, targetFrame.left + targetFrame.width() * 0.36414f, targetFrame.top + targetFrame.height() * 0.74715f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.27935f, targetFrame.top + targetFrame.height() * 0.80641f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.81411f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.2596f, targetFrame.top + targetFrame.height() * 0.80496f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.19408f, targetFrame.top + targetFrame.height() * 0.73944f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18492f, targetFrame.top + targetFrame.height() * 0.73029f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.19263f, targetFrame.top + targetFrame.height() * 0.71921f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25285f, targetFrame.top + targetFrame.height() * 0.63586f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.24299f, targetFrame.top + targetFrame.height() * 0.61791f, targetFrame.left + targetFrame.width() * 0.23505f, targetFrame.top + targetFrame.height() * 0.59856f, targetFrame.left + targetFrame.width() * 0.22924f, targetFrame.top + targetFrame.height() * 0.57853f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.12711f, targetFrame.top + targetFrame.height() * 0.5607f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.55829f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.54577f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.45327f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.43978f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.12759f, targetFrame.top + targetFrame.height() * 0.43785f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.22876f, targetFrame.top + targetFrame.height() * 0.42147f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.23461f, targetFrame.top + targetFrame.height() * 0.40128f, targetFrame.left + targetFrame.width() * 0.24291f, targetFrame.top + targetFrame.height() * 0.38223f, targetFrame.left + targetFrame.width() * 0.25285f, targetFrame.top + targetFrame.height() * 0.36414f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.19359f, targetFrame.top + targetFrame.height() * 0.27935f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18589f, targetFrame.top + targetFrame.height() * 0.26875f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.19504f, targetFrame.top + targetFrame.height() * 0.2596f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26056f, targetFrame.top + targetFrame.height() * 0.19408f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26971f, targetFrame.top + targetFrame.height() * 0.18492f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.28079f, targetFrame.top + targetFrame.height() * 0.19263f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36366f, targetFrame.top + targetFrame.height() * 0.25237f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.38178f, targetFrame.top + targetFrame.height() * 0.2423f, targetFrame.left + targetFrame.width() * 0.40116f, targetFrame.top + targetFrame.height() * 0.23469f, targetFrame.left + targetFrame.width() * 0.42147f, targetFrame.top + targetFrame.height() * 0.22876f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.4393f, targetFrame.top + targetFrame.height() * 0.12711f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44171f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.45471f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.54721f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56022f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.close();
        // Second contour, the inner edge of the gear outline. It runs the opposite way to the
        // outer edge (top, then left, then bottom), so under the path's default nonzero winding
        // fill the two cancel. Only a band about 0.031 of the frame wide is painted. If this
        // contour ran the same way as the first, the whole gear would fill solid. On a 96-unit
        // frame the tooth tips sit at 0.11458 * 96 = 11 and 0.14542 * 96 ≈ 14, a band of about 3
        // units.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.53372f, targetFrame.top + targetFrame.height() * 0.14542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46724f, targetFrame.top + targetFrame.height() * 0.14542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.45038f, targetFrame.top + targetFrame.height() * 0.24225f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44893f, targetFrame.top + targetFrame.height() * 0.25189f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.43882f, targetFrame.top + targetFrame.height() * 0.2543f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.41408f, targetFrame.top + targetFrame.height() * 0.26046f, targetFrame.left + targetFrame.width() * 0.39113f, targetFrame.top + targetFrame.height() * 0.27036f, targetFrame.left + targetFrame.width() * 0.36992f, targetFrame.top + targetFrame.height() * 0.2832f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36125f, targetFrame.top + targetFrame.height() * 0.2885f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.35306f, targetFrame.top + targetFrame.height() * 0.28272f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.27357f, targetFrame.top + targetFrame.height() * 0.22539f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.22635f, targetFrame.top + targetFrame.height() * 0.27212f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.28272f, targetFrame.top + targetFrame.height() * 0.35306f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.2885f, targetFrame.top + targetFrame.height() * 0.36125f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.28368f, targetFrame.top + targetFrame.height() * 0.36992f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.27097f, targetFrame.top + targetFrame.height() * 0.39107f, targetFrame.left + targetFrame.width() * 0.26141f, targetFrame.top + targetFrame.height() * 0.41422f, targetFrame.left + targetFrame.width() * 0.25526f, targetFrame.top + targetFrame.height() * 0.43882f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25237f, targetFrame.top + targetFrame.height() * 0.44845f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.24273f, targetFrame.top + targetFrame.height() * 0.45038f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.46628f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.53276f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.24273f, targetFrame.top + targetFrame.height() * 0.54962f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25285f, targetFrame.top + targetFrame.height() * 0.55155f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25526f, targetFrame.top + targetFrame.height() * 0.56118f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.26135f, targetFrame.top + targetFrame.height() * 0.58576f, targetFrame.left + targetFrame.width() * 0.27098f, targetFrame.top + targetFrame.height() * 0.60893f, targetFrame.left + targetFrame.width() * 0.28368f, targetFrame.top + targetFrame.height() * 0.63008f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.2885f, targetFrame.top + targetFrame.height() * 0.63875f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.28272f, targetFrame.top + targetFrame.height() * 0.64694f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.22539f, targetFrame.top + targetFrame.height() * 0.72691f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.27212f, targetFrame.top + targetFrame.height() * 0.77365f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.35306f, targetFrame.top + targetFrame.height() * 0.71728f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36125f, targetFrame.top + targetFrame.height() * 0.7115f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36992f, targetFrame.top + targetFrame.height() * 0.7168f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39102f, targetFrame.top + targetFrame.height() * 0.72964f, targetFrame.left + targetFrame.width() * 0.41417f, targetFrame.top + targetFrame.height() * 0.73945f, targetFrame.left + targetFrame.width() * 0.43882f, targetFrame.top + targetFrame.height() * 0.7457f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44845f, targetFrame.top + targetFrame.height() * 0.74811f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.45038f, targetFrame.top + targetFrame.height() * 0.75775f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46724f, targetFrame.top + targetFrame.height() * 0.85458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.53421f, targetFrame.top + targetFrame.height() * 0.85458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.5501f, targetFrame.top + targetFrame.height() * 0.75823f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.55155f, targetFrame.top + targetFrame.height() * 0.74811f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56167f, targetFrame.top + targetFrame.height() * 0.7457f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.58643f, targetFrame.top + targetFrame.height() * 0.73959f, targetFrame.left + targetFrame.width() * 0.60971f, targetFrame.top + targetFrame.height() * 0.7301f, targetFrame.left + targetFrame.width() * 0.63104f, targetFrame.top + targetFrame.height() * 0.71728f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63923f, targetFrame.top + targetFrame.height() * 0.71198f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.6479f, targetFrame.top + targetFrame.height() * 0.71776f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72788f, targetFrame.top + targetFrame.height() * 0.77365f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.77461f, targetFrame.top + targetFrame.height() * 0.72643f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71824f, targetFrame.top + targetFrame.height() * 0.64742f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71246f, targetFrame.top + targetFrame.height() * 0.63923f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71728f, targetFrame.top + targetFrame.height() * 0.63056f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.73023f, targetFrame.top + targetFrame.height() * 0.60916f, targetFrame.left + targetFrame.width() * 0.74049f, targetFrame.top + targetFrame.height() * 0.58604f, targetFrame.left + targetFrame.width() * 0.74667f, targetFrame.top + targetFrame.height() * 0.56118f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74908f, targetFrame.top + targetFrame.height() * 0.55155f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.75871f, targetFrame.top + targetFrame.height() * 0.54962f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.53276f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.46628f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.75871f, targetFrame.top + targetFrame.height() * 0.45038f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74859f, targetFrame.top + targetFrame.height() * 0.44845f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74618f, targetFrame.top + targetFrame.height() * 0.43882f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.73994f, targetFrame.top + targetFrame.height() * 0.41387f, targetFrame.left + targetFrame.width() * 0.73019f, targetFrame.top + targetFrame.height() * 0.39032f, targetFrame.left + targetFrame.width() * 0.71728f, targetFrame.top + targetFrame.height() * 0.36896f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71198f, targetFrame.top + targetFrame.height() * 0.36029f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71776f, targetFrame.top + targetFrame.height() * 0.3521f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.77365f, targetFrame.top + targetFrame.height() * 0.27212f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72691f, targetFrame.top + targetFrame.height() * 0.22539f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.64742f, targetFrame.top + targetFrame.height() * 0.28176f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63923f, targetFrame.top + targetFrame.height() * 0.28802f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63056f, targetFrame.top + targetFrame.height() * 0.28272f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.60933f, targetFrame.top + targetFrame.height() * 0.26996f, targetFrame.left + targetFrame.width() * 0.58596f, targetFrame.top + targetFrame.height() * 0.26037f, targetFrame.left + targetFrame.width() * 0.56118f, targetFrame.top + targetFrame.height() * 0.2543f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.55107f, targetFrame.top + targetFrame.height() * 0.25189f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.54962f, targetFrame.top + targetFrame.height() * 0.24177f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.53372f, targetFrame.top + targetFrame.height() * 0.14542f);
        bezierPath.close();
        // Third contour, the outer hub circle of radius 0.13875 around the frame centre. It runs
        // top, right, bottom, left, the same way as the outer gear edge, and is drawn as four
        // cubic arcs. Each control point sits 0.07644 from its end point, about 0.55 of the
        // radius, the usual four-arc circle approximation. A new radius needs these offsets scaled
        // with it, or the hub stops being round.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.36125f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.57644f, targetFrame.top + targetFrame.height() * 0.36125f, targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.42356f, targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.57644f, targetFrame.left + targetFrame.width() * 0.57644f, targetFrame.top + targetFrame.height() * 0.63875f, targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.63875f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.42356f, targetFrame.top + targetFrame.height() * 0.63875f, targetFrame.left + targetFrame.width() * 0.36125f, targetFrame.top + targetFrame.height() * 0.57644f, targetFrame.left + targetFrame.width() * 0.36125f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.36125f, targetFrame.top + targetFrame.height() * 0.42356f, targetFrame.left + targetFrame.width() * 0.42356f, targetFrame.top + targetFrame.height() * 0.36125f, targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.36125f);
        bezierPath.close();
        // Fourth contour, the inner hub circle of radius 0.10792. It runs top, left, bottom,
        // right, against the outer hub circle, so the centre stays unpainted. The hub ring is
        // 0.13875 - 0.10792 ≈ 0.031 of the frame thick, the same as the gear band: about 3 units
        // on a 96-unit frame.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.39208f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.44022f, targetFrame.top + targetFrame.height() * 0.39208f, targetFrame.left + targetFrame.width() * 0.39208f, targetFrame.top + targetFrame.height() * 0.44022f, targetFrame.left + targetFrame.width() * 0.39208f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39208f, targetFrame.top + targetFrame.height() * 0.55978f, targetFrame.left + targetFrame.width() * 0.44022f, targetFrame.top + targetFrame.height() * 0.60792f, targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.60792f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.55978f, targetFrame.top + targetFrame.height() * 0.60792f, targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.55978f, targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.44022f, targetFrame.left + targetFrame.width() * 0.55978f, targetFrame.top + targetFrame.height() * 0.39208f, targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.39208f);
        bezierPath.close();

        // The Paint is shared too. Reset drops any stroke width, shader, alpha or other setting
        // left by an earlier use, so only the three settings below decide how the gear is painted.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL, not STROKE. The outline look already comes from the contours cancelling each
        // other, so STROKE would trace both edges of every band and draw double lines.
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int, so its alpha byte counts. An RGB value written without an
        // alpha byte paints nothing.
        paint.setColor(color);

        // The canvas matrix and clip are left as they were. The gear lands at targetFrame in
        // whatever coordinates the canvas currently uses.
        canvas.drawPath(bezierPath, paint);
    }

}
