package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static icon drawing routines that paint straight onto a Canvas and hold no per-instance state,
 * so every method is static.
 */
public class BMWLIcons {

    /**
     * One Paint, RectF and Path shared by every call to drawMultipleTicketsEmpty, so drawing
     * allocates nothing. Because the objects are shared, calls must not overlap across threads, or
     * one call rebuilds the path while another is filling it.
     */
    private static class CacheForMultipleTicketsEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the icon inside frame using color, as a single path drawn with one paint. A null frame
     * throws before anything is drawn. A null canvas throws only at the final drawPath, after the
     * shared path has already been rebuilt.
     */
    public static void drawMultipleTicketsEmpty(Canvas canvas, RectF frame, int color) {
        // This is the shared cached Paint, not a new one. Its earlier state is cleared by reset()
        // further down, before any setter runs.
        Paint paint = CacheForMultipleTicketsEmpty.paint;

        final RectF bezierRect = CacheForMultipleTicketsEmpty.bezierRect;
        bezierRect.set(frame.left + 5, frame.top + 11, frame.left + 90, frame.top + 85);

        // The cached Path is mutated in place. Any reference kept from an earlier call will see
        // this call's contours.
        Path bezierPath = CacheForMultipleTicketsEmpty.bezierPath;
        // Without this reset, each call would append its contours to those of every earlier call,
        // and the icon would be drawn several times over.
        bezierPath.reset();
        // Every point is frame.left plus a fraction of the width and frame.top plus a fraction of
        // the height, so the shape stretches independently on each axis. For a frame at (0,0)
        // sized 100x200, this start point lands at (66.722, 22.916). A non-square frame distorts
        // the icon. A zero-width frame collapses every x to frame.left, so nothing visible is
        // filled. If left is greater than right, width() is negative and the shape is mirrored.
        bezierPath.moveTo(frame.left + frame.width() * 0.66722f, frame.top + frame.height() * 0.11458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.65769f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.64849f, frame.top + frame.height() * 0.11801f, frame.left + frame.width() * 0.64133f, frame.top + frame.height() * 0.12516f);
        bezierPath.lineTo(frame.left + frame.width() * 0.59189f, frame.top + frame.height() * 0.17450f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56188f, frame.top + frame.height() * 0.14395f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55472f, frame.top + frame.height() * 0.13680f, frame.left + frame.width() * 0.54493f, frame.top + frame.height() * 0.13338f, frame.left + frame.width() * 0.53540f, frame.top + frame.height() * 0.13338f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52586f, frame.top + frame.height() * 0.13338f, frame.left + frame.width() * 0.51667f, frame.top + frame.height() * 0.13680f, frame.left + frame.width() * 0.50950f, frame.top + frame.height() * 0.14395f);
        bezierPath.lineTo(frame.left + frame.width() * 0.06283f, frame.top + frame.height() * 0.58980f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.04850f, frame.top + frame.height() * 0.60410f, frame.left + frame.width() * 0.04850f, frame.top + frame.height() * 0.62777f, frame.left + frame.width() * 0.06283f, frame.top + frame.height() * 0.64208f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14228f, frame.top + frame.height() * 0.72079f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14233f, frame.top + frame.height() * 0.72084f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.14844f, frame.top + frame.height() * 0.72694f, frame.left + frame.width() * 0.15793f, frame.top + frame.height() * 0.72810f, frame.left + frame.width() * 0.16534f, frame.top + frame.height() * 0.72366f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.17907f, frame.top + frame.height() * 0.71543f, frame.left + frame.width() * 0.19675f, frame.top + frame.height() * 0.71701f, frame.left + frame.width() * 0.20878f, frame.top + frame.height() * 0.72901f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.22080f, frame.top + frame.height() * 0.74101f, frame.left + frame.width() * 0.22238f, frame.top + frame.height() * 0.75866f, frame.left + frame.width() * 0.21408f, frame.top + frame.height() * 0.77248f);
        bezierPath.lineTo(frame.left + frame.width() * 0.21414f, frame.top + frame.height() * 0.77237f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.20969f, frame.top + frame.height() * 0.77977f, frame.left + frame.width() * 0.21086f, frame.top + frame.height() * 0.78924f, frame.left + frame.width() * 0.21697f, frame.top + frame.height() * 0.79534f);
        bezierPath.lineTo(frame.left + frame.width() * 0.29588f, frame.top + frame.height() * 0.87469f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.31021f, frame.top + frame.height() * 0.88899f, frame.left + frame.width() * 0.33393f, frame.top + frame.height() * 0.88899f, frame.left + frame.width() * 0.34825f, frame.top + frame.height() * 0.87469f);
        bezierPath.lineTo(frame.left + frame.width() * 0.39710f, frame.top + frame.height() * 0.82535f);
        bezierPath.lineTo(frame.left + frame.width() * 0.42770f, frame.top + frame.height() * 0.85589f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44203f, frame.top + frame.height() * 0.87020f, frame.left + frame.width() * 0.46575f, frame.top + frame.height() * 0.87020f, frame.left + frame.width() * 0.48008f, frame.top + frame.height() * 0.85589f);
        bezierPath.lineTo(frame.left + frame.width() * 0.92675f, frame.top + frame.height() * 0.41005f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.94108f, frame.top + frame.height() * 0.39575f, frame.left + frame.width() * 0.94108f, frame.top + frame.height() * 0.37207f, frame.left + frame.width() * 0.92675f, frame.top + frame.height() * 0.35777f);
        bezierPath.lineTo(frame.left + frame.width() * 0.84731f, frame.top + frame.height() * 0.27906f);
        bezierPath.lineTo(frame.left + frame.width() * 0.84726f, frame.top + frame.height() * 0.27901f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.84114f, frame.top + frame.height() * 0.27291f, frame.left + frame.width() * 0.83165f, frame.top + frame.height() * 0.27174f, frame.left + frame.width() * 0.82424f, frame.top + frame.height() * 0.27619f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.81051f, frame.top + frame.height() * 0.28441f, frame.left + frame.width() * 0.79283f, frame.top + frame.height() * 0.28283f, frame.left + frame.width() * 0.78080f, frame.top + frame.height() * 0.27083f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.76878f, frame.top + frame.height() * 0.25883f, frame.left + frame.width() * 0.76719f, frame.top + frame.height() * 0.24118f, frame.left + frame.width() * 0.77551f, frame.top + frame.height() * 0.22737f);
        bezierPath.lineTo(frame.left + frame.width() * 0.77544f, frame.top + frame.height() * 0.22748f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77989f, frame.top + frame.height() * 0.22008f, frame.left + frame.width() * 0.77873f, frame.top + frame.height() * 0.21061f, frame.left + frame.width() * 0.77261f, frame.top + frame.height() * 0.20450f);
        bezierPath.lineTo(frame.left + frame.width() * 0.69371f, frame.top + frame.height() * 0.12516f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68654f, frame.top + frame.height() * 0.11801f, frame.left + frame.width() * 0.67676f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.66722f, frame.top + frame.height() * 0.11458f);
        // The last cubic already ends exactly on the moveTo point above. close() marks the contour
        // as closed, so the fill treats it as one outer outline.
        bezierPath.close();
        // Second contour, lying inside the first. Whether it shows as a hole or as filled area
        // depends on its winding direction relative to the outer outline, because Path fills with
        // its default nonzero winding rule. Reversing the point order of any contour here, or
        // changing the fill type, changes which regions are painted.
        bezierPath.moveTo(frame.left + frame.width() * 0.66722f, frame.top + frame.height() * 0.15218f);
        bezierPath.lineTo(frame.left + frame.width() * 0.66781f, frame.top + frame.height() * 0.15218f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73961f, frame.top + frame.height() * 0.22443f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.73164f, frame.top + frame.height() * 0.24972f, frame.left + frame.width() * 0.73434f, frame.top + frame.height() * 0.27732f, frame.left + frame.width() * 0.75432f, frame.top + frame.height() * 0.29727f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77431f, frame.top + frame.height() * 0.31721f, frame.left + frame.width() * 0.80197f, frame.top + frame.height() * 0.31990f, frame.left + frame.width() * 0.82730f, frame.top + frame.height() * 0.31195f);
        bezierPath.lineTo(frame.left + frame.width() * 0.89968f, frame.top + frame.height() * 0.38362f);
        bezierPath.lineTo(frame.left + frame.width() * 0.89968f, frame.top + frame.height() * 0.38420f);
        bezierPath.lineTo(frame.left + frame.width() * 0.45418f, frame.top + frame.height() * 0.82887f);
        bezierPath.lineTo(frame.left + frame.width() * 0.45360f, frame.top + frame.height() * 0.82887f);
        bezierPath.lineTo(frame.left + frame.width() * 0.42417f, frame.top + frame.height() * 0.79891f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73961f, frame.top + frame.height() * 0.48406f);
        bezierPath.lineTo(frame.left + frame.width() * 0.74549f, frame.top + frame.height() * 0.48994f);
        bezierPath.lineTo(frame.left + frame.width() * 0.74541f, frame.top + frame.height() * 0.48985f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.75267f, frame.top + frame.height() * 0.49736f, frame.left + frame.width() * 0.76466f, frame.top + frame.height() * 0.49757f, frame.left + frame.width() * 0.77218f, frame.top + frame.height() * 0.49032f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77971f, frame.top + frame.height() * 0.48307f, frame.left + frame.width() * 0.77992f, frame.top + frame.height() * 0.47110f, frame.left + frame.width() * 0.77265f, frame.top + frame.height() * 0.46359f);
        bezierPath.lineTo(frame.left + frame.width() * 0.77265f, frame.top + frame.height() * 0.46359f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76668f, frame.top + frame.height() * 0.45763f);
        bezierPath.lineTo(frame.left + frame.width() * 0.79493f, frame.top + frame.height() * 0.42885f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.80923f, frame.top + frame.height() * 0.41454f, frame.left + frame.width() * 0.80929f, frame.top + frame.height() * 0.39086f, frame.left + frame.width() * 0.79493f, frame.top + frame.height() * 0.37657f);
        bezierPath.lineTo(frame.left + frame.width() * 0.71548f, frame.top + frame.height() * 0.29785f);
        bezierPath.lineTo(frame.left + frame.width() * 0.71543f, frame.top + frame.height() * 0.29781f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70932f, frame.top + frame.height() * 0.29170f, frame.left + frame.width() * 0.69983f, frame.top + frame.height() * 0.29054f, frame.left + frame.width() * 0.69241f, frame.top + frame.height() * 0.29499f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67869f, frame.top + frame.height() * 0.30322f, frame.left + frame.width() * 0.66101f, frame.top + frame.height() * 0.30163f, frame.left + frame.width() * 0.64898f, frame.top + frame.height() * 0.28963f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.63696f, frame.top + frame.height() * 0.27763f, frame.left + frame.width() * 0.63537f, frame.top + frame.height() * 0.25998f, frame.left + frame.width() * 0.64368f, frame.top + frame.height() * 0.24616f);
        bezierPath.lineTo(frame.left + frame.width() * 0.64362f, frame.top + frame.height() * 0.24628f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64807f, frame.top + frame.height() * 0.23888f, frame.left + frame.width() * 0.64690f, frame.top + frame.height() * 0.22940f, frame.left + frame.width() * 0.64079f, frame.top + frame.height() * 0.22330f);
        bezierPath.lineTo(frame.left + frame.width() * 0.61897f, frame.top + frame.height() * 0.20093f);
        bezierPath.lineTo(frame.left + frame.width() * 0.66722f, frame.top + frame.height() * 0.15218f);
        bezierPath.close();
        // Third contour, also nested inside the outer outline. Its start x of 0.53540 matches the
        // point where the outer outline's cubic ended at 0.13338, shifted down to y 0.17097. Like
        // the contour above, its visible effect depends on its winding direction.
        bezierPath.moveTo(frame.left + frame.width() * 0.53540f, frame.top + frame.height() * 0.17097f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53599f, frame.top + frame.height() * 0.17097f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57306f, frame.top + frame.height() * 0.20798f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57305f, frame.top + frame.height() * 0.20795f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57485f, frame.top + frame.height() * 0.21422f, frame.left + frame.width() * 0.57976f, frame.top + frame.height() * 0.21912f, frame.left + frame.width() * 0.58604f, frame.top + frame.height() * 0.22091f);
        bezierPath.lineTo(frame.left + frame.width() * 0.60778f, frame.top + frame.height() * 0.24323f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.59983f, frame.top + frame.height() * 0.26851f, frame.left + frame.width() * 0.60251f, frame.top + frame.height() * 0.29612f, frame.left + frame.width() * 0.62250f, frame.top + frame.height() * 0.31606f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64248f, frame.top + frame.height() * 0.33601f, frame.left + frame.width() * 0.67014f, frame.top + frame.height() * 0.33870f, frame.left + frame.width() * 0.69547f, frame.top + frame.height() * 0.33075f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76786f, frame.top + frame.height() * 0.40300f);
        bezierPath.lineTo(frame.left + frame.width() * 0.72960f, frame.top + frame.height() * 0.44177f);
        bezierPath.lineTo(frame.left + frame.width() * 0.72972f, frame.top + frame.height() * 0.44167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.72931f, frame.top + frame.height() * 0.44203f, frame.left + frame.width() * 0.72892f, frame.top + frame.height() * 0.44242f, frame.left + frame.width() * 0.72855f, frame.top + frame.height() * 0.44282f);
        bezierPath.lineTo(frame.left + frame.width() * 0.72666f, frame.top + frame.height() * 0.44412f);
        bezierPath.lineTo(frame.left + frame.width() * 0.72657f, frame.top + frame.height() * 0.44421f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.72573f, frame.top + frame.height() * 0.44508f, frame.left + frame.width() * 0.72498f, frame.top + frame.height() * 0.44602f, frame.left + frame.width() * 0.72432f, frame.top + frame.height() * 0.44703f);
        bezierPath.lineTo(frame.left + frame.width() * 0.39004f, frame.top + frame.height() * 0.77953f);
        bezierPath.lineTo(frame.left + frame.width() * 0.39008f, frame.top + frame.height() * 0.77952f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.38409f, frame.top + frame.height() * 0.78146f, frame.left + frame.width() * 0.37946f, frame.top + frame.height() * 0.78624f, frame.left + frame.width() * 0.37773f, frame.top + frame.height() * 0.79228f);
        bezierPath.lineTo(frame.left + frame.width() * 0.32236f, frame.top + frame.height() * 0.84767f);
        bezierPath.lineTo(frame.left + frame.width() * 0.24997f, frame.top + frame.height() * 0.77542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.25793f, frame.top + frame.height() * 0.75014f, frame.left + frame.width() * 0.25525f, frame.top + frame.height() * 0.72253f, frame.left + frame.width() * 0.23526f, frame.top + frame.height() * 0.70258f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.21528f, frame.top + frame.height() * 0.68264f, frame.left + frame.width() * 0.18762f, frame.top + frame.height() * 0.67994f, frame.left + frame.width() * 0.16229f, frame.top + frame.height() * 0.68789f);
        bezierPath.lineTo(frame.left + frame.width() * 0.08990f, frame.top + frame.height() * 0.61623f);
        bezierPath.lineTo(frame.left + frame.width() * 0.08990f, frame.top + frame.height() * 0.61564f);
        bezierPath.lineTo(frame.left + frame.width() * 0.44065f, frame.top + frame.height() * 0.26555f);
        bezierPath.lineTo(frame.left + frame.width() * 0.45654f, frame.top + frame.height() * 0.27142f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47066f, frame.top + frame.height() * 0.26144f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47125f, frame.top + frame.height() * 0.24440f);
        bezierPath.lineTo(frame.left + frame.width() * 0.46713f, frame.top + frame.height() * 0.23911f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53540f, frame.top + frame.height() * 0.17097f);
        bezierPath.close();
        // Start of five small closed ten-point polygons. Each is shifted by about 0.0535 of the
        // frame on both axes from the previous one. For example, the start x moves from 0.49126 to
        // 0.54481, a step of 0.05355, and y moves from 0.27377 to 0.32723, a step of 0.05346.
        // Moving one of them means shifting all ten of its points by the same fractions.
        bezierPath.moveTo(frame.left + frame.width() * 0.49126f, frame.top + frame.height() * 0.27377f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47773f, frame.top + frame.height() * 0.28317f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47714f, frame.top + frame.height() * 0.30020f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48067f, frame.top + frame.height() * 0.30549f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49420f, frame.top + frame.height() * 0.31900f);
        bezierPath.lineTo(frame.left + frame.width() * 0.51009f, frame.top + frame.height() * 0.32429f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52363f, frame.top + frame.height() * 0.31489f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52422f, frame.top + frame.height() * 0.29785f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52069f, frame.top + frame.height() * 0.29257f);
        bezierPath.lineTo(frame.left + frame.width() * 0.50715f, frame.top + frame.height() * 0.27906f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49126f, frame.top + frame.height() * 0.27377f);
        bezierPath.close();
        // Second polygon of the row. Its points follow the same pattern as the first, offset
        // diagonally.
        bezierPath.moveTo(frame.left + frame.width() * 0.54481f, frame.top + frame.height() * 0.32723f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53069f, frame.top + frame.height() * 0.33662f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53010f, frame.top + frame.height() * 0.35366f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53422f, frame.top + frame.height() * 0.35895f);
        bezierPath.lineTo(frame.left + frame.width() * 0.54717f, frame.top + frame.height() * 0.37187f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56306f, frame.top + frame.height() * 0.37774f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57718f, frame.top + frame.height() * 0.36776f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57777f, frame.top + frame.height() * 0.35072f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57365f, frame.top + frame.height() * 0.34543f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56070f, frame.top + frame.height() * 0.33251f);
        bezierPath.lineTo(frame.left + frame.width() * 0.54481f, frame.top + frame.height() * 0.32723f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.59778f, frame.top + frame.height() * 0.38009f);
        bezierPath.lineTo(frame.left + frame.width() * 0.58424f, frame.top + frame.height() * 0.38949f);
        bezierPath.lineTo(frame.left + frame.width() * 0.58366f, frame.top + frame.height() * 0.40653f);
        bezierPath.lineTo(frame.left + frame.width() * 0.58719f, frame.top + frame.height() * 0.41181f);
        bezierPath.lineTo(frame.left + frame.width() * 0.60072f, frame.top + frame.height() * 0.42532f);
        bezierPath.lineTo(frame.left + frame.width() * 0.61661f, frame.top + frame.height() * 0.43061f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63015f, frame.top + frame.height() * 0.42121f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63074f, frame.top + frame.height() * 0.40418f);
        bezierPath.lineTo(frame.left + frame.width() * 0.62721f, frame.top + frame.height() * 0.39889f);
        bezierPath.lineTo(frame.left + frame.width() * 0.61367f, frame.top + frame.height() * 0.38538f);
        bezierPath.lineTo(frame.left + frame.width() * 0.59778f, frame.top + frame.height() * 0.38009f);
        bezierPath.close();
        // Last polygon of the row. Its final edge returns to 0.65133, 0.43355, the same point as
        // its moveTo, before close().
        bezierPath.moveTo(frame.left + frame.width() * 0.65133f, frame.top + frame.height() * 0.43355f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63721f, frame.top + frame.height() * 0.44294f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63662f, frame.top + frame.height() * 0.45998f);
        bezierPath.lineTo(frame.left + frame.width() * 0.64074f, frame.top + frame.height() * 0.46527f);
        bezierPath.lineTo(frame.left + frame.width() * 0.65369f, frame.top + frame.height() * 0.47878f);
        bezierPath.lineTo(frame.left + frame.width() * 0.66958f, frame.top + frame.height() * 0.48406f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68370f, frame.top + frame.height() * 0.47408f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68429f, frame.top + frame.height() * 0.45763f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68076f, frame.top + frame.height() * 0.45176f);
        bezierPath.lineTo(frame.left + frame.width() * 0.66722f, frame.top + frame.height() * 0.43883f);
        bezierPath.lineTo(frame.left + frame.width() * 0.65133f, frame.top + frame.height() * 0.43355f);
        bezierPath.close();

        // The shared Paint may still carry state from the previous call, such as flags or color.
        // reset() must come before the setters below, or the setters would be undone. Leaving
        // reset() out would let that old state reach this draw.
        paint.reset();
        // setFlags replaces the whole flag set, so anti-aliasing is the only flag on after this
        // line.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Only a fill is drawn. The outline thickness comes entirely from the gap between nested
        // contours, not from a stroke width.
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int, so its alpha byte applies too. A color with zero alpha
        // paints nothing.
        paint.setColor(color);
        // The path is already in canvas coordinates taken from frame, so any transform or clip set
        // on the canvas applies on top of it.
        canvas.drawPath(bezierPath, paint);
    }

}
