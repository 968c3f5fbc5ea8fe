package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing helpers that trace vector icons into a caller-supplied rectangle on a Canvas. Each icon
 * keeps its scratch objects in a nested holder class, so a draw call itself creates no new
 * objects.
 */
public class BMWLIcons {

    /**
     * Scratch Paint and Path used only by drawTwitterEmpty. They are static and mutable, so calls
     * must not overlap across threads. Two concurrent draws would reset and rebuild the same
     * objects under each other.
     */
    private static class CacheForTwitterEmpty {
        private static Paint paint = new Paint();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Fills the icon's outline inside rect using resourceColor. rect must be non-null, because its
     * left, top, width and height are read for every point. resourceColor goes straight to
     * Paint.setColor, so it must be an ARGB color value, not a resource ID. An alpha of zero draws
     * nothing. Every point and control point lies between about 0.114 and 0.888 of the width and
     * 0.188 and 0.813 of the height. The icon therefore keeps a margin inside rect and never
     * spills past it. A zero-width or zero-height rect collapses the shape to a line or a point,
     * so nothing visible is drawn.
     */
    public static void drawTwitterEmpty(Canvas canvas, RectF rect, int resourceColor) {
        Paint paint = CacheForTwitterEmpty.paint;
        CacheForTwitterEmpty.bezier2Rect.set(rect.left + 11, rect.top + 18, rect.left + 85, rect.top + 78);
        Path bezier2Path = CacheForTwitterEmpty.bezier2Path;
        // The holder's path survives between calls. Without this reset, each call would append
        // another copy of both contours, including ones placed for an earlier rect.
        bezier2Path.reset();
        // Every coordinate is rect.left + width * fx and rect.top + height * fy, so the icon
        // scales with rect and stretches when rect isn't square. A negative width or height
        // mirrors it. For example, with rect (10, 20, 110, 120) this start point is (74.198,
        // 38.75). The outer contour ends exactly back here before close(), so close() adds no
        // extra segment.
        bezier2Path.moveTo(rect.left + rect.width() * 0.64198f, rect.top + rect.height() * 0.18750f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.54983f, rect.top + rect.height() * 0.18750f, rect.left + rect.width() * 0.47490f, rect.top + rect.height() * 0.26161f, rect.left + rect.width() * 0.47490f, rect.top + rect.height() * 0.35268f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.47490f, rect.top + rect.height() * 0.35816f, rect.left + rect.width() * 0.47629f, rect.top + rect.height() * 0.36349f, rect.left + rect.width() * 0.47682f, rect.top + rect.height() * 0.36886f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.36290f, rect.top + rect.height() * 0.35810f, rect.left + rect.width() * 0.26214f, rect.top + rect.height() * 0.30381f, rect.left + rect.width() * 0.19369f, rect.top + rect.height() * 0.22082f);
        // This lineTo and the similar ones below move only a few hundred-thousandths of the rect,
        // joining curve ends that don't quite meet. Here the step is 0.00003 of the width, or
        // 0.003 px on a 100 px rect, so it adds no visible length.
        bezier2Path.lineTo(rect.left + rect.width() * 0.19372f, rect.top + rect.height() * 0.22086f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.18848f, rect.top + rect.height() * 0.21423f, rect.left + rect.width() * 0.17879f, rect.top + rect.height() * 0.21305f, rect.left + rect.width() * 0.17208f, rect.top + rect.height() * 0.21823f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.17053f, rect.top + rect.height() * 0.21944f, rect.left + rect.width() * 0.16922f, rect.top + rect.height() * 0.22093f, rect.left + rect.width() * 0.16823f, rect.top + rect.height() * 0.22262f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.15378f, rect.top + rect.height() * 0.24718f, rect.left + rect.width() * 0.14553f, rect.top + rect.height() * 0.27535f, rect.left + rect.width() * 0.14553f, rect.top + rect.height() * 0.30555f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.14553f, rect.top + rect.height() * 0.34215f, rect.left + rect.width() * 0.15879f, rect.top + rect.height() * 0.37567f, rect.left + rect.width() * 0.17924f, rect.top + rect.height() * 0.40313f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.17528f, rect.top + rect.height() * 0.40142f, rect.left + rect.width() * 0.17096f, rect.top + rect.height() * 0.40044f, rect.left + rect.width() * 0.16720f, rect.top + rect.height() * 0.39837f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.16722f, rect.top + rect.height() * 0.39838f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.15970f, rect.top + rect.height() * 0.39443f, rect.left + rect.width() * 0.15037f, rect.top + rect.height() * 0.39725f, rect.left + rect.width() * 0.14637f, rect.top + rect.height() * 0.40468f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.14523f, rect.top + rect.height() * 0.40680f, rect.left + rect.width() * 0.14461f, rect.top + rect.height() * 0.40916f, rect.left + rect.width() * 0.14457f, rect.top + rect.height() * 0.41156f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.14457f, rect.top + rect.height() * 0.41360f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.14457f, rect.top + rect.height() * 0.46970f, rect.left + rect.width() * 0.17394f, rect.top + rect.height() * 0.51842f, rect.left + rect.width() * 0.21728f, rect.top + rect.height() * 0.54831f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.21681f, rect.top + rect.height() * 0.54823f, rect.left + rect.width() * 0.21631f, rect.top + rect.height() * 0.54840f, rect.left + rect.width() * 0.21584f, rect.top + rect.height() * 0.54831f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.21590f, rect.top + rect.height() * 0.54833f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.20752f, rect.top + rect.height() * 0.54686f, rect.left + rect.width() * 0.19952f, rect.top + rect.height() * 0.55240f, rect.left + rect.width() * 0.19805f, rect.top + rect.height() * 0.56068f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.19762f, rect.top + rect.height() * 0.56305f, rect.left + rect.width() * 0.19777f, rect.top + rect.height() * 0.56548f, rect.left + rect.width() * 0.19849f, rect.top + rect.height() * 0.56778f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.21571f, rect.top + rect.height() * 0.62072f, rect.left + rect.width() * 0.25963f, rect.top + rect.height() * 0.66114f, rect.left + rect.width() * 0.31407f, rect.top + rect.height() * 0.67589f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.27073f, rect.top + rect.height() * 0.70135f, rect.left + rect.width() * 0.22045f, rect.top + rect.height() * 0.71635f, rect.left + rect.width() * 0.16624f, rect.top + rect.height() * 0.71635f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.15453f, rect.top + rect.height() * 0.71635f, rect.left + rect.width() * 0.14324f, rect.top + rect.height() * 0.71578f, rect.left + rect.width() * 0.13205f, rect.top + rect.height() * 0.71444f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.13214f, rect.top + rect.height() * 0.71445f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.12371f, rect.top + rect.height() * 0.71328f, rect.left + rect.width() * 0.11592f, rect.top + rect.height() * 0.71909f, rect.left + rect.width() * 0.11473f, rect.top + rect.height() * 0.72742f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.11389f, rect.top + rect.height() * 0.73338f, rect.left + rect.width() * 0.11667f, rect.top + rect.height() * 0.73927f, rect.left + rect.width() * 0.12183f, rect.top + rect.height() * 0.74246f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.19144f, rect.top + rect.height() * 0.78661f, rect.left + rect.width() * 0.27400f, rect.top + rect.height() * 0.81250f, rect.left + rect.width() * 0.36270f, rect.top + rect.height() * 0.81250f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.50651f, rect.top + rect.height() * 0.81250f, rect.left + rect.width() * 0.61927f, rect.top + rect.height() * 0.75313f, rect.left + rect.width() * 0.69495f, rect.top + rect.height() * 0.66827f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.77064f, rect.top + rect.height() * 0.58340f, rect.left + rect.width() * 0.81004f, rect.top + rect.height() * 0.47323f, rect.left + rect.width() * 0.81004f, rect.top + rect.height() * 0.37029f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.81004f, rect.top + rect.height() * 0.36592f, rect.left + rect.width() * 0.80968f, rect.top + rect.height() * 0.36172f, rect.left + rect.width() * 0.80955f, rect.top + rect.height() * 0.35744f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.83780f, rect.top + rect.height() * 0.33610f, rect.left + rect.width() * 0.86299f, rect.top + rect.height() * 0.31100f, rect.left + rect.width() * 0.88275f, rect.top + rect.height() * 0.28175f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.88278f, rect.top + rect.height() * 0.28170f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.88754f, rect.top + rect.height() * 0.27472f, rect.left + rect.width() * 0.88568f, rect.top + rect.height() * 0.26526f, rect.left + rect.width() * 0.87862f, rect.top + rect.height() * 0.26055f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.87414f, rect.top + rect.height() * 0.25756f, rect.left + rect.width() * 0.86839f, rect.top + rect.height() * 0.25711f, rect.left + rect.width() * 0.86349f, rect.top + rect.height() * 0.25937f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.85554f, rect.top + rect.height() * 0.26286f, rect.left + rect.width() * 0.84625f, rect.top + rect.height() * 0.26327f, rect.left + rect.width() * 0.83796f, rect.top + rect.height() * 0.26604f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.84889f, rect.top + rect.height() * 0.25159f, rect.left + rect.width() * 0.85828f, rect.top + rect.height() * 0.23601f, rect.left + rect.width() * 0.86397f, rect.top + rect.height() * 0.21844f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.86400f, rect.top + rect.height() * 0.21835f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.86648f, rect.top + rect.height() * 0.21030f, rect.left + rect.width() * 0.86190f, rect.top + rect.height() * 0.20179f, rect.left + rect.width() * 0.85376f, rect.top + rect.height() * 0.19933f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.84959f, rect.top + rect.height() * 0.19806f, rect.left + rect.width() * 0.84507f, rect.top + rect.height() * 0.19861f, rect.left + rect.width() * 0.84132f, rect.top + rect.height() * 0.20084f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.81503f, rect.top + rect.height() * 0.21623f, rect.left + rect.width() * 0.78591f, rect.top + rect.height() * 0.22708f, rect.left + rect.width() * 0.75514f, rect.top + rect.height() * 0.23367f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.72527f, rect.top + rect.height() * 0.20609f, rect.left + rect.width() * 0.68597f, rect.top + rect.height() * 0.18750f, rect.left + rect.width() * 0.64198f, rect.top + rect.height() * 0.18750f);
        // Ends the outer contour. The path drawn so far, filled alone, would be a solid
        // silhouette; the next contour turns it into an outline.
        bezier2Path.close();
        // Inner contour. It starts 0.03046 of the height below the outer start (0.21796 -
        // 0.18750), so on a 96 px tall rect the filled band is about 2.9 px thick at the top. It
        // runs the opposite way round from the outer contour. Under the default WINDING fill type,
        // which is never changed here, the area inside it sums to zero winding and stays unfilled.
        // Reversing either contour's direction, or adding points that change it, would fill the
        // whole shape solid.
        bezier2Path.moveTo(rect.left + rect.width() * 0.64198f, rect.top + rect.height() * 0.21796f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.68129f, rect.top + rect.height() * 0.21796f, rect.left + rect.width() * 0.71681f, rect.top + rect.height() * 0.23459f, rect.left + rect.width() * 0.74166f, rect.top + rect.height() * 0.26081f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.74166f, rect.top + rect.height() * 0.26080f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.74542f, rect.top + rect.height() * 0.26465f, rect.left + rect.width() * 0.75094f, rect.top + rect.height() * 0.26627f, rect.left + rect.width() * 0.75621f, rect.top + rect.height() * 0.26507f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.77621f, rect.top + rect.height() * 0.26118f, rect.left + rect.width() * 0.79530f, rect.top + rect.height() * 0.25539f, rect.left + rect.width() * 0.81389f, rect.top + rect.height() * 0.24795f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.80316f, rect.top + rect.height() * 0.26226f, rect.left + rect.width() * 0.78992f, rect.top + rect.height() * 0.27446f, rect.left + rect.width() * 0.77440f, rect.top + rect.height() * 0.28365f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.77440f, rect.top + rect.height() * 0.28365f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.76675f, rect.top + rect.height() * 0.28734f, rect.left + rect.width() * 0.76358f, rect.top + rect.height() * 0.29646f, rect.left + rect.width() * 0.76731f, rect.top + rect.height() * 0.30402f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.77045f, rect.top + rect.height() * 0.31040f, rect.left + rect.width() * 0.77763f, rect.top + rect.height() * 0.31379f, rect.left + rect.width() * 0.78462f, rect.top + rect.height() * 0.31219f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.79993f, rect.top + rect.height() * 0.31037f, rect.left + rect.width() * 0.81367f, rect.top + rect.height() * 0.30420f, rect.left + rect.width() * 0.82833f, rect.top + rect.height() * 0.30031f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.81516f, rect.top + rect.height() * 0.31442f, rect.left + rect.width() * 0.80072f, rect.top + rect.height() * 0.32717f, rect.left + rect.width() * 0.78500f, rect.top + rect.height() * 0.33839f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.78505f, rect.top + rect.height() * 0.33835f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.78075f, rect.top + rect.height() * 0.34144f, rect.left + rect.width() * 0.77837f, rect.top + rect.height() * 0.34650f, rect.left + rect.width() * 0.77874f, rect.top + rect.height() * 0.35174f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.77901f, rect.top + rect.height() * 0.35793f, rect.left + rect.width() * 0.77922f, rect.top + rect.height() * 0.36401f, rect.left + rect.width() * 0.77922f, rect.top + rect.height() * 0.37029f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.77922f, rect.top + rect.height() * 0.46550f, rect.left + rect.width() * 0.74227f, rect.top + rect.height() * 0.56883f, rect.left + rect.width() * 0.67184f, rect.top + rect.height() * 0.64780f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.60141f, rect.top + rect.height() * 0.72677f, rect.left + rect.width() * 0.49800f, rect.top + rect.height() * 0.78204f, rect.left + rect.width() * 0.36270f, rect.top + rect.height() * 0.78204f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.30123f, rect.top + rect.height() * 0.78204f, rect.left + rect.width() * 0.24324f, rect.top + rect.height() * 0.76857f, rect.left + rect.width() * 0.19080f, rect.top + rect.height() * 0.74491f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.25583f, rect.top + rect.height() * 0.74000f, rect.left + rect.width() * 0.31573f, rect.top + rect.height() * 0.71722f, rect.left + rect.width() * 0.36415f, rect.top + rect.height() * 0.67969f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.36423f, rect.top + rect.height() * 0.67963f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.37084f, rect.top + rect.height() * 0.67433f, rect.left + rect.width() * 0.37186f, rect.top + rect.height() * 0.66474f, rect.left + rect.width() * 0.36651f, rect.top + rect.height() * 0.65820f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.36364f, rect.top + rect.height() * 0.65470f, rect.left + rect.width() * 0.35935f, rect.top + rect.height() * 0.65263f, rect.left + rect.width() * 0.35480f, rect.top + rect.height() * 0.65256f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.30420f, rect.top + rect.height() * 0.65164f, rect.left + rect.width() * 0.26166f, rect.top + rect.height() * 0.62248f, rect.left + rect.width() * 0.23895f, rect.top + rect.height() * 0.58116f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.23977f, rect.top + rect.height() * 0.58117f, rect.left + rect.width() * 0.24053f, rect.top + rect.height() * 0.58116f, rect.left + rect.width() * 0.24136f, rect.top + rect.height() * 0.58116f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.25656f, rect.top + rect.height() * 0.58116f, rect.left + rect.width() * 0.27161f, rect.top + rect.height() * 0.57927f, rect.left + rect.width() * 0.28566f, rect.top + rect.height() * 0.57545f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.28563f, rect.top + rect.height() * 0.57546f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.29381f, rect.top + rect.height() * 0.57314f, rect.left + rect.width() * 0.29854f, rect.top + rect.height() * 0.56470f, rect.left + rect.width() * 0.29619f, rect.top + rect.height() * 0.55661f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.29465f, rect.top + rect.height() * 0.55129f, rect.left + rect.width() * 0.29030f, rect.top + rect.height() * 0.54721f, rect.left + rect.width() * 0.28485f, rect.top + rect.height() * 0.54597f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.22986f, rect.top + rect.height() * 0.53499f, rect.left + rect.width() * 0.18876f, rect.top + rect.height() * 0.49086f, rect.left + rect.width() * 0.17924f, rect.top + rect.height() * 0.43598f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.19475f, rect.top + rect.height() * 0.44129f, rect.left + rect.width() * 0.21068f, rect.top + rect.height() * 0.44544f, rect.left + rect.width() * 0.22787f, rect.top + rect.height() * 0.44597f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.22798f, rect.top + rect.height() * 0.44598f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.23648f, rect.top + rect.height() * 0.44642f, rect.left + rect.width() * 0.24373f, rect.top + rect.height() * 0.43997f, rect.left + rect.width() * 0.24418f, rect.top + rect.height() * 0.43156f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.24447f, rect.top + rect.height() * 0.42603f, rect.left + rect.width() * 0.24171f, rect.top + rect.height() * 0.42078f, rect.left + rect.width() * 0.23696f, rect.top + rect.height() * 0.41785f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.20040f, rect.top + rect.height() * 0.39369f, rect.left + rect.width() * 0.17635f, rect.top + rect.height() * 0.35243f, rect.left + rect.width() * 0.17635f, rect.top + rect.height() * 0.30555f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.17635f, rect.top + rect.height() * 0.28816f, rect.left + rect.width() * 0.18091f, rect.top + rect.height() * 0.27223f, rect.left + rect.width() * 0.18694f, rect.top + rect.height() * 0.25700f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.26397f, rect.top + rect.height() * 0.34061f, rect.left + rect.width() * 0.37183f, rect.top + rect.height() * 0.39612f, rect.left + rect.width() * 0.49368f, rect.top + rect.height() * 0.40218f);
        bezier2Path.lineTo(rect.left + rect.width() * 0.49373f, rect.top + rect.height() * 0.40218f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.50223f, rect.top + rect.height() * 0.40262f, rect.left + rect.width() * 0.50948f, rect.top + rect.height() * 0.39617f, rect.left + rect.width() * 0.50992f, rect.top + rect.height() * 0.38777f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.51000f, rect.top + rect.height() * 0.38635f, rect.left + rect.width() * 0.50987f, rect.top + rect.height() * 0.38493f, rect.left + rect.width() * 0.50955f, rect.top + rect.height() * 0.38354f);
        bezier2Path.cubicTo(rect.left + rect.width() * 0.50723f, rect.top + rect.height() * 0.37376f, rect.left + rect.width() * 0.50571f, rect.top + rect.height() * 0.36326f, rect.left + rect.width() * 0.50571f, rect.top + rect.height() * 0.35268f);
        // Finishes on the inner contour's own start point, so the close() below adds no extra
        // segment.
        bezier2Path.cubicTo(rect.left + rect.width() * 0.50571f, rect.top + rect.height() * 0.27808f, rect.left + rect.width() * 0.56649f, rect.top + rect.height() * 0.21796f, rect.left + rect.width() * 0.64198f, rect.top + rect.height() * 0.21796f);
        bezier2Path.close();
        // The cached Paint keeps whatever was set on it last, so it is reset on every call. Reset
        // must come before the setters below, because it would undo them. setFlags then replaces
        // the whole flag set with anti-aliasing only, so the curved edges are smoothed.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL rather than STROKE. The outline's thickness comes from the gap between the two
        // contours, not from a stroke width, so it scales with rect.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resourceColor);
        // Drawn in the canvas's current coordinates, so any transform or clip already applied to
        // the canvas also affects the icon.
        canvas.drawPath(bezier2Path, paint);
    }
}
