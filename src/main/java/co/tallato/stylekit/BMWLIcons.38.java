package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Each icon is drawn as one filled Path. Every point is a fraction of the frame's width and
 * height, so the icon scales with the frame and stretches in a non-square one. With a 0,0,96,96
 * frame, 0.11458 maps to 11 and 0.88542 to 85, so the circle spans 11..85 around centre 48.
 */
public class BMWLIcons {

    /**
     * Each icon has its own Paint, RectF and Path, reused on every call so drawing allocates
     * nothing. Because they are shared static state, each draw method must run on one thread at a
     * time. A second concurrent call would rebuild the same Path while it is being drawn.
     */
    private static class CacheForHelpFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForHelpEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Draws a ring with a question mark inside it, in the given ARGB color. The frame and canvas
     * are dereferenced directly, so neither may be null. A zero-size frame collapses every point
     * onto its corner and leaves nothing visible.
     */
    public static void drawHelpEmpty(Canvas canvas, RectF frame, int color) {
        Paint paint = CacheForHelpEmpty.paint;
        RectF bezierRect = CacheForHelpEmpty.bezierRect;
        bezierRect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);

        Path bezierPath = CacheForHelpEmpty.bezierPath;
        // The cached path still holds the last call's contours. Without this reset each draw would
        // append another copy. Reset does not change the fill type, and nothing here sets one, so
        // the default winding rule applies.
        bezierPath.reset();
        // This is the outer circle, built from four cubic quarter arcs starting at the top and
        // running top, left, bottom, right. The control offset 0.21268 against the radius 0.38542
        // is the usual 0.552 ratio for approximating a circle with cubics.
        bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.28732f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.28732f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.50000f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.71268f, frame.left + frame.width() * 0.28732f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.71268f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.71268f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.50000f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.28732f, frame.left + frame.width() * 0.71268f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        bezierPath.close();
        // The inner circle runs top, right, bottom, left, which is the opposite direction to the
        // outer one. Under the path's winding fill the area between them fills and the inside
        // stays empty, which gives a ring. Reversing either circle fills the whole disc. The ring
        // is 0.38542 - 0.35458 = 0.03084 of the frame wide, so about 3 px in a 96 px frame.
        bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.14542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.69601f, frame.top + frame.height() * 0.14542f, frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.30399f, frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.50000f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.69601f, frame.left + frame.width() * 0.69601f, frame.top + frame.height() * 0.85458f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.85458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.30399f, frame.top + frame.height() * 0.85458f, frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.69601f, frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.50000f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.14542f, frame.top + frame.height() * 0.30399f, frame.left + frame.width() * 0.30399f, frame.top + frame.height() * 0.14542f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.14542f);
        bezierPath.close();
        // The question mark's outer contour runs counterclockwise, like the outer circle. It sits
        // inside the ring's empty centre, so it fills. Reversing it would leave it empty.
        bezierPath.moveTo(frame.left + frame.width() * 0.50434f, frame.top + frame.height() * 0.30729f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44683f, frame.top + frame.height() * 0.30729f, frame.left + frame.width() * 0.40858f, frame.top + frame.height() * 0.34238f, frame.left + frame.width() * 0.40027f, frame.top + frame.height() * 0.39546f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.39973f, frame.top + frame.height() * 0.39879f, frame.left + frame.width() * 0.40176f, frame.top + frame.height() * 0.40068f, frame.left + frame.width() * 0.40509f, frame.top + frame.height() * 0.40124f);
        bezierPath.lineTo(frame.left + frame.width() * 0.43978f, frame.top + frame.height() * 0.40750f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44311f, frame.top + frame.height() * 0.40806f, frame.left + frame.width() * 0.44549f, frame.top + frame.height() * 0.40648f, frame.left + frame.width() * 0.44604f, frame.top + frame.height() * 0.40316f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.45267f, frame.top + frame.height() * 0.36943f, frame.left + frame.width() * 0.47242f, frame.top + frame.height() * 0.35065f, frame.left + frame.width() * 0.50337f, frame.top + frame.height() * 0.35065f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.53490f, frame.top + frame.height() * 0.35065f, frame.left + frame.width() * 0.55685f, frame.top + frame.height() * 0.37069f, frame.left + frame.width() * 0.55685f, frame.top + frame.height() * 0.40220f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55685f, frame.top + frame.height() * 0.42101f, frame.left + frame.width() * 0.55017f, frame.top + frame.height() * 0.43348f, frame.left + frame.width() * 0.53083f, frame.top + frame.height() * 0.46001f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49374f, frame.top + frame.height() * 0.51108f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.48213f, frame.top + frame.height() * 0.52713f, frame.left + frame.width() * 0.47736f, frame.top + frame.height() * 0.53856f, frame.left + frame.width() * 0.47736f, frame.top + frame.height() * 0.56070f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47736f, frame.top + frame.height() * 0.58335f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47736f, frame.top + frame.height() * 0.58666f, frame.left + frame.width() * 0.47982f, frame.top + frame.height() * 0.58871f, frame.left + frame.width() * 0.48314f, frame.top + frame.height() * 0.58865f);
        bezierPath.lineTo(frame.left + frame.width() * 0.51927f, frame.top + frame.height() * 0.58865f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52259f, frame.top + frame.height() * 0.58865f, frame.left + frame.width() * 0.52505f, frame.top + frame.height() * 0.58666f, frame.left + frame.width() * 0.52505f, frame.top + frame.height() * 0.58335f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52505f, frame.top + frame.height() * 0.56552f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52505f, frame.top + frame.height() * 0.54673f, frame.left + frame.width() * 0.52845f, frame.top + frame.height() * 0.53901f, frame.left + frame.width() * 0.53951f, frame.top + frame.height() * 0.52409f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57612f, frame.top + frame.height() * 0.47350f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.59493f, frame.top + frame.height() * 0.44751f, frame.left + frame.width() * 0.60454f, frame.top + frame.height() * 0.42778f, frame.left + frame.width() * 0.60454f, frame.top + frame.height() * 0.40124f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60454f, frame.top + frame.height() * 0.34649f, frame.left + frame.width() * 0.56403f, frame.top + frame.height() * 0.30729f, frame.left + frame.width() * 0.50434f, frame.top + frame.height() * 0.30729f);
        bezierPath.close();
        // The dot is traced counterclockwise as well, so it fills inside the ring's hole.
        bezierPath.moveTo(frame.left + frame.width() * 0.48025f, frame.top + frame.height() * 0.63104f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47692f, frame.top + frame.height() * 0.63104f, frame.left + frame.width() * 0.47447f, frame.top + frame.height() * 0.63303f, frame.left + frame.width() * 0.47447f, frame.top + frame.height() * 0.63634f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47447f, frame.top + frame.height() * 0.68404f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47447f, frame.top + frame.height() * 0.68735f, frame.left + frame.width() * 0.47690f, frame.top + frame.height() * 0.68934f, frame.left + frame.width() * 0.48025f, frame.top + frame.height() * 0.68934f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52216f, frame.top + frame.height() * 0.68934f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52546f, frame.top + frame.height() * 0.68934f, frame.left + frame.width() * 0.52794f, frame.top + frame.height() * 0.68737f, frame.left + frame.width() * 0.52794f, frame.top + frame.height() * 0.68404f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52794f, frame.top + frame.height() * 0.63634f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52794f, frame.top + frame.height() * 0.63304f, frame.left + frame.width() * 0.52548f, frame.top + frame.height() * 0.63104f, frame.left + frame.width() * 0.52216f, frame.top + frame.height() * 0.63104f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48025f, frame.top + frame.height() * 0.63104f);
        bezierPath.close();
        // The paint is reset so nothing left on it carries into this draw.
        paint.reset();
        // setFlags replaces every flag at once, so it must come after the reset and before
        // anything else that sets flags.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Draws a solid disc with the question mark and its dot cut out of it, in the given ARGB
     * color. It has the same null, size and threading rules as drawHelpEmpty.
     */
    public static void drawHelpFilled(Canvas canvas, RectF frame, int color) {
        Paint paint = CacheForHelpFilled.paint;
        RectF bezierRect = CacheForHelpFilled.bezierRect;
        bezierRect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);

        Path bezierPath = CacheForHelpFilled.bezierPath;
        bezierPath.reset();
        // This is the disc, running counterclockwise on screen. The cut-outs below depend on this
        // direction.
        bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.28748f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.28748f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.50000f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.71252f, frame.left + frame.width() * 0.28748f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.71252f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.71252f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.50000f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.28748f, frame.left + frame.width() * 0.71252f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.11458f);
        bezierPath.close();
        // This dot runs clockwise on screen, opposite to the disc. Its winding sum is 0, so it is
        // cut out of the disc and the background shows through. Tracing it the other way would
        // fill it and the dot would vanish into the disc.
        bezierPath.moveTo(frame.left + frame.width() * 0.52770f, frame.top + frame.height() * 0.68400f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52770f, frame.top + frame.height() * 0.68731f, frame.left + frame.width() * 0.52548f, frame.top + frame.height() * 0.68953f, frame.left + frame.width() * 0.52218f, frame.top + frame.height() * 0.68953f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48016f, frame.top + frame.height() * 0.68953f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47681f, frame.top + frame.height() * 0.68953f, frame.left + frame.width() * 0.47462f, frame.top + frame.height() * 0.68731f, frame.left + frame.width() * 0.47462f, frame.top + frame.height() * 0.68400f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47462f, frame.top + frame.height() * 0.63645f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47462f, frame.top + frame.height() * 0.63314f, frame.left + frame.width() * 0.47683f, frame.top + frame.height() * 0.63092f, frame.left + frame.width() * 0.48016f, frame.top + frame.height() * 0.63092f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52218f, frame.top + frame.height() * 0.63092f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52550f, frame.top + frame.height() * 0.63092f, frame.left + frame.width() * 0.52770f, frame.top + frame.height() * 0.63314f, frame.left + frame.width() * 0.52770f, frame.top + frame.height() * 0.63645f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52770f, frame.top + frame.height() * 0.68400f);
        bezierPath.close();
        // The question mark is also traced opposite to the disc, so it is knocked out the same
        // way. Any edit to these points has to keep that direction.
        bezierPath.moveTo(frame.left + frame.width() * 0.57636f, frame.top + frame.height() * 0.47334f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53931f, frame.top + frame.height() * 0.52420f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52826f, frame.top + frame.height() * 0.53913f, frame.left + frame.width() * 0.52493f, frame.top + frame.height() * 0.54687f, frame.left + frame.width() * 0.52493f, frame.top + frame.height() * 0.56568f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52493f, frame.top + frame.height() * 0.58336f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52493f, frame.top + frame.height() * 0.58667f, frame.left + frame.width() * 0.52272f, frame.top + frame.height() * 0.58889f, frame.left + frame.width() * 0.51941f, frame.top + frame.height() * 0.58889f);
        bezierPath.lineTo(frame.left + frame.width() * 0.48292f, frame.top + frame.height() * 0.58889f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47959f, frame.top + frame.height() * 0.58889f, frame.left + frame.width() * 0.47740f, frame.top + frame.height() * 0.58667f, frame.left + frame.width() * 0.47740f, frame.top + frame.height() * 0.58336f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47740f, frame.top + frame.height() * 0.56070f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47740f, frame.top + frame.height() * 0.53857f, frame.left + frame.width() * 0.48236f, frame.top + frame.height() * 0.52696f, frame.left + frame.width() * 0.49397f, frame.top + frame.height() * 0.51093f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53103f, frame.top + frame.height() * 0.46006f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55037f, frame.top + frame.height() * 0.43352f, frame.left + frame.width() * 0.55700f, frame.top + frame.height() * 0.42080f, frame.left + frame.width() * 0.55700f, frame.top + frame.height() * 0.40200f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55700f, frame.top + frame.height() * 0.37048f, frame.left + frame.width() * 0.53489f, frame.top + frame.height() * 0.35058f, frame.left + frame.width() * 0.50336f, frame.top + frame.height() * 0.35058f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47240f, frame.top + frame.height() * 0.35058f, frame.left + frame.width() * 0.45250f, frame.top + frame.height() * 0.36937f, frame.left + frame.width() * 0.44587f, frame.top + frame.height() * 0.40311f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44532f, frame.top + frame.height() * 0.40642f, frame.left + frame.width() * 0.44311f, frame.top + frame.height() * 0.40809f, frame.left + frame.width() * 0.43980f, frame.top + frame.height() * 0.40753f);
        bezierPath.lineTo(frame.left + frame.width() * 0.40497f, frame.top + frame.height() * 0.40144f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.40164f, frame.top + frame.height() * 0.40089f, frame.left + frame.width() * 0.39999f, frame.top + frame.height() * 0.39868f, frame.left + frame.width() * 0.40053f, frame.top + frame.height() * 0.39535f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.40884f, frame.top + frame.height() * 0.34227f, frame.left + frame.width() * 0.44700f, frame.top + frame.height() * 0.30743f, frame.left + frame.width() * 0.50450f, frame.top + frame.height() * 0.30743f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.56419f, frame.top + frame.height() * 0.30743f, frame.left + frame.width() * 0.60456f, frame.top + frame.height() * 0.34668f, frame.left + frame.width() * 0.60456f, frame.top + frame.height() * 0.40143f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60454f, frame.top + frame.height() * 0.42800f, frame.left + frame.width() * 0.59517f, frame.top + frame.height() * 0.44735f, frame.left + frame.width() * 0.57636f, frame.top + frame.height() * 0.47334f);
        bezierPath.close();
        // The paint is reset for the same reason as in drawHelpEmpty. Fill style is needed here
        // because stroking would outline each contour instead of filling it.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
