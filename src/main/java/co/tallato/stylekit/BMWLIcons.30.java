package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    /**
     * Holds the Paint and Path reused by drawAssistantFilled so that no objects are allocated on
     * each draw. Java initialises this holder class on its first use, so these objects are created
     * during the first call. They are static and shared, so calls must not overlap, for example
     * from two threads. Otherwise one call would reset or rebuild the path while another is
     * drawing it.
     */
    private static class CacheForAssistantFilled {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();

    }

    /**
     * Fills the assistant icon into frame with the given ARGB color. Every point is frame.left/top
     * plus a fraction of frame.width()/height(), so the icon scales to the frame. Width and height
     * scale independently, so a non-square frame stretches the icon. A null frame throws at the
     * first access. A zero-width or zero-height frame collapses the points onto one edge, so
     * nothing visible is drawn.
     */
    public static void drawAssistantFilled(Canvas canvas, RectF frame, int color) {

        // Cache

        Paint paint = CacheForAssistantFilled.paint;
        CacheForAssistantFilled.bezier2Rect.set(frame.left + 11, frame.top + 11, (frame.left + 85), frame.top + 85);
        Path bezier2Path = CacheForAssistantFilled.bezier2Path;
        // The path is shared between calls, so it must be cleared first. Without this, each draw
        // would append another copy of every contour to the previous ones.
        bezier2Path.reset();
        // Worked example for a frame of (0, 0, 96, 96): x = 0.56167 * 96 ≈ 53.92 and y = 0.11458 *
        // 96 ≈ 11.0. The bottom-right extreme 0.88542 * 96 ≈ 85.0, so the shape spans about 11 to
        // 85 in such a frame. This first contour is the outer outline and ends back at this start
        // point, closing the loop.
        bezier2Path.moveTo(frame.left + frame.width() * 0.56167F, frame.top + frame.height() * 0.11458F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.26500F, frame.top + frame.height() * 0.11458F, frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.35798F, frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.83840F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.84301F, frame.left + frame.width() * 0.11643F, frame.top + frame.height() * 0.84718F, frame.left + frame.width() * 0.11988F, frame.top + frame.height() * 0.85016F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.12270F, frame.top + frame.height() * 0.85257F, frame.left + frame.width() * 0.12639F, frame.top + frame.height() * 0.85407F, frame.left + frame.width() * 0.13000F, frame.top + frame.height() * 0.85407F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.13086F, frame.top + frame.height() * 0.85407F, frame.left + frame.width() * 0.13155F, frame.top + frame.height() * 0.85422F, frame.left + frame.width() * 0.13241F, frame.top + frame.height() * 0.85407F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.13330F, frame.top + frame.height() * 0.85393F, frame.left + frame.width() * 0.22420F, frame.top + frame.height() * 0.83840F, frame.left + frame.width() * 0.39208F, frame.top + frame.height() * 0.83840F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.39225F, frame.top + frame.height() * 0.83840F, frame.left + frame.width() * 0.39241F, frame.top + frame.height() * 0.83840F, frame.left + frame.width() * 0.39257F, frame.top + frame.height() * 0.83840F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.42266F, frame.top + frame.height() * 0.86699F, frame.left + frame.width() * 0.45807F, frame.top + frame.height() * 0.88542F, frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.88542F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.54215F, frame.top + frame.height() * 0.88542F, frame.left + frame.width() * 0.58071F, frame.top + frame.height() * 0.86700F, frame.left + frame.width() * 0.61370F, frame.top + frame.height() * 0.83791F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.61436F, frame.top + frame.height() * 0.83799F, frame.left + frame.width() * 0.61493F, frame.top + frame.height() * 0.83840F, frame.left + frame.width() * 0.61562F, frame.top + frame.height() * 0.83840F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.78000F, frame.top + frame.height() * 0.83840F, frame.left + frame.width() * 0.86628F, frame.top + frame.height() * 0.85344F, frame.left + frame.width() * 0.86711F, frame.top + frame.height() * 0.85358F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.86802F, frame.top + frame.height() * 0.85376F, frame.left + frame.width() * 0.86909F, frame.top + frame.height() * 0.85407F, frame.left + frame.width() * 0.87000F, frame.top + frame.height() * 0.85407F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.87358F, frame.top + frame.height() * 0.85407F, frame.left + frame.width() * 0.87733F, frame.top + frame.height() * 0.85303F, frame.left + frame.width() * 0.88012F, frame.top + frame.height() * 0.85065F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.88362F, frame.top + frame.height() * 0.84765F, frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.84304F, frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.83840F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.75091F, frame.left + frame.width() * 0.87703F, frame.top + frame.height() * 0.69282F, frame.left + frame.width() * 0.86952F, frame.top + frame.height() * 0.65818F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.85318F, frame.top + frame.height() * 0.67287F, frame.left + frame.width() * 0.83178F, frame.top + frame.height() * 0.68169F, frame.left + frame.width() * 0.80833F, frame.top + frame.height() * 0.68169F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.80689F, frame.top + frame.height() * 0.68169F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.79936F, frame.top + frame.height() * 0.73477F, frame.left + frame.width() * 0.75467F, frame.top + frame.height() * 0.77572F, frame.left + frame.width() * 0.70042F, frame.top + frame.height() * 0.77572F);
        // This endpoint (0.62767, 0.77572) is also where the second contour starts and ends. If
        // either copy is changed, the other must match, or the two edges no longer meet.
        bezier2Path.lineTo(frame.left + frame.width() * 0.62767F, frame.top + frame.height() * 0.77572F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.62044F, frame.top + frame.height() * 0.78542F, frame.left + frame.width() * 0.61422F, frame.top + frame.height() * 0.79293F, frame.left + frame.width() * 0.60936F, frame.top + frame.height() * 0.79824F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.60850F, frame.top + frame.height() * 0.79919F, frame.left + frame.width() * 0.60735F, frame.top + frame.height() * 0.80026F, frame.left + frame.width() * 0.60647F, frame.top + frame.height() * 0.80118F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.60246F, frame.top + frame.height() * 0.80541F, frame.left + frame.width() * 0.60021F, frame.top + frame.height() * 0.80755F, frame.left + frame.width() * 0.60021F, frame.top + frame.height() * 0.80755F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.57087F, frame.top + frame.height() * 0.83593F, frame.left + frame.width() * 0.53657F, frame.top + frame.height() * 0.85407F, frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.85407F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.42600F, frame.top + frame.height() * 0.85407F, frame.left + frame.width() * 0.36298F, frame.top + frame.height() * 0.77866F, frame.left + frame.width() * 0.30440F, frame.top + frame.height() * 0.62194F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.30286F, frame.top + frame.height() * 0.61567F, frame.left + frame.width() * 0.29650F, frame.top + frame.height() * 0.61264F, frame.left + frame.width() * 0.29187F, frame.top + frame.height() * 0.61264F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.27029F, frame.top + frame.height() * 0.61109F, frame.left + frame.width() * 0.25333F, frame.top + frame.height() * 0.59256F, frame.left + frame.width() * 0.25333F, frame.top + frame.height() * 0.56905F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.25333F, frame.top + frame.height() * 0.55965F, frame.left + frame.width() * 0.25488F, frame.top + frame.height() * 0.54683F, frame.left + frame.width() * 0.26104F, frame.top + frame.height() * 0.54212F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.26721F, frame.top + frame.height() * 0.53742F, frame.left + frame.width() * 0.27935F, frame.top + frame.height() * 0.53918F, frame.left + frame.width() * 0.27935F, frame.top + frame.height() * 0.53918F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.28417F, frame.top + frame.height() * 0.53918F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.41213F, frame.top + frame.height() * 0.53918F, frame.left + frame.width() * 0.53392F, frame.top + frame.height() * 0.41067F, frame.left + frame.width() * 0.57708F, frame.top + frame.height() * 0.32762F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.62333F, frame.top + frame.height() * 0.42791F, frame.left + frame.width() * 0.70022F, frame.top + frame.height() * 0.52027F, frame.left + frame.width() * 0.70331F, frame.top + frame.height() * 0.52498F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70639F, frame.top + frame.height() * 0.52811F, frame.left + frame.width() * 0.71121F, frame.top + frame.height() * 0.53134F, frame.left + frame.width() * 0.71583F, frame.top + frame.height() * 0.53134F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.71583F, frame.top + frame.height() * 0.53134F, frame.left + frame.width() * 0.73777F, frame.top + frame.height() * 0.53135F, frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.54995F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.47796F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.44662F, frame.left + frame.width() * 0.77750F, frame.top + frame.height() * 0.44662F, frame.left + frame.width() * 0.77750F, frame.top + frame.height() * 0.44662F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.80833F, frame.top + frame.height() * 0.44662F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.81874F, frame.top + frame.height() * 0.44662F, frame.left + frame.width() * 0.82886F, frame.top + frame.height() * 0.44829F, frame.left + frame.width() * 0.83820F, frame.top + frame.height() * 0.45152F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.82686F, frame.top + frame.height() * 0.28788F, frame.left + frame.width() * 0.72605F, frame.top + frame.height() * 0.17117F, frame.left + frame.width() * 0.58865F, frame.top + frame.height() * 0.16503F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.57660F, frame.top + frame.height() * 0.12536F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.57460F, frame.top + frame.height() * 0.11882F, frame.left + frame.width() * 0.56842F, frame.top + frame.height() * 0.11458F, frame.left + frame.width() * 0.56167F, frame.top + frame.height() * 0.11458F);
        // Four closed contours go into one path and are filled together. The path's fill type is
        // never set here, so the default rule decides how overlapping contours combine. Reversing
        // a contour's point order can therefore change which areas are filled.
        bezier2Path.close();
        // The second contour is the small pill shape near the bottom. It starts on the outer
        // outline's point from the lineTo above and ends there again.
        bezier2Path.moveTo(frame.left + frame.width() * 0.62767F, frame.top + frame.height() * 0.77572F);
        // The end of this curve (0.64839, 0.74437) is the start of the third contour. Keep the two
        // in step when editing.
        bezier2Path.cubicTo(frame.left + frame.width() * 0.63416F, frame.top + frame.height() * 0.76700F, frame.left + frame.width() * 0.64134F, frame.top + frame.height() * 0.75644F, frame.left + frame.width() * 0.64839F, frame.top + frame.height() * 0.74437F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.57419F, frame.top + frame.height() * 0.74437F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.56778F, frame.top + frame.height() * 0.72623F, frame.left + frame.width() * 0.55086F, frame.top + frame.height() * 0.71303F, frame.left + frame.width() * 0.53083F, frame.top + frame.height() * 0.71303F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.71303F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.47450F, frame.top + frame.height() * 0.71303F, frame.left + frame.width() * 0.45375F, frame.top + frame.height() * 0.73413F, frame.left + frame.width() * 0.45375F, frame.top + frame.height() * 0.76005F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.45375F, frame.top + frame.height() * 0.78597F, frame.left + frame.width() * 0.47450F, frame.top + frame.height() * 0.80706F, frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.80706F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.53083F, frame.top + frame.height() * 0.80706F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.55086F, frame.top + frame.height() * 0.80706F, frame.left + frame.width() * 0.56778F, frame.top + frame.height() * 0.79386F, frame.left + frame.width() * 0.57419F, frame.top + frame.height() * 0.77572F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.62767F, frame.top + frame.height() * 0.77572F);
        bezier2Path.close();
        // The third contour fills the strip between the pill and the right-hand block. It begins
        // and ends at the shared point above.
        bezier2Path.moveTo(frame.left + frame.width() * 0.64839F, frame.top + frame.height() * 0.74437F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.70042F, frame.top + frame.height() * 0.74437F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.73763F, frame.top + frame.height() * 0.74437F, frame.left + frame.width() * 0.76892F, frame.top + frame.height() * 0.71740F, frame.left + frame.width() * 0.77605F, frame.top + frame.height() * 0.68169F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.77605F, frame.top + frame.height() * 0.68169F, frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.68169F, frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.65035F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.58766F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.74667F, frame.top + frame.height() * 0.60803F, frame.left + frame.width() * 0.70813F, frame.top + frame.height() * 0.61264F, frame.left + frame.width() * 0.70813F, frame.top + frame.height() * 0.61264F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70196F, frame.top + frame.height() * 0.61264F, frame.left + frame.width() * 0.69570F, frame.top + frame.height() * 0.61909F, frame.left + frame.width() * 0.69415F, frame.top + frame.height() * 0.62537F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.68882F, frame.top + frame.height() * 0.65027F, frame.left + frame.width() * 0.68125F, frame.top + frame.height() * 0.67445F, frame.left + frame.width() * 0.67151F, frame.top + frame.height() * 0.69785F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.67015F, frame.top + frame.height() * 0.70062F, frame.left + frame.width() * 0.66870F, frame.top + frame.height() * 0.70355F, frame.left + frame.width() * 0.66717F, frame.top + frame.height() * 0.70716F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.66129F, frame.top + frame.height() * 0.72096F, frame.left + frame.width() * 0.65486F, frame.top + frame.height() * 0.73326F, frame.left + frame.width() * 0.64839F, frame.top + frame.height() * 0.74437F);
        bezier2Path.close();
        // The fourth contour is the rounded block on the right edge. Its left side at x 0.77750
        // and its top and bottom at y 0.47796 and 0.65035 line up with the outer outline's points
        // at those fractions.
        bezier2Path.moveTo(frame.left + frame.width() * 0.77750F, frame.top + frame.height() * 0.47796F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.77750F, frame.top + frame.height() * 0.65035F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.80833F, frame.top + frame.height() * 0.65035F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.84225F, frame.top + frame.height() * 0.65035F, frame.left + frame.width() * 0.87000F, frame.top + frame.height() * 0.62214F, frame.left + frame.width() * 0.87000F, frame.top + frame.height() * 0.58766F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.87000F, frame.top + frame.height() * 0.54065F);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.87000F, frame.top + frame.height() * 0.50617F, frame.left + frame.width() * 0.84225F, frame.top + frame.height() * 0.47796F, frame.left + frame.width() * 0.80833F, frame.top + frame.height() * 0.47796F);
        bezier2Path.lineTo(frame.left + frame.width() * 0.77750F, frame.top + frame.height() * 0.47796F);
        bezier2Path.close();


        // The shared Paint keeps whatever the previous call set, so it is cleared before
        // configuring. setFlags then replaces all flags with anti-aliasing only. The order
        // matters, because reset() after these setters would discard them.
        CacheForAssistantFilled.paint.reset();
        CacheForAssistantFilled.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        CacheForAssistantFilled.paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int. An alpha of 0 makes the draw invisible, while an alpha
        // below 0xFF lets the canvas content show through.
        CacheForAssistantFilled.paint.setColor(color);
        // The canvas matrix and clip are not changed here, so no save/restore is needed around the
        // draw.
        canvas.drawPath(bezier2Path, CacheForAssistantFilled.paint);

    }

}
