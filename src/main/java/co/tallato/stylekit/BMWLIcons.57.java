package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import static java.lang.Math.floor;

/**
 * Static drawing helpers that trace an icon into a frame given by the caller. The only state is
 * the per-icon caches below, which every call overwrites.
 */
public class BMWLIcons {

    /**
     * Objects for drawBox, allocated once and reused so that drawing does not allocate on each
     * frame. Every call rewrites all of them, so calls to drawBox must not overlap, for example
     * from two threads at once. After a call returns, the path still holds the last box drawn
     * until the next call resets it.
     */
    private static class CacheForBox {

        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the box icon in fillColor, an ARGB int, inside targetFrame. Nothing is stroked. The
     * shape keeps a fixed 11 px inset on the left and 20 px on the top. It scales with the rest of
     * the frame, and its right and bottom edges are rounded to whole pixels. For a 96 x 96 frame
     * at the origin, the box spans 11..85 by 20..76, which leaves 11 px on both sides and 20 px
     * above and below.
     */
    public static void drawBox(Canvas canvas, RectF targetFrame, int fillColor) {
        Paint paint = CacheForBox.paint;
        RectF group = CacheForBox.group;
        // The width is floor((w - 11) * 0.87059 + 0.5), which rounds half up. For w = 96 that is
        // floor(73.99 + 0.5) = 74, and for h = 96 the height is floor(55.99 + 0.5) = 56. A frame
        // narrower than 11 px or shorter than 20 px gives a negative extent; for a 0 x 0 frame the
        // width is floor(-9.58 + 0.5) = -10. Since every point below is left + width * fraction,
        // the shape then comes out mirrored.
        group.set(targetFrame.left + 11, targetFrame.top + 20, targetFrame.left + 11 + (float) floor((targetFrame.width() - 11) * 0.87059f + 0.5f), targetFrame.top + 20 + (float) floor((targetFrame.height() - 20) * 0.73684f + 0.5f));
        RectF bezierRect = CacheForBox.bezierRect;
        bezierRect.set(group.left, group.top, group.left + (float) floor(group.width() + 0.5f), group.top + (float) floor(group.height() + 0.5f));
        Path bezierPath = CacheForBox.bezierPath;
        // The path is shared across calls, so without this reset the contours from earlier calls
        // would pile up and be filled again.
        bezierPath.reset();
        // All coordinates are fractions of group, so the icon scales with the frame. This first
        // contour is the outer silhouette. The path keeps its default winding fill type, so the
        // inner contours below cut holes only because they run in the opposite direction to this
        // one.
        bezierPath.moveTo(group.left + group.width() * 0.30585f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.30599f, group.top + group.height() * -0.00000f);
        bezierPath.cubicTo(group.left + group.width() * 0.30279f, group.top + group.height() * 0.00090f, group.left + group.width() * 0.29980f, group.top + group.height() * 0.00281f, group.left + group.width() * 0.29729f, group.top + group.height() * 0.00558f);
        bezierPath.lineTo(group.left + group.width() * 0.09276f, group.top + group.height() * 0.21220f);
        bezierPath.lineTo(group.left + group.width() * 0.09270f, group.top + group.height() * 0.21229f);
        bezierPath.cubicTo(group.left + group.width() * 0.09245f, group.top + group.height() * 0.21261f, group.left + group.width() * 0.09220f, group.top + group.height() * 0.21293f, group.left + group.width() * 0.09196f, group.top + group.height() * 0.21327f);
        // The short segments from here to the long edge below differ by less than 0.012 of the
        // width in total. At a 74 px width that is under 1 px, so they barely change the drawn
        // outline.
        bezierPath.lineTo(group.left + group.width() * 0.09218f, group.top + group.height() * 0.21302f);
        bezierPath.cubicTo(group.left + group.width() * 0.09194f, group.top + group.height() * 0.21302f, group.left + group.width() * 0.09171f, group.top + group.height() * 0.21302f, group.left + group.width() * 0.09148f, group.top + group.height() * 0.21302f);
        bezierPath.lineTo(group.left + group.width() * 0.09146f, group.top + group.height() * 0.21306f);
        bezierPath.cubicTo(group.left + group.width() * 0.08991f, group.top + group.height() * 0.21414f, group.left + group.width() * 0.08848f, group.top + group.height() * 0.21549f, group.left + group.width() * 0.08721f, group.top + group.height() * 0.21705f);
        bezierPath.lineTo(group.left + group.width() * 0.08707f, group.top + group.height() * 0.21722f);
        bezierPath.cubicTo(group.left + group.width() * 0.08682f, group.top + group.height() * 0.21754f, group.left + group.width() * 0.08658f, group.top + group.height() * 0.21787f, group.left + group.width() * 0.08634f, group.top + group.height() * 0.21820f);
        bezierPath.lineTo(group.left + group.width() * 0.08638f, group.top + group.height() * 0.21804f);
        bezierPath.cubicTo(group.left + group.width() * 0.08596f, group.top + group.height() * 0.21830f, group.left + group.width() * 0.08554f, group.top + group.height() * 0.21858f, group.left + group.width() * 0.08513f, group.top + group.height() * 0.21888f);
        bezierPath.lineTo(group.left + group.width() * 0.08527f, group.top + group.height() * 0.21873f);
        bezierPath.cubicTo(group.left + group.width() * 0.08526f, group.top + group.height() * 0.21904f, group.left + group.width() * 0.08526f, group.top + group.height() * 0.21934f, group.left + group.width() * 0.08527f, group.top + group.height() * 0.21965f);
        bezierPath.lineTo(group.left + group.width() * 0.08519f, group.top + group.height() * 0.21972f);
        bezierPath.cubicTo(group.left + group.width() * 0.08450f, group.top + group.height() * 0.22076f, group.left + group.width() * 0.08387f, group.top + group.height() * 0.22187f, group.left + group.width() * 0.08332f, group.top + group.height() * 0.22304f);
        bezierPath.lineTo(group.left + group.width() * 0.08346f, group.top + group.height() * 0.22272f);
        bezierPath.cubicTo(group.left + group.width() * 0.08324f, group.top + group.height() * 0.22325f, group.left + group.width() * 0.08303f, group.top + group.height() * 0.22380f, group.left + group.width() * 0.08283f, group.top + group.height() * 0.22435f);
        bezierPath.lineTo(group.left + group.width() * 0.08270f, group.top + group.height() * 0.22462f);
        bezierPath.cubicTo(group.left + group.width() * 0.08245f, group.top + group.height() * 0.22494f, group.left + group.width() * 0.08220f, group.top + group.height() * 0.22527f, group.left + group.width() * 0.08197f, group.top + group.height() * 0.22560f);
        bezierPath.lineTo(group.left + group.width() * 0.08220f, group.top + group.height() * 0.22521f);
        bezierPath.cubicTo(group.left + group.width() * 0.08167f, group.top + group.height() * 0.22657f, group.left + group.width() * 0.08123f, group.top + group.height() * 0.22799f, group.left + group.width() * 0.08089f, group.top + group.height() * 0.22946f);
        bezierPath.lineTo(group.left + group.width() * 0.00216f, group.top + group.height() * 0.43588f);
        bezierPath.lineTo(group.left + group.width() * 0.00218f, group.top + group.height() * 0.43580f);
        // This control point sits at a negative fraction of the width. The curve can bulge
        // slightly past group.left, by a fraction of a pixel at normal sizes.
        bezierPath.cubicTo(group.left + group.width() * -0.00283f, group.top + group.height() * 0.44875f, group.left + group.width() * 0.00108f, group.top + group.height() * 0.46460f, group.left + group.width() * 0.01092f, group.top + group.height() * 0.47120f);
        bezierPath.cubicTo(group.left + group.width() * 0.01663f, group.top + group.height() * 0.47502f, group.left + group.width() * 0.02338f, group.top + group.height() * 0.47502f, group.left + group.width() * 0.02908f, group.top + group.height() * 0.47120f);
        bezierPath.lineTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.43752f);
        bezierPath.lineTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.97368f);
        bezierPath.lineTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.97368f);
        bezierPath.cubicTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.98821f, group.left + group.width() * 0.08922f, group.top + group.height() * 1.00000f, group.left + group.width() * 0.10026f, group.top + group.height() * 1.00000f);
        bezierPath.lineTo(group.left + group.width() * 0.47894f, group.top + group.height() * 1.00000f);
        bezierPath.lineTo(group.left + group.width() * 0.69703f, group.top + group.height() * 1.00000f);
        bezierPath.lineTo(group.left + group.width() * 0.70015f, group.top + group.height() * 1.00000f);
        bezierPath.lineTo(group.left + group.width() * 0.70012f, group.top + group.height() * 1.00000f);
        bezierPath.cubicTo(group.left + group.width() * 0.70035f, group.top + group.height() * 1.00000f, group.left + group.width() * 0.70058f, group.top + group.height() * 1.00000f, group.left + group.width() * 0.70082f, group.top + group.height() * 1.00000f);
        bezierPath.lineTo(group.left + group.width() * 0.70078f, group.top + group.height() * 1.00000f);
        bezierPath.cubicTo(group.left + group.width() * 0.70205f, group.top + group.height() * 0.99988f, group.left + group.width() * 0.70332f, group.top + group.height() * 0.99960f, group.left + group.width() * 0.70456f, group.top + group.height() * 0.99916f);
        bezierPath.lineTo(group.left + group.width() * 0.70466f, group.top + group.height() * 0.99912f);
        bezierPath.cubicTo(group.left + group.width() * 0.70533f, group.top + group.height() * 0.99887f, group.left + group.width() * 0.70599f, group.top + group.height() * 0.99857f, group.left + group.width() * 0.70664f, group.top + group.height() * 0.99823f);
        bezierPath.lineTo(group.left + group.width() * 0.70630f, group.top + group.height() * 0.99840f);
        bezierPath.cubicTo(group.left + group.width() * 0.70886f, group.top + group.height() * 0.99736f, group.left + group.width() * 0.71125f, group.top + group.height() * 0.99566f, group.left + group.width() * 0.71330f, group.top + group.height() * 0.99339f);
        bezierPath.lineTo(group.left + group.width() * 0.71316f, group.top + group.height() * 0.99356f);
        bezierPath.cubicTo(group.left + group.width() * 0.71359f, group.top + group.height() * 0.99305f, group.left + group.width() * 0.71400f, group.top + group.height() * 0.99251f, group.left + group.width() * 0.71440f, group.top + group.height() * 0.99195f);
        bezierPath.lineTo(group.left + group.width() * 0.71441f, group.top + group.height() * 0.99192f);
        bezierPath.cubicTo(group.left + group.width() * 0.71484f, group.top + group.height() * 0.99141f, group.left + group.width() * 0.71525f, group.top + group.height() * 0.99087f, group.left + group.width() * 0.71565f, group.top + group.height() * 0.99031f);
        bezierPath.lineTo(group.left + group.width() * 0.71703f, group.top + group.height() * 0.98766f);
        bezierPath.lineTo(group.left + group.width() * 0.71691f, group.top + group.height() * 0.98781f);
        bezierPath.cubicTo(group.left + group.width() * 0.71734f, group.top + group.height() * 0.98729f, group.left + group.width() * 0.71775f, group.top + group.height() * 0.98676f, group.left + group.width() * 0.71815f, group.top + group.height() * 0.98620f);
        bezierPath.lineTo(group.left + group.width() * 0.87575f, group.top + group.height() * 0.72698f);
        bezierPath.lineTo(group.left + group.width() * 0.87567f, group.top + group.height() * 0.72712f);
        bezierPath.cubicTo(group.left + group.width() * 0.87855f, group.top + group.height() * 0.72243f, group.left + group.width() * 0.88012f, group.top + group.height() * 0.71658f, group.left + group.width() * 0.88012f, group.top + group.height() * 0.71056f);
        bezierPath.lineTo(group.left + group.width() * 0.88012f, group.top + group.height() * 0.45890f);
        bezierPath.lineTo(group.left + group.width() * 0.99448f, group.top + group.height() * 0.30841f);
        bezierPath.lineTo(group.left + group.width() * 0.99439f, group.top + group.height() * 0.30854f);
        // These control points exceed 1.0. The curve here can bulge slightly past the right edge
        // of group.
        bezierPath.cubicTo(group.left + group.width() * 1.00076f, group.top + group.height() * 0.29985f, group.left + group.width() * 1.00183f, group.top + group.height() * 0.28656f, group.left + group.width() * 0.99696f, group.top + group.height() * 0.27631f);
        bezierPath.lineTo(group.left + group.width() * 0.88012f, group.top + group.height() * 0.02060f);
        bezierPath.lineTo(group.left + group.width() * 0.88015f, group.top + group.height() * 0.02078f);
        bezierPath.cubicTo(group.left + group.width() * 0.87947f, group.top + group.height() * 0.01657f, group.left + group.width() * 0.87802f, group.top + group.height() * 0.01264f, group.left + group.width() * 0.87591f, group.top + group.height() * 0.00934f);
        bezierPath.lineTo(group.left + group.width() * 0.87568f, group.top + group.height() * 0.00890f);
        bezierPath.cubicTo(group.left + group.width() * 0.87549f, group.top + group.height() * 0.00835f, group.left + group.width() * 0.87528f, group.top + group.height() * 0.00780f, group.left + group.width() * 0.87505f, group.top + group.height() * 0.00727f);
        bezierPath.lineTo(group.left + group.width() * 0.87516f, group.top + group.height() * 0.00744f);
        bezierPath.cubicTo(group.left + group.width() * 0.87493f, group.top + group.height() * 0.00744f, group.left + group.width() * 0.87469f, group.top + group.height() * 0.00744f, group.left + group.width() * 0.87446f, group.top + group.height() * 0.00744f);
        bezierPath.lineTo(group.left + group.width() * 0.87443f, group.top + group.height() * 0.00726f);
        bezierPath.cubicTo(group.left + group.width() * 0.87424f, group.top + group.height() * 0.00670f, group.left + group.width() * 0.87403f, group.top + group.height() * 0.00616f, group.left + group.width() * 0.87380f, group.top + group.height() * 0.00562f);
        bezierPath.lineTo(group.left + group.width() * 0.87391f, group.top + group.height() * 0.00580f);
        bezierPath.cubicTo(group.left + group.width() * 0.87368f, group.top + group.height() * 0.00579f, group.left + group.width() * 0.87344f, group.top + group.height() * 0.00579f, group.left + group.width() * 0.87321f, group.top + group.height() * 0.00580f);
        bezierPath.lineTo(group.left + group.width() * 0.87336f, group.top + group.height() * 0.00596f);
        bezierPath.cubicTo(group.left + group.width() * 0.87297f, group.top + group.height() * 0.00539f, group.left + group.width() * 0.87256f, group.top + group.height() * 0.00484f, group.left + group.width() * 0.87214f, group.top + group.height() * 0.00432f);
        bezierPath.lineTo(group.left + group.width() * 0.87199f, group.top + group.height() * 0.00414f);
        bezierPath.cubicTo(group.left + group.width() * 0.87058f, group.top + group.height() * 0.00307f, group.left + group.width() * 0.86907f, group.top + group.height() * 0.00223f, group.left + group.width() * 0.86750f, group.top + group.height() * 0.00164f);
        bezierPath.lineTo(group.left + group.width() * 0.86776f, group.top + group.height() * 0.00178f);
        bezierPath.cubicTo(group.left + group.width() * 0.86735f, group.top + group.height() * 0.00148f, group.left + group.width() * 0.86694f, group.top + group.height() * 0.00121f, group.left + group.width() * 0.86651f, group.top + group.height() * 0.00095f);
        bezierPath.lineTo(group.left + group.width() * 0.86641f, group.top + group.height() * 0.00086f);
        bezierPath.cubicTo(group.left + group.width() * 0.86618f, group.top + group.height() * 0.00086f, group.left + group.width() * 0.86595f, group.top + group.height() * 0.00086f, group.left + group.width() * 0.86571f, group.top + group.height() * 0.00086f);
        bezierPath.lineTo(group.left + group.width() * 0.86588f, group.top + group.height() * 0.00096f);
        bezierPath.cubicTo(group.left + group.width() * 0.86548f, group.top + group.height() * 0.00066f, group.left + group.width() * 0.86506f, group.top + group.height() * 0.00038f, group.left + group.width() * 0.86464f, group.top + group.height() * 0.00012f);
        bezierPath.lineTo(group.left + group.width() * 0.86454f, group.top + group.height() * 0.00004f);
        bezierPath.cubicTo(group.left + group.width() * 0.86430f, group.top + group.height() * 0.00004f, group.left + group.width() * 0.86407f, group.top + group.height() * 0.00004f, group.left + group.width() * 0.86384f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.86395f, group.top + group.height() * 0.00004f);
        bezierPath.cubicTo(group.left + group.width() * 0.86348f, group.top + group.height() * 0.00002f, group.left + group.width() * 0.86302f, group.top + group.height() * 0.00002f, group.left + group.width() * 0.86255f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.86266f, group.top + group.height() * 0.00004f);
        bezierPath.cubicTo(group.left + group.width() * 0.86243f, group.top + group.height() * 0.00004f, group.left + group.width() * 0.86220f, group.top + group.height() * 0.00004f, group.left + group.width() * 0.86196f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.86207f, group.top + group.height() * 0.00004f);
        bezierPath.cubicTo(group.left + group.width() * 0.86161f, group.top + group.height() * 0.00002f, group.left + group.width() * 0.86114f, group.top + group.height() * 0.00002f, group.left + group.width() * 0.86068f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.86079f, group.top + group.height() * 0.00004f);
        bezierPath.cubicTo(group.left + group.width() * 0.86055f, group.top + group.height() * 0.00004f, group.left + group.width() * 0.86032f, group.top + group.height() * 0.00004f, group.left + group.width() * 0.86009f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.30960f, group.top + group.height() * 0.00004f);
        bezierPath.lineTo(group.left + group.width() * 0.30971f, group.top + group.height() * 0.00005f);
        bezierPath.cubicTo(group.left + group.width() * 0.30913f, group.top + group.height() * 0.00001f, group.left + group.width() * 0.30855f, group.top + group.height() * 0.00000f, group.left + group.width() * 0.30796f, group.top + group.height() * 0.00003f);
        bezierPath.lineTo(group.left + group.width() * 0.30783f, group.top + group.height() * 0.00005f);
        bezierPath.cubicTo(group.left + group.width() * 0.30725f, group.top + group.height() * 0.00001f, group.left + group.width() * 0.30667f, group.top + group.height() * 0.00000f, group.left + group.width() * 0.30609f, group.top + group.height() * 0.00003f);
        bezierPath.lineTo(group.left + group.width() * 0.30585f, group.top + group.height() * 0.00004f);
        bezierPath.close();
        // This is the top face. It runs opposite to the outer contour, so with the winding fill
        // its inside is left unpainted. Reversing its point order would fill it in.
        bezierPath.moveTo(group.left + group.width() * 0.31585f, group.top + group.height() * 0.05267f);
        bezierPath.lineTo(group.left + group.width() * 0.81138f, group.top + group.height() * 0.05267f);
        bezierPath.lineTo(group.left + group.width() * 0.69141f, group.top + group.height() * 0.21056f);
        bezierPath.lineTo(group.left + group.width() * 0.15900f, group.top + group.height() * 0.21056f);
        bezierPath.lineTo(group.left + group.width() * 0.31585f, group.top + group.height() * 0.05267f);
        bezierPath.close();
        // This is the side face. It is also a hole, and it also needs the opposite direction to
        // the outer contour to stay unpainted.
        bezierPath.moveTo(group.left + group.width() * 0.85638f, group.top + group.height() * 0.06912f);
        bezierPath.lineTo(group.left + group.width() * 0.95511f, group.top + group.height() * 0.28457f);
        bezierPath.lineTo(group.left + group.width() * 0.82388f, group.top + group.height() * 0.45726f);
        bezierPath.lineTo(group.left + group.width() * 0.72515f, group.top + group.height() * 0.24181f);
        bezierPath.lineTo(group.left + group.width() * 0.85638f, group.top + group.height() * 0.06912f);
        bezierPath.close();
        // This is the front face, the largest hole. The slot contour at the end of the path sits
        // inside it.
        bezierPath.moveTo(group.left + group.width() * 0.12026f, group.top + group.height() * 0.26319f);
        bezierPath.lineTo(group.left + group.width() * 0.68016f, group.top + group.height() * 0.26319f);
        bezierPath.lineTo(group.left + group.width() * 0.68016f, group.top + group.height() * 0.94737f);
        bezierPath.lineTo(group.left + group.width() * 0.47894f, group.top + group.height() * 0.94737f);
        bezierPath.lineTo(group.left + group.width() * 0.12026f, group.top + group.height() * 0.94737f);
        bezierPath.lineTo(group.left + group.width() * 0.12026f, group.top + group.height() * 0.39805f);
        bezierPath.lineTo(group.left + group.width() * 0.12025f, group.top + group.height() * 0.39824f);
        bezierPath.cubicTo(group.left + group.width() * 0.12031f, group.top + group.height() * 0.39717f, group.left + group.width() * 0.12031f, group.top + group.height() * 0.39610f, group.left + group.width() * 0.12027f, group.top + group.height() * 0.39503f);
        bezierPath.lineTo(group.left + group.width() * 0.12026f, group.top + group.height() * 0.26319f);
        bezierPath.close();
        // This is a lower side panel. It is wound like the other holes, so it is left unpainted.
        bezierPath.moveTo(group.left + group.width() * 0.72015f, group.top + group.height() * 0.33062f);
        bezierPath.lineTo(group.left + group.width() * 0.80326f, group.top + group.height() * 0.51318f);
        bezierPath.lineTo(group.left + group.width() * 0.80327f, group.top + group.height() * 0.51319f);
        bezierPath.cubicTo(group.left + group.width() * 0.80879f, group.top + group.height() * 0.52578f, group.left + group.width() * 0.82102f, group.top + group.height() * 0.53009f, group.left + group.width() * 0.83059f, group.top + group.height() * 0.52283f);
        bezierPath.cubicTo(group.left + group.width() * 0.83200f, group.top + group.height() * 0.52175f, group.left + group.width() * 0.83331f, group.top + group.height() * 0.52046f, group.left + group.width() * 0.83448f, group.top + group.height() * 0.51896f);
        bezierPath.lineTo(group.left + group.width() * 0.84013f, group.top + group.height() * 0.51153f);
        bezierPath.lineTo(group.left + group.width() * 0.84013f, group.top + group.height() * 0.70149f);
        bezierPath.lineTo(group.left + group.width() * 0.72015f, group.top + group.height() * 0.89885f);
        bezierPath.lineTo(group.left + group.width() * 0.72015f, group.top + group.height() * 0.33062f);
        bezierPath.close();
        // This small triangle sits inside the left flap. It is wound like the other holes, so it
        // shows as a gap.
        bezierPath.moveTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.34871f);
        bezierPath.lineTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.37831f);
        bezierPath.lineTo(group.left + group.width() * 0.06527f, group.top + group.height() * 0.38818f);
        bezierPath.lineTo(group.left + group.width() * 0.08027f, group.top + group.height() * 0.34871f);
        bezierPath.close();
        // This is the rounded slot on the front face. It lies inside the front-face hole, where
        // the winding count is already zero. Any direction therefore gives it a nonzero count, so
        // it is painted solid either way. Moving it outside that hole would change how it renders.
        bezierPath.moveTo(group.left + group.width() * 0.29460f, group.top + group.height() * 0.36845f);
        bezierPath.lineTo(group.left + group.width() * 0.29460f, group.top + group.height() * 0.36844f);
        bezierPath.cubicTo(group.left + group.width() * 0.28356f, group.top + group.height() * 0.37049f, group.left + group.width() * 0.27587f, group.top + group.height() * 0.38392f, group.left + group.width() * 0.27742f, group.top + group.height() * 0.39846f);
        bezierPath.cubicTo(group.left + group.width() * 0.27897f, group.top + group.height() * 0.41299f, group.left + group.width() * 0.28918f, group.top + group.height() * 0.42312f, group.left + group.width() * 0.30023f, group.top + group.height() * 0.42107f);
        bezierPath.lineTo(group.left + group.width() * 0.50019f, group.top + group.height() * 0.42107f);
        bezierPath.lineTo(group.left + group.width() * 0.50012f, group.top + group.height() * 0.42107f);
        bezierPath.cubicTo(group.left + group.width() * 0.51117f, group.top + group.height() * 0.42133f, group.left + group.width() * 0.52028f, group.top + group.height() * 0.40975f, group.left + group.width() * 0.52047f, group.top + group.height() * 0.39522f);
        bezierPath.cubicTo(group.left + group.width() * 0.52066f, group.top + group.height() * 0.38069f, group.left + group.width() * 0.51187f, group.top + group.height() * 0.36870f, group.left + group.width() * 0.50082f, group.top + group.height() * 0.36845f);
        bezierPath.cubicTo(group.left + group.width() * 0.50059f, group.top + group.height() * 0.36844f, group.left + group.width() * 0.50036f, group.top + group.height() * 0.36844f, group.left + group.width() * 0.50012f, group.top + group.height() * 0.36845f);
        bezierPath.lineTo(group.left + group.width() * 0.30023f, group.top + group.height() * 0.36845f);
        bezierPath.lineTo(group.left + group.width() * 0.30034f, group.top + group.height() * 0.36845f);
        bezierPath.cubicTo(group.left + group.width() * 0.29976f, group.top + group.height() * 0.36841f, group.left + group.width() * 0.29917f, group.top + group.height() * 0.36841f, group.left + group.width() * 0.29859f, group.top + group.height() * 0.36843f);
        bezierPath.lineTo(group.left + group.width() * 0.29846f, group.top + group.height() * 0.36845f);
        bezierPath.cubicTo(group.left + group.width() * 0.29788f, group.top + group.height() * 0.36841f, group.left + group.width() * 0.29730f, group.top + group.height() * 0.36841f, group.left + group.width() * 0.29672f, group.top + group.height() * 0.36843f);
        bezierPath.lineTo(group.left + group.width() * 0.29659f, group.top + group.height() * 0.36845f);
        bezierPath.cubicTo(group.left + group.width() * 0.29601f, group.top + group.height() * 0.36841f, group.left + group.width() * 0.29542f, group.top + group.height() * 0.36841f, group.left + group.width() * 0.29484f, group.top + group.height() * 0.36843f);
        bezierPath.lineTo(group.left + group.width() * 0.29460f, group.top + group.height() * 0.36845f);
        bezierPath.close();
        // The paint is shared too. Resetting it first drops any style, shader or stroke settings
        // that other code may have left on it.
        paint.reset();
        // setFlags replaces the whole flag set, so antialiasing is the only flag that stays on.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The path is drawn through the canvas's current matrix and clip. The method neither saves
        // nor restores the canvas, so targetFrame is read in whatever coordinate space the caller
        // has set up.
        canvas.drawPath(bezierPath, paint);
    }
}
