package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    /**
     * Shared by every call to drawMailEmpty, which reset and refill these objects each time, so
     * calls must not overlap on different threads.
     */
    private static class CacheForMailEmpty {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Shared by every call to drawMailFilled, which reset and refill these objects each time, so
     * calls must not overlap on different threads.
     */
    private static class CacheForMailFilled {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Fills a mail icon scaled to targetRect in fillColor. Every point is a fraction of
     * targetRect's width and height, so the icon stretches with the rectangle. For a 96 by 96 rect
     * at 0,0, x runs from 0.11458 * 96 = 11 to 0.88542 * 96 = 85. An empty rect puts every point
     * on its top-left corner and nothing shows. A rect whose right is left of its left, or whose
     * bottom is above its top, gives a negative width() or height() and mirrors the icon.
     */
    static public void drawMailFilled(Canvas canvas, RectF targetRect, int fillColor) {
        //// General Declarations
        Path path = null;
        Paint paint = CacheForMailFilled.paint;
        //// Bezier Drawing
        RectF bezierRect = CacheForMailFilled.bezierRect;
        // bezierRect is set here but never read by the drawing below.
        bezierRect.set(   11 + targetRect.left,               21 + targetRect.top,                85 + targetRect.left,                75 + targetRect.top              );
        path = CacheForMailFilled.bezierPath;
        // The cached path still holds the previous call's shape; without reset each call would add
        // another copy of the icon.
        path.reset();
        // The four closed pieces below do not touch. The empty space between them is what draws
        // the envelope's seams: flap, two side triangles and the bottom panel.
        path.moveTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.21429f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.25686f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.16102f, targetRect.top + targetRect.height() * 0.29699f, targetRect.left + targetRect.width() * 0.42738f, targetRect.top + targetRect.height() * 0.52751f, targetRect.left + targetRect.width() * 0.44845f, targetRect.top + targetRect.height() * 0.54576f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.47013f, targetRect.top + targetRect.height() * 0.56451f, targetRect.left + targetRect.width() * 0.49177f, targetRect.top + targetRect.height() * 0.56633f, targetRect.left + targetRect.width() * 0.5f, targetRect.top + targetRect.height() * 0.56633f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.50823f, targetRect.top + targetRect.height() * 0.56633f, targetRect.left + targetRect.width() * 0.52987f, targetRect.top + targetRect.height() * 0.56451f, targetRect.left + targetRect.width() * 0.55155f, targetRect.top + targetRect.height() * 0.54576f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.57341f, targetRect.top + targetRect.height() * 0.52684f, targetRect.left + targetRect.width() * 0.85529f, targetRect.top + targetRect.height() * 0.28289f, targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.25686f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.21429f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.21429f);
        path.close();
        path.moveTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.29751f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.6816f);
        path.lineTo(targetRect.left + targetRect.width() * 0.34776f, targetRect.top + targetRect.height() * 0.49888f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.2722f, targetRect.top + targetRect.height() * 0.43357f, targetRect.left + targetRect.width() * 0.16439f, targetRect.top + targetRect.height() * 0.34057f, targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.29751f);
        path.close();
        path.moveTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.29751f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.83838f, targetRect.top + targetRect.height() * 0.33815f, targetRect.left + targetRect.width() * 0.72888f, targetRect.top + targetRect.height() * 0.43265f, targetRect.left + targetRect.width() * 0.65224f, targetRect.top + targetRect.height() * 0.49888f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.68112f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.29751f);
        path.close();
        // The bottom panel's top edge curves around the flap's lower tip. At x = 0.5 the flap ends
        // at 0.56633 of the height and this piece starts at 0.59694, which leaves a thin gap.
        path.moveTo(targetRect.left + targetRect.width() * 0.37137f, targetRect.top + targetRect.height() * 0.51945f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.72034f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.76531f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.76531f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.71987f);
        path.lineTo(targetRect.left + targetRect.width() * 0.62863f, targetRect.top + targetRect.height() * 0.51945f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.59877f, targetRect.top + targetRect.height() * 0.54526f, targetRect.left + targetRect.width() * 0.57724f, targetRect.top + targetRect.height() * 0.56399f, targetRect.left + targetRect.width() * 0.57178f, targetRect.top + targetRect.height() * 0.56872f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.54223f, targetRect.top + targetRect.height() * 0.59426f, targetRect.left + targetRect.width() * 0.5117f, targetRect.top + targetRect.height() * 0.59694f, targetRect.left + targetRect.width() * 0.5f, targetRect.top + targetRect.height() * 0.59694f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.4883f, targetRect.top + targetRect.height() * 0.59694f, targetRect.left + targetRect.width() * 0.45777f, targetRect.top + targetRect.height() * 0.59428f, targetRect.left + targetRect.width() * 0.42822f, targetRect.top + targetRect.height() * 0.56872f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.4228f, targetRect.top + targetRect.height() * 0.56403f, targetRect.left + targetRect.width() * 0.40129f, targetRect.top + targetRect.height() * 0.54532f, targetRect.left + targetRect.width() * 0.37137f, targetRect.top + targetRect.height() * 0.51945f);
        path.close();
    	// The paint is reset first so each call starts from the same state before the flag, style
    	// and colour are set.
    	paint.reset();
    	paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	paint.setStyle(Paint.Style.FILL);
    	paint.setColor(fillColor);
    	canvas.drawPath(path, paint);
    }

    /**
     * Draws the outline version of the mail icon in fillColor, using the same fractional layout as
     * drawMailFilled. For a 96 by 96 rect at 0,0 the frame spans 11..85 across and 0.21875 * 96 =
     * 21 to 0.78125 * 96 = 75 down. The outline is 0.14542 - 0.11458 = 0.03084 of the width thick,
     * about 3 px at 96.
     */
    static public void drawMailEmpty(Canvas canvas, RectF targetRect, int fillColor) {
        //// General Declarations
        Path path = null;
        Paint paint = CacheForMailEmpty.paint;
        //// Bezier Drawing
        RectF bezierRect = CacheForMailEmpty.bezierRect;
        // bezierRect is set here but never read by the drawing below.
        bezierRect.set(   11 + targetRect.left,               21 + targetRect.top,                85 + targetRect.left,                75 + targetRect.top              );
        path = CacheForMailEmpty.bezierPath;
        // The cached path still holds the previous call's shape; without reset each call would add
        // another copy of the icon.
        path.reset();
        // The outer frame runs counter-clockwise on screen, down the left, along the bottom and up
        // the right. Every inner piece after it runs clockwise. Under the path's default winding
        // fill, opposite directions cancel, so the inner pieces become holes and only the lines
        // between them are painted. Reversing the direction of any one subpath would fill that
        // area solid instead.
        path.moveTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.21875f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.23437f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.76563f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.78125f);
        path.lineTo(targetRect.left + targetRect.width() * 0.13f, targetRect.top + targetRect.height() * 0.78125f);
        path.lineTo(targetRect.left + targetRect.width() * 0.87f, targetRect.top + targetRect.height() * 0.78125f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.78125f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.76563f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.23437f);
        path.lineTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.21875f);
        path.lineTo(targetRect.left + targetRect.width() * 0.87f, targetRect.top + targetRect.height() * 0.21875f);
        path.lineTo(targetRect.left + targetRect.width() * 0.13f, targetRect.top + targetRect.height() * 0.21875f);
        path.lineTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.21875f);
        path.close();
        // Inner hole under the top edge, shaped like the flap. Its curved bottom leaves the flap's
        // V-shaped line standing.
        path.moveTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.25f);
        path.lineTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.25f);
        path.lineTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.28906f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.84858f, targetRect.top + targetRect.height() * 0.29437f, targetRect.left + targetRect.width() * 0.57824f, targetRect.top + targetRect.height() * 0.53338f, targetRect.left + targetRect.width() * 0.55299f, targetRect.top + targetRect.height() * 0.55566f);
        path.lineTo(targetRect.left + targetRect.width() * 0.55155f, targetRect.top + targetRect.height() * 0.55713f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.53155f, targetRect.top + targetRect.height() * 0.57477f, targetRect.left + targetRect.width() * 0.51106f, targetRect.top + targetRect.height() * 0.57812f, targetRect.left + targetRect.width() * 0.5f, targetRect.top + targetRect.height() * 0.57812f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.48895f, targetRect.top + targetRect.height() * 0.57812f, targetRect.left + targetRect.width() * 0.46845f, targetRect.top + targetRect.height() * 0.57478f, targetRect.left + targetRect.width() * 0.44845f, targetRect.top + targetRect.height() * 0.55713f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.4427f, targetRect.top + targetRect.height() * 0.55205f, targetRect.left + targetRect.width() * 0.40155f, targetRect.top + targetRect.height() * 0.51601f, targetRect.left + targetRect.width() * 0.37185f, targetRect.top + targetRect.height() * 0.48975f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.28377f, targetRect.top + targetRect.height() * 0.41185f, targetRect.left + targetRect.width() * 0.14995f, targetRect.top + targetRect.height() * 0.29307f, targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.28906f);
        path.lineTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.25f);
        path.close();
        // Left side hole. It stops short of the flap and the bottom hole, leaving the diagonal
        // seams painted.
        path.moveTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.33057f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.17215f, targetRect.top + targetRect.height() * 0.35422f, targetRect.left + targetRect.width() * 0.26702f, targetRect.top + targetRect.height() * 0.43787f, targetRect.left + targetRect.width() * 0.34776f, targetRect.top + targetRect.height() * 0.50928f);
        path.lineTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.67139f);
        path.lineTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.33057f);
        path.close();
        path.moveTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.33057f);
        path.lineTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.67139f);
        path.lineTo(targetRect.left + targetRect.width() * 0.65224f, targetRect.top + targetRect.height() * 0.50928f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.73298f, targetRect.top + targetRect.height() * 0.43787f, targetRect.left + targetRect.width() * 0.82785f, targetRect.top + targetRect.height() * 0.35422f, targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.33057f);
        path.close();
        // Bottom hole. Its upper edge follows the flap tip at 0.0312 of the height below it, which
        // is the painted V under the flap.
        path.moveTo(targetRect.left + targetRect.width() * 0.37137f, targetRect.top + targetRect.height() * 0.53027f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.3901f, targetRect.top + targetRect.height() * 0.54684f, targetRect.left + targetRect.width() * 0.42392f, targetRect.top + targetRect.height() * 0.57677f, targetRect.left + targetRect.width() * 0.42822f, targetRect.top + targetRect.height() * 0.58057f);
        path.lineTo(targetRect.left + targetRect.width() * 0.4287f, targetRect.top + targetRect.height() * 0.58105f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.45475f, targetRect.top + targetRect.height() * 0.60377f, targetRect.left + targetRect.width() * 0.48247f, targetRect.top + targetRect.height() * 0.60937f, targetRect.left + targetRect.width() * 0.5f, targetRect.top + targetRect.height() * 0.60937f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.51765f, targetRect.top + targetRect.height() * 0.60937f, targetRect.left + targetRect.width() * 0.54556f, targetRect.top + targetRect.height() * 0.6037f, targetRect.left + targetRect.width() * 0.57178f, targetRect.top + targetRect.height() * 0.58057f);
        path.cubicTo(targetRect.left + targetRect.width() * 0.5761f, targetRect.top + targetRect.height() * 0.57676f, targetRect.left + targetRect.width() * 0.61023f, targetRect.top + targetRect.height() * 0.54697f, targetRect.left + targetRect.width() * 0.62911f, targetRect.top + targetRect.height() * 0.53027f);
        path.lineTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.71094f);
        path.lineTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.75f);
        path.lineTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.75f);
        path.lineTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.71094f);
        path.lineTo(targetRect.left + targetRect.width() * 0.37137f, targetRect.top + targetRect.height() * 0.53027f);
        path.close();
    	// The paint is reset first so each call starts from the same state before the flag, style
    	// and colour are set.
    	paint.reset();
    	paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    	paint.setStyle(Paint.Style.FILL);
    	paint.setColor(fillColor);
    	canvas.drawPath(path, paint);
    }

}
