package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that draw icons into a caller-supplied frame. Each icon reuses a Paint and Path
 * held in static fields, so calls must not run at the same time from different threads. Two
 * concurrent draws would rebuild and recolor the same objects underneath each other.
 */
public class BMWLIcons {

    /**
     * Holds one Paint and one Path for this icon so that redrawing, for example on every onDraw,
     * creates no new objects. They are shared by all callers and only kept valid for the length of
     * a single draw call.
     */
    static private class CacheForAirportEmpty {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Fills an airplane outline in the given ARGB color, with the alpha taken from the int, scaled
     * to fill frame. Every point is frame.left or frame.top plus a fixed fraction of the frame's
     * width or height. The icon therefore stretches with the frame and is distorted when the frame
     * is not square. Example: for a frame of left 10, top 20, width 200, height 100, the first
     * point is (10 + 200*0.83266, 20 + 100*0.11475) = (176.532, 31.475). A frame with zero width
     * or height collapses every point onto one line or point, so nothing visible is drawn. A null
     * canvas or frame throws when first used.
     */
    static public void drawAirportEmpty(Canvas canvas,RectF frame,int color) {
        Paint paint = CacheForAirportEmpty.paint;
        CacheForAirportEmpty.bezierRect.set(frame.left + 11f, frame.top + 11f, frame.left + 85f, frame.top + 85f);
        Path bezierPath = CacheForAirportEmpty.bezierPath;

        // The cached path still holds the contours from the previous call. Without this reset,
        // each draw would append another copy of the outline to it.
        bezierPath.reset();
        // First closed contour: the outer edge of the airplane. It starts near the top-right of
        // the frame and runs first toward the left.
        bezierPath.moveTo(frame.left + frame.width()*0.83266f, frame.top + frame.height()*0.11475f);
        bezierPath.cubicTo(frame.left + frame.width()*0.82771f, frame.top + frame.height()*0.11512f, frame.left + frame.width()*0.82263f, frame.top + frame.height()*0.11611f, frame.left + frame.width()*0.81768f, frame.top + frame.height()*0.11717f);
        bezierPath.cubicTo(frame.left + frame.width()*0.79785f, frame.top + frame.height()*0.1214f, frame.left + frame.width()*0.77657f, frame.top + frame.height()*0.13061f, frame.left + frame.width()*0.75581f, frame.top + frame.height()*0.14135f);
        bezierPath.cubicTo(frame.left + frame.width()*0.71447f, frame.top + frame.height()*0.16272f, frame.left + frame.width()*0.67702f, frame.top + frame.height()*0.18978f, frame.left + frame.width()*0.66109f, frame.top + frame.height()*0.20661f);
        // Segments whose ends lie a few hundred-thousandths of the frame apart only join the
        // neighboring curves. At icon sizes they do not change the visible shape.
        bezierPath.lineTo(frame.left + frame.width()*0.66061f, frame.top + frame.height()*0.20661f);
        bezierPath.lineTo(frame.left + frame.width()*0.55621f, frame.top + frame.height()*0.31055f);
        bezierPath.lineTo(frame.left + frame.width()*0.18505f, frame.top + frame.height()*0.26028f);
        bezierPath.lineTo(frame.left + frame.width()*0.18494f, frame.top + frame.height()*0.26026f);
        bezierPath.cubicTo(frame.left + frame.width()*0.18011f, frame.top + frame.height()*0.25976f, frame.left + frame.width()*0.17532f, frame.top + frame.height()*0.26155f, frame.left + frame.width()*0.17201f, frame.top + frame.height()*0.2651f);
        bezierPath.lineTo(frame.left + frame.width()*0.11932f, frame.top + frame.height()*0.31926f);
        bezierPath.lineTo(frame.left + frame.width()*0.11928f, frame.top + frame.height()*0.31929f);
        bezierPath.cubicTo(frame.left + frame.width()*0.11335f, frame.top + frame.height()*0.32544f, frame.left + frame.width()*0.11352f, frame.top + frame.height()*0.33524f, frame.left + frame.width()*0.11966f, frame.top + frame.height()*0.34117f);
        bezierPath.cubicTo(frame.left + frame.width()*0.12109f, frame.top + frame.height()*0.34255f, frame.left + frame.width()*0.12277f, frame.top + frame.height()*0.34364f, frame.left + frame.width()*0.12461f, frame.top + frame.height()*0.34439f);
        bezierPath.lineTo(frame.left + frame.width()*0.41074f, frame.top + frame.height()*0.45656f);
        bezierPath.lineTo(frame.left + frame.width()*0.26334f, frame.top + frame.height()*0.60691f);
        bezierPath.lineTo(frame.left + frame.width()*0.1923f, frame.top + frame.height()*0.60691f);
        bezierPath.lineTo(frame.left + frame.width()*0.19238f, frame.top + frame.height()*0.60691f);
        bezierPath.cubicTo(frame.left + frame.width()*0.18865f, frame.top + frame.height()*0.60691f, frame.left + frame.width()*0.18504f, frame.top + frame.height()*0.60826f, frame.left + frame.width()*0.18223f, frame.top + frame.height()*0.61071f);
        bezierPath.lineTo(frame.left + frame.width()*0.12029f, frame.top + frame.height()*0.66299f);
        bezierPath.lineTo(frame.left + frame.width()*0.12032f, frame.top + frame.height()*0.66297f);
        bezierPath.cubicTo(frame.left + frame.width()*0.11368f, frame.top + frame.height()*0.66835f, frame.left + frame.width()*0.11265f, frame.top + frame.height()*0.67809f, frame.left + frame.width()*0.11803f, frame.top + frame.height()*0.68473f);
        bezierPath.cubicTo(frame.left + frame.width()*0.1202f, frame.top + frame.height()*0.68741f, frame.left + frame.width()*0.12321f, frame.top + frame.height()*0.68929f, frame.left + frame.width()*0.12657f, frame.top + frame.height()*0.69007f);
        bezierPath.lineTo(frame.left + frame.width()*0.27397f, frame.top + frame.height()*0.72633f);
        bezierPath.lineTo(frame.left + frame.width()*0.31022f, frame.top + frame.height()*0.87378f);
        bezierPath.lineTo(frame.left + frame.width()*0.31024f, frame.top + frame.height()*0.87386f);
        bezierPath.cubicTo(frame.left + frame.width()*0.31245f, frame.top + frame.height()*0.88212f, frame.left + frame.width()*0.32093f, frame.top + frame.height()*0.88702f, frame.left + frame.width()*0.32918f, frame.top + frame.height()*0.8848f);
        bezierPath.cubicTo(frame.left + frame.width()*0.33145f, frame.top + frame.height()*0.8842f, frame.left + frame.width()*0.33355f, frame.top + frame.height()*0.88308f, frame.left + frame.width()*0.33533f, frame.top + frame.height()*0.88154f);
        bezierPath.lineTo(frame.left + frame.width()*0.38803f, frame.top + frame.height()*0.83511f);
        bezierPath.lineTo(frame.left + frame.width()*0.38803f, frame.top + frame.height()*0.83511f);
        bezierPath.cubicTo(frame.left + frame.width()*0.39141f, frame.top + frame.height()*0.83217f, frame.left + frame.width()*0.39335f, frame.top + frame.height()*0.82791f, frame.left + frame.width()*0.39335f, frame.top + frame.height()*0.82343f);
        bezierPath.lineTo(frame.left + frame.width()*0.39335f, frame.top + frame.height()*0.73696f);
        bezierPath.lineTo(frame.left + frame.width()*0.5451f, frame.top + frame.height()*0.58951f);
        bezierPath.lineTo(frame.left + frame.width()*0.65577f, frame.top + frame.height()*0.87572f);
        bezierPath.lineTo(frame.left + frame.width()*0.65578f, frame.top + frame.height()*0.87574f);
        bezierPath.cubicTo(frame.left + frame.width()*0.65898f, frame.top + frame.height()*0.88366f, frame.left + frame.width()*0.668f, frame.top + frame.height()*0.88749f, frame.left + frame.width()*0.67592f, frame.top + frame.height()*0.88429f);
        bezierPath.cubicTo(frame.left + frame.width()*0.67776f, frame.top + frame.height()*0.88354f, frame.left + frame.width()*0.67944f, frame.top + frame.height()*0.88245f, frame.left + frame.width()*0.68087f, frame.top + frame.height()*0.88107f);
        bezierPath.lineTo(frame.left + frame.width()*0.73503f, frame.top + frame.height()*0.82834f);
        bezierPath.lineTo(frame.left + frame.width()*0.73504f, frame.top + frame.height()*0.82833f);
        bezierPath.cubicTo(frame.left + frame.width()*0.7386f, frame.top + frame.height()*0.82501f, frame.left + frame.width()*0.74039f, frame.top + frame.height()*0.82022f, frame.left + frame.width()*0.73988f, frame.top + frame.height()*0.81539f);
        bezierPath.lineTo(frame.left + frame.width()*0.6896f, frame.top + frame.height()*0.44399f);
        bezierPath.lineTo(frame.left + frame.width()*0.79399f, frame.top + frame.height()*0.33956f);
        bezierPath.cubicTo(frame.left + frame.width()*0.81003f, frame.top + frame.height()*0.32352f, frame.left + frame.width()*0.83731f, frame.top + frame.height()*0.28515f, frame.left + frame.width()*0.85876f, frame.top + frame.height()*0.24384f);
        bezierPath.cubicTo(frame.left + frame.width()*0.86948f, frame.top + frame.height()*0.22318f, frame.left + frame.width()*0.87869f, frame.top + frame.height()*0.20217f, frame.left + frame.width()*0.88292f, frame.top + frame.height()*0.18244f);
        bezierPath.cubicTo(frame.left + frame.width()*0.88715f, frame.top + frame.height()*0.16271f, frame.left + frame.width()*0.88724f, frame.top + frame.height()*0.14195f, frame.left + frame.width()*0.87325f, frame.top + frame.height()*0.12732f);
        bezierPath.lineTo(frame.left + frame.width()*0.8732f, frame.top + frame.height()*0.12727f);
        bezierPath.cubicTo(frame.left + frame.width()*0.87302f, frame.top + frame.height()*0.12708f, frame.left + frame.width()*0.87282f, frame.top + frame.height()*0.12689f, frame.left + frame.width()*0.87263f, frame.top + frame.height()*0.12671f);
        bezierPath.cubicTo(frame.left + frame.width()*0.86544f, frame.top + frame.height()*0.11983f, frame.left + frame.width()*0.85664f, frame.top + frame.height()*0.11643f, frame.left + frame.width()*0.84716f, frame.top + frame.height()*0.11524f);
        bezierPath.cubicTo(frame.left + frame.width()*0.84242f, frame.top + frame.height()*0.11464f, frame.left + frame.width()*0.8376f, frame.top + frame.height()*0.11439f, frame.left + frame.width()*0.83266f, frame.top + frame.height()*0.11475f);
        // Closing returns to the starting point, so the outer edge leaves no gap where the two
        // ends meet.
        bezierPath.close();
        // Second closed contour: the inner edge, traced inside the first one. It starts just below
        // the outer start point and runs first toward the right, the opposite direction. The
        // path's fill type is never changed here, so the default winding rule applies. Under that
        // rule the band between the two contours is filled and the inside is left clear, which
        // gives the outlined "empty" look. Reversing either contour's direction would fill the
        // whole shape solid.
        bezierPath.moveTo(frame.left + frame.width()*0.83411f, frame.top + frame.height()*0.14618f);
        bezierPath.cubicTo(frame.left + frame.width()*0.84293f, frame.top + frame.height()*0.14559f, frame.left + frame.width()*0.84809f, frame.top + frame.height()*0.14739f, frame.left + frame.width()*0.85054f, frame.top + frame.height()*0.14956f);
        bezierPath.cubicTo(frame.left + frame.width()*0.85348f, frame.top + frame.height()*0.15287f, frame.left + frame.width()*0.85567f, frame.top + frame.height()*0.16125f, frame.left + frame.width()*0.85247f, frame.top + frame.height()*0.17615f);
        bezierPath.cubicTo(frame.left + frame.width()*0.84922f, frame.top + frame.height()*0.19133f, frame.left + frame.width()*0.84117f, frame.top + frame.height()*0.21064f, frame.left + frame.width()*0.83121f, frame.top + frame.height()*0.22982f);
        bezierPath.cubicTo(frame.left + frame.width()*0.81129f, frame.top + frame.height()*0.26818f, frame.left + frame.width()*0.7825f, frame.top + frame.height()*0.30707f, frame.left + frame.width()*0.77225f, frame.top + frame.height()*0.31732f);
        bezierPath.lineTo(frame.left + frame.width()*0.66254f, frame.top + frame.height()*0.42755f);
        bezierPath.lineTo(frame.left + frame.width()*0.66257f, frame.top + frame.height()*0.42752f);
        bezierPath.cubicTo(frame.left + frame.width()*0.65909f, frame.top + frame.height()*0.43077f, frame.left + frame.width()*0.6573f, frame.top + frame.height()*0.43544f, frame.left + frame.width()*0.65771f, frame.top + frame.height()*0.44019f);
        bezierPath.lineTo(frame.left + frame.width()*0.70797f, frame.top + frame.height()*0.8119f);
        bezierPath.lineTo(frame.left + frame.width()*0.67655f, frame.top + frame.height()*0.84236f);
        bezierPath.lineTo(frame.left + frame.width()*0.5654f, frame.top + frame.height()*0.55663f);
        bezierPath.lineTo(frame.left + frame.width()*0.56535f, frame.top + frame.height()*0.55651f);
        bezierPath.cubicTo(frame.left + frame.width()*0.56229f, frame.top + frame.height()*0.54853f, frame.left + frame.width()*0.55334f, frame.top + frame.height()*0.54455f, frame.left + frame.width()*0.54537f, frame.top + frame.height()*0.54761f);
        bezierPath.cubicTo(frame.left + frame.width()*0.54343f, frame.top + frame.height()*0.54836f, frame.left + frame.width()*0.54166f, frame.top + frame.height()*0.54948f, frame.left + frame.width()*0.54017f, frame.top + frame.height()*0.55093f);
        bezierPath.lineTo(frame.left + frame.width()*0.36725f, frame.top + frame.height()*0.71956f);
        bezierPath.lineTo(frame.left + frame.width()*0.36733f, frame.top + frame.height()*0.71948f);
        bezierPath.cubicTo(frame.left + frame.width()*0.36426f, frame.top + frame.height()*0.72234f, frame.left + frame.width()*0.36249f, frame.top + frame.height()*0.72633f, frame.left + frame.width()*0.36242f, frame.top + frame.height()*0.73052f);
        bezierPath.lineTo(frame.left + frame.width()*0.36241f, frame.top + frame.height()*0.81673f);
        bezierPath.lineTo(frame.left + frame.width()*0.3339f, frame.top + frame.height()*0.84139f);
        bezierPath.lineTo(frame.left + frame.width()*0.30152f, frame.top + frame.height()*0.70989f);
        bezierPath.lineTo(frame.left + frame.width()*0.30155f, frame.top + frame.height()*0.71001f);
        bezierPath.cubicTo(frame.left + frame.width()*0.30019f, frame.top + frame.height()*0.70455f, frame.left + frame.width()*0.29598f, frame.top + frame.height()*0.70026f, frame.left + frame.width()*0.29055f, frame.top + frame.height()*0.69881f);
        bezierPath.lineTo(frame.left + frame.width()*0.1633f, frame.top + frame.height()*0.66735f);
        bezierPath.lineTo(frame.left + frame.width()*0.1981f, frame.top + frame.height()*0.63785f);
        bezierPath.lineTo(frame.left + frame.width()*0.26962f, frame.top + frame.height()*0.63785f);
        bezierPath.lineTo(frame.left + frame.width()*0.26951f, frame.top + frame.height()*0.63786f);
        bezierPath.cubicTo(frame.left + frame.width()*0.2737f, frame.top + frame.height()*0.63786f, frame.left + frame.width()*0.27772f, frame.top + frame.height()*0.63615f, frame.left + frame.width()*0.28063f, frame.top + frame.height()*0.63313f);
        bezierPath.lineTo(frame.left + frame.width()*0.44941f, frame.top + frame.height()*0.46139f);
        bezierPath.lineTo(frame.left + frame.width()*0.4495f, frame.top + frame.height()*0.4613f);
        bezierPath.cubicTo(frame.left + frame.width()*0.45532f, frame.top + frame.height()*0.45505f, frame.left + frame.width()*0.45498f, frame.top + frame.height()*0.44526f, frame.left + frame.width()*0.44874f, frame.top + frame.height()*0.43943f);
        bezierPath.cubicTo(frame.left + frame.width()*0.44722f, frame.top + frame.height()*0.43801f, frame.left + frame.width()*0.44543f, frame.top + frame.height()*0.43692f, frame.left + frame.width()*0.44348f, frame.top + frame.height()*0.43621f);
        bezierPath.lineTo(frame.left + frame.width()*0.15798f, frame.top + frame.height()*0.32409f);
        bezierPath.lineTo(frame.left + frame.width()*0.18843f, frame.top + frame.height()*0.29218f);
        bezierPath.lineTo(frame.left + frame.width()*0.56008f, frame.top + frame.height()*0.34246f);
        bezierPath.lineTo(frame.left + frame.width()*0.56002f, frame.top + frame.height()*0.34246f);
        bezierPath.cubicTo(frame.left + frame.width()*0.56476f, frame.top + frame.height()*0.34287f, frame.left + frame.width()*0.56943f, frame.top + frame.height()*0.34108f, frame.left + frame.width()*0.57268f, frame.top + frame.height()*0.3376f);
        bezierPath.lineTo(frame.left + frame.width()*0.68284f, frame.top + frame.height()*0.22788f);
        bezierPath.cubicTo(frame.left + frame.width()*0.69176f, frame.top + frame.height()*0.2184f, frame.left + frame.width()*0.7313f, frame.top + frame.height()*0.18882f, frame.left + frame.width()*0.76983f, frame.top + frame.height()*0.1689f);
        bezierPath.cubicTo(frame.left + frame.width()*0.78909f, frame.top + frame.height()*0.15894f, frame.left + frame.width()*0.80865f, frame.top + frame.height()*0.15089f, frame.left + frame.width()*0.82396f, frame.top + frame.height()*0.14763f);
        bezierPath.cubicTo(frame.left + frame.width()*0.82772f, frame.top + frame.height()*0.14683f, frame.left + frame.width()*0.83117f, frame.top + frame.height()*0.14638f, frame.left + frame.width()*0.83411f, frame.top + frame.height()*0.14618f);
        bezierPath.close();

        // The cached paint may carry settings from an earlier call, so it is cleared before use.
        // setFlags then replaces all flags with anti-aliasing alone, which smooths the curved
        // edges.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL rather than STROKE: the outline's thickness comes from the gap between the two
        // contours, not from a stroke width. It therefore scales with the frame.
        paint.setStyle(Paint.Style.FILL);

        // The color is set after reset because reset returns the paint to its default color.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
