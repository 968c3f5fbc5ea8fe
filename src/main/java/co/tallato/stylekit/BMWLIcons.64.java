package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * This class holds static routines that draw vector icons straight onto a Canvas, with geometry
 * given as fractions of a target frame. It has no instance state; the objects each routine reuses
 * live in a nested holder class.
 */
public class BMWLIcons {

    /**
     * This holder keeps one Paint, one RectF and one Path for drawPaymentMethod, so repeated draws
     * allocate nothing. Java initializes these fields the first time the holder class is touched,
     * which is on the first draw. Because every call shares the same three objects, calls must not
     * overlap across threads, or one call's path and paint would be rebuilt while another draws
     * them.
     */
    private static class CacheForPaymentMethod {
        private static Paint paint = new Paint();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    public static void drawPaymentMethod(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForPaymentMethod.paint;

        //// Bezier Drawing
        RectF rectangleRect = CacheForPaymentMethod.bezierRect;
        // These offsets are absolute pixels added to the frame's top-left and do not scale with
        // the frame. For a frame at (0,0) this gives (11,22) to (85,74), a box 74 wide and 52
        // tall.
        rectangleRect.set(targetFrame.left + 11.0f, targetFrame.top + 22.0f, targetFrame.left + 85.0f, targetFrame.top + 74.0f);
        // rectanglePath is the shared cached Path, so whatever the previous call left in it is
        // still there until the reset below.
        Path rectanglePath = CacheForPaymentMethod.bezierPath;
        // The path is a static shared object, so it must be cleared before every build. Without
        // the reset each call would append another full set of contours, the path would grow
        // without limit, and shapes placed for earlier frames would be drawn again.
        rectanglePath.reset();
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.19837f, targetFrame.top + targetFrame.height() * 0.22917f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.15230f, targetFrame.top + targetFrame.height() * 0.22917f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.26726f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.31380f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.68620f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.73274f, targetFrame.left + targetFrame.width() * 0.15230f, targetFrame.top + targetFrame.height() * 0.77083f, targetFrame.left + targetFrame.width() * 0.19837f, targetFrame.top + targetFrame.height() * 0.77083f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.80163f, targetFrame.top + targetFrame.height() * 0.77083f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.84770f, targetFrame.top + targetFrame.height() * 0.77083f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.73274f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.68620f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.31380f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.26726f, targetFrame.left + targetFrame.width() * 0.84770f, targetFrame.top + targetFrame.height() * 0.22917f, targetFrame.left + targetFrame.width() * 0.80163f, targetFrame.top + targetFrame.height() * 0.22917f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.19837f, targetFrame.top + targetFrame.height() * 0.22917f);
        rectanglePath.close();
        // This inner contour runs the opposite way to the outer one: right along the top, down,
        // left along the bottom, then up. Under the path's fill rule the area between the two
        // contours is filled and the area inside this one is left empty, which gives an outline
        // about 0.0335 of the width thick (3.2 px in a 96 px frame). If either contour were
        // reversed, both would wind the same way and the whole card area would fill solid.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.19837f, targetFrame.top + targetFrame.height() * 0.26302f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.80163f, targetFrame.top + targetFrame.height() * 0.26302f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.82959f, targetFrame.top + targetFrame.height() * 0.26302f, targetFrame.left + targetFrame.width() * 0.85190f, targetFrame.top + targetFrame.height() * 0.28556f, targetFrame.left + targetFrame.width() * 0.85190f, targetFrame.top + targetFrame.height() * 0.31380f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.85190f, targetFrame.top + targetFrame.height() * 0.68620f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.85190f, targetFrame.top + targetFrame.height() * 0.71444f, targetFrame.left + targetFrame.width() * 0.82959f, targetFrame.top + targetFrame.height() * 0.73698f, targetFrame.left + targetFrame.width() * 0.80163f, targetFrame.top + targetFrame.height() * 0.73698f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.19837f, targetFrame.top + targetFrame.height() * 0.73698f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.17041f, targetFrame.top + targetFrame.height() * 0.73698f, targetFrame.left + targetFrame.width() * 0.14810f, targetFrame.top + targetFrame.height() * 0.71444f, targetFrame.left + targetFrame.width() * 0.14810f, targetFrame.top + targetFrame.height() * 0.68620f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.14810f, targetFrame.top + targetFrame.height() * 0.31380f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.14810f, targetFrame.top + targetFrame.height() * 0.28556f, targetFrame.left + targetFrame.width() * 0.17041f, targetFrame.top + targetFrame.height() * 0.26302f, targetFrame.left + targetFrame.width() * 0.19837f, targetFrame.top + targetFrame.height() * 0.26302f);
        rectanglePath.close();
        // This small rounded square winds the same way as the outer contour, and it sits inside
        // the empty interior of the card. So its ring is filled again. It spans x 0.21513 to
        // 0.34918 and y 0.34766 to 0.46615 of the frame.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.24864f, targetFrame.top + targetFrame.height() * 0.34766f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.23032f, targetFrame.top + targetFrame.height() * 0.34766f, targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.36301f, targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.43229f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.45079f, targetFrame.left + targetFrame.width() * 0.23032f, targetFrame.top + targetFrame.height() * 0.46615f, targetFrame.left + targetFrame.width() * 0.24864f, targetFrame.top + targetFrame.height() * 0.46615f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.31567f, targetFrame.top + targetFrame.height() * 0.46615f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.33399f, targetFrame.top + targetFrame.height() * 0.46615f, targetFrame.left + targetFrame.width() * 0.34918f, targetFrame.top + targetFrame.height() * 0.45079f, targetFrame.left + targetFrame.width() * 0.34918f, targetFrame.top + targetFrame.height() * 0.43229f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.34918f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.34918f, targetFrame.top + targetFrame.height() * 0.36301f, targetFrame.left + targetFrame.width() * 0.33399f, targetFrame.top + targetFrame.height() * 0.34766f, targetFrame.left + targetFrame.width() * 0.31567f, targetFrame.top + targetFrame.height() * 0.34766f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.24864f, targetFrame.top + targetFrame.height() * 0.34766f);
        rectanglePath.close();
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.24864f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.31567f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.31567f, targetFrame.top + targetFrame.height() * 0.43229f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.24864f, targetFrame.top + targetFrame.height() * 0.43229f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.24864f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.close();
        // This is a rounded bar from x 0.531 to 0.785 and y 0.38151 to 0.41536, closed back at its
        // start point. It winds the same way as the outer contour, so it is filled inside the
        // card's empty interior. The short segments near its start all stay within about 0.0003 of
        // the frame height.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.54556f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.54556f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.53631f, targetFrame.top + targetFrame.height() * 0.38282f, targetFrame.left + targetFrame.width() * 0.52986f, targetFrame.top + targetFrame.height() * 0.39147f, targetFrame.left + targetFrame.width() * 0.53116f, targetFrame.top + targetFrame.height() * 0.40082f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.53246f, targetFrame.top + targetFrame.height() * 0.41017f, targetFrame.left + targetFrame.width() * 0.54102f, targetFrame.top + targetFrame.height() * 0.41668f, targetFrame.left + targetFrame.width() * 0.55027f, targetFrame.top + targetFrame.height() * 0.41536f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.76812f, targetFrame.top + targetFrame.height() * 0.41536f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.76806f, targetFrame.top + targetFrame.height() * 0.41536f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.77731f, targetFrame.top + targetFrame.height() * 0.41553f, targetFrame.left + targetFrame.width() * 0.78495f, targetFrame.top + targetFrame.height() * 0.40808f, targetFrame.left + targetFrame.width() * 0.78511f, targetFrame.top + targetFrame.height() * 0.39873f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.78527f, targetFrame.top + targetFrame.height() * 0.38938f, targetFrame.left + targetFrame.width() * 0.77790f, targetFrame.top + targetFrame.height() * 0.38167f, targetFrame.left + targetFrame.width() * 0.76865f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.76845f, targetFrame.top + targetFrame.height() * 0.38151f, targetFrame.left + targetFrame.width() * 0.76826f, targetFrame.top + targetFrame.height() * 0.38151f, targetFrame.left + targetFrame.width() * 0.76806f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.55027f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.55036f, targetFrame.top + targetFrame.height() * 0.38152f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.54988f, targetFrame.top + targetFrame.height() * 0.38149f, targetFrame.left + targetFrame.width() * 0.54939f, targetFrame.top + targetFrame.height() * 0.38148f, targetFrame.left + targetFrame.width() * 0.54890f, targetFrame.top + targetFrame.height() * 0.38150f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.54879f, targetFrame.top + targetFrame.height() * 0.38152f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.54831f, targetFrame.top + targetFrame.height() * 0.38149f, targetFrame.left + targetFrame.width() * 0.54782f, targetFrame.top + targetFrame.height() * 0.38148f, targetFrame.left + targetFrame.width() * 0.54733f, targetFrame.top + targetFrame.height() * 0.38150f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.54723f, targetFrame.top + targetFrame.height() * 0.38152f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.54674f, targetFrame.top + targetFrame.height() * 0.38149f, targetFrame.left + targetFrame.width() * 0.54625f, targetFrame.top + targetFrame.height() * 0.38148f, targetFrame.left + targetFrame.width() * 0.54576f, targetFrame.top + targetFrame.height() * 0.38150f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.54556f, targetFrame.top + targetFrame.height() * 0.38151f);
        rectanglePath.close();
        // This is the first of four equal rounded bars along one row, y 0.55078 to 0.58464 (about
        // 3.25 px tall at 96 px). Each bar starts 0.15082 of the width after the previous one:
        // 0.22717, 0.37799, 0.52880 and 0.67962. All four wind like the outer contour, so they are
        // filled.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.22717f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.22717f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.21792f, targetFrame.top + targetFrame.height() * 0.55209f, targetFrame.left + targetFrame.width() * 0.21147f, targetFrame.top + targetFrame.height() * 0.56074f, targetFrame.left + targetFrame.width() * 0.21277f, targetFrame.top + targetFrame.height() * 0.57009f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.21407f, targetFrame.top + targetFrame.height() * 0.57944f, targetFrame.left + targetFrame.width() * 0.22263f, targetFrame.top + targetFrame.height() * 0.58595f, targetFrame.left + targetFrame.width() * 0.23188f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.31567f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.31561f, targetFrame.top + targetFrame.height() * 0.58463f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.32487f, targetFrame.top + targetFrame.height() * 0.58480f, targetFrame.left + targetFrame.width() * 0.33250f, targetFrame.top + targetFrame.height() * 0.57735f, targetFrame.left + targetFrame.width() * 0.33266f, targetFrame.top + targetFrame.height() * 0.56800f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.33283f, targetFrame.top + targetFrame.height() * 0.55866f, targetFrame.left + targetFrame.width() * 0.32545f, targetFrame.top + targetFrame.height() * 0.55095f, targetFrame.left + targetFrame.width() * 0.31620f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.31600f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.31581f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.31561f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.23188f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.23198f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.23149f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.23100f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.23051f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.23041f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.22992f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.22943f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.22894f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.22884f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.22835f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.22786f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.22737f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.22717f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.close();
        // This is the second bar of the row, the first one shifted right by 0.15082 of the width.
        // Its offsets must stay in step with the other three, or the row spacing becomes uneven.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.37799f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.37799f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.36873f, targetFrame.top + targetFrame.height() * 0.55209f, targetFrame.left + targetFrame.width() * 0.36228f, targetFrame.top + targetFrame.height() * 0.56074f, targetFrame.left + targetFrame.width() * 0.36359f, targetFrame.top + targetFrame.height() * 0.57009f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.36489f, targetFrame.top + targetFrame.height() * 0.57944f, targetFrame.left + targetFrame.width() * 0.37344f, targetFrame.top + targetFrame.height() * 0.58595f, targetFrame.left + targetFrame.width() * 0.38270f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.46649f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.46643f, targetFrame.top + targetFrame.height() * 0.58463f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.47568f, targetFrame.top + targetFrame.height() * 0.58480f, targetFrame.left + targetFrame.width() * 0.48332f, targetFrame.top + targetFrame.height() * 0.57735f, targetFrame.left + targetFrame.width() * 0.48348f, targetFrame.top + targetFrame.height() * 0.56800f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.48364f, targetFrame.top + targetFrame.height() * 0.55866f, targetFrame.left + targetFrame.width() * 0.47627f, targetFrame.top + targetFrame.height() * 0.55095f, targetFrame.left + targetFrame.width() * 0.46701f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.46682f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.46662f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.46643f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.38270f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.38279f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.38230f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.38182f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.38133f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.38122f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.38073f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.38025f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.37976f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.37965f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.37916f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.37867f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.37818f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.37799f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.close();
        // This is the third bar of the row, again 0.15082 of the width further right.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.52880f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.52880f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.51955f, targetFrame.top + targetFrame.height() * 0.55209f, targetFrame.left + targetFrame.width() * 0.51310f, targetFrame.top + targetFrame.height() * 0.56074f, targetFrame.left + targetFrame.width() * 0.51440f, targetFrame.top + targetFrame.height() * 0.57009f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.51570f, targetFrame.top + targetFrame.height() * 0.57944f, targetFrame.left + targetFrame.width() * 0.52426f, targetFrame.top + targetFrame.height() * 0.58595f, targetFrame.left + targetFrame.width() * 0.53351f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.61730f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.61725f, targetFrame.top + targetFrame.height() * 0.58463f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.62650f, targetFrame.top + targetFrame.height() * 0.58480f, targetFrame.left + targetFrame.width() * 0.63413f, targetFrame.top + targetFrame.height() * 0.57735f, targetFrame.left + targetFrame.width() * 0.63429f, targetFrame.top + targetFrame.height() * 0.56800f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.63446f, targetFrame.top + targetFrame.height() * 0.55866f, targetFrame.left + targetFrame.width() * 0.62708f, targetFrame.top + targetFrame.height() * 0.55095f, targetFrame.left + targetFrame.width() * 0.61783f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.61764f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.61744f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.61725f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.53351f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.53361f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.53312f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.53263f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.53214f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.53204f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.53155f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.53106f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.53057f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.53047f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.52998f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.52949f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.52900f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.52880f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.close();
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.67962f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.67962f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.67036f, targetFrame.top + targetFrame.height() * 0.55209f, targetFrame.left + targetFrame.width() * 0.66392f, targetFrame.top + targetFrame.height() * 0.56074f, targetFrame.left + targetFrame.width() * 0.66522f, targetFrame.top + targetFrame.height() * 0.57009f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.66652f, targetFrame.top + targetFrame.height() * 0.57944f, targetFrame.left + targetFrame.width() * 0.67507f, targetFrame.top + targetFrame.height() * 0.58595f, targetFrame.left + targetFrame.width() * 0.68433f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.76812f, targetFrame.top + targetFrame.height() * 0.58464f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.76806f, targetFrame.top + targetFrame.height() * 0.58463f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.77731f, targetFrame.top + targetFrame.height() * 0.58480f, targetFrame.left + targetFrame.width() * 0.78495f, targetFrame.top + targetFrame.height() * 0.57735f, targetFrame.left + targetFrame.width() * 0.78511f, targetFrame.top + targetFrame.height() * 0.56800f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.78527f, targetFrame.top + targetFrame.height() * 0.55866f, targetFrame.left + targetFrame.width() * 0.77790f, targetFrame.top + targetFrame.height() * 0.55095f, targetFrame.left + targetFrame.width() * 0.76865f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.76845f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.76826f, targetFrame.top + targetFrame.height() * 0.55078f, targetFrame.left + targetFrame.width() * 0.76806f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.68433f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.68442f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.68393f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.68345f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.68296f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.68285f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.68236f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.68188f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.68139f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.68128f, targetFrame.top + targetFrame.height() * 0.55079f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.68079f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.68030f, targetFrame.top + targetFrame.height() * 0.55076f, targetFrame.left + targetFrame.width() * 0.67981f, targetFrame.top + targetFrame.height() * 0.55077f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.67962f, targetFrame.top + targetFrame.height() * 0.55078f);
        rectanglePath.close();
        // This is a single longer bar on its own row, y 0.63542 to 0.66927, from x 0.21277 to
        // 0.46672. It lines up on the left with the bars above it.
        rectanglePath.moveTo(targetFrame.left + targetFrame.width() * 0.22717f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.22717f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.21792f, targetFrame.top + targetFrame.height() * 0.63673f, targetFrame.left + targetFrame.width() * 0.21147f, targetFrame.top + targetFrame.height() * 0.64537f, targetFrame.left + targetFrame.width() * 0.21277f, targetFrame.top + targetFrame.height() * 0.65472f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.21407f, targetFrame.top + targetFrame.height() * 0.66407f, targetFrame.left + targetFrame.width() * 0.22263f, targetFrame.top + targetFrame.height() * 0.67058f, targetFrame.left + targetFrame.width() * 0.23188f, targetFrame.top + targetFrame.height() * 0.66927f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.44973f, targetFrame.top + targetFrame.height() * 0.66927f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.44967f, targetFrame.top + targetFrame.height() * 0.66927f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.45893f, targetFrame.top + targetFrame.height() * 0.66943f, targetFrame.left + targetFrame.width() * 0.46656f, targetFrame.top + targetFrame.height() * 0.66199f, targetFrame.left + targetFrame.width() * 0.46672f, targetFrame.top + targetFrame.height() * 0.65264f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.46688f, targetFrame.top + targetFrame.height() * 0.64329f, targetFrame.left + targetFrame.width() * 0.45951f, targetFrame.top + targetFrame.height() * 0.63558f, targetFrame.left + targetFrame.width() * 0.45026f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.45006f, targetFrame.top + targetFrame.height() * 0.63541f, targetFrame.left + targetFrame.width() * 0.44987f, targetFrame.top + targetFrame.height() * 0.63541f, targetFrame.left + targetFrame.width() * 0.44967f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.23188f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.23198f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.23149f, targetFrame.top + targetFrame.height() * 0.63540f, targetFrame.left + targetFrame.width() * 0.23100f, targetFrame.top + targetFrame.height() * 0.63539f, targetFrame.left + targetFrame.width() * 0.23051f, targetFrame.top + targetFrame.height() * 0.63541f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.23041f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.22992f, targetFrame.top + targetFrame.height() * 0.63540f, targetFrame.left + targetFrame.width() * 0.22943f, targetFrame.top + targetFrame.height() * 0.63539f, targetFrame.left + targetFrame.width() * 0.22894f, targetFrame.top + targetFrame.height() * 0.63541f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.22884f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.cubicTo(targetFrame.left + targetFrame.width() * 0.22835f, targetFrame.top + targetFrame.height() * 0.63540f, targetFrame.left + targetFrame.width() * 0.22786f, targetFrame.top + targetFrame.height() * 0.63539f, targetFrame.left + targetFrame.width() * 0.22737f, targetFrame.top + targetFrame.height() * 0.63541f);
        rectanglePath.lineTo(targetFrame.left + targetFrame.width() * 0.22717f, targetFrame.top + targetFrame.height() * 0.63542f);
        rectanglePath.close();
        // The Paint is shared through the holder, so reset() returns it to defaults first. Then
        // only the three settings below apply, whatever state an earlier call left behind.
        paint.reset();
        // setFlags replaces the whole flag set, so anti-aliasing is the only flag turned on. This
        // smooths the curved corners at small sizes.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The outlines come from pairs of opposite-wound contours, not from a stroke width. With
        // STROKE, every contour edge would be traced on its own, giving double lines around the
        // card and the small square.
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int, so its top byte is the alpha. For example, 0xFF000000
        // draws opaque black, while a value whose alpha byte is 0 draws nothing.
        paint.setColor(color);
        // The canvas's current matrix and clip apply to this call, and the method does not save or
        // restore canvas state. A null canvas throws NullPointerException here, after the path has
        // already been rebuilt.
        canvas.drawPath(rectanglePath, paint);
    }
}
