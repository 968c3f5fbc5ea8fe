package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers for icons. Every coordinate is scaled from the frame passed in, so the
 * same shape fits any target rectangle.
 */
public class BMWLIcons {

    /**
     * Holds drawing objects that are reused by every call instead of being created per frame.
     * Being a nested class, it is initialized on first access, so these objects exist only once
     * the icon is first drawn. The objects are shared and mutable, so calls must not run at the
     * same time on different threads.
     */
    private static class CacheForProfileEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the icon shape into the canvas within frame, using iconColor as the complete ARGB
     * value, alpha included. Canvas and frame must be non-null. Nothing is allocated here. If the
     * frame has zero width or height, every point collapses onto one edge and nothing visible is
     * drawn. A frame that is not square stretches the shape, turning the circle into an ellipse.
     */
    public static void drawProfileEmpty(Canvas canvas, RectF frame, int iconColor)
    {

        // These locals point at the shared cached objects rather than copies. Any change made
        // through them persists into the next call.
        Paint paint = CacheForProfileEmpty.paint;
        RectF bezierRect = CacheForProfileEmpty.bezierRect;
        Path bezierPath = CacheForProfileEmpty.bezierPath;

        //// Bezier Drawing
        bezierRect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);
        // Without this reset, the contours from the previous call would stay in the shared path.
        // Each call would then add three more contours on top of the old ones. Reset keeps the
        // default fill type, which this method relies on, because it never sets one.
        bezierPath.reset();
        // This is the first of three contours, the outer edge. It starts at the top centre and
        // runs through left, bottom and right before returning to the top. Each point is
        // frame.left + width * fx, frame.top + height * fy. For a frame of (0, 0, 96, 96), this
        // start point is (48.0, 11.0). The outer edge spans about 11 to 85 on both axes, since
        // 0.11458 * 96 ≈ 11 and 0.88542 * 96 ≈ 85.
        bezierPath.moveTo(frame.left + frame.width()*0.50000f, frame.top + frame.height()*0.11458f);
        bezierPath.cubicTo(frame.left + frame.width()*0.28732f, frame.top + frame.height()*0.11458f, frame.left + frame.width()*0.11458f, frame.top + frame.height()*0.28668f, frame.left + frame.width()*0.11458f, frame.top + frame.height()*0.49856f);
        bezierPath.cubicTo(frame.left + frame.width()*0.11458f, frame.top + frame.height()*0.62112f, frame.left + frame.width()*0.17259f, frame.top + frame.height()*0.73013f, frame.left + frame.width()*0.26249f, frame.top + frame.height()*0.80046f);
        bezierPath.cubicTo(frame.left + frame.width()*0.26689f, frame.top + frame.height()*0.80390f, frame.left + frame.width()*0.27143f, frame.top + frame.height()*0.80729f, frame.left + frame.width()*0.27598f, frame.top + frame.height()*0.81054f);
        bezierPath.cubicTo(frame.left + frame.width()*0.27728f, frame.top + frame.height()*0.81149f, frame.left + frame.width()*0.27851f, frame.top + frame.height()*0.81248f, frame.left + frame.width()*0.27983f, frame.top + frame.height()*0.81342f);
        bezierPath.cubicTo(frame.left + frame.width()*0.28175f, frame.top + frame.height()*0.81476f, frame.left + frame.width()*0.28366f, frame.top + frame.height()*0.81596f, frame.left + frame.width()*0.28561f, frame.top + frame.height()*0.81726f);
        bezierPath.cubicTo(frame.left + frame.width()*0.28973f, frame.top + frame.height()*0.82006f, frame.left + frame.width()*0.29386f, frame.top + frame.height()*0.82276f, frame.left + frame.width()*0.29814f, frame.top + frame.height()*0.82542f);
        bezierPath.cubicTo(frame.left + frame.width()*0.29913f, frame.top + frame.height()*0.82603f, frame.left + frame.width()*0.30003f, frame.top + frame.height()*0.82674f, frame.left + frame.width()*0.30103f, frame.top + frame.height()*0.82734f);
        bezierPath.cubicTo(frame.left + frame.width()*0.30281f, frame.top + frame.height()*0.82843f, frame.left + frame.width()*0.30452f, frame.top + frame.height()*0.82964f, frame.left + frame.width()*0.30633f, frame.top + frame.height()*0.83070f);
        bezierPath.cubicTo(frame.left + frame.width()*0.30959f, frame.top + frame.height()*0.83259f, frame.left + frame.width()*0.31312f, frame.top + frame.height()*0.83418f, frame.left + frame.width()*0.31645f, frame.top + frame.height()*0.83598f);
        bezierPath.cubicTo(frame.left + frame.width()*0.32183f, frame.top + frame.height()*0.83893f, frame.left + frame.width()*0.32724f, frame.top + frame.height()*0.84190f, frame.left + frame.width()*0.33283f, frame.top + frame.height()*0.84462f);
        bezierPath.cubicTo(frame.left + frame.width()*0.33851f, frame.top + frame.height()*0.84739f, frame.left + frame.width()*0.34429f, frame.top + frame.height()*0.84978f, frame.left + frame.width()*0.35017f, frame.top + frame.height()*0.85230f);
        bezierPath.cubicTo(frame.left + frame.width()*0.39835f, frame.top + frame.height()*0.87296f, frame.left + frame.width()*0.45256f, frame.top + frame.height()*0.88542f, frame.left + frame.width()*0.50867f, frame.top + frame.height()*0.88542f);
        bezierPath.cubicTo(frame.left + frame.width()*0.53793f, frame.top + frame.height()*0.88542f, frame.left + frame.width()*0.56785f, frame.top + frame.height()*0.87951f, frame.left + frame.width()*0.59635f, frame.top + frame.height()*0.87054f);
        bezierPath.cubicTo(frame.left + frame.width()*0.65414f, frame.top + frame.height()*0.85571f, frame.left + frame.width()*0.70654f, frame.top + frame.height()*0.82746f, frame.left + frame.width()*0.75052f, frame.top + frame.height()*0.78990f);
        bezierPath.cubicTo(frame.left + frame.width()*0.75234f, frame.top + frame.height()*0.78847f, frame.left + frame.width()*0.75374f, frame.top + frame.height()*0.78742f, frame.left + frame.width()*0.75534f, frame.top + frame.height()*0.78606f);
        bezierPath.cubicTo(frame.left + frame.width()*0.75628f, frame.top + frame.height()*0.78523f, frame.left + frame.width()*0.75730f, frame.top + frame.height()*0.78450f, frame.left + frame.width()*0.75823f, frame.top + frame.height()*0.78366f);
        bezierPath.cubicTo(frame.left + frame.width()*0.75859f, frame.top + frame.height()*0.78334f, frame.left + frame.width()*0.75885f, frame.top + frame.height()*0.78302f, frame.left + frame.width()*0.75919f, frame.top + frame.height()*0.78270f);
        bezierPath.cubicTo(frame.left + frame.width()*0.76105f, frame.top + frame.height()*0.78102f, frame.left + frame.width()*0.76267f, frame.top + frame.height()*0.77914f, frame.left + frame.width()*0.76449f, frame.top + frame.height()*0.77742f);
        bezierPath.cubicTo(frame.left + frame.width()*0.83887f, frame.top + frame.height()*0.70740f, frame.left + frame.width()*0.88542f, frame.top + frame.height()*0.60843f, frame.left + frame.width()*0.88542f, frame.top + frame.height()*0.49856f);
        bezierPath.cubicTo(frame.left + frame.width()*0.88542f, frame.top + frame.height()*0.28668f, frame.left + frame.width()*0.71268f, frame.top + frame.height()*0.11458f, frame.left + frame.width()*0.50000f, frame.top + frame.height()*0.11458f);
        // Closing here ends the outer contour. The next moveTo then starts a separate contour
        // instead of drawing a line from this point.
        bezierPath.close();
        // This is the second contour. It runs in the opposite direction to the first: top, right,
        // bottom, left. Under the default nonzero winding fill, the area it encloses is therefore
        // left unfilled. It follows the circle on the sides and top, but near the bottom it climbs
        // up around the figure's outline. What stays filled is a ring about 0.031 of the width
        // thick, joined to a band around the figure. For a 96-wide frame, the ring runs from 85.0
        // to about 82.0 on the right edge, roughly 3 units.
        bezierPath.moveTo(frame.left + frame.width()*0.50000f, frame.top + frame.height()*0.14530f);
        bezierPath.cubicTo(frame.left + frame.width()*0.69601f, frame.top + frame.height()*0.14530f, frame.left + frame.width()*0.85458f, frame.top + frame.height()*0.30328f, frame.left + frame.width()*0.85458f, frame.top + frame.height()*0.49856f);
        bezierPath.cubicTo(frame.left + frame.width()*0.85458f, frame.top + frame.height()*0.59547f, frame.left + frame.width()*0.81575f, frame.top + frame.height()*0.68340f, frame.left + frame.width()*0.75245f, frame.top + frame.height()*0.74719f);
        bezierPath.cubicTo(frame.left + frame.width()*0.72243f, frame.top + frame.height()*0.72459f, frame.left + frame.width()*0.68658f, frame.top + frame.height()*0.71235f, frame.left + frame.width()*0.65609f, frame.top + frame.height()*0.70015f);
        bezierPath.cubicTo(frame.left + frame.width()*0.62268f, frame.top + frame.height()*0.68678f, frame.left + frame.width()*0.59890f, frame.top + frame.height()*0.67362f, frame.left + frame.width()*0.59154f, frame.top + frame.height()*0.65599f);
        bezierPath.cubicTo(frame.left + frame.width()*0.58990f, frame.top + frame.height()*0.63601f, frame.left + frame.width()*0.58999f, frame.top + frame.height()*0.62023f, frame.left + frame.width()*0.59009f, frame.top + frame.height()*0.60127f);
        bezierPath.cubicTo(frame.left + frame.width()*0.59210f, frame.top + frame.height()*0.59910f, frame.left + frame.width()*0.59497f, frame.top + frame.height()*0.59760f, frame.left + frame.width()*0.59684f, frame.top + frame.height()*0.59503f);
        bezierPath.cubicTo(frame.left + frame.width()*0.60106f, frame.top + frame.height()*0.58924f, frame.left + frame.width()*0.60511f, frame.top + frame.height()*0.58211f, frame.left + frame.width()*0.60888f, frame.top + frame.height()*0.57440f);
        bezierPath.cubicTo(frame.left + frame.width()*0.61545f, frame.top + frame.height()*0.56095f, frame.left + frame.width()*0.62018f, frame.top + frame.height()*0.54482f, frame.left + frame.width()*0.62285f, frame.top + frame.height()*0.52880f);
        bezierPath.cubicTo(frame.left + frame.width()*0.62770f, frame.top + frame.height()*0.52631f, frame.left + frame.width()*0.63284f, frame.top + frame.height()*0.52570f, frame.left + frame.width()*0.63682f, frame.top + frame.height()*0.52064f);
        bezierPath.cubicTo(frame.left + frame.width()*0.64426f, frame.top + frame.height()*0.51119f, frame.left + frame.width()*0.64949f, frame.top + frame.height()*0.49776f, frame.left + frame.width()*0.65176f, frame.top + frame.height()*0.47888f);
        bezierPath.cubicTo(frame.left + frame.width()*0.65379f, frame.top + frame.height()*0.46208f, frame.left + frame.width()*0.64816f, frame.top + frame.height()*0.45099f, frame.left + frame.width()*0.64116f, frame.top + frame.height()*0.44240f);
        bezierPath.cubicTo(frame.left + frame.width()*0.64869f, frame.top + frame.height()*0.41805f, frame.left + frame.width()*0.65830f, frame.top + frame.height()*0.37866f, frame.left + frame.width()*0.65513f, frame.top + frame.height()*0.33825f);
        bezierPath.cubicTo(frame.left + frame.width()*0.65340f, frame.top + frame.height()*0.31619f, frame.left + frame.width()*0.64771f, frame.top + frame.height()*0.29417f, frame.left + frame.width()*0.63441f, frame.top + frame.height()*0.27585f);
        bezierPath.cubicTo(frame.left + frame.width()*0.62223f, frame.top + frame.height()*0.25907f, frame.left + frame.width()*0.60249f, frame.top + frame.height()*0.24681f, frame.left + frame.width()*0.57757f, frame.top + frame.height()*0.24178f);
        bezierPath.cubicTo(frame.left + frame.width()*0.56138f, frame.top + frame.height()*0.22086f, frame.left + frame.width()*0.53220f, frame.top + frame.height()*0.21298f, frame.left + frame.width()*0.49855f, frame.top + frame.height()*0.21298f);
        bezierPath.lineTo(frame.left + frame.width()*0.49807f, frame.top + frame.height()*0.21298f);
        bezierPath.cubicTo(frame.left + frame.width()*0.42605f, frame.top + frame.height()*0.21430f, frame.left + frame.width()*0.38006f, frame.top + frame.height()*0.24330f, frame.left + frame.width()*0.36029f, frame.top + frame.height()*0.28833f);
        bezierPath.cubicTo(frame.left + frame.width()*0.34145f, frame.top + frame.height()*0.33122f, frame.left + frame.width()*0.34567f, frame.top + frame.height()*0.38541f, frame.left + frame.width()*0.35932f, frame.top + frame.height()*0.44144f);
        bezierPath.cubicTo(frame.left + frame.width()*0.35196f, frame.top + frame.height()*0.45000f, frame.left + frame.width()*0.34616f, frame.top + frame.height()*0.46154f, frame.left + frame.width()*0.34824f, frame.top + frame.height()*0.47888f);
        bezierPath.cubicTo(frame.left + frame.width()*0.35052f, frame.top + frame.height()*0.49776f, frame.left + frame.width()*0.35574f, frame.top + frame.height()*0.51119f, frame.left + frame.width()*0.36318f, frame.top + frame.height()*0.52064f);
        bezierPath.cubicTo(frame.left + frame.width()*0.36726f, frame.top + frame.height()*0.52583f, frame.left + frame.width()*0.37265f, frame.top + frame.height()*0.52631f, frame.left + frame.width()*0.37763f, frame.top + frame.height()*0.52880f);
        bezierPath.cubicTo(frame.left + frame.width()*0.38036f, frame.top + frame.height()*0.54486f, frame.left + frame.width()*0.38486f, frame.top + frame.height()*0.56098f, frame.left + frame.width()*0.39160f, frame.top + frame.height()*0.57440f);
        bezierPath.cubicTo(frame.left + frame.width()*0.39548f, frame.top + frame.height()*0.58211f, frame.left + frame.width()*0.39982f, frame.top + frame.height()*0.58926f, frame.left + frame.width()*0.40413f, frame.top + frame.height()*0.59503f);
        bezierPath.cubicTo(frame.left + frame.width()*0.40603f, frame.top + frame.height()*0.59759f, frame.left + frame.width()*0.40885f, frame.top + frame.height()*0.59912f, frame.left + frame.width()*0.41087f, frame.top + frame.height()*0.60127f);
        bezierPath.cubicTo(frame.left + frame.width()*0.41097f, frame.top + frame.height()*0.62022f, frame.left + frame.width()*0.41107f, frame.top + frame.height()*0.63600f, frame.left + frame.width()*0.40943f, frame.top + frame.height()*0.65599f);
        bezierPath.cubicTo(frame.left + frame.width()*0.40209f, frame.top + frame.height()*0.67353f, frame.left + frame.width()*0.37825f, frame.top + frame.height()*0.68635f, frame.left + frame.width()*0.34487f, frame.top + frame.height()*0.69967f);
        bezierPath.cubicTo(frame.left + frame.width()*0.31412f, frame.top + frame.height()*0.71194f, frame.left + frame.width()*0.27784f, frame.top + frame.height()*0.72441f, frame.left + frame.width()*0.24755f, frame.top + frame.height()*0.74719f);
        bezierPath.cubicTo(frame.left + frame.width()*0.18425f, frame.top + frame.height()*0.68340f, frame.left + frame.width()*0.14542f, frame.top + frame.height()*0.59547f, frame.left + frame.width()*0.14542f, frame.top + frame.height()*0.49856f);
        bezierPath.cubicTo(frame.left + frame.width()*0.14542f, frame.top + frame.height()*0.30328f, frame.left + frame.width()*0.30399f, frame.top + frame.height()*0.14530f, frame.left + frame.width()*0.50000f, frame.top + frame.height()*0.14530f);
        bezierPath.close();
        // This is the third contour. It also runs opposite to the first (top, right side, bottom,
        // left side), so its interior becomes a second unfilled area. The figure is left as an
        // outline with an empty inside. Reversing the point order of any contour would change
        // which areas get filled.
        bezierPath.moveTo(frame.left + frame.width()*0.49855f, frame.top + frame.height()*0.24370f);
        bezierPath.cubicTo(frame.left + frame.width()*0.49875f, frame.top + frame.height()*0.24370f, frame.left + frame.width()*0.49884f, frame.top + frame.height()*0.24369f, frame.left + frame.width()*0.49904f, frame.top + frame.height()*0.24370f);
        bezierPath.cubicTo(frame.left + frame.width()*0.53008f, frame.top + frame.height()*0.24381f, frame.left + frame.width()*0.55016f, frame.top + frame.height()*0.25288f, frame.left + frame.width()*0.55589f, frame.top + frame.height()*0.26289f);
        bezierPath.lineTo(frame.left + frame.width()*0.55974f, frame.top + frame.height()*0.26913f);
        bezierPath.lineTo(frame.left + frame.width()*0.56697f, frame.top + frame.height()*0.27009f);
        bezierPath.cubicTo(frame.left + frame.width()*0.58841f, frame.top + frame.height()*0.27306f, frame.left + frame.width()*0.60069f, frame.top + frame.height()*0.28167f, frame.left + frame.width()*0.60936f, frame.top + frame.height()*0.29361f);
        bezierPath.cubicTo(frame.left + frame.width()*0.61803f, frame.top + frame.height()*0.30555f, frame.left + frame.width()*0.62285f, frame.top + frame.height()*0.32222f, frame.left + frame.width()*0.62430f, frame.top + frame.height()*0.34065f);
        bezierPath.cubicTo(frame.left + frame.width()*0.62719f, frame.top + frame.height()*0.37750f, frame.left + frame.width()*0.61655f, frame.top + frame.height()*0.42039f, frame.left + frame.width()*0.60984f, frame.top + frame.height()*0.44048f);
        bezierPath.lineTo(frame.left + frame.width()*0.60599f, frame.top + frame.height()*0.45248f);
        bezierPath.lineTo(frame.left + frame.width()*0.61659f, frame.top + frame.height()*0.45872f);
        bezierPath.cubicTo(frame.left + frame.width()*0.61592f, frame.top + frame.height()*0.45832f, frame.left + frame.width()*0.62247f, frame.top + frame.height()*0.46276f, frame.left + frame.width()*0.62092f, frame.top + frame.height()*0.47552f);
        bezierPath.cubicTo(frame.left + frame.width()*0.61911f, frame.top + frame.height()*0.49060f, frame.left + frame.width()*0.61551f, frame.top + frame.height()*0.49840f, frame.left + frame.width()*0.61273f, frame.top + frame.height()*0.50192f);
        bezierPath.cubicTo(frame.left + frame.width()*0.60996f, frame.top + frame.height()*0.50544f, frame.left + frame.width()*0.60852f, frame.top + frame.height()*0.50527f, frame.left + frame.width()*0.60840f, frame.top + frame.height()*0.50528f);
        bezierPath.lineTo(frame.left + frame.width()*0.59539f, frame.top + frame.height()*0.50624f);
        bezierPath.lineTo(frame.left + frame.width()*0.59395f, frame.top + frame.height()*0.51872f);
        bezierPath.cubicTo(frame.left + frame.width()*0.59252f, frame.top + frame.height()*0.53201f, frame.left + frame.width()*0.58715f, frame.top + frame.height()*0.54823f, frame.left + frame.width()*0.58094f, frame.top + frame.height()*0.56096f);
        bezierPath.cubicTo(frame.left + frame.width()*0.57783f, frame.top + frame.height()*0.56732f, frame.left + frame.width()*0.57461f, frame.top + frame.height()*0.57292f, frame.left + frame.width()*0.57178f, frame.top + frame.height()*0.57680f);
        bezierPath.cubicTo(frame.left + frame.width()*0.56896f, frame.top + frame.height()*0.58068f, frame.left + frame.width()*0.56597f, frame.top + frame.height()*0.58285f, frame.left + frame.width()*0.56745f, frame.top + frame.height()*0.58208f);
        bezierPath.lineTo(frame.left + frame.width()*0.55926f, frame.top + frame.height()*0.58639f);
        bezierPath.lineTo(frame.left + frame.width()*0.55926f, frame.top + frame.height()*0.59551f);
        bezierPath.cubicTo(frame.left + frame.width()*0.55926f, frame.top + frame.height()*0.61775f, frame.left + frame.width()*0.55836f, frame.top + frame.height()*0.63600f, frame.left + frame.width()*0.56070f, frame.top + frame.height()*0.66175f);
        bezierPath.lineTo(frame.left + frame.width()*0.56070f, frame.top + frame.height()*0.66367f);
        bezierPath.lineTo(frame.left + frame.width()*0.56167f, frame.top + frame.height()*0.66559f);
        bezierPath.cubicTo(frame.left + frame.width()*0.57437f, frame.top + frame.height()*0.69964f, frame.left + frame.width()*0.60943f, frame.top + frame.height()*0.71442f, frame.left + frame.width()*0.64453f, frame.top + frame.height()*0.72847f);
        bezierPath.cubicTo(frame.left + frame.width()*0.67333f, frame.top + frame.height()*0.73999f, frame.left + frame.width()*0.70239f, frame.top + frame.height()*0.75223f, frame.left + frame.width()*0.72643f, frame.top + frame.height()*0.76830f);
        bezierPath.cubicTo(frame.left + frame.width()*0.72138f, frame.top + frame.height()*0.77234f, frame.left + frame.width()*0.71952f, frame.top + frame.height()*0.77471f, frame.left + frame.width()*0.71198f, frame.top + frame.height()*0.77982f);
        bezierPath.cubicTo(frame.left + frame.width()*0.69675f, frame.top + frame.height()*0.79015f, frame.left + frame.width()*0.67684f, frame.top + frame.height()*0.80224f, frame.left + frame.width()*0.65465f, frame.top + frame.height()*0.81342f);
        bezierPath.cubicTo(frame.left + frame.width()*0.63302f, frame.top + frame.height()*0.82432f, frame.left + frame.width()*0.60916f, frame.top + frame.height()*0.83427f, frame.left + frame.width()*0.58479f, frame.top + frame.height()*0.84174f);
        bezierPath.cubicTo(frame.left + frame.width()*0.58416f, frame.top + frame.height()*0.84193f, frame.left + frame.width()*0.58350f, frame.top + frame.height()*0.84203f, frame.left + frame.width()*0.58286f, frame.top + frame.height()*0.84222f);
        bezierPath.cubicTo(frame.left + frame.width()*0.55626f, frame.top + frame.height()*0.84856f, frame.left + frame.width()*0.52857f, frame.top + frame.height()*0.85182f, frame.left + frame.width()*0.50000f, frame.top + frame.height()*0.85182f);
        bezierPath.cubicTo(frame.left + frame.width()*0.46623f, frame.top + frame.height()*0.85182f, frame.left + frame.width()*0.43361f, frame.top + frame.height()*0.84714f, frame.left + frame.width()*0.40268f, frame.top + frame.height()*0.83838f);
        bezierPath.cubicTo(frame.left + frame.width()*0.35315f, frame.top + frame.height()*0.82312f, frame.left + frame.width()*0.30842f, frame.top + frame.height()*0.79825f, frame.left + frame.width()*0.27405f, frame.top + frame.height()*0.76830f);
        bezierPath.cubicTo(frame.left + frame.width()*0.29827f, frame.top + frame.height()*0.75224f, frame.left + frame.width()*0.32752f, frame.top + frame.height()*0.74000f, frame.left + frame.width()*0.35643f, frame.top + frame.height()*0.72847f);
        bezierPath.cubicTo(frame.left + frame.width()*0.39153f, frame.top + frame.height()*0.71446f, frame.left + frame.width()*0.42662f, frame.top + frame.height()*0.69955f, frame.left + frame.width()*0.43930f, frame.top + frame.height()*0.66559f);
        bezierPath.lineTo(frame.left + frame.width()*0.43978f, frame.top + frame.height()*0.66367f);
        bezierPath.lineTo(frame.left + frame.width()*0.44026f, frame.top + frame.height()*0.66175f);
        bezierPath.cubicTo(frame.left + frame.width()*0.44260f, frame.top + frame.height()*0.63601f, frame.left + frame.width()*0.44171f, frame.top + frame.height()*0.61776f, frame.left + frame.width()*0.44171f, frame.top + frame.height()*0.59551f);
        bezierPath.lineTo(frame.left + frame.width()*0.44171f, frame.top + frame.height()*0.58639f);
        bezierPath.lineTo(frame.left + frame.width()*0.43352f, frame.top + frame.height()*0.58208f);
        bezierPath.cubicTo(frame.left + frame.width()*0.43492f, frame.top + frame.height()*0.58281f, frame.left + frame.width()*0.43161f, frame.top + frame.height()*0.58070f, frame.left + frame.width()*0.42870f, frame.top + frame.height()*0.57680f);
        bezierPath.cubicTo(frame.left + frame.width()*0.42579f, frame.top + frame.height()*0.57289f, frame.left + frame.width()*0.42226f, frame.top + frame.height()*0.56732f, frame.left + frame.width()*0.41906f, frame.top + frame.height()*0.56096f);
        bezierPath.cubicTo(frame.left + frame.width()*0.41267f, frame.top + frame.height()*0.54823f, frame.left + frame.width()*0.40746f, frame.top + frame.height()*0.53187f, frame.left + frame.width()*0.40605f, frame.top + frame.height()*0.51872f);
        bezierPath.lineTo(frame.left + frame.width()*0.40461f, frame.top + frame.height()*0.50624f);
        bezierPath.lineTo(frame.left + frame.width()*0.39160f, frame.top + frame.height()*0.50528f);
        bezierPath.cubicTo(frame.left + frame.width()*0.39148f, frame.top + frame.height()*0.50527f, frame.left + frame.width()*0.39004f, frame.top + frame.height()*0.50544f, frame.left + frame.width()*0.38727f, frame.top + frame.height()*0.50192f);
        bezierPath.cubicTo(frame.left + frame.width()*0.38449f, frame.top + frame.height()*0.49840f, frame.left + frame.width()*0.38090f, frame.top + frame.height()*0.49060f, frame.left + frame.width()*0.37908f, frame.top + frame.height()*0.47552f);
        bezierPath.cubicTo(frame.left + frame.width()*0.37754f, frame.top + frame.height()*0.46276f, frame.left + frame.width()*0.38408f, frame.top + frame.height()*0.45832f, frame.left + frame.width()*0.38341f, frame.top + frame.height()*0.45872f);
        bezierPath.lineTo(frame.left + frame.width()*0.39353f, frame.top + frame.height()*0.45248f);
        bezierPath.lineTo(frame.left + frame.width()*0.39064f, frame.top + frame.height()*0.44144f);
        bezierPath.cubicTo(frame.left + frame.width()*0.37612f, frame.top + frame.height()*0.38579f, frame.left + frame.width()*0.37361f, frame.top + frame.height()*0.33519f, frame.left + frame.width()*0.38871f, frame.top + frame.height()*0.30081f);
        bezierPath.cubicTo(frame.left + frame.width()*0.40377f, frame.top + frame.height()*0.26653f, frame.left + frame.width()*0.43445f, frame.top + frame.height()*0.24499f, frame.left + frame.width()*0.49855f, frame.top + frame.height()*0.24370f);
        bezierPath.close();
        // The cached paint keeps whatever state it was given before, so it is returned to defaults
        // first. Only the properties set below then affect this draw.
        paint.reset();
        // setFlags replaces all flags rather than adding to them. After this line, anti-aliasing
        // is the only flag in effect.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The outline look comes from the holes made by contour direction, not from stroking. The
        // style must stay FILL; STROKE would trace all three contour edges instead.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        // The path and paint keep this call's state after drawing. The next call resets both
        // before using them.
        canvas.drawPath(bezierPath, paint);
    }
}
