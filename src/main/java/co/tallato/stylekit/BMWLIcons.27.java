package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    /**
     * Fills the icon into frame in the given ARGB color. Every path point scales with the frame's
     * width and height, so a non-square frame stretches the icon. A frame with zero width or
     * height collapses the points onto one edge, and nothing visible is drawn.
     */
    public static void drawLostAndFoundEmpty(Canvas g, RectF frame, int color) {
        // The Paint, Path and RectF are shared static objects reused on every call so drawing
        // allocates nothing. Two draws running at the same time would therefore overwrite each
        // other's path and paint.
        Paint paint = CacheForLostAndFoundEmpty.paint;
        // rectangle
        RectF bezierRect = CacheForLostAndFoundEmpty.bezierRect;
        bezierRect.set(frame.left + 12F, frame.top + 11F, frame.left + 84F, frame.top + 85F);

        // bezier
        Path bezierPath = CacheForLostAndFoundEmpty.bezierPath;
        // The cached path keeps its contours from the previous call. Without this reset, each draw
        // would add another copy of the shape on top of the old one.
        bezierPath.reset();
        // Each coordinate is frame origin plus a fraction of the frame size. For a 100 x 96 frame
        // at (0, 0), this start point is (23.555, 0.11458 * 96 = 11.0).
        bezierPath.moveTo(frame.left + frame.width() * 0.23555F, frame.top + frame.height() * 0.11458F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.12927F, frame.top + frame.height() * 0.11458F, frame.left + frame.width() * 0.12652F, frame.top + frame.height() * 0.21170F, frame.left + frame.width() * 0.12500F, frame.top + frame.height() * 0.23020F);
        bezierPath.lineTo(frame.left + frame.width() * 0.15537F, frame.top + frame.height() * 0.23020F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.15537F, frame.top + frame.height() * 0.21633F, frame.left + frame.width() * 0.15679F, frame.top + frame.height() * 0.14060F, frame.left + frame.width() * 0.23270F, frame.top + frame.height() * 0.14060F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.29343F, frame.top + frame.height() * 0.14060F, frame.left + frame.width() * 0.30102F, frame.top + frame.height() * 0.19783F, frame.left + frame.width() * 0.30102F, frame.top + frame.height() * 0.20708F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.30102F, frame.top + frame.height() * 0.26720F, frame.left + frame.width() * 0.21752F, frame.top + frame.height() * 0.26258F, frame.left + frame.width() * 0.21752F, frame.top + frame.height() * 0.37665F);
        bezierPath.lineTo(frame.left + frame.width() * 0.24788F, frame.top + frame.height() * 0.37665F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24181F, frame.top + frame.height() * 0.27799F, frame.left + frame.width() * 0.33139F, frame.top + frame.height() * 0.29957F, frame.left + frame.width() * 0.33139F, frame.top + frame.height() * 0.20708F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.33139F, frame.top + frame.height() * 0.19166F, frame.left + frame.width() * 0.32209F, frame.top + frame.height() * 0.11458F, frame.left + frame.width() * 0.23555F, frame.top + frame.height() * 0.11458F);
        // Closing ends this first subpath. The next moveTo then starts a separate contour instead
        // of drawing a line from here.
        bezierPath.close();
        // This is the outline of the second, larger contour. The closely spaced lineTo points,
        // which differ only in the fourth or fifth decimal, are joins between curves. Dropping
        // them would change the curve endpoints slightly.
        bezierPath.moveTo(frame.left + frame.width() * 0.85804F, frame.top + frame.height() * 0.17432F);
        bezierPath.lineTo(frame.left + frame.width() * 0.85808F, frame.top + frame.height() * 0.17431F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.85463F, frame.top + frame.height() * 0.17481F, frame.left + frame.width() * 0.85146F, frame.top + frame.height() * 0.17648F, frame.left + frame.width() * 0.84909F, frame.top + frame.height() * 0.17907F);
        bezierPath.lineTo(frame.left + frame.width() * 0.79066F, frame.top + frame.height() * 0.23839F);
        bezierPath.lineTo(frame.left + frame.width() * 0.78829F, frame.top + frame.height() * 0.23647F);
        bezierPath.lineTo(frame.left + frame.width() * 0.78832F, frame.top + frame.height() * 0.23650F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.78513F, frame.top + frame.height() * 0.23303F, frame.left + frame.width() * 0.78055F, frame.top + frame.height() * 0.23124F, frame.left + frame.width() * 0.77589F, frame.top + frame.height() * 0.23165F);
        bezierPath.lineTo(frame.left + frame.width() * 0.77607F, frame.top + frame.height() * 0.23163F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77423F, frame.top + frame.height() * 0.23192F, frame.left + frame.width() * 0.77247F, frame.top + frame.height() * 0.23256F, frame.left + frame.width() * 0.77085F, frame.top + frame.height() * 0.23350F);
        bezierPath.lineTo(frame.left + frame.width() * 0.18336F, frame.top + frame.height() * 0.54334F);
        bezierPath.lineTo(frame.left + frame.width() * 0.18332F, frame.top + frame.height() * 0.54336F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.17585F, frame.top + frame.height() * 0.54722F, frame.left + frame.width() * 0.17288F, frame.top + frame.height() * 0.55651F, frame.left + frame.width() * 0.17669F, frame.top + frame.height() * 0.56409F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.17798F, frame.top + frame.height() * 0.56667F, frame.left + frame.width() * 0.17996F, frame.top + frame.height() * 0.56882F, frame.left + frame.width() * 0.18240F, frame.top + frame.height() * 0.57031F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.18241F, frame.top + frame.height() * 0.57032F, frame.left + frame.width() * 0.21307F, frame.top + frame.height() * 0.58870F, frame.left + frame.width() * 0.24599F, frame.top + frame.height() * 0.61897F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.27709F, frame.top + frame.height() * 0.64757F, frame.left + frame.width() * 0.30879F, frame.top + frame.height() * 0.68662F, frame.left + frame.width() * 0.31905F, frame.top + frame.height() * 0.72833F);
        bezierPath.lineTo(frame.left + frame.width() * 0.23413F, frame.top + frame.height() * 0.81456F);
        bezierPath.lineTo(frame.left + frame.width() * 0.23318F, frame.top + frame.height() * 0.81504F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.22083F, frame.top + frame.height() * 0.82669F, frame.left + frame.width() * 0.20057F, frame.top + frame.height() * 0.82674F, frame.left + frame.width() * 0.18858F, frame.top + frame.height() * 0.81456F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.17692F, frame.top + frame.height() * 0.80273F, frame.left + frame.width() * 0.17663F, frame.top + frame.height() * 0.78287F, frame.left + frame.width() * 0.18715F, frame.top + frame.height() * 0.77024F);
        bezierPath.lineTo(frame.left + frame.width() * 0.18721F, frame.top + frame.height() * 0.77017F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.18774F, frame.top + frame.height() * 0.76956F, frame.left + frame.width() * 0.18821F, frame.top + frame.height() * 0.76891F, frame.left + frame.width() * 0.18863F, frame.top + frame.height() * 0.76823F);
        bezierPath.lineTo(frame.left + frame.width() * 0.21325F, frame.top + frame.height() * 0.74375F);
        bezierPath.lineTo(frame.left + frame.width() * 0.21326F, frame.top + frame.height() * 0.74374F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.21939F, frame.top + frame.height() * 0.73793F, frame.left + frame.width() * 0.21973F, frame.top + frame.height() * 0.72818F, frame.left + frame.width() * 0.21401F, frame.top + frame.height() * 0.72195F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.21056F, frame.top + frame.height() * 0.71820F, frame.left + frame.width() * 0.20551F, frame.top + frame.height() * 0.71643F, frame.left + frame.width() * 0.20053F, frame.top + frame.height() * 0.71724F);
        bezierPath.lineTo(frame.left + frame.width() * 0.20048F, frame.top + frame.height() * 0.71724F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.19704F, frame.top + frame.height() * 0.71773F, frame.left + frame.width() * 0.19386F, frame.top + frame.height() * 0.71941F, frame.left + frame.width() * 0.19149F, frame.top + frame.height() * 0.72200F);
        bezierPath.lineTo(frame.left + frame.width() * 0.16723F, frame.top + frame.height() * 0.74664F);
        bezierPath.lineTo(frame.left + frame.width() * 0.16719F, frame.top + frame.height() * 0.74667F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.16562F, frame.top + frame.height() * 0.74800F, frame.left + frame.width() * 0.16434F, frame.top + frame.height() * 0.74964F, frame.left + frame.width() * 0.16342F, frame.top + frame.height() * 0.75148F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.14371F, frame.top + frame.height() * 0.77593F, frame.left + frame.width() * 0.14476F, frame.top + frame.height() * 0.81215F, frame.left + frame.width() * 0.16675F, frame.top + frame.height() * 0.83528F);
        bezierPath.lineTo(frame.left + frame.width() * 0.16723F, frame.top + frame.height() * 0.83624F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.19141F, frame.top + frame.height() * 0.86080F, frame.left + frame.width() * 0.23129F, frame.top + frame.height() * 0.86080F, frame.left + frame.width() * 0.25548F, frame.top + frame.height() * 0.83624F);
        bezierPath.lineTo(frame.left + frame.width() * 0.34040F, frame.top + frame.height() * 0.75001F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44671F, frame.top + frame.height() * 0.78299F, frame.left + frame.width() * 0.48416F, frame.top + frame.height() * 0.87574F, frame.left + frame.width() * 0.48416F, frame.top + frame.height() * 0.87574F);
        bezierPath.lineTo(frame.left + frame.width() * 0.48417F, frame.top + frame.height() * 0.87577F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.48732F, frame.top + frame.height() * 0.88367F, frame.left + frame.width() * 0.49617F, frame.top + frame.height() * 0.88748F, frame.left + frame.width() * 0.50394F, frame.top + frame.height() * 0.88429F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.50725F, frame.top + frame.height() * 0.88293F, frame.left + frame.width() * 0.50998F, frame.top + frame.height() * 0.88043F, frame.left + frame.width() * 0.51166F, frame.top + frame.height() * 0.87723F);
        bezierPath.lineTo(frame.left + frame.width() * 0.81723F, frame.top + frame.height() * 0.28030F);
        bezierPath.lineTo(frame.left + frame.width() * 0.81719F, frame.top + frame.height() * 0.28039F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.82017F, frame.top + frame.height() * 0.27444F, frame.left + frame.width() * 0.81905F, frame.top + frame.height() * 0.26721F, frame.left + frame.width() * 0.81440F, frame.top + frame.height() * 0.26249F);
        bezierPath.lineTo(frame.left + frame.width() * 0.81201F, frame.top + frame.height() * 0.26007F);
        bezierPath.lineTo(frame.left + frame.width() * 0.87037F, frame.top + frame.height() * 0.20082F);
        bezierPath.lineTo(frame.left + frame.width() * 0.87036F, frame.top + frame.height() * 0.20082F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.87640F, frame.top + frame.height() * 0.19491F, frame.left + frame.width() * 0.87656F, frame.top + frame.height() * 0.18515F, frame.left + frame.width() * 0.87074F, frame.top + frame.height() * 0.17902F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.86781F, frame.top + frame.height() * 0.17595F, frame.left + frame.width() * 0.86376F, frame.top + frame.height() * 0.17424F, frame.left + frame.width() * 0.85955F, frame.top + frame.height() * 0.17432F);
        bezierPath.lineTo(frame.left + frame.width() * 0.85954F, frame.top + frame.height() * 0.17432F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.85910F, frame.top + frame.height() * 0.17430F, frame.left + frame.width() * 0.85866F, frame.top + frame.height() * 0.17430F, frame.left + frame.width() * 0.85822F, frame.top + frame.height() * 0.17431F);
        bezierPath.lineTo(frame.left + frame.width() * 0.85804F, frame.top + frame.height() * 0.17432F);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.77501F, frame.top + frame.height() * 0.26633F);
        bezierPath.lineTo(frame.left + frame.width() * 0.78497F, frame.top + frame.height() * 0.27645F);
        bezierPath.lineTo(frame.left + frame.width() * 0.49792F, frame.top + frame.height() * 0.83817F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47742F, frame.top + frame.height() * 0.80436F, frame.left + frame.width() * 0.43199F, frame.top + frame.height() * 0.74634F, frame.left + frame.width() * 0.34799F, frame.top + frame.height() * 0.72062F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.33541F, frame.top + frame.height() * 0.66921F, frame.left + frame.width() * 0.29974F, frame.top + frame.height() * 0.62651F, frame.left + frame.width() * 0.26639F, frame.top + frame.height() * 0.59585F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24153F, frame.top + frame.height() * 0.57299F, frame.left + frame.width() * 0.23042F, frame.top + frame.height() * 0.56703F, frame.left + frame.width() * 0.21847F, frame.top + frame.height() * 0.55924F);
        bezierPath.lineTo(frame.left + frame.width() * 0.77501F, frame.top + frame.height() * 0.26633F);
        bezierPath.close();
        // This is an axis-aligned rectangle, 0.04555 of the width by 0.04624 of the height. In a
        // 100 x 96 frame it is about 4.6 x 4.4 pixels.
        bezierPath.moveTo(frame.left + frame.width() * 0.20993F, frame.top + frame.height() * 0.40749F);
        bezierPath.lineTo(frame.left + frame.width() * 0.20993F, frame.top + frame.height() * 0.45373F);
        bezierPath.lineTo(frame.left + frame.width() * 0.25548F, frame.top + frame.height() * 0.45373F);
        bezierPath.lineTo(frame.left + frame.width() * 0.25548F, frame.top + frame.height() * 0.40749F);
        bezierPath.lineTo(frame.left + frame.width() * 0.20993F, frame.top + frame.height() * 0.40749F);
        bezierPath.close();

        // The paint is shared across calls, so it is reset to clear any leftover state. setFlags
        // then replaces all flags, leaving anti-aliasing as the only one set.
        paint.reset(); // reset with no effects
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The shape is drawn as filled areas with no stroke, so stroke width has no effect on the
        // result.
        paint.setStyle(Paint.Style.FILL);
        // The int is a full ARGB value. Its alpha byte controls transparency, and an alpha of 0
        // draws nothing.
        paint.setColor(color);
        g.drawPath(bezierPath, paint);
    }

    /**
     * Java initializes this nested holder the first time one of its fields is read. Its objects
     * are therefore created on the first draw, not when BMWLIcons loads.
     */
    private static class CacheForLostAndFoundEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
}
