package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Icon drawing routines that build each icon as one path scaled to a caller-given frame.
 */
public class BMWLIcons {

    /**
     * The drawing method reuses these objects on every call, so drawing allocates nothing. Every
     * call overwrites them, so calls must not overlap.
     */
    private static class CacheForSurveyFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the icon in the given color inside targetFrame. Every path point is left/top plus a
     * fraction of the frame's width/height, so the icon stretches to any frame and aspect ratio.
     * With a 0,0,96,96 frame, the first point is 0.37187*96 ≈ 35.7 and 0.11458*96 ≈ 11.0. A
     * zero-size frame collapses every point onto left/top, and nothing visible is drawn.
     */
    public static void drawSurveyFilled(Canvas canvas, RectF targetFrame, int color) {
        //// surveyFilled Drawing
        Paint paint = CacheForSurveyFilled.paint;
        RectF bezierRect = CacheForSurveyFilled.bezierRect;
        bezierRect.set(targetFrame.left + 18.0f, targetFrame.top + 11.0f, targetFrame.left + 77.0f, targetFrame.top + 85.0f);
        Path bezierPath = CacheForSurveyFilled.bezierPath;
        // The path is shared between calls. Without this reset, each call would append its
        // subpaths to those of earlier calls and frames.
        bezierPath.reset();
        // Top tab, a rounded rectangle spanning x 0.35651–0.63307 and y 0.11458–0.26875. Its
        // corner radius is about 0.0154 of each side, roughly 1.5 px in a 96 px frame.
        bezierPath.moveTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.36339f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height(), targetFrame.left + 0.35651f * targetFrame.width(), targetFrame.top + 0.12149f * targetFrame.height(), targetFrame.left + 0.35651f * targetFrame.width(), targetFrame.top + 0.13f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.35651f * targetFrame.width(), targetFrame.top + 0.25333f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.35651f * targetFrame.width(), targetFrame.top + 0.26184f * targetFrame.height(), targetFrame.left + 0.36339f * targetFrame.width(), targetFrame.top + 0.26875f * targetFrame.height(), targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.26875f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.61771f * targetFrame.width(), targetFrame.top + 0.26875f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.6262f * targetFrame.width(), targetFrame.top + 0.26875f * targetFrame.height(), targetFrame.left + 0.63307f * targetFrame.width(), targetFrame.top + 0.26184f * targetFrame.height(), targetFrame.left + 0.63307f * targetFrame.width(), targetFrame.top + 0.25333f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.63307f * targetFrame.width(), targetFrame.top + 0.13f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.63307f * targetFrame.width(), targetFrame.top + 0.12149f * targetFrame.height(), targetFrame.left + 0.6262f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height(), targetFrame.left + 0.61771f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.close();
        // Board outline, traced as one contour. It runs down the outer left side, then back up the
        // inner right side, so the band between the two is filled and the middle stays open. The
        // top edge breaks between x 0.32578 and 0.6638, leaving room for the tab.
        bezierPath.moveTo(targetFrame.left + 0.23359f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.20818f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height(), targetFrame.left + 0.1875f * targetFrame.width(), targetFrame.top + 0.16617f * targetFrame.height(), targetFrame.left + 0.1875f * targetFrame.width(), targetFrame.top + 0.19167f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.1875f * targetFrame.width(), targetFrame.top + 0.83917f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.1875f * targetFrame.width(), targetFrame.top + 0.86467f * targetFrame.height(), targetFrame.left + 0.20818f * targetFrame.width(), targetFrame.top + 0.88542f * targetFrame.height(), targetFrame.left + 0.23359f * targetFrame.width(), targetFrame.top + 0.88542f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.75599f * targetFrame.width(), targetFrame.top + 0.88542f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.7814f * targetFrame.width(), targetFrame.top + 0.88542f * targetFrame.height(), targetFrame.left + 0.80208f * targetFrame.width(), targetFrame.top + 0.86467f * targetFrame.height(), targetFrame.left + 0.80208f * targetFrame.width(), targetFrame.top + 0.83917f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.80208f * targetFrame.width(), targetFrame.top + 0.19167f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.80208f * targetFrame.width(), targetFrame.top + 0.16617f * targetFrame.height(), targetFrame.left + 0.7814f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height(), targetFrame.left + 0.75599f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.6638f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.6638f * targetFrame.width(), targetFrame.top + 0.20708f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.74062f * targetFrame.width(), targetFrame.top + 0.20708f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.74062f * targetFrame.width(), targetFrame.top + 0.82375f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.24896f * targetFrame.width(), targetFrame.top + 0.82375f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.24896f * targetFrame.width(), targetFrame.top + 0.20708f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.32578f * targetFrame.width(), targetFrame.top + 0.20708f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.32578f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.23359f * targetFrame.width(), targetFrame.top + 0.14542f * targetFrame.height());
        bezierPath.close();
        // Sheet inside the board, traced down its left side first. The fill type is never set and
        // reset keeps it, so the default nonzero-winding rule applies. Subpaths below that run the
        // opposite way cancel this fill. Reversing any subpath's point order changes which areas
        // are filled.
        bezierPath.moveTo(targetFrame.left + 0.27969f * targetFrame.width(), targetFrame.top + 0.23792f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.27969f * targetFrame.width(), targetFrame.top + 0.79292f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.7099f * targetFrame.width(), targetFrame.top + 0.79292f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.7099f * targetFrame.width(), targetFrame.top + 0.23792f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.6638f * targetFrame.width(), targetFrame.top + 0.23792f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.6638f * targetFrame.width(), targetFrame.top + 0.25333f * targetFrame.height());
        // The sheet edge curves around the tab's lower corners 0.03083 of the height below the
        // tab, which leaves a visible gap between them.
        bezierPath.cubicTo(targetFrame.left + 0.6638f * targetFrame.width(), targetFrame.top + 0.27883f * targetFrame.height(), targetFrame.left + 0.64312f * targetFrame.width(), targetFrame.top + 0.29958f * targetFrame.height(), targetFrame.left + 0.61771f * targetFrame.width(), targetFrame.top + 0.29958f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.29958f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.34646f * targetFrame.width(), targetFrame.top + 0.29958f * targetFrame.height(), targetFrame.left + 0.32578f * targetFrame.width(), targetFrame.top + 0.27883f * targetFrame.height(), targetFrame.left + 0.32578f * targetFrame.width(), targetFrame.top + 0.25333f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.32578f * targetFrame.width(), targetFrame.top + 0.23792f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.27969f * targetFrame.width(), targetFrame.top + 0.23792f * targetFrame.height());
        bezierPath.close();
        // Box outline, traced clockwise on screen, opposite to the sheet. Its area therefore nets
        // to zero winding and is cut out of the sheet.
        bezierPath.moveTo(targetFrame.left + 0.34115f * targetFrame.width(), targetFrame.top + 0.37667f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.46406f * targetFrame.width(), targetFrame.top + 0.37667f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.46406f * targetFrame.width(), targetFrame.top + 0.5f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34115f * targetFrame.width(), targetFrame.top + 0.5f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34115f * targetFrame.width(), targetFrame.top + 0.37667f * targetFrame.height());
        bezierPath.close();
        // Traced the other way from the box outline, so the winding returns to nonzero and this
        // inner square is filled again. The cut-out shows as a ring.
        bezierPath.moveTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.4075f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.46917f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.43333f * targetFrame.width(), targetFrame.top + 0.46917f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.43333f * targetFrame.width(), targetFrame.top + 0.4075f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.4075f * targetFrame.height());
        bezierPath.close();
        // Clockwise bar, cut out of the sheet the same way as the box outlines.
        bezierPath.moveTo(targetFrame.left + 0.51016f * targetFrame.width(), targetFrame.top + 0.42292f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.64844f * targetFrame.width(), targetFrame.top + 0.42292f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.64844f * targetFrame.width(), targetFrame.top + 0.45375f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51016f * targetFrame.width(), targetFrame.top + 0.45375f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51016f * targetFrame.width(), targetFrame.top + 0.42292f * targetFrame.height());
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + 0.34115f * targetFrame.width(), targetFrame.top + 0.57708f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.46406f * targetFrame.width(), targetFrame.top + 0.57708f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.46406f * targetFrame.width(), targetFrame.top + 0.70042f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34115f * targetFrame.width(), targetFrame.top + 0.70042f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34115f * targetFrame.width(), targetFrame.top + 0.57708f * targetFrame.height());
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.60792f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.66958f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.43333f * targetFrame.width(), targetFrame.top + 0.66958f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.43333f * targetFrame.width(), targetFrame.top + 0.60792f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.37187f * targetFrame.width(), targetFrame.top + 0.60792f * targetFrame.height());
        bezierPath.close();
        // Clockwise again inside the filled inner square of the second box, so its center is cut
        // out once more.
        bezierPath.moveTo(targetFrame.left + 0.38724f * targetFrame.width(), targetFrame.top + 0.62333f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.41797f * targetFrame.width(), targetFrame.top + 0.62333f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.41797f * targetFrame.width(), targetFrame.top + 0.65417f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.38724f * targetFrame.width(), targetFrame.top + 0.65417f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.38724f * targetFrame.width(), targetFrame.top + 0.62333f * targetFrame.height());
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + 0.51016f * targetFrame.width(), targetFrame.top + 0.62333f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.64844f * targetFrame.width(), targetFrame.top + 0.62333f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.64844f * targetFrame.width(), targetFrame.top + 0.65417f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51016f * targetFrame.width(), targetFrame.top + 0.65417f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51016f * targetFrame.width(), targetFrame.top + 0.62333f * targetFrame.height());
        bezierPath.close();

        // The shared paint keeps whatever an earlier call set. The reset starts from default state
        // so only the settings below apply.
        paint.reset();
        // setFlags replaces every flag, so anti-aliasing is the only flag set.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The color is used as given, alpha included, so a translucent color draws a translucent
        // icon.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

}
