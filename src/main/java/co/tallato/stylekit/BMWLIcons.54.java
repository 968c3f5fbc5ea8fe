package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing routines for two icons. Each icon keeps its own cached Paint and Path, which
 * every call rewrites, so drawing allocates nothing. Because that state is shared, calls for the
 * same icon must not overlap on different threads.
 */
public class BMWLIcons {

    //region Public
    public static void drawSurveyEmpty(Canvas canvas, RectF originalSize, int tintColor) {
        // This Paint is shared with every other call to this method, so whatever the last call
        // left on it is cleared below before drawing.
        Paint paint = CacheForSurveyEmpty.paint;
        //// General Declarations
        // Outline coordinates are fractions of the frame's width and height.
        RectF bezierRect = CacheForSurveyEmpty.bezierRect;
        bezierRect.set(originalSize.left + 18.0f, originalSize.top + 11.0f, originalSize.left + 77.0f, originalSize.top + 85.0f);
        // The cached Path still holds the previous call's contours. Without the reset, each draw
        // would append a second copy of the outline at the new frame position.
        Path bezierPath = CacheForSurveyEmpty.bezierPath;
        bezierPath.reset();
        // Each point is left + fx * width and top + fy * height. For a frame (10, 20, 106, 116)
        // this start point is (10 + 0.3694 * 96, 20 + 0.1146 * 96), about (45.46, 31.0).
        bezierPath.moveTo(originalSize.left + 0.3694f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.36934f * originalSize.width(), originalSize.top + 0.11461f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.36201f * originalSize.width(), originalSize.top + 0.11604f * originalSize.height(), originalSize.left + 0.35675f * originalSize.width(), originalSize.top + 0.12253f * originalSize.height(), originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.13001f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.23225f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.20761f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height(), originalSize.left + 0.1875f * originalSize.width(), originalSize.top + 0.16557f * originalSize.height(), originalSize.left + 0.1875f * originalSize.width(), originalSize.top + 0.19024f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.1875f * originalSize.width(), originalSize.top + 0.83918f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.1875f * originalSize.width(), originalSize.top + 0.86455f * originalSize.height(), originalSize.left + 0.20761f * originalSize.width(), originalSize.top + 0.88543f * originalSize.height(), originalSize.left + 0.23225f * originalSize.width(), originalSize.top + 0.88543f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.75725f * originalSize.width(), originalSize.top + 0.88543f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.78258f * originalSize.width(), originalSize.top + 0.88543f * originalSize.height(), originalSize.left + 0.802f * originalSize.width(), originalSize.top + 0.86426f * originalSize.height(), originalSize.left + 0.802f * originalSize.width(), originalSize.top + 0.84062f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.802f * originalSize.width(), originalSize.top + 0.19168f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.80205f * originalSize.width(), originalSize.top + 0.19118f * originalSize.height(), originalSize.left + 0.80197f * originalSize.width(), originalSize.top + 0.19074f * originalSize.height(), originalSize.left + 0.802f * originalSize.width(), originalSize.top + 0.19024f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.80358f * originalSize.width(), originalSize.top + 0.16549f * originalSize.height(), originalSize.left + 0.78284f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height(), originalSize.left + 0.75869f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.13002f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.13002f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.1215f * originalSize.height(), originalSize.left + 0.62716f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height(), originalSize.left + 0.61866f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37237f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.37192f * originalSize.width(), originalSize.top + 0.11458f * originalSize.height(), originalSize.left + 0.37147f * originalSize.width(), originalSize.top + 0.11458f * originalSize.height(), originalSize.left + 0.37102f * originalSize.width(), originalSize.top + 0.11459f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37092f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.37048f * originalSize.width(), originalSize.top + 0.11458f * originalSize.height(), originalSize.left + 0.37003f * originalSize.width(), originalSize.top + 0.11458f * originalSize.height(), originalSize.left + 0.36958f * originalSize.width(), originalSize.top + 0.11459f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.3694f * originalSize.width(), originalSize.top + 0.1146f * originalSize.height());
        bezierPath.close();
        // The fill type is never set, so it stays at the Path default of non-zero winding. Whether
        // an inner contour cuts a hole or adds fill depends on its direction relative to the
        // contours around it, so reversing any contour's point order changes which areas are
        // painted.
        bezierPath.moveTo(originalSize.left + 0.38768f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.60326f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.60326f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.38768f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.38768f * originalSize.width(), originalSize.top + 0.14543f * originalSize.height());
        bezierPath.close();
        bezierPath.moveTo(originalSize.left + 0.23225f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.2071f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.26449f * originalSize.width(), originalSize.top + 0.2071f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.24909f * originalSize.width(), originalSize.top + 0.2071f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.24909f * originalSize.width(), originalSize.top + 0.22252f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.24909f * originalSize.width(), originalSize.top + 0.80835f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.24909f * originalSize.width(), originalSize.top + 0.82376f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.26449f * originalSize.width(), originalSize.top + 0.82376f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.72645f * originalSize.width(), originalSize.top + 0.82376f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.74185f * originalSize.width(), originalSize.top + 0.82376f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.74185f * originalSize.width(), originalSize.top + 0.80835f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.74185f * originalSize.width(), originalSize.top + 0.22252f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.74185f * originalSize.width(), originalSize.top + 0.2071f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.72645f * originalSize.width(), originalSize.top + 0.2071f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.2071f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.75869f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.76485f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height(), originalSize.left + 0.77174f * originalSize.width(), originalSize.top + 0.1834f * originalSize.height(), originalSize.left + 0.7712f * originalSize.width(), originalSize.top + 0.18879f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.77121f * originalSize.width(), originalSize.top + 0.18871f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.77118f * originalSize.width(), originalSize.top + 0.18916f * originalSize.height(), originalSize.left + 0.77118f * originalSize.width(), originalSize.top + 0.1896f * originalSize.height(), originalSize.left + 0.77119f * originalSize.width(), originalSize.top + 0.19005f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.7712f * originalSize.width(), originalSize.top + 0.84062f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.7712f * originalSize.width(), originalSize.top + 0.84782f * originalSize.height(), originalSize.left + 0.76579f * originalSize.width(), originalSize.top + 0.8546f * originalSize.height(), originalSize.left + 0.75725f * originalSize.width(), originalSize.top + 0.8546f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.23225f * originalSize.width(), originalSize.top + 0.8546f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.22609f * originalSize.width(), originalSize.top + 0.8546f * originalSize.height(), originalSize.left + 0.2183f * originalSize.width(), originalSize.top + 0.84773f * originalSize.height(), originalSize.left + 0.2183f * originalSize.width(), originalSize.top + 0.83918f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.2183f * originalSize.width(), originalSize.top + 0.19024f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.2183f * originalSize.width(), originalSize.top + 0.18407f * originalSize.height(), originalSize.left + 0.22609f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height(), originalSize.left + 0.23225f * originalSize.width(), originalSize.top + 0.17627f * originalSize.height());
        bezierPath.close();
        bezierPath.moveTo(originalSize.left + 0.27989f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.25335f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.25335f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.26186f * originalSize.height(), originalSize.left + 0.36378f * originalSize.width(), originalSize.top + 0.26877f * originalSize.height(), originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.26877f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.61866f * originalSize.width(), originalSize.top + 0.26877f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.61866f * originalSize.width(), originalSize.top + 0.26877f * originalSize.height());
        bezierPath.cubicTo(originalSize.left + 0.62716f * originalSize.width(), originalSize.top + 0.26877f * originalSize.height(), originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.26186f * originalSize.height(), originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.25335f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.63406f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.71105f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.71105f * originalSize.width(), originalSize.top + 0.79293f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.27989f * originalSize.width(), originalSize.top + 0.79293f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.27989f * originalSize.width(), originalSize.top + 0.23793f * originalSize.height());
        bezierPath.close();
        // The first box's frame runs 0.34149..0.46467 of the width, about 11.8 px at 96 wide. The
        // contour that follows is its inner square, 0.37228..0.43388 (about 5.9 px), traced in the
        // opposite direction.
        bezierPath.moveTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.37668f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.3921f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.4846f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.50001f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.50001f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.44928f * originalSize.width(), originalSize.top + 0.50001f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.50001f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.4846f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.3921f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.37668f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.44928f * originalSize.width(), originalSize.top + 0.37668f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.37668f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.37668f * originalSize.height());
        bezierPath.close();
        bezierPath.moveTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.40751f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.43388f * originalSize.width(), originalSize.top + 0.40751f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.43388f * originalSize.width(), originalSize.top + 0.46918f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.46918f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.40751f * originalSize.height());
        bezierPath.close();
        // A bar beside the first box, 0.51087..0.64946 wide and 0.42293..0.45376 tall: about 13.3
        // by 3.0 px in a 96x96 frame.
        bezierPath.moveTo(originalSize.left + 0.51087f * originalSize.width(), originalSize.top + 0.42293f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.51087f * originalSize.width(), originalSize.top + 0.45376f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.64946f * originalSize.width(), originalSize.top + 0.45376f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.64946f * originalSize.width(), originalSize.top + 0.42293f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.51087f * originalSize.width(), originalSize.top + 0.42293f * originalSize.height());
        bezierPath.close();
        bezierPath.moveTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.5771f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.59251f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.68501f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.70043f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.70043f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.44928f * originalSize.width(), originalSize.top + 0.70043f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.70043f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.68501f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.59251f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.46467f * originalSize.width(), originalSize.top + 0.5771f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.44928f * originalSize.width(), originalSize.top + 0.5771f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.35688f * originalSize.width(), originalSize.top + 0.5771f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.34149f * originalSize.width(), originalSize.top + 0.5771f * originalSize.height());
        bezierPath.close();
        bezierPath.moveTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.60793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.43388f * originalSize.width(), originalSize.top + 0.60793f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.43388f * originalSize.width(), originalSize.top + 0.6696f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.6696f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.37228f * originalSize.width(), originalSize.top + 0.60793f * originalSize.height());
        bezierPath.close();
        // This smaller square sits inside the second box's inner square. It is traced in the same
        // direction as the box frame, not the opposite, so its winding differs from the cut-out
        // around it; the first box has no such square.
        bezierPath.moveTo(originalSize.left + 0.38768f * originalSize.width(), originalSize.top + 0.62335f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.38768f * originalSize.width(), originalSize.top + 0.65418f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.41848f * originalSize.width(), originalSize.top + 0.65418f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.41848f * originalSize.width(), originalSize.top + 0.62335f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.38768f * originalSize.width(), originalSize.top + 0.62335f * originalSize.height());
        bezierPath.close();
        bezierPath.moveTo(originalSize.left + 0.51087f * originalSize.width(), originalSize.top + 0.62335f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.51087f * originalSize.width(), originalSize.top + 0.65418f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.64946f * originalSize.width(), originalSize.top + 0.65418f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.64946f * originalSize.width(), originalSize.top + 0.62335f * originalSize.height());
        bezierPath.lineTo(originalSize.left + 0.51087f * originalSize.width(), originalSize.top + 0.62335f * originalSize.height());
        bezierPath.close();

        //// Bezier Drawing
        paint.reset();
        // paint.reset() cleared every flag, so anti-aliasing has to be set again after it.
        // setFlags replaces the whole flag set rather than adding to it.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tintColor);
        // The path is in canvas coordinates and is drawn through whatever matrix and clip the
        // canvas currently has.
        canvas.drawPath(bezierPath, paint);
    }
    /**
     * Fills the outline in tintColor at a fixed size. Only originalSize.left and top are read; its
     * width and height never affect the shape. The outline always spans x 11..85 and y 16..80 past
     * the frame's corner, so in a 48x48 frame it reaches 37 units beyond the right edge.
     */
    public static void drawWarningEmpty(Canvas canvas, RectF originalSize, int tintColor) {
        // This Paint is shared by all calls to this method and is reset below before use.
        Paint paint = CacheForWarningEmpty.paint;
        //// General Declarations
        // Outline coordinates are fixed offsets from the frame's top-left corner.
        RectF bezierRect = CacheForWarningEmpty.bezierRect;
        bezierRect.set(originalSize.left + 11.0f, originalSize.top + 16.0f, originalSize.left + 85.0f, originalSize.top + 80.0f);
        Path bezierPath = CacheForWarningEmpty.bezierPath;
        // The cached Path still holds the last call's contours and must be emptied before new ones
        // are added; otherwise the outlines accumulate.
        bezierPath.reset();
        // Outer triangle. It runs from the apex down to the lower-left corner, across the base and
        // back up. The small curves round the three corners.
        bezierPath.moveTo(originalSize.left + 47.77f, originalSize.top + 16.02f);
        bezierPath.lineTo(originalSize.left + 47.77f, originalSize.top + 16.02f);
        bezierPath.cubicTo(originalSize.left + 47.32f, originalSize.top + 16.09f, originalSize.left + 46.92f, originalSize.top + 16.36f, originalSize.left + 46.7f, originalSize.top + 16.76f);
        bezierPath.lineTo(originalSize.left + 11.2f, originalSize.top + 77.8f);
        bezierPath.lineTo(originalSize.left + 11.2f, originalSize.top + 77.8f);
        bezierPath.cubicTo(originalSize.left + 10.79f, originalSize.top + 78.5f, originalSize.left + 11.03f, originalSize.top + 79.4f, originalSize.left + 11.74f, originalSize.top + 79.8f);
        bezierPath.cubicTo(originalSize.left + 11.96f, originalSize.top + 79.93f, originalSize.left + 12.22f, originalSize.top + 80.0f, originalSize.left + 12.48f, originalSize.top + 80.0f);
        bezierPath.lineTo(originalSize.left + 83.51f, originalSize.top + 80.0f);
        bezierPath.lineTo(originalSize.left + 83.49f, originalSize.top + 80.0f);
        bezierPath.cubicTo(originalSize.left + 84.31f, originalSize.top + 80.01f, originalSize.left + 84.99f, originalSize.top + 79.37f, originalSize.left + 85.0f, originalSize.top + 78.56f);
        bezierPath.cubicTo(originalSize.left + 85.0f, originalSize.top + 78.3f, originalSize.left + 84.94f, originalSize.top + 78.04f, originalSize.left + 84.81f, originalSize.top + 77.82f);
        bezierPath.lineTo(originalSize.left + 49.29f, originalSize.top + 16.75f);
        bezierPath.lineTo(originalSize.left + 49.3f, originalSize.top + 16.76f);
        bezierPath.cubicTo(originalSize.left + 49.0f, originalSize.top + 16.22f, originalSize.left + 48.39f, originalSize.top + 15.92f, originalSize.left + 47.77f, originalSize.top + 16.02f);
        bezierPath.lineTo(originalSize.left + 47.77f, originalSize.top + 16.02f);
        bezierPath.close();
        // The inner triangle is traced apex, lower right, lower left: the opposite way round to
        // the outer one. Under the default non-zero winding it therefore cuts a hole, leaving a
        // border about 2.94 units thick along the base (80 - 77.06). Reversing its point order
        // would fill the triangle solid.
        bezierPath.moveTo(originalSize.left + 48.0f, originalSize.top + 20.42f);
        bezierPath.lineTo(originalSize.left + 80.92f, originalSize.top + 77.06f);
        bezierPath.lineTo(originalSize.left + 15.08f, originalSize.top + 77.06f);
        bezierPath.lineTo(originalSize.left + 48.0f, originalSize.top + 20.42f);
        bezierPath.close();
        // The bar is traced in the same direction as the outer triangle, so it is filled inside
        // the hole. It is 4.44 wide (45.78..50.22) and 22.3 tall (38.74..61.04).
        bezierPath.moveTo(originalSize.left + 46.29f, originalSize.top + 38.74f);
        bezierPath.cubicTo(originalSize.left + 45.97f, originalSize.top + 38.74f, originalSize.left + 45.78f, originalSize.top + 38.93f, originalSize.left + 45.78f, originalSize.top + 39.24f);
        bezierPath.lineTo(originalSize.left + 45.78f, originalSize.top + 60.49f);
        bezierPath.cubicTo(originalSize.left + 45.78f, originalSize.top + 60.81f, originalSize.left + 45.97f, originalSize.top + 61.04f, originalSize.left + 46.29f, originalSize.top + 61.04f);
        bezierPath.lineTo(originalSize.left + 49.71f, originalSize.top + 61.04f);
        bezierPath.cubicTo(originalSize.left + 50.03f, originalSize.top + 61.04f, originalSize.left + 50.22f, originalSize.top + 60.81f, originalSize.left + 50.22f, originalSize.top + 60.49f);
        bezierPath.lineTo(originalSize.left + 50.22f, originalSize.top + 39.24f);
        bezierPath.cubicTo(originalSize.left + 50.22f, originalSize.top + 38.93f, originalSize.left + 50.03f, originalSize.top + 38.74f, originalSize.left + 49.71f, originalSize.top + 38.74f);
        bezierPath.lineTo(originalSize.left + 46.29f, originalSize.top + 38.74f);
        bezierPath.close();
        // The dot below the bar is traced the same way as the bar and is also filled. It is about
        // 4.62 wide (45.69..50.31) and 4.86 tall (65.27..70.13), with a 4.23 gap above it
        // (61.04..65.27).
        bezierPath.moveTo(originalSize.left + 45.97f, originalSize.top + 65.27f);
        bezierPath.cubicTo(originalSize.left + 45.77f, originalSize.top + 65.34f, originalSize.left + 45.69f, originalSize.top + 65.53f, originalSize.left + 45.69f, originalSize.top + 65.77f);
        bezierPath.lineTo(originalSize.left + 45.69f, originalSize.top + 69.63f);
        bezierPath.cubicTo(originalSize.left + 45.69f, originalSize.top + 69.94f, originalSize.left + 45.88f, originalSize.top + 70.13f, originalSize.left + 46.2f, originalSize.top + 70.13f);
        bezierPath.lineTo(originalSize.left + 49.8f, originalSize.top + 70.13f);
        bezierPath.cubicTo(originalSize.left + 50.12f, originalSize.top + 70.13f, originalSize.left + 50.31f, originalSize.top + 69.94f, originalSize.left + 50.31f, originalSize.top + 69.63f);
        bezierPath.lineTo(originalSize.left + 50.31f, originalSize.top + 65.77f);
        bezierPath.cubicTo(originalSize.left + 50.31f, originalSize.top + 65.46f, originalSize.left + 50.12f, originalSize.top + 65.27f, originalSize.left + 49.8f, originalSize.top + 65.27f);
        bezierPath.lineTo(originalSize.left + 46.2f, originalSize.top + 65.27f);
        bezierPath.cubicTo(originalSize.left + 46.12f, originalSize.top + 65.27f, originalSize.left + 46.03f, originalSize.top + 65.24f, originalSize.left + 45.97f, originalSize.top + 65.27f);
        bezierPath.close();

        //// Bezier Drawing
        paint.reset();
        // The preceding paint.reset() dropped all flags, so anti-aliasing must be set again here.
        // setFlags overwrites the flag set as a whole.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tintColor);
        canvas.drawPath(bezierPath, paint);
    }
    //endregion

    //region Types
    private static class CacheForWarningEmpty {
        /**
         * Created when this nested class is first used, that is on the first drawWarningEmpty
         * call. After that the same object is reused for every call.
         */
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Reusable drawing state for drawSurveyEmpty only, created on first use of this class. Its
     * Path and Paint are overwritten on each call, so only one draw of this icon may run at a
     * time.
     */
    private static class CacheForSurveyEmpty {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    //endregion
}
