package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The paint, rect and path objects are kept as static fields instead of locals, so each draw
 * reuses them instead of allocating new objects.
 */
@SuppressWarnings("FieldCanBeLocal")
public class BMWLIcons {

    //// Cache

    private static class CacheForTermsEmpty {
        /**
         * One cache class per icon, so the two draw methods never share a Path or Paint. Calls to
         * the same icon do share them, so they must happen one at a time on one thread.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForTermsFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    //// Icon Drawing Methods

    /// Filled Terms Icon
    public static void drawTermsFilled(Canvas canvas, RectF frame, int color) {
        //// General Declarations
        Paint paint = CacheForTermsFilled.paint;
        // This rect is set below but never read by this method.
        RectF bezierRect;
        Path bezierPath;

        //// Bezier Drawing
        bezierRect = CacheForTermsFilled.bezierRect;
        // These offsets are fixed and do not scale with the frame. At a 96x96 frame at the origin
        // they match the path's bounds, 11..85 by 23..68.
        bezierRect.set(frame.left + 11.0F, frame.top + 23.0F, frame.left + 85.0F, frame.top + 68.0F);
        bezierPath = CacheForTermsFilled.bezierPath;
        // The cached path still holds the previous call's shapes. Without this reset, every call
        // would add five more subpaths on top of them.
        bezierPath.reset();
        // Every point is a fraction of the frame, so the icon scales with it. A non-square frame
        // stretches the icon. For a frame of (0,0,96,96): 0.11458*96 = 11.0, 0.23958*96 = 23.0,
        // 0.70833*96 = 68.0. A zero-width or zero-height frame collapses everything and draws
        // nothing.
        bezierPath.moveTo(frame.left + 0.11458f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.27307f * frame.height());
        // The extra points on the same vertical line add no shape. They are kept so the outline
        // keeps the same point sequence as the other variant.
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.67485f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.70833f * frame.height());
        // The left bracket's thickness is 0.18161 - 0.11458 = 0.067 of the width. It is filled as
        // one closed subpath.
        bezierPath.lineTo(frame.left + 0.14810f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.64137f * frame.height());
        bezierPath.lineTo(frame.left + 0.18161f * frame.width(), frame.top + 0.64137f * frame.height());
        bezierPath.lineTo(frame.left + 0.18161f * frame.width(), frame.top + 0.30655f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.30655f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.14810f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.close();
        // The right bracket mirrors the left one about the frame's centre: 0.76812 + 0.23188 = 1.
        bezierPath.moveTo(frame.left + 0.76812f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.30655f * frame.height());
        bezierPath.lineTo(frame.left + 0.81839f * frame.width(), frame.top + 0.30655f * frame.height());
        bezierPath.lineTo(frame.left + 0.81839f * frame.width(), frame.top + 0.64137f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.64137f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.85190f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.67485f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.27307f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.85190f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.close();
        // Three text bars, each 0.06696 of the height thick. The middle bar is shorter, ending at
        // 0.66757 instead of 0.73460.
        bezierPath.moveTo(frame.left + 0.26540f * frame.width(), frame.top + 0.34003f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.40699f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.40699f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.34003f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.34003f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.26540f * frame.width(), frame.top + 0.44048f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.50744f * frame.height());
        bezierPath.lineTo(frame.left + 0.66757f * frame.width(), frame.top + 0.50744f * frame.height());
        bezierPath.lineTo(frame.left + 0.66757f * frame.width(), frame.top + 0.44048f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.44048f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.26540f * frame.width(), frame.top + 0.54092f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.60789f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.60789f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.54092f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.54092f * frame.height());
        bezierPath.close();
        // The shared paint is reset so that no earlier setting carries into this draw. setFlags
        // then replaces all flags, leaving only anti-aliasing.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // None of the subpaths overlap, so a plain fill paints each shape solid.
        paint.setStyle(Paint.Style.FILL);
        // The int is a full ARGB colour, so its alpha is applied too.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /// Outline Terms Icon
    public static void drawTermsEmpty(Canvas canvas, RectF frame, int color) {
        //// General Declarations
        Paint paint = CacheForTermsEmpty.paint;
        RectF bezierRect;
        Path bezierPath;

        //// Bezier Drawing
        bezierRect = CacheForTermsEmpty.bezierRect;
        bezierRect.set(frame.left + 11.0F, frame.top + 23.0F, frame.left + 85.0F, frame.top + 68.0F);
        bezierPath = CacheForTermsEmpty.bezierPath;
        bezierPath.reset();
        // Each point is a fraction of the frame. For example, 0.14810 - 0.11458 = 0.0335 of the
        // width gives the thinner bracket.
        bezierPath.moveTo(frame.left + 0.11458f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.25632f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.69159f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.13134f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.67485f * frame.height());
        bezierPath.lineTo(frame.left + 0.14810f * frame.width(), frame.top + 0.67485f * frame.height());
        bezierPath.lineTo(frame.left + 0.14810f * frame.width(), frame.top + 0.27307f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.27307f * frame.height());
        bezierPath.lineTo(frame.left + 0.23188f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.13134f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.11458f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.76812f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.27307f * frame.height());
        bezierPath.lineTo(frame.left + 0.85190f * frame.width(), frame.top + 0.27307f * frame.height());
        bezierPath.lineTo(frame.left + 0.85190f * frame.width(), frame.top + 0.67485f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.67485f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.86866f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.70833f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.69159f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.25632f * frame.height());
        bezierPath.lineTo(frame.left + 0.88542f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.86866f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.lineTo(frame.left + 0.76812f * frame.width(), frame.top + 0.23958f * frame.height());
        bezierPath.close();
        // Each bar is centred on its filled counterpart: 0.35677..0.39025 sits inside
        // 0.34003..0.40699, with a thickness of 0.03348 of the height.
        bezierPath.moveTo(frame.left + 0.26540f * frame.width(), frame.top + 0.35677f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.39025f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.39025f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.35677f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.35677f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.26540f * frame.width(), frame.top + 0.45722f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.49070f * frame.height());
        bezierPath.lineTo(frame.left + 0.66757f * frame.width(), frame.top + 0.49070f * frame.height());
        bezierPath.lineTo(frame.left + 0.66757f * frame.width(), frame.top + 0.45722f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.45722f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.26540f * frame.width(), frame.top + 0.55766f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.59115f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.59115f * frame.height());
        bezierPath.lineTo(frame.left + 0.73460f * frame.width(), frame.top + 0.55766f * frame.height());
        bezierPath.lineTo(frame.left + 0.26540f * frame.width(), frame.top + 0.55766f * frame.height());
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

}
