package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds static drawing routines that paint a vector icon into a caller's Canvas. Each routine
 * rebuilds its geometry from the frame on every call, so nothing here depends on the canvas size.
 */
public class BMWLIcons {

    /**
     * Every call to drawAwardEmpty reuses these same three objects instead of allocating new ones
     * each frame. So one call must finish before the next starts: both the path and the paint are
     * rewritten from scratch on entry. The path's contents only last until the next call.
     */
    private static class CacheForAwardEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the icon outline in the given color, scaled to the frame. Every point is frame.left +
     * frame.width() * fx and frame.top + frame.height() * fy, so the artwork stretches to any
     * aspect ratio rather than keeping its own proportions. A frame with zero width or height
     * collapses the path to a line and nothing visible is drawn. A frame with right < left or
     * bottom > top gives a negative width or height and mirrors the shape. The color is a packed
     * ARGB int, so an alpha byte of zero paints nothing. A null frame throws at the first
     * frame.left read, and a null canvas throws only at drawPath, after the path is built.
     */
    public static void drawAwardEmpty(Canvas canvas, RectF frame, int color) {
        //// Abstracted Attributes

        Paint paint = CacheForAwardEmpty.paint;

        RectF bezierRect = CacheForAwardEmpty.bezierRect;
        bezierRect.set(frame.left + 23, frame.top + 11, frame.left + 73, frame.top + 85);

        // The cached path still holds the previous call's contours. Without the reset they would
        // pile up, and each draw would also paint every earlier frame's outline.
        Path bezierPath = CacheForAwardEmpty.bezierPath;
        bezierPath.reset();
        // Outer contour of the badge, the part that ends up filled. It runs down the left side,
        // across the bottom and back along the top. Worked numbers: for a frame of (10, 20, 110,
        // 120), width and height are 100, so this start point lands at x = 10 + 100 * 0.29556 =
        // 39.556 and y = 20 + 100 * 0.11460 = 31.46. Under the non-zero fill rule of a new Path,
        // the three later contours wind the other way round and so are cut out as holes. Reversing
        // the point order of any of them would fill that area in.
        bezierPath.moveTo(frame.left + frame.width() * 0.29556f, frame.top + frame.height() * 0.11460f);
        // Several segments like this one move by only a few hundred-thousandths of the frame. At a
        // 100-pixel frame that is well under a pixel, so they barely change the outline. Removing
        // one still shifts where the next curve starts, so the coordinates are kept as they are.
        bezierPath.lineTo(frame.left + frame.width() * 0.29551f, frame.top + frame.height() * 0.11461f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.28818f, frame.top + frame.height() * 0.11604f,
                           frame.left + frame.width() * 0.28293f, frame.top + frame.height() * 0.12255f,
                           frame.left + frame.width() * 0.28306f, frame.top + frame.height() * 0.13004f);
        bezierPath.lineTo(frame.left + frame.width() * 0.28306f, frame.top + frame.height() * 0.18893f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.28306f, frame.top + frame.height() * 0.20077f,
                           frame.left + frame.width() * 0.28692f, frame.top + frame.height() * 0.21183f,
                           frame.left + frame.width() * 0.29316f, frame.top + frame.height() * 0.22272f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.29939f, frame.top + frame.height() * 0.23361f,
                           frame.left + frame.width() * 0.30836f, frame.top + frame.height() * 0.24402f,
                           frame.left + frame.width() * 0.31960f, frame.top + frame.height() * 0.25120f);
        bezierPath.lineTo(frame.left + frame.width() * 0.31965f, frame.top + frame.height() * 0.25125f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.31984f, frame.top + frame.height() * 0.25144f,
                           frame.left + frame.width() * 0.32003f, frame.top + frame.height() * 0.25163f,
                           frame.left + frame.width() * 0.32022f, frame.top + frame.height() * 0.25182f);
        // From here the outline narrows inward toward the neck before widening again around the
        // lower part. These points must stay outside the star contour drawn later, or the hole
        // would cross the outer edge.
        bezierPath.lineTo(frame.left + frame.width() * 0.43403f, frame.top + frame.height() * 0.31829f);
        bezierPath.lineTo(frame.left + frame.width() * 0.43412f, frame.top + frame.height() * 0.31822f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.43014f, frame.top + frame.height() * 0.32113f,
                           frame.left + frame.width() * 0.42778f, frame.top + frame.height() * 0.32578f,
                           frame.left + frame.width() * 0.42778f, frame.top + frame.height() * 0.33072f);
        bezierPath.lineTo(frame.left + frame.width() * 0.42778f, frame.top + frame.height() * 0.36173f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.42778f, frame.top + frame.height() * 0.38557f,
                           frame.left + frame.width() * 0.445f, frame.top + frame.height() * 0.40697f,
                           frame.left + frame.width() * 0.46865f, frame.top + frame.height() * 0.40807f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46849f, frame.top + frame.height() * 0.40839f,
                           frame.left + frame.width() * 0.46832f, frame.top + frame.height() * 0.40871f,
                           frame.left + frame.width() * 0.46816f, frame.top + frame.height() * 0.40903f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46806f, frame.top + frame.height() * 0.40926f,
                           frame.left + frame.width() * 0.46779f, frame.top + frame.height() * 0.40929f,
                           frame.left + frame.width() * 0.46768f, frame.top + frame.height() * 0.40952f);
        bezierPath.lineTo(frame.left + frame.width() * 0.40710f, frame.top + frame.height() * 0.53260f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26864f, frame.top + frame.height() * 0.55336f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26869f, frame.top + frame.height() * 0.55336f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26834f, frame.top + frame.height() * 0.55335f,
                           frame.left + frame.width() * 0.26798f, frame.top + frame.height() * 0.55335f,
                           frame.left + frame.width() * 0.26762f, frame.top + frame.height() * 0.55336f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.25656f, frame.top + frame.height() * 0.55559f,
                           frame.left + frame.width() * 0.24559f, frame.top + frame.height() * 0.56435f,
                           frame.left + frame.width() * 0.24171f, frame.top + frame.height() * 0.57701f);
        bezierPath.lineTo(frame.left + frame.width() * 0.24123f, frame.top + frame.height() * 0.57701f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24110f, frame.top + frame.height() * 0.57735f,
                           frame.left + frame.width() * 0.24135f, frame.top + frame.height() * 0.57763f,
                           frame.left + frame.width() * 0.24123f, frame.top + frame.height() * 0.57797f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24107f, frame.top + frame.height() * 0.57857f,
                           frame.left + frame.width() * 0.24039f, frame.top + frame.height() * 0.57880f,
                           frame.left + frame.width() * 0.24027f, frame.top + frame.height() * 0.57942f);
        bezierPath.lineTo(frame.left + frame.width() * 0.24123f, frame.top + frame.height() * 0.57942f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.23708f, frame.top + frame.height() * 0.59285f,
                           frame.left + frame.width() * 0.24117f, frame.top + frame.height() * 0.60591f,
                           frame.left + frame.width() * 0.24892f, frame.top + frame.height() * 0.61369f);
        bezierPath.lineTo(frame.left + frame.width() * 0.24890f, frame.top + frame.height() * 0.61369f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24908f, frame.top + frame.height() * 0.61369f,
                           frame.left + frame.width() * 0.24925f, frame.top + frame.height() * 0.61369f,
                           frame.left + frame.width() * 0.24943f, frame.top + frame.height() * 0.61369f);
        bezierPath.lineTo(frame.left + frame.width() * 0.34941f, frame.top + frame.height() * 0.71023f);
        bezierPath.lineTo(frame.left + frame.width() * 0.32633f, frame.top + frame.height() * 0.84538f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.32630f, frame.top + frame.height() * 0.84554f,
                           frame.left + frame.width() * 0.32636f, frame.top + frame.height() * 0.84570f,
                           frame.left + frame.width() * 0.32633f, frame.top + frame.height() * 0.84586f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.32401f, frame.top + frame.height() * 0.85838f,
                           frame.left + frame.width() * 0.32887f, frame.top + frame.height() * 0.87146f,
                           frame.left + frame.width() * 0.34027f, frame.top + frame.height() * 0.87868f);
        bezierPath.lineTo(frame.left + frame.width() * 0.33979f, frame.top + frame.height() * 0.87916f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.34023f, frame.top + frame.height() * 0.87949f,
                           frame.left + frame.width() * 0.34079f, frame.top + frame.height() * 0.87935f,
                           frame.left + frame.width() * 0.34124f, frame.top + frame.height() * 0.87965f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.34167f, frame.top + frame.height() * 0.87989f,
                           frame.left + frame.width() * 0.34175f, frame.top + frame.height() * 0.88039f,
                           frame.left + frame.width() * 0.34220f, frame.top + frame.height() * 0.88061f);
        bezierPath.lineTo(frame.left + frame.width() * 0.34268f, frame.top + frame.height() * 0.88013f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.35334f, frame.top + frame.height() * 0.88659f,
                           frame.left + frame.width() * 0.36621f, frame.top + frame.height() * 0.88661f,
                           frame.left + frame.width() * 0.37633f, frame.top + frame.height() * 0.88254f);
        bezierPath.lineTo(frame.left + frame.width() * 0.37644f, frame.top + frame.height() * 0.88251f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.37695f, frame.top + frame.height() * 0.88237f,
                           frame.left + frame.width() * 0.37746f, frame.top + frame.height() * 0.88219f,
                           frame.left + frame.width() * 0.37796f, frame.top + frame.height() * 0.88199f);
        // Bottom centre of the outer contour, at 0.81786 of the height. The star's lowest notch,
        // at about 0.786, sits just above it, leaving a thin filled rim between them.
        bezierPath.lineTo(frame.left + frame.width() * 0.50134f, frame.top + frame.height() * 0.81786f);
        bezierPath.lineTo(frame.left + frame.width() * 0.62538f, frame.top + frame.height() * 0.88206f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.63213f, frame.top + frame.height() * 0.88545f,
                           frame.left + frame.width() * 0.63865f, frame.top + frame.height() * 0.88544f,
                           frame.left + frame.width() * 0.64173f, frame.top + frame.height() * 0.88544f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64976f, frame.top + frame.height() * 0.88544f,
                           frame.left + frame.width() * 0.65492f, frame.top + frame.height() * 0.88280f,
                           frame.left + frame.width() * 0.65856f, frame.top + frame.height() * 0.88158f);
        bezierPath.lineTo(frame.left + frame.width() * 0.65861f, frame.top + frame.height() * 0.88156f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.66021f, frame.top + frame.height() * 0.88097f,
                           frame.left + frame.width() * 0.66170f, frame.top + frame.height() * 0.88013f,
                           frame.left + frame.width() * 0.66303f, frame.top + frame.height() * 0.87905f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67324f, frame.top + frame.height() * 0.87137f,
                           frame.left + frame.width() * 0.67900f, frame.top + frame.height() * 0.85909f,
                           frame.left + frame.width() * 0.67635f, frame.top + frame.height() * 0.84586f);
        bezierPath.lineTo(frame.left + frame.width() * 0.67683f, frame.top + frame.height() * 0.84586f);
        bezierPath.lineTo(frame.left + frame.width() * 0.67635f, frame.top + frame.height() * 0.84441f);
        bezierPath.lineTo(frame.left + frame.width() * 0.65375f, frame.top + frame.height() * 0.71023f);
        bezierPath.lineTo(frame.left + frame.width() * 0.75375f, frame.top + frame.height() * 0.61369f);
        bezierPath.lineTo(frame.left + frame.width() * 0.75383f, frame.top + frame.height() * 0.61361f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.75561f, frame.top + frame.height() * 0.61183f,
                           frame.left + frame.width() * 0.75693f, frame.top + frame.height() * 0.60963f,
                           frame.left + frame.width() * 0.75767f, frame.top + frame.height() * 0.60721f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.75979f, frame.top + frame.height() * 0.60083f,
                           frame.left + frame.width() * 0.76265f, frame.top + frame.height() * 0.58968f,
                           frame.left + frame.width() * 0.75760f, frame.top + frame.height() * 0.57701f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.75268f, frame.top + frame.height() * 0.56467f,
                           frame.left + frame.width() * 0.74247f, frame.top + frame.height() * 0.55656f,
                           frame.left + frame.width() * 0.73164f, frame.top + frame.height() * 0.55384f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73171f, frame.top + frame.height() * 0.55386f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.73111f, frame.top + frame.height() * 0.55367f,
                           frame.left + frame.width() * 0.73050f, frame.top + frame.height() * 0.55351f,
                           frame.left + frame.width() * 0.72989f, frame.top + frame.height() * 0.55339f);
        bezierPath.lineTo(frame.left + frame.width() * 0.59125f, frame.top + frame.height() * 0.53260f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53115f, frame.top + frame.height() * 0.40952f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.53105f, frame.top + frame.height() * 0.40929f,
                           frame.left + frame.width() * 0.53077f, frame.top + frame.height() * 0.40926f,
                           frame.left + frame.width() * 0.53067f, frame.top + frame.height() * 0.40903f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.53036f, frame.top + frame.height() * 0.40838f,
                           frame.left + frame.width() * 0.53004f, frame.top + frame.height() * 0.40772f,
                           frame.left + frame.width() * 0.52971f, frame.top + frame.height() * 0.40710f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55095f, frame.top + frame.height() * 0.40358f,
                           frame.left + frame.width() * 0.56625f, frame.top + frame.height() * 0.38395f,
                           frame.left + frame.width() * 0.56625f, frame.top + frame.height() * 0.36173f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56625f, frame.top + frame.height() * 0.33084f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56625f, frame.top + frame.height() * 0.33096f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.56625f, frame.top + frame.height() * 0.32677f,
                           frame.left + frame.width() * 0.56455f, frame.top + frame.height() * 0.32276f,
                           frame.left + frame.width() * 0.56155f, frame.top + frame.height() * 0.31984f);
        bezierPath.lineTo(frame.left + frame.width() * 0.67683f, frame.top + frame.height() * 0.25168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.67672f, frame.top + frame.height() * 0.25174f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67719f, frame.top + frame.height() * 0.25147f,
                           frame.left + frame.width() * 0.67764f, frame.top + frame.height() * 0.25118f,
                           frame.left + frame.width() * 0.67807f, frame.top + frame.height() * 0.25086f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68842f, frame.top + frame.height() * 0.24359f,
                           frame.left + frame.width() * 0.69643f, frame.top + frame.height() * 0.23392f,
                           frame.left + frame.width() * 0.70279f, frame.top + frame.height() * 0.22320f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70915f, frame.top + frame.height() * 0.21249f,
                           frame.left + frame.width() * 0.71385f, frame.top + frame.height() * 0.20129f,
                           frame.left + frame.width() * 0.71385f, frame.top + frame.height() * 0.18893f);
        bezierPath.lineTo(frame.left + frame.width() * 0.71385f, frame.top + frame.height() * 0.13005f);
        bezierPath.lineTo(frame.left + frame.width() * 0.71385f, frame.top + frame.height() * 0.13005f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.71385f, frame.top + frame.height() * 0.12152f,
                           frame.left + frame.width() * 0.70696f, frame.top + frame.height() * 0.11460f,
                           frame.left + frame.width() * 0.69846f, frame.top + frame.height() * 0.11460f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49845f, frame.top + frame.height() * 0.11460f);
        bezierPath.lineTo(frame.left + frame.width() * 0.29845f, frame.top + frame.height() * 0.11460f);
        bezierPath.lineTo(frame.left + frame.width() * 0.29853f, frame.top + frame.height() * 0.11460f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.29808f, frame.top + frame.height() * 0.11458f,
                           frame.left + frame.width() * 0.29764f, frame.top + frame.height() * 0.11458f,
                           frame.left + frame.width() * 0.29719f, frame.top + frame.height() * 0.11459f);
        bezierPath.lineTo(frame.left + frame.width() * 0.29709f, frame.top + frame.height() * 0.11460f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.29664f, frame.top + frame.height() * 0.11458f,
                           frame.left + frame.width() * 0.29619f, frame.top + frame.height() * 0.11458f,
                           frame.left + frame.width() * 0.29575f, frame.top + frame.height() * 0.11459f);
        bezierPath.lineTo(frame.left + frame.width() * 0.29556f, frame.top + frame.height() * 0.11460f);
        // Closing joins the last point back to the start at (0.29556, 0.11460), which sits only a
        // hair away. After this, moveTo begins an independent contour rather than drawing a line
        // from here.
        bezierPath.close();
        // Second contour: the band inside the top of the badge. It runs clockwise on screen,
        // opposite to the outer contour, so it is left unpainted. Its top edge at 0.14549 sits
        // below the outer top at 0.11460, keeping a filled strip of about 3% of the height.
        bezierPath.moveTo(frame.left + frame.width() * 0.31383f, frame.top + frame.height() * 0.14549f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49845f, frame.top + frame.height() * 0.14549f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68308f, frame.top + frame.height() * 0.14549f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68308f, frame.top + frame.height() * 0.18893f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68308f, frame.top + frame.height() * 0.19202f,
                           frame.left + frame.width() * 0.68076f, frame.top + frame.height() * 0.19984f,
                           frame.left + frame.width() * 0.67635f, frame.top + frame.height() * 0.20727f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67218f, frame.top + frame.height() * 0.21429f,
                           frame.left + frame.width() * 0.66650f, frame.top + frame.height() * 0.22082f,
                           frame.left + frame.width() * 0.66144f, frame.top + frame.height() * 0.22465f);
        bezierPath.lineTo(frame.left + frame.width() * 0.66096f, frame.top + frame.height() * 0.22465f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52009f, frame.top + frame.height() * 0.30815f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52020f, frame.top + frame.height() * 0.30809f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.51973f, frame.top + frame.height() * 0.30836f,
                           frame.left + frame.width() * 0.51928f, frame.top + frame.height() * 0.30866f,
                           frame.left + frame.width() * 0.51885f, frame.top + frame.height() * 0.30897f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.50997f, frame.top + frame.height() * 0.31522f,
                           frame.left + frame.width() * 0.48838f, frame.top + frame.height() * 0.31522f,
                           frame.left + frame.width() * 0.47970f, frame.top + frame.height() * 0.30912f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47972f, frame.top + frame.height() * 0.30913f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47929f, frame.top + frame.height() * 0.30881f,
                           frame.left + frame.width() * 0.47885f, frame.top + frame.height() * 0.30851f,
                           frame.left + frame.width() * 0.47839f, frame.top + frame.height() * 0.30823f);
        bezierPath.lineTo(frame.left + frame.width() * 0.33595f, frame.top + frame.height() * 0.22513f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.33579f, frame.top + frame.height() * 0.22503f,
                           frame.left + frame.width() * 0.33563f, frame.top + frame.height() * 0.22476f,
                           frame.left + frame.width() * 0.33547f, frame.top + frame.height() * 0.22465f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.32992f, frame.top + frame.height() * 0.22095f,
                           frame.left + frame.width() * 0.32412f, frame.top + frame.height() * 0.21433f,
                           frame.left + frame.width() * 0.32008f, frame.top + frame.height() * 0.20727f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.31593f, frame.top + frame.height() * 0.20002f,
                           frame.left + frame.width() * 0.31383f, frame.top + frame.height() * 0.19254f,
                           frame.left + frame.width() * 0.31383f, frame.top + frame.height() * 0.18893f);
        bezierPath.lineTo(frame.left + frame.width() * 0.31383f, frame.top + frame.height() * 0.14549f);
        bezierPath.close();
        // Third contour: a small rounded box, about 0.077 of the width by 0.031 of the height. It
        // is cut out of the filled neck between the upper band and the star. It also winds
        // clockwise, so it is a hole.
        bezierPath.moveTo(frame.left + frame.width() * 0.45855f, frame.top + frame.height() * 0.34629f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53548f, frame.top + frame.height() * 0.34629f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53548f, frame.top + frame.height() * 0.36173f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.53548f, frame.top + frame.height() * 0.37123f,
                           frame.left + frame.width() * 0.52913f, frame.top + frame.height() * 0.37718f,
                           frame.left + frame.width() * 0.52297f, frame.top + frame.height() * 0.37718f);
        bezierPath.lineTo(frame.left + frame.width() * 0.47057f, frame.top + frame.height() * 0.37718f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46441f, frame.top + frame.height() * 0.37718f,
                           frame.left + frame.width() * 0.45855f, frame.top + frame.height() * 0.37123f,
                           frame.left + frame.width() * 0.45855f, frame.top + frame.height() * 0.36173f);
        bezierPath.lineTo(frame.left + frame.width() * 0.45855f, frame.top + frame.height() * 0.34629f);
        bezierPath.close();
        // Fourth contour: the star-shaped cutout. It starts at its top point (0.49942, 0.42158)
        // and goes right, down, left and back up. That is the same clockwise direction as the
        // other holes. Its widest span, 0.27 to 0.73, stays inside the outer body, which spans
        // about 0.24 to 0.76 at that height.
        bezierPath.moveTo(frame.left + frame.width() * 0.49942f, frame.top + frame.height() * 0.42158f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.50113f, frame.top + frame.height() * 0.42158f,
                           frame.left + frame.width() * 0.50260f, frame.top + frame.height() * 0.42166f,
                           frame.left + frame.width() * 0.50278f, frame.top + frame.height() * 0.42207f);
        bezierPath.lineTo(frame.left + frame.width() * 0.50283f, frame.top + frame.height() * 0.42212f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.50302f, frame.top + frame.height() * 0.42231f,
                           frame.left + frame.width() * 0.50321f, frame.top + frame.height() * 0.42250f,
                           frame.left + frame.width() * 0.50341f, frame.top + frame.height() * 0.42269f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56769f, frame.top + frame.height() * 0.55384f);
        bezierPath.lineTo(frame.left + frame.width() * 0.56767f, frame.top + frame.height() * 0.55379f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.56983f, frame.top + frame.height() * 0.55845f,
                           frame.left + frame.width() * 0.57415f, frame.top + frame.height() * 0.56172f,
                           frame.left + frame.width() * 0.57921f, frame.top + frame.height() * 0.56252f);
        bezierPath.lineTo(frame.left + frame.width() * 0.72394f, frame.top + frame.height() * 0.58376f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.72542f, frame.top + frame.height() * 0.58413f,
                           frame.left + frame.width() * 0.72751f, frame.top + frame.height() * 0.58500f,
                           frame.left + frame.width() * 0.72875f, frame.top + frame.height() * 0.58811f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.72958f, frame.top + frame.height() * 0.59019f,
                           frame.left + frame.width() * 0.72875f, frame.top + frame.height() * 0.59296f,
                           frame.left + frame.width() * 0.72827f, frame.top + frame.height() * 0.59535f);
        bezierPath.lineTo(frame.left + frame.width() * 0.62634f, frame.top + frame.height() * 0.69333f);
        bezierPath.lineTo(frame.left + frame.width() * 0.62641f, frame.top + frame.height() * 0.69327f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.62254f, frame.top + frame.height() * 0.69677f,
                           frame.left + frame.width() * 0.62070f, frame.top + frame.height() * 0.70200f,
                           frame.left + frame.width() * 0.62151f, frame.top + frame.height() * 0.70717f);
        bezierPath.lineTo(frame.left + frame.width() * 0.64654f, frame.top + frame.height() * 0.85069f);
        bezierPath.lineTo(frame.left + frame.width() * 0.64654f, frame.top + frame.height() * 0.85060f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64652f, frame.top + frame.height() * 0.85105f,
                           frame.left + frame.width() * 0.64651f, frame.top + frame.height() * 0.85150f,
                           frame.left + frame.width() * 0.64653f, frame.top + frame.height() * 0.85195f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64638f, frame.top + frame.height() * 0.85149f,
                           frame.left + frame.width() * 0.64577f, frame.top + frame.height() * 0.85261f,
                           frame.left + frame.width() * 0.64558f, frame.top + frame.height() * 0.85310f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64438f, frame.top + frame.height() * 0.85351f,
                           frame.left + frame.width() * 0.64238f, frame.top + frame.height() * 0.85455f,
                           frame.left + frame.width() * 0.64173f, frame.top + frame.height() * 0.85455f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.63865f, frame.top + frame.height() * 0.85455f,
                           frame.left + frame.width() * 0.63873f, frame.top + frame.height() * 0.85425f,
                           frame.left + frame.width() * 0.63933f, frame.top + frame.height() * 0.85455f);
        bezierPath.lineTo(frame.left + frame.width() * 0.50855f, frame.top + frame.height() * 0.78649f);
        bezierPath.lineTo(frame.left + frame.width() * 0.50857f, frame.top + frame.height() * 0.78650f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.50418f, frame.top + frame.height() * 0.78425f,
                           frame.left + frame.width() * 0.49898f, frame.top + frame.height() * 0.78425f,
                           frame.left + frame.width() * 0.49459f, frame.top + frame.height() * 0.78650f);
        bezierPath.lineTo(frame.left + frame.width() * 0.36528f, frame.top + frame.height() * 0.85407f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36496f, frame.top + frame.height() * 0.85419f,
                           frame.left + frame.width() * 0.36507f, frame.top + frame.height() * 0.85396f,
                           frame.left + frame.width() * 0.36480f, frame.top + frame.height() * 0.85407f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36114f, frame.top + frame.height() * 0.85543f,
                           frame.left + frame.width() * 0.35969f, frame.top + frame.height() * 0.85541f,
                           frame.left + frame.width() * 0.35854f, frame.top + frame.height() * 0.85455f);
        bezierPath.lineTo(frame.left + frame.width() * 0.35847f, frame.top + frame.height() * 0.85449f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.35787f, frame.top + frame.height() * 0.85395f,
                           frame.left + frame.width() * 0.35722f, frame.top + frame.height() * 0.85347f,
                           frame.left + frame.width() * 0.35653f, frame.top + frame.height() * 0.85304f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.35655f, frame.top + frame.height() * 0.85278f,
                           frame.left + frame.width() * 0.35643f, frame.top + frame.height() * 0.85212f,
                           frame.left + frame.width() * 0.35662f, frame.top + frame.height() * 0.85117f);
        bezierPath.lineTo(frame.left + frame.width() * 0.35662f, frame.top + frame.height() * 0.85120f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.35662f, frame.top + frame.height() * 0.85102f,
                           frame.left + frame.width() * 0.35662f, frame.top + frame.height() * 0.85084f,
                           frame.left + frame.width() * 0.35662f, frame.top + frame.height() * 0.85066f);
        bezierPath.lineTo(frame.left + frame.width() * 0.38114f, frame.top + frame.height() * 0.70733f);
        bezierPath.lineTo(frame.left + frame.width() * 0.38115f, frame.top + frame.height() * 0.70731f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.38214f, frame.top + frame.height() * 0.70218f,
                           frame.left + frame.width() * 0.38048f, frame.top + frame.height() * 0.69688f,
                           frame.left + frame.width() * 0.37673f, frame.top + frame.height() * 0.69325f);
        bezierPath.lineTo(frame.left + frame.width() * 0.27104f, frame.top + frame.height() * 0.59197f);
        bezierPath.lineTo(frame.left + frame.width() * 0.27056f, frame.top + frame.height() * 0.59149f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26982f, frame.top + frame.height() * 0.59058f,
                           frame.left + frame.width() * 0.26922f, frame.top + frame.height() * 0.58907f,
                           frame.left + frame.width() * 0.26960f, frame.top + frame.height() * 0.58811f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26955f, frame.top + frame.height() * 0.58820f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26996f, frame.top + frame.height() * 0.58740f,
                           frame.left + frame.width() * 0.27030f, frame.top + frame.height() * 0.58656f,
                           frame.left + frame.width() * 0.27056f, frame.top + frame.height() * 0.58570f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.27078f, frame.top + frame.height() * 0.58457f,
                           frame.left + frame.width() * 0.27049f, frame.top + frame.height() * 0.58446f,
                           frame.left + frame.width() * 0.27393f, frame.top + frame.height() * 0.58376f);
        bezierPath.lineTo(frame.left + frame.width() * 0.41912f, frame.top + frame.height() * 0.56253f);
        bezierPath.lineTo(frame.left + frame.width() * 0.41915f, frame.top + frame.height() * 0.56252f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.42420f, frame.top + frame.height() * 0.56172f,
                           frame.left + frame.width() * 0.42852f, frame.top + frame.height() * 0.55845f,
                           frame.left + frame.width() * 0.43068f, frame.top + frame.height() * 0.55379f);
        // Left edge of the star's upper arm, climbing back to the top point. The short curves
        // after it meet the start coordinates exactly, so close() adds no visible segment.
        bezierPath.lineTo(frame.left + frame.width() * 0.49509f, frame.top + frame.height() * 0.42255f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49514f, frame.top + frame.height() * 0.42250f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.49533f, frame.top + frame.height() * 0.42231f,
                           frame.left + frame.width() * 0.49552f, frame.top + frame.height() * 0.42212f,
                           frame.left + frame.width() * 0.49571f, frame.top + frame.height() * 0.42192f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.49575f, frame.top + frame.height() * 0.42166f,
                           frame.left + frame.width() * 0.49770f, frame.top + frame.height() * 0.42158f,
                           frame.left + frame.width() * 0.49942f, frame.top + frame.height() * 0.42158f);
        bezierPath.close();

        //// Drawing
        paint.reset();
        // The shared paint was reset just above, so style or color left from an earlier call
        // cannot carry over. setFlags replaces the whole flag set, which turns on anti-aliasing
        // alone.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL paints the area enclosed by the path. With STROKE only the contour edges would be
        // drawn, and the holes would show as outlines instead of gaps.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Drawing uses the canvas's current matrix and clip as the caller left them. The frame
        // coordinates are therefore in that transformed space, not necessarily screen pixels.
        canvas.drawPath(bezierPath, paint);
    }
}
