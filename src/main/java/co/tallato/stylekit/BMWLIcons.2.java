package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers. Each one builds its path from fractions of the frame it is given, so the
 * same code draws the icon at any size.
 */
public class BMWLIcons {
    /**
     * Holds one Paint, RectF and Path for every call of drawMultipleTicketsFilled. Drawing then
     * allocates nothing per frame. The price is that calls share this state, so they must not run
     * at the same time on different threads.
     */
    private static class CacheForMultipleTicketsFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a multiple-tickets icon of one color into frame, scaled so that the art's 0..1
     * coordinates span frame's width and height. A non-square frame stretches the icon rather than
     * letting it keep its proportions. A frame of zero width or height collapses every point onto
     * one edge, so nothing shows.
     */
    public static void drawMultipleTicketsFilled(Canvas canvas, RectF frame, int color) {
        // The paint is taken from the cache and fully reconfigured below, so nothing here depends
        // on how an earlier caller left it.
        Paint paint = CacheForMultipleTicketsFilled.paint;
        RectF bezierRect = CacheForMultipleTicketsFilled.bezierRect;
        bezierRect.set(frame.left+5, frame.top+11, frame.left +90, frame.top +85);
        Path bezierPath = CacheForMultipleTicketsFilled.bezierPath;
        // The cached path still holds the previous call's contours, so it must be emptied first.
        // Without this, each draw would add another copy of the icon on top. Reset leaves the fill
        // type alone, and this method never sets it, so overlapping contours are filled by the
        // default winding rule.
        bezierPath.reset();
        // Every point is frame.left + width * fx, frame.top + height * fy. For a frame at (10, 20)
        // that is 200 wide and 100 tall, this start point is 10 + 200 * 0.66736 = 143.472 and 20 +
        // 100 * 0.11458 = 31.458.
        bezierPath.moveTo(frame.left +frame.width()*0.66736f, frame.top +frame.height()*0.11458f);
        bezierPath.cubicTo(frame.left +frame.width()*0.65775f, frame.top +frame.height()*0.11458f, frame.left +frame.width()*0.64847f, frame.top +frame.height()*0.11817f, frame.left +frame.width()*0.64146f, frame.top +frame.height()*0.12517f);
        bezierPath.lineTo(frame.left +frame.width()*0.6191f, frame.top +frame.height()*0.14751f);
        bezierPath.lineTo(frame.left +frame.width()*0.66736f, frame.top +frame.height()*0.19572f);
        bezierPath.cubicTo(frame.left +frame.width()*0.68425f, frame.top +frame.height()*0.21262f, frame.left +frame.width()*0.68898f, frame.top +frame.height()*0.23796f, frame.left +frame.width()*0.67913f, frame.top +frame.height()*0.25922f);
        bezierPath.cubicTo(frame.left +frame.width()*0.68655f, frame.top +frame.height()*0.2558f, frame.left +frame.width()*0.69446f, frame.top +frame.height()*0.25452f, frame.left +frame.width()*0.70267f, frame.top +frame.height()*0.25452f);
        bezierPath.cubicTo(frame.left +frame.width()*0.71781f, frame.top +frame.height()*0.25452f, frame.left +frame.width()*0.73211f, frame.top +frame.height()*0.26033f, frame.left +frame.width()*0.74269f, frame.top +frame.height()*0.27098f);
        bezierPath.lineTo(frame.left +frame.width()*0.82156f, frame.top +frame.height()*0.34977f);
        bezierPath.cubicTo(frame.left +frame.width()*0.8357f, frame.top +frame.height()*0.36383f, frame.left +frame.width()*0.8433f, frame.top +frame.height()*0.38216f, frame.left +frame.width()*0.84333f, frame.top +frame.height()*0.4021f);
        bezierPath.cubicTo(frame.left +frame.width()*0.84337f, frame.top +frame.height()*0.42208f, frame.left +frame.width()*0.83572f, frame.top +frame.height()*0.44087f, frame.left +frame.width()*0.82156f, frame.top +frame.height()*0.45502f);
        bezierPath.lineTo(frame.left +frame.width()*0.7527f, frame.top +frame.height()*0.52381f);
        bezierPath.lineTo(frame.left +frame.width()*0.72092f, frame.top +frame.height()*0.55615f);
        bezierPath.lineTo(frame.left +frame.width()*0.42429f, frame.top +frame.height()*0.8519f);
        bezierPath.lineTo(frame.left +frame.width()*0.42782f, frame.top +frame.height()*0.85543f);
        bezierPath.cubicTo(frame.left +frame.width()*0.43483f, frame.top +frame.height()*0.86245f, frame.left +frame.width()*0.44438f, frame.top +frame.height()*0.8666f, frame.left +frame.width()*0.45431f, frame.top +frame.height()*0.8666f);
        bezierPath.cubicTo(frame.left +frame.width()*0.46421f, frame.top +frame.height()*0.8666f, frame.left +frame.width()*0.4732f, frame.top +frame.height()*0.86302f, frame.left +frame.width()*0.4802f, frame.top +frame.height()*0.85602f);
        bezierPath.lineTo(frame.left +frame.width()*0.92691f, frame.top +frame.height()*0.40975f);
        bezierPath.cubicTo(frame.left +frame.width()*0.93391f, frame.top +frame.height()*0.40275f, frame.left +frame.width()*0.9375f, frame.top +frame.height()*0.39377f, frame.left +frame.width()*0.9375f, frame.top +frame.height()*0.38388f);
        bezierPath.cubicTo(frame.left +frame.width()*0.9375f, frame.top +frame.height()*0.37398f, frame.left +frame.width()*0.93391f, frame.top +frame.height()*0.36442f, frame.left +frame.width()*0.92691f, frame.top +frame.height()*0.35742f);
        bezierPath.lineTo(frame.left +frame.width()*0.84745f, frame.top +frame.height()*0.27863f);
        bezierPath.cubicTo(frame.left +frame.width()*0.84135f, frame.top +frame.height()*0.27251f, frame.left +frame.width()*0.83188f, frame.top +frame.height()*0.27127f, frame.left +frame.width()*0.8245f, frame.top +frame.height()*0.27569f);
        bezierPath.cubicTo(frame.left +frame.width()*0.81073f, frame.top +frame.height()*0.28395f, frame.left +frame.width()*0.79232f, frame.top +frame.height()*0.28172f, frame.left +frame.width()*0.78095f, frame.top +frame.height()*0.2704f);
        bezierPath.cubicTo(frame.left +frame.width()*0.76933f, frame.top +frame.height()*0.25877f, frame.left +frame.width()*0.76712f, frame.top +frame.height()*0.24105f, frame.left +frame.width()*0.77565f, frame.top +frame.height()*0.22689f);
        bezierPath.cubicTo(frame.left +frame.width()*0.7801f, frame.top +frame.height()*0.21947f, frame.left +frame.width()*0.77883f, frame.top +frame.height()*0.21007f, frame.left +frame.width()*0.77271f, frame.top +frame.height()*0.20396f);
        bezierPath.lineTo(frame.left +frame.width()*0.69384f, frame.top +frame.height()*0.12517f);
        bezierPath.cubicTo(frame.left +frame.width()*0.68684f, frame.top +frame.height()*0.11817f, frame.left +frame.width()*0.67697f, frame.top +frame.height()*0.11458f, frame.left +frame.width()*0.66736f, frame.top +frame.height()*0.11458f);
        // The last cubic already ends at this contour's start point, so close adds no visible
        // segment. It only marks the contour as closed before the next moveTo.
        bezierPath.close();
        // A moveTo without a preceding lineTo starts a separate contour. Under the winding rule,
        // the overlap between this contour and the first one is filled once, with no double
        // drawing.
        bezierPath.moveTo(frame.left +frame.width()*0.53611f, frame.top +frame.height()*0.1334f);
        bezierPath.cubicTo(frame.left +frame.width()*0.52649f, frame.top +frame.height()*0.1334f, frame.left +frame.width()*0.51663f, frame.top +frame.height()*0.13639f, frame.left +frame.width()*0.50963f, frame.top +frame.height()*0.14339f);
        bezierPath.lineTo(frame.left +frame.width()*0.44018f, frame.top +frame.height()*0.21277f);
        bezierPath.cubicTo(frame.left +frame.width()*0.44137f, frame.top +frame.height()*0.21351f, frame.left +frame.width()*0.44268f, frame.top +frame.height()*0.21409f, frame.left +frame.width()*0.44371f, frame.top +frame.height()*0.21513f);
        bezierPath.lineTo(frame.left +frame.width()*0.45725f, frame.top +frame.height()*0.22865f);
        bezierPath.cubicTo(frame.left +frame.width()*0.46461f, frame.top +frame.height()*0.23601f, frame.left +frame.width()*0.46461f, frame.top +frame.height()*0.24775f, frame.left +frame.width()*0.45725f, frame.top +frame.height()*0.25511f);
        bezierPath.cubicTo(frame.left +frame.width()*0.45358f, frame.top +frame.height()*0.25878f, frame.left +frame.width()*0.44853f, frame.top +frame.height()*0.2604f, frame.left +frame.width()*0.44371f, frame.top +frame.height()*0.2604f);
        bezierPath.cubicTo(frame.left +frame.width()*0.43889f, frame.top +frame.height()*0.2604f, frame.left +frame.width()*0.43444f, frame.top +frame.height()*0.25878f, frame.left +frame.width()*0.43076f, frame.top +frame.height()*0.25511f);
        bezierPath.lineTo(frame.left +frame.width()*0.41723f, frame.top +frame.height()*0.24159f);
        bezierPath.cubicTo(frame.left +frame.width()*0.41621f, frame.top +frame.height()*0.24057f, frame.left +frame.width()*0.41561f, frame.top +frame.height()*0.23922f, frame.left +frame.width()*0.41487f, frame.top +frame.height()*0.23806f);
        bezierPath.lineTo(frame.left +frame.width()*0.06292f, frame.top +frame.height()*0.58967f);
        bezierPath.cubicTo(frame.left +frame.width()*0.04848f, frame.top +frame.height()*0.60413f, frame.left +frame.width()*0.04846f, frame.top +frame.height()*0.62756f, frame.left +frame.width()*0.06292f, frame.top +frame.height()*0.642f);
        bezierPath.lineTo(frame.left +frame.width()*0.14238f, frame.top +frame.height()*0.72078f);
        bezierPath.cubicTo(frame.left +frame.width()*0.1485f, frame.top +frame.height()*0.72692f, frame.left +frame.width()*0.15791f, frame.top +frame.height()*0.72818f, frame.left +frame.width()*0.16533f, frame.top +frame.height()*0.72372f);
        bezierPath.cubicTo(frame.left +frame.width()*0.17908f, frame.top +frame.height()*0.71545f, frame.left +frame.width()*0.19749f, frame.top +frame.height()*0.71765f, frame.left +frame.width()*0.20888f, frame.top +frame.height()*0.72902f);
        bezierPath.cubicTo(frame.left +frame.width()*0.2205f, frame.top +frame.height()*0.74062f, frame.left +frame.width()*0.22271f, frame.top +frame.height()*0.75834f, frame.left +frame.width()*0.21418f, frame.top +frame.height()*0.77253f);
        bezierPath.cubicTo(frame.left +frame.width()*0.20974f, frame.top +frame.height()*0.77994f, frame.left +frame.width()*0.21102f, frame.top +frame.height()*0.78934f, frame.left +frame.width()*0.21712f, frame.top +frame.height()*0.79546f);
        bezierPath.lineTo(frame.left +frame.width()*0.29599f, frame.top +frame.height()*0.87425f);
        bezierPath.cubicTo(frame.left +frame.width()*0.30299f, frame.top +frame.height()*0.88126f, frame.left +frame.width()*0.31255f, frame.top +frame.height()*0.88542f, frame.left +frame.width()*0.32247f, frame.top +frame.height()*0.88542f);
        bezierPath.cubicTo(frame.left +frame.width()*0.3324f, frame.top +frame.height()*0.88542f, frame.left +frame.width()*0.34138f, frame.top +frame.height()*0.88183f, frame.left +frame.width()*0.34837f, frame.top +frame.height()*0.87483f);
        bezierPath.lineTo(frame.left +frame.width()*0.70032f, frame.top +frame.height()*0.52264f);
        bezierPath.cubicTo(frame.left +frame.width()*0.69936f, frame.top +frame.height()*0.52198f, frame.left +frame.width()*0.69824f, frame.top +frame.height()*0.52174f, frame.left +frame.width()*0.69737f, frame.top +frame.height()*0.52087f);
        bezierPath.lineTo(frame.left +frame.width()*0.68443f, frame.top +frame.height()*0.50735f);
        bezierPath.cubicTo(frame.left +frame.width()*0.67706f, frame.top +frame.height()*0.49999f, frame.left +frame.width()*0.67706f, frame.top +frame.height()*0.48825f, frame.left +frame.width()*0.68443f, frame.top +frame.height()*0.48089f);
        bezierPath.cubicTo(frame.left +frame.width()*0.69179f, frame.top +frame.height()*0.47353f, frame.left +frame.width()*0.70355f, frame.top +frame.height()*0.47353f, frame.left +frame.width()*0.71091f, frame.top +frame.height()*0.48089f);
        bezierPath.lineTo(frame.left +frame.width()*0.72445f, frame.top +frame.height()*0.49441f);
        bezierPath.cubicTo(frame.left +frame.width()*0.72531f, frame.top +frame.height()*0.49526f, frame.left +frame.width()*0.72553f, frame.top +frame.height()*0.49638f, frame.left +frame.width()*0.72621f, frame.top +frame.height()*0.49735f);
        bezierPath.lineTo(frame.left +frame.width()*0.79507f, frame.top +frame.height()*0.42856f);
        bezierPath.cubicTo(frame.left +frame.width()*0.8021f, frame.top +frame.height()*0.42152f, frame.left +frame.width()*0.80569f, frame.top +frame.height()*0.412f, frame.left +frame.width()*0.80567f, frame.top +frame.height()*0.4021f);
        bezierPath.cubicTo(frame.left +frame.width()*0.80565f, frame.top +frame.height()*0.39222f, frame.left +frame.width()*0.80206f, frame.top +frame.height()*0.38317f, frame.left +frame.width()*0.79507f, frame.top +frame.height()*0.37623f);
        bezierPath.lineTo(frame.left +frame.width()*0.71621f, frame.top +frame.height()*0.29744f);
        bezierPath.cubicTo(frame.left +frame.width()*0.71012f, frame.top +frame.height()*0.29133f, frame.left +frame.width()*0.70007f, frame.top +frame.height()*0.29004f, frame.left +frame.width()*0.69267f, frame.top +frame.height()*0.2945f);
        bezierPath.cubicTo(frame.left +frame.width()*0.6789f, frame.top +frame.height()*0.30274f, frame.left +frame.width()*0.66049f, frame.top +frame.height()*0.30061f, frame.left +frame.width()*0.64911f, frame.top +frame.height()*0.28921f);
        bezierPath.cubicTo(frame.left +frame.width()*0.63747f, frame.top +frame.height()*0.2776f, frame.left +frame.width()*0.63529f, frame.top +frame.height()*0.25991f, frame.left +frame.width()*0.64382f, frame.top +frame.height()*0.2457f);
        bezierPath.cubicTo(frame.left +frame.width()*0.64826f, frame.top +frame.height()*0.23829f, frame.left +frame.width()*0.64698f, frame.top +frame.height()*0.22889f, frame.left +frame.width()*0.64087f, frame.top +frame.height()*0.22277f);
        bezierPath.lineTo(frame.left +frame.width()*0.56201f, frame.top +frame.height()*0.14339f);
        bezierPath.cubicTo(frame.left +frame.width()*0.555f, frame.top +frame.height()*0.13639f, frame.left +frame.width()*0.54573f, frame.top +frame.height()*0.1334f, frame.left +frame.width()*0.53611f, frame.top +frame.height()*0.1334f);
        // The two large contours end here. The four that follow are small closed shapes, all with
        // the same outline.
        bezierPath.close();
        // The four small contours below share one outline, each shifted about 0.0535 of the frame
        // along both axes from the one before. Their start points are (0.48373, 0.26275),
        // (0.53729, 0.31626), (0.59026, 0.36918) and (0.64382, 0.42268), which places them on a
        // diagonal. If one of them is moved, the others need the same shift to keep the spacing
        // even.
        bezierPath.moveTo(frame.left +frame.width()*0.48373f, frame.top +frame.height()*0.26275f);
        bezierPath.cubicTo(frame.left +frame.width()*0.48855f, frame.top +frame.height()*0.26275f, frame.left +frame.width()*0.49359f, frame.top +frame.height()*0.26437f, frame.left +frame.width()*0.49727f, frame.top +frame.height()*0.26804f);
        bezierPath.lineTo(frame.left +frame.width()*0.51022f, frame.top +frame.height()*0.28157f);
        bezierPath.cubicTo(frame.left +frame.width()*0.51756f, frame.top +frame.height()*0.28892f, frame.left +frame.width()*0.51756f, frame.top +frame.height()*0.30069f, frame.left +frame.width()*0.51022f, frame.top +frame.height()*0.30803f);
        bezierPath.cubicTo(frame.left +frame.width()*0.50654f, frame.top +frame.height()*0.3117f, frame.left +frame.width()*0.50209f, frame.top +frame.height()*0.31391f, frame.left +frame.width()*0.49727f, frame.top +frame.height()*0.31391f);
        bezierPath.cubicTo(frame.left +frame.width()*0.49245f, frame.top +frame.height()*0.31391f, frame.left +frame.width()*0.48741f, frame.top +frame.height()*0.3117f, frame.left +frame.width()*0.48373f, frame.top +frame.height()*0.30803f);
        bezierPath.lineTo(frame.left +frame.width()*0.4702f, frame.top +frame.height()*0.29509f);
        bezierPath.cubicTo(frame.left +frame.width()*0.46283f, frame.top +frame.height()*0.28773f, frame.left +frame.width()*0.46283f, frame.top +frame.height()*0.2754f, frame.left +frame.width()*0.4702f, frame.top +frame.height()*0.26804f);
        bezierPath.cubicTo(frame.left +frame.width()*0.47388f, frame.top +frame.height()*0.26437f, frame.left +frame.width()*0.47892f, frame.top +frame.height()*0.26275f, frame.left +frame.width()*0.48373f, frame.top +frame.height()*0.26275f);
        bezierPath.close();
        // This is the second small contour, offset by (+0.05356, +0.05351) from the first.
        bezierPath.moveTo(frame.left +frame.width()*0.53729f, frame.top +frame.height()*0.31626f);
        bezierPath.cubicTo(frame.left +frame.width()*0.54211f, frame.top +frame.height()*0.31626f, frame.left +frame.width()*0.54656f, frame.top +frame.height()*0.31787f, frame.left +frame.width()*0.55024f, frame.top +frame.height()*0.32155f);
        bezierPath.lineTo(frame.left +frame.width()*0.56377f, frame.top +frame.height()*0.33507f);
        bezierPath.cubicTo(frame.left +frame.width()*0.57114f, frame.top +frame.height()*0.34243f, frame.left +frame.width()*0.57114f, frame.top +frame.height()*0.35419f, frame.left +frame.width()*0.56377f, frame.top +frame.height()*0.36153f);
        bezierPath.cubicTo(frame.left +frame.width()*0.5601f, frame.top +frame.height()*0.3652f, frame.left +frame.width()*0.55506f, frame.top +frame.height()*0.36682f, frame.left +frame.width()*0.55024f, frame.top +frame.height()*0.36682f);
        bezierPath.cubicTo(frame.left +frame.width()*0.54542f, frame.top +frame.height()*0.36682f, frame.left +frame.width()*0.54096f, frame.top +frame.height()*0.3652f, frame.left +frame.width()*0.53729f, frame.top +frame.height()*0.36153f);
        bezierPath.lineTo(frame.left +frame.width()*0.52375f, frame.top +frame.height()*0.34801f);
        bezierPath.cubicTo(frame.left +frame.width()*0.51639f, frame.top +frame.height()*0.34065f, frame.left +frame.width()*0.51639f, frame.top +frame.height()*0.32891f, frame.left +frame.width()*0.52375f, frame.top +frame.height()*0.32155f);
        bezierPath.cubicTo(frame.left +frame.width()*0.52744f, frame.top +frame.height()*0.31787f, frame.left +frame.width()*0.53247f, frame.top +frame.height()*0.31626f, frame.left +frame.width()*0.53729f, frame.top +frame.height()*0.31626f);
        bezierPath.close();
        // This is the third small contour, offset by (+0.05297, +0.05292) from the second.
        bezierPath.moveTo(frame.left +frame.width()*0.59026f, frame.top +frame.height()*0.36918f);
        bezierPath.cubicTo(frame.left +frame.width()*0.59508f, frame.top +frame.height()*0.36918f, frame.left +frame.width()*0.60011f, frame.top +frame.height()*0.37079f, frame.left +frame.width()*0.6038f, frame.top +frame.height()*0.37447f);
        bezierPath.lineTo(frame.left +frame.width()*0.61674f, frame.top +frame.height()*0.38799f);
        bezierPath.cubicTo(frame.left +frame.width()*0.62411f, frame.top +frame.height()*0.39535f, frame.left +frame.width()*0.62411f, frame.top +frame.height()*0.40709f, frame.left +frame.width()*0.61674f, frame.top +frame.height()*0.41445f);
        bezierPath.cubicTo(frame.left +frame.width()*0.61307f, frame.top +frame.height()*0.41812f, frame.left +frame.width()*0.60862f, frame.top +frame.height()*0.42033f, frame.left +frame.width()*0.6038f, frame.top +frame.height()*0.42033f);
        bezierPath.cubicTo(frame.left +frame.width()*0.59897f, frame.top +frame.height()*0.42033f, frame.left +frame.width()*0.59393f, frame.top +frame.height()*0.41812f, frame.left +frame.width()*0.59026f, frame.top +frame.height()*0.41445f);
        bezierPath.lineTo(frame.left +frame.width()*0.57672f, frame.top +frame.height()*0.40151f);
        bezierPath.cubicTo(frame.left +frame.width()*0.56936f, frame.top +frame.height()*0.39416f, frame.left +frame.width()*0.56936f, frame.top +frame.height()*0.38182f, frame.left +frame.width()*0.57672f, frame.top +frame.height()*0.37447f);
        bezierPath.cubicTo(frame.left +frame.width()*0.5804f, frame.top +frame.height()*0.37079f, frame.left +frame.width()*0.58544f, frame.top +frame.height()*0.36918f, frame.left +frame.width()*0.59026f, frame.top +frame.height()*0.36918f);
        bezierPath.close();
        // This is the fourth small contour, offset by (+0.05356, +0.0535) from the third.
        bezierPath.moveTo(frame.left +frame.width()*0.64382f, frame.top +frame.height()*0.42268f);
        bezierPath.cubicTo(frame.left +frame.width()*0.64863f, frame.top +frame.height()*0.42268f, frame.left +frame.width()*0.65308f, frame.top +frame.height()*0.4243f, frame.left +frame.width()*0.65676f, frame.top +frame.height()*0.42797f);
        bezierPath.lineTo(frame.left +frame.width()*0.6703f, frame.top +frame.height()*0.4415f);
        bezierPath.cubicTo(frame.left +frame.width()*0.67765f, frame.top +frame.height()*0.44887f, frame.left +frame.width()*0.67765f, frame.top +frame.height()*0.4606f, frame.left +frame.width()*0.6703f, frame.top +frame.height()*0.46796f);
        bezierPath.cubicTo(frame.left +frame.width()*0.66663f, frame.top +frame.height()*0.47162f, frame.left +frame.width()*0.66159f, frame.top +frame.height()*0.47325f, frame.left +frame.width()*0.65676f, frame.top +frame.height()*0.47325f);
        bezierPath.cubicTo(frame.left +frame.width()*0.65194f, frame.top +frame.height()*0.47325f, frame.left +frame.width()*0.64749f, frame.top +frame.height()*0.47162f, frame.left +frame.width()*0.64382f, frame.top +frame.height()*0.46796f);
        bezierPath.lineTo(frame.left +frame.width()*0.63028f, frame.top +frame.height()*0.45443f);
        bezierPath.cubicTo(frame.left +frame.width()*0.62292f, frame.top +frame.height()*0.44708f, frame.left +frame.width()*0.62292f, frame.top +frame.height()*0.43533f, frame.left +frame.width()*0.63028f, frame.top +frame.height()*0.42797f);
        bezierPath.cubicTo(frame.left +frame.width()*0.63396f, frame.top +frame.height()*0.4243f, frame.left +frame.width()*0.639f, frame.top +frame.height()*0.42268f, frame.left +frame.width()*0.64382f, frame.top +frame.height()*0.42268f);
        bezierPath.close();
        // The cached paint may still carry style, stroke or shader settings from an earlier call.
        // Resetting it first means only the settings below take effect.
        paint.reset();
        // setFlags replaces the whole flag set, so anti-aliasing is the only flag left on.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int, so its alpha byte also sets the icon's opacity. A color with
        // alpha 0 draws nothing.
        paint.setColor(color);
        // This fills all six contours in a single call with the same paint, so the whole icon is
        // one color. frame is read only while the path is built, so changing it afterwards does
        // not affect what was drawn.
        canvas.drawPath(bezierPath, paint);
    }

}
