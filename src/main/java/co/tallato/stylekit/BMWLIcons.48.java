package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws filled vector icons straight onto a Canvas. Each draw method has its own cache of drawing
 * objects, so the two icons never share a Paint or Path.
 */
public class BMWLIcons {

    /**
     * Holder class. Its Paint, RectF and Path are built the first time the icon is drawn and then
     * reused on every later call. Draw calls for this icon must not overlap, since each one resets
     * and refills the same Path and Paint.
     */
    private static class CacheForTimeRestrictedFilled {

        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

    }

    /**
     * Same reuse rule as the time-restricted cache. One Path and one Paint serve every call to
     * drawCloudDownloadFilled.
     */
    private static class CacheForCloudDownloadFilled {

        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

    }

    /**
     * Fills the time-restricted icon in the given color, scaled to fill targetFrame. The path is
     * rebuilt from scratch on every call, so the frame may change between calls.
     */
    public static void drawTimeRestrictedFilled(Canvas canvas, RectF targetFrame, int color) {
        Paint p = CacheForTimeRestrictedFilled.paint;

        RectF bezierRect = CacheForTimeRestrictedFilled.bezierRect;
        bezierRect.set(targetFrame.left + 11.0f, targetFrame.top + 10.55f,
                targetFrame.left + 85.43f, targetFrame.top + 84.98f);

        Path bezierPath = CacheForTimeRestrictedFilled.bezierPath;
        // The Path keeps its contours between calls, so it must be cleared before refilling or
        // earlier shapes would draw again.
        bezierPath.reset();
        // Every point is a fraction of the frame's width and height, so the icon stretches with
        // the frame, and a non-square frame distorts it. In a 0,0,100,100 frame this start point
        // lands at (49.611, 19.826).
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.49611f, targetFrame.top + targetFrame.height() * 0.19826f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.48768f, targetFrame.top + targetFrame.height() * 0.19826f, targetFrame.left + targetFrame.width() * 0.48085f, targetFrame.top + targetFrame.height() * 0.20509f, targetFrame.left + targetFrame.width() * 0.48085f, targetFrame.top + targetFrame.height() * 0.21352f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48086f, targetFrame.top + targetFrame.height() * 0.46074f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48032f, targetFrame.top + targetFrame.height() * 0.46093f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.49991f, targetFrame.top + targetFrame.height() * 0.48052f, targetFrame.left + targetFrame.width() * 0.51959f, targetFrame.top + targetFrame.height() * 0.5002f, targetFrame.left + targetFrame.width() * 0.53917f, targetFrame.top + targetFrame.height() * 0.51978f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.53954f, targetFrame.top + targetFrame.height() * 0.51877f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.54774f, targetFrame.top + targetFrame.height() * 0.49496f, targetFrame.left + targetFrame.width() * 0.53513f, targetFrame.top + targetFrame.height() * 0.46902f, targetFrame.left + targetFrame.width() * 0.51136f, targetFrame.top + targetFrame.height() * 0.46074f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51136f, targetFrame.top + targetFrame.height() * 0.21352f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.51136f, targetFrame.top + targetFrame.height() * 0.20509f, targetFrame.left + targetFrame.width() * 0.50453f, targetFrame.top + targetFrame.height() * 0.19826f, targetFrame.left + targetFrame.width() * 0.49611f, targetFrame.top + targetFrame.height() * 0.19826f);
        bezierPath.close();
        // Second closed contour. It starts where the first one's lower tip ends, so the two shapes
        // stay apart.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.45158f, targetFrame.top + targetFrame.height() * 0.4929f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.44918f, targetFrame.top + targetFrame.height() * 0.5028f, targetFrame.left + targetFrame.width() * 0.45008f, targetFrame.top + targetFrame.height() * 0.51356f, targetFrame.left + targetFrame.width() * 0.45489f, targetFrame.top + targetFrame.height() * 0.52343f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.45486f, targetFrame.top + targetFrame.height() * 0.52336f, targetFrame.left + targetFrame.width() * 0.36315f, targetFrame.top + targetFrame.height() * 0.61524f, targetFrame.left + targetFrame.width() * 0.36315f, targetFrame.top + targetFrame.height() * 0.61524f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.35744f, targetFrame.top + targetFrame.height() * 0.62115f, targetFrame.left + targetFrame.width() * 0.35744f, targetFrame.top + targetFrame.height() * 0.63053f, targetFrame.left + targetFrame.width() * 0.36315f, targetFrame.top + targetFrame.height() * 0.63644f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.369f, targetFrame.top + targetFrame.height() * 0.6425f, targetFrame.left + targetFrame.width() * 0.37866f, targetFrame.top + targetFrame.height() * 0.64267f, targetFrame.left + targetFrame.width() * 0.38472f, targetFrame.top + targetFrame.height() * 0.63681f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.38477f, targetFrame.top + targetFrame.height() * 0.63676f, targetFrame.left + targetFrame.width() * 0.47643f, targetFrame.top + targetFrame.height() * 0.54492f, targetFrame.left + targetFrame.width() * 0.47643f, targetFrame.top + targetFrame.height() * 0.54492f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.48254f, targetFrame.top + targetFrame.height() * 0.54789f, targetFrame.left + targetFrame.width() * 0.48924f, targetFrame.top + targetFrame.height() * 0.54946f, targetFrame.left + targetFrame.width() * 0.49603f, targetFrame.top + targetFrame.height() * 0.54951f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.49999f, targetFrame.top + targetFrame.height() * 0.54959f, targetFrame.left + targetFrame.width() * 0.50356f, targetFrame.top + targetFrame.height() * 0.54915f, targetFrame.left + targetFrame.width() * 0.50701f, targetFrame.top + targetFrame.height() * 0.54833f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.59486f, targetFrame.top + targetFrame.height() * 0.63618f, targetFrame.left + targetFrame.width() * 0.68327f, targetFrame.top + targetFrame.height() * 0.72459f, targetFrame.left + targetFrame.width() * 0.7482f, targetFrame.top + targetFrame.height() * 0.78953f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.68098f, targetFrame.top + targetFrame.height() * 0.84881f, targetFrame.left + targetFrame.width() * 0.5927f, targetFrame.top + targetFrame.height() * 0.88478f, targetFrame.left + targetFrame.width() * 0.49603f, targetFrame.top + targetFrame.height() * 0.88478f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.28536f, targetFrame.top + targetFrame.height() * 0.88478f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.714f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.50334f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.40666f, targetFrame.left + targetFrame.width() * 0.15055f, targetFrame.top + targetFrame.height() * 0.31839f, targetFrame.left + targetFrame.width() * 0.20984f, targetFrame.top + targetFrame.height() * 0.25116f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.25729f, targetFrame.top + targetFrame.height() * 0.29861f, targetFrame.left + targetFrame.width() * 0.3506f, targetFrame.top + targetFrame.height() * 0.39192f, targetFrame.left + targetFrame.width() * 0.45158f, targetFrame.top + targetFrame.height() * 0.4929f);
        bezierPath.close();
        // Third closed contour, a long diagonal band from near the top-left to the bottom-right
        // corner.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.12932f, targetFrame.top + targetFrame.height() * 0.10993f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.12931f, targetFrame.top + targetFrame.height() * 0.10992f, targetFrame.left + targetFrame.width() * 0.17325f, targetFrame.top + targetFrame.height() * 0.15386f, targetFrame.left + targetFrame.width() * 0.23999f, targetFrame.top + targetFrame.height() * 0.2206f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.30749f, targetFrame.top + targetFrame.height() * 0.15942f, targetFrame.left + targetFrame.width() * 0.397f, targetFrame.top + targetFrame.height() * 0.1221f, targetFrame.left + targetFrame.width() * 0.49523f, targetFrame.top + targetFrame.height() * 0.1219f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.7065f, targetFrame.top + targetFrame.height() * 0.12232f, targetFrame.left + targetFrame.width() * 0.87704f, targetFrame.top + targetFrame.height() * 0.29286f, targetFrame.left + targetFrame.width() * 0.87747f, targetFrame.top + targetFrame.height() * 0.50334f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.87727f, targetFrame.top + targetFrame.height() * 0.60236f, targetFrame.left + targetFrame.width() * 0.83994f, targetFrame.top + targetFrame.height() * 0.69187f, targetFrame.left + targetFrame.width() * 0.77877f, targetFrame.top + targetFrame.height() * 0.75938f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.84577f, targetFrame.top + targetFrame.height() * 0.82638f, targetFrame.left + targetFrame.width() * 0.8899f, targetFrame.top + targetFrame.height() * 0.87051f, targetFrame.left + targetFrame.width() * 0.8899f, targetFrame.top + targetFrame.height() * 0.87051f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.87517f, targetFrame.top + targetFrame.height() * 0.88524f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.87517f, targetFrame.top + targetFrame.height() * 0.88524f, targetFrame.left + targetFrame.width() * 0.83118f, targetFrame.top + targetFrame.height() * 0.84125f, targetFrame.left + targetFrame.width() * 0.76436f, targetFrame.top + targetFrame.height() * 0.77443f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.76346f, targetFrame.top + targetFrame.height() * 0.77532f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.69963f, targetFrame.top + targetFrame.height() * 0.71149f, targetFrame.left + targetFrame.width() * 0.61296f, targetFrame.top + targetFrame.height() * 0.62482f, targetFrame.left + targetFrame.width() * 0.52642f, targetFrame.top + targetFrame.height() * 0.53828f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.52736f, targetFrame.top + targetFrame.height() * 0.53743f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.5058f, targetFrame.top + targetFrame.height() * 0.51587f, targetFrame.left + targetFrame.width() * 0.48409f, targetFrame.top + targetFrame.height() * 0.49417f, targetFrame.left + targetFrame.width() * 0.46253f, targetFrame.top + targetFrame.height() * 0.4726f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46168f, targetFrame.top + targetFrame.height() * 0.47354f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.36211f, targetFrame.top + targetFrame.height() * 0.37397f, targetFrame.left + targetFrame.width() * 0.27061f, targetFrame.top + targetFrame.height() * 0.28247f, targetFrame.left + targetFrame.width() * 0.22404f, targetFrame.top + targetFrame.height() * 0.2359f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.22493f, targetFrame.top + targetFrame.height() * 0.235f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.15837f, targetFrame.top + targetFrame.height() * 0.16844f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.12466f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.12466f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.12466f, targetFrame.left + targetFrame.width() * 0.11762f, targetFrame.top + targetFrame.height() * 0.12162f, targetFrame.left + targetFrame.width() * 0.12094f, targetFrame.top + targetFrame.height() * 0.1183f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.12492f, targetFrame.top + targetFrame.height() * 0.11432f, targetFrame.left + targetFrame.width() * 0.12932f, targetFrame.top + targetFrame.height() * 0.10993f, targetFrame.left + targetFrame.width() * 0.12932f, targetFrame.top + targetFrame.height() * 0.10993f);
        bezierPath.close();

        // The Paint is shared with every earlier call, so it is reset first to drop anything left
        // from before. setFlags then replaces all flags, leaving anti-aliasing as the only one.
        p.reset();
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        canvas.drawPath(bezierPath, p);
    }

    /**
     * Fills the cloud-download icon in the given color, centered on targetFrame at a fixed size.
     */
    public static void drawCloudDownloadFilled(Canvas canvas, RectF targetFrame, int color) {
        Paint p = CacheForCloudDownloadFilled.paint;

        // Saved before the translate and restored only after drawPath, so the shift never leaks
        // into the caller's canvas. An early return or exception between the two would leave the
        // canvas translated.
        canvas.save();
        // Only the position depends on the frame. The origin moves to the frame's center, with y
        // nudged to 0.50521 of the height. A 0,0,96,96 frame puts the origin at (48, 48.5). The
        // path below is in fixed units around that origin, so the drawing stays 74 by 47 whatever
        // the frame size. A smaller frame does not shrink it.
        canvas.translate(targetFrame.left + targetFrame.width() * 0.5f, targetFrame.top + targetFrame.height() * 0.50521f);

        RectF bezierRect = CacheForCloudDownloadFilled.bezierRect;
        bezierRect.set(-37.0f, -23.5f, 37.0f, 23.5f);

        Path bezierPath = CacheForCloudDownloadFilled.bezierPath;
        // Cleared first because the same Path instance carries contours from the previous call.
        bezierPath.reset();
        // Outer cloud outline in units relative to the translated origin. It spans x from -37 to
        // 37 and y from -23.5 to 23.5.
        bezierPath.moveTo(28.11f, -1.36f);
        bezierPath.cubicTo(27.75f, -9.7f, 20.59f, -16.38f, 11.84f, -16.38f);
        bezierPath.cubicTo(10.33f, -16.38f, 8.88f, -16.19f, 7.45f, -15.8f);
        bezierPath.cubicTo(4.14f, -20.58f, -1.45f, -23.5f, -7.4f, -23.5f);
        bezierPath.cubicTo(-16.9f, -23.5f, -24.68f, -16.29f, -25.14f, -7.26f);
        bezierPath.cubicTo(-32.08f, -5.42f, -37.0f, 0.75f, -37.0f, 7.83f);
        bezierPath.cubicTo(-37.0f, 16.47f, -29.7f, 23.5f, -20.72f, 23.5f);
        bezierPath.lineTo(23.68f, 23.5f);
        bezierPath.cubicTo(31.03f, 23.5f, 37.0f, 17.75f, 37.0f, 10.68f);
        bezierPath.cubicTo(37.0f, 5.22f, 33.32f, 0.33f, 28.11f, -1.36f);
        bezierPath.close();
        // The arrow is traced in the opposite turning direction to the cloud outline. Nothing here
        // changes the path's fill type, so under the default winding fill it cuts a hole out of
        // the cloud instead of merging with it. Reversing either contour would fill the arrow in.
        bezierPath.moveTo(0.0f, 15.54f);
        bezierPath.lineTo(-9.93f, 5.99f);
        bezierPath.lineTo(-7.83f, 3.98f);
        bezierPath.lineTo(-1.48f, 10.09f);
        bezierPath.lineTo(-1.48f, -6.41f);
        bezierPath.lineTo(1.48f, -6.41f);
        bezierPath.lineTo(1.48f, 10.09f);
        bezierPath.lineTo(7.83f, 3.98f);
        bezierPath.lineTo(9.93f, 5.99f);
        bezierPath.lineTo(0.0f, 15.54f);
        bezierPath.close();

        // Reset for the same reason as the other icon. This Paint is reused across calls, and
        // setFlags leaves anti-aliasing as the only flag.
        p.reset();
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        canvas.drawPath(bezierPath, p);

        canvas.restore();
    }

}
