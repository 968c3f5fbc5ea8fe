package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Vector drawing of a cloud icon with an upload arrow, built from fractions of the frame so it
 * scales to any frame size; a non-square frame stretches the icon rather than letting it keep its
 * proportions.
 */
public class BMWLIcons {

    //region < Caches and Other Data >
    //< Cloud >////////////////////////////////////////////////////////////////////////////////////
    private static class CacheForToCloud {
        /**
         * Drawing objects are shared statics and reused on every call, so drawing allocates
         * nothing; each call overwrites their contents, so a path or rect taken from here only
         * holds its shape until the next draw.
         */
        private static Paint paint = new Paint();

        // group
        private static RectF group = new RectF();

        // oval
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        // bezier 4
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();

        // bezier 5
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();

        // bezier 2
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }
    //endregion

    //region < Public Methods >
    //<Cloud>///////////////////////////////////////////////////////////////////////////////////////
    public static void drawToCloud(final Canvas canvas,
                                   final RectF frame,
                                   final int iconFillColor) {

        //// Color Declarations
        int ovalColor = iconFillColor;

        ////// Abstracted Attributes
        RectF group = CacheForToCloud.group;
        // Insets the icon by about 9.9% on each side and snaps every edge to a half pixel with
        // floor + 0.5. For a frame at 0 that is 96 wide, 96 * 0.09896 = 9.5 floors to 9, giving
        // left 9.5, and 96 * 0.90104 = 86.5 floors to 86, giving right 86.5, so the group is 77
        // wide.
        group.set(
                frame.left + ((float) java.lang.Math.floor(frame.width() * 0.09896f) + 0.5f),
                frame.top + ((float) java.lang.Math.floor(frame.height() * 0.09896f) + 0.5f),
                frame.left + ((float) java.lang.Math.floor(frame.width() * 0.90104f) + 0.5f),
                frame.top + ((float) java.lang.Math.floor(frame.height() * 0.90104f) + 0.5f)
        );


        //// Oval Drawing
        RectF ovalRect = CacheForToCloud.ovalRect;
        ovalRect.set(
                group.left,
                group.top,
                group.left + ((float) java.lang.Math.floor(group.width() + 0.5f)),
                group.top + ((float) java.lang.Math.floor(group.height() + 0.5f))
        );

        Path ovalPath = CacheForToCloud.ovalPath;
        // The cached path still holds the previous call's contours, so it must be cleared or the
        // shapes would pile up.
        ovalPath.reset();
        // Four cubic segments approximate the ellipse filling the group. 0.77614 and 0.22386 are
        // 0.5 ± 0.5 * 0.55228, the usual control-point distance for a quarter circle.
        ovalPath.moveTo(group.left + group.width(), group.top + group.height() * 0.50000f);
        ovalPath.cubicTo(group.left + group.width(), group.top + group.height() * 0.77614f, group.left + group.width() * 0.77614f, group.top + group.height(), group.left + group.width() * 0.50000f, group.top + group.height());
        ovalPath.cubicTo(group.left + group.width() * 0.22386f, group.top + group.height(), group.left, group.top + group.height() * 0.77614f, group.left, group.top + group.height() * 0.50000f);
        ovalPath.cubicTo(group.left, group.top + group.height() * 0.22386f, group.left + group.width() * 0.22386f, group.top, group.left + group.width() * 0.50000f, group.top);
        ovalPath.cubicTo(group.left + group.width() * 0.77614f, group.top, group.left + group.width(), group.top + group.height() * 0.22386f, group.left + group.width(), group.top + group.height() * 0.50000f);
        ovalPath.close();

        Paint paint = CacheForToCloud.paint;
        // The shared paint keeps style, colour and stroke width from the last use, so every layer
        // resets it before setting its own.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ovalColor);
        canvas.drawPath(ovalPath, paint);


        //// Bezier 4 Drawing
        RectF bezier4Rect = CacheForToCloud.bezier4Rect;
        bezier4Rect.set(
                group.left + ((float) java.lang.Math.floor(group.width() * 0.12245f + 0.07f) + 0.43f),
                group.top + ((float) java.lang.Math.floor(group.height() * 0.20826f + 0.46f) + 0.04f),
                group.left + ((float) java.lang.Math.floor(group.width() * 0.87176f + 0.37f) + 0.13f),
                group.top + ((float) java.lang.Math.floor(group.height() * 0.61603f + 0.07f) + 0.43f)
        );

        Path bezier4Path = CacheForToCloud.bezier4Path;
        bezier4Path.reset();
        // Cloud outline, later filled in white and then stroked, so the icon-coloured circle shows
        // around it.
        bezier4Path.moveTo(group.left + group.width() * 0.79327f, group.top + group.height() * 0.41052f);
        bezier4Path.cubicTo(group.left + group.width() * 0.79607f, group.top + group.height() * 0.39889f, group.left + group.width() * 0.79754f, group.top + group.height() * 0.38670f, group.left + group.width() * 0.79754f, group.top + group.height() * 0.37422f);
        bezier4Path.cubicTo(group.left + group.width() * 0.79754f, group.top + group.height() * 0.28259f, group.left + group.width() * 0.71798f, group.top + group.height() * 0.20826f, group.left + group.width() * 0.61961f, group.top + group.height() * 0.20826f);
        bezier4Path.cubicTo(group.left + group.width() * 0.54929f, group.top + group.height() * 0.20826f, group.left + group.width() * 0.48854f, group.top + group.height() * 0.24632f, group.left + group.width() * 0.45968f, group.top + group.height() * 0.30155f);
        bezier4Path.cubicTo(group.left + group.width() * 0.44403f, group.top + group.height() * 0.29558f, group.left + group.width() * 0.42695f, group.top + group.height() * 0.29231f, group.left + group.width() * 0.40906f, group.top + group.height() * 0.29231f);
        bezier4Path.cubicTo(group.left + group.width() * 0.35483f, group.top + group.height() * 0.29231f, group.left + group.width() * 0.30789f, group.top + group.height() * 0.32261f, group.left + group.width() * 0.28481f, group.top + group.height() * 0.36697f);
        bezier4Path.cubicTo(group.left + group.width() * 0.28079f, group.top + group.height() * 0.36774f, group.left + group.width() * 0.27678f, group.top + group.height() * 0.36855f, group.left + group.width() * 0.27273f, group.top + group.height() * 0.36955f);
        bezier4Path.cubicTo(group.left + group.width() * 0.21684f, group.top + group.height() * 0.38287f, group.left + group.width() * 0.17127f, group.top + group.height() * 0.41185f, group.left + group.width() * 0.14564f, group.top + group.height() * 0.44605f);
        bezier4Path.cubicTo(group.left + group.width() * 0.13117f, group.top + group.height() * 0.46394f, group.left + group.width() * 0.12245f, group.top + group.height() * 0.48677f, group.left + group.width() * 0.12245f, group.top + group.height() * 0.51165f);
        bezier4Path.cubicTo(group.left + group.width() * 0.12245f, group.top + group.height() * 0.56931f, group.left + group.width() * 0.16924f, group.top + group.height() * 0.61603f, group.left + group.width() * 0.22678f, group.top + group.height() * 0.61603f);
        bezier4Path.lineTo(group.left + group.width() * 0.76739f, group.top + group.height() * 0.61603f);
        bezier4Path.cubicTo(group.left + group.width() * 0.82497f, group.top + group.height() * 0.61603f, group.left + group.width() * 0.87176f, group.top + group.height() * 0.56927f, group.left + group.width() * 0.87176f, group.top + group.height() * 0.51165f);
        bezier4Path.cubicTo(group.left + group.width() * 0.87176f, group.top + group.height() * 0.46298f, group.left + group.width() * 0.83837f, group.top + group.height() * 0.42208f, group.left + group.width() * 0.79327f, group.top + group.height() * 0.41052f);
        bezier4Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 255, 255, 255));
        canvas.drawPath(bezier4Path, paint);


        // Stroke pass over the same cloud path, drawn after the white fill so the outline stays on
        // top of it.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Stroke width is in canvas units and does not scale with the frame, so the outline looks
        // relatively thicker on small icons.
        paint.setStrokeWidth(3);
        canvas.save();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ovalColor);
        canvas.drawPath(bezier4Path, paint);
        canvas.restore();


        //// Bezier 5 Drawing
        RectF bezier5Rect = CacheForToCloud.bezier5Rect;
        bezier5Rect.set(
                group.left + ((float) java.lang.Math.floor(group.width() * 0.34416f) + 0.5f),
                group.top + ((float) java.lang.Math.floor(group.height() * 0.33117f) + 0.5f),
                group.left + ((float) java.lang.Math.floor(group.width() * 0.81169f) + 0.5f),
                group.top + ((float) java.lang.Math.floor(group.height() * 0.81169f) + 0.5f)
        );

        Path bezier5Path = CacheForToCloud.bezier5Path;
        bezier5Path.reset();
        // Arrow in the icon colour: a shaft from 0.47 to 0.70 of the width, below a head whose tip
        // is at 0.58, 0.33. Painted over the white cloud.
        bezier5Path.moveTo(group.left + group.width() * 0.69761f, group.top + group.height() * 0.81169f);
        bezier5Path.cubicTo(group.left + group.width() * 0.69766f, group.top + group.height() * 0.81169f, group.left + group.width() * 0.46959f, group.top + group.height() * 0.81169f, group.left + group.width() * 0.46959f, group.top + group.height() * 0.81169f);
        bezier5Path.cubicTo(group.left + group.width() * 0.46959f, group.top + group.height() * 0.81169f, group.left + group.width() * 0.46959f, group.top + group.height() * 0.62593f, group.left + group.width() * 0.46959f, group.top + group.height() * 0.55999f);
        bezier5Path.lineTo(group.left + group.width() * 0.46480f, group.top + group.height() * 0.55999f);
        bezier5Path.lineTo(group.left + group.width() * 0.34416f, group.top + group.height() * 0.55999f);
        bezier5Path.lineTo(group.left + group.width() * 0.58102f, group.top + group.height() * 0.33117f);
        bezier5Path.lineTo(group.left + group.width() * 0.81169f, group.top + group.height() * 0.55999f);
        bezier5Path.lineTo(group.left + group.width() * 0.69766f, group.top + group.height() * 0.55999f);
        bezier5Path.cubicTo(group.left + group.width() * 0.69766f, group.top + group.height() * 0.62593f, group.left + group.width() * 0.69766f, group.top + group.height() * 0.81169f, group.left + group.width() * 0.69766f, group.top + group.height() * 0.81169f);
        bezier5Path.lineTo(group.left + group.width() * 0.69761f, group.top + group.height() * 0.81169f);
        bezier5Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ovalColor);
        canvas.drawPath(bezier5Path, paint);


        //// Bezier 2 Drawing
        RectF bezier2Rect = CacheForToCloud.bezier2Rect;
        bezier2Rect.set(
                group.left + ((float) java.lang.Math.floor(group.width() * 0.40117f - 0.39f) + 0.89f),
                group.top + ((float) java.lang.Math.floor(group.height() * 0.36549f + 0.36f) + 0.14f),
                group.left + ((float) java.lang.Math.floor(group.width() * 0.75467f + 0.39f) + 0.11f),
                group.top + ((float) java.lang.Math.floor(group.height() * 0.78881f - 0.24f) + 0.74f)
        );

        Path bezier2Path = CacheForToCloud.bezier2Path;
        bezier2Path.reset();
        // Smaller white arrow inside the coloured one; it is drawn last so it covers the interior
        // and leaves the coloured arrow as a border.
        bezier2Path.moveTo(group.left + group.width() * 0.75467f, group.top + group.height() * 0.53723f);
        bezier2Path.lineTo(group.left + group.width() * 0.58027f, group.top + group.height() * 0.36549f);
        bezier2Path.lineTo(group.left + group.width() * 0.40117f, group.top + group.height() * 0.53723f);
        bezier2Path.lineTo(group.left + group.width() * 0.49239f, group.top + group.height() * 0.53723f);
        bezier2Path.lineTo(group.left + group.width() * 0.49239f, group.top + group.height() * 0.78881f);
        bezier2Path.lineTo(group.left + group.width() * 0.66977f, group.top + group.height() * 0.78881f);
        bezier2Path.lineTo(group.left + group.width() * 0.66977f, group.top + group.height() * 0.53723f);
        bezier2Path.lineTo(group.left + group.width() * 0.75467f, group.top + group.height() * 0.53723f);
        bezier2Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(255, 255, 255, 255));
        // Layer order is oval, white cloud, cloud outline, coloured arrow, white arrow, and each
        // layer covers the one before. A translucent iconFillColor is applied to each coloured
        // layer separately, so overlaps will not blend as one flat colour.
        canvas.drawPath(bezier2Path, paint);

    } //endregion

}
