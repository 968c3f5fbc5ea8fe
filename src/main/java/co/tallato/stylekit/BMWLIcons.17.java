package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Icon-drawing helpers. Each icon keeps cached paint, rectangle and path objects, which are reused
 * between draw calls.
 */
public class BMWLIcons {
  /**
   * Holder for the objects this icon reuses. As a nested class it is initialised on first access,
   * so its Paint and Path are created the first time drawUnlockedFilled runs, not when BMWLIcons
   * loads. They are static and shared by every call, so two draws of this icon must not run at the
   * same time.
   */
  private static class CacheForUnlockedFilled {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }


  /**
   * Fills the whole icon as one path in a single color. Every point scales with frame on each axis
   * separately, so a frame that is not square stretches the shape. A frame with zero width or
   * height collapses all points onto one edge, and nothing visible is drawn.
   */
  public static void drawUnlockedFilled(Canvas canvas, RectF frame, int color) {
    Paint paint = CacheForUnlockedFilled.paint;

    RectF bezierRect = CacheForUnlockedFilled.bezierRect;
    bezierRect.set(frame.left + 20.0f, frame.top + 11.0f, frame.left + 76.0f, frame.top + 85.0f);

    // Path points are given as fractions of the frame's size.
    Path bezierPath = CacheForUnlockedFilled.bezierPath;
    // The path is shared across calls, so it must be cleared first. Without this, each draw would
    // append another copy of the shape, including copies placed for earlier frames.
    bezierPath.reset();
    // For example, with frame.left 10 and width 96, x fraction 0.46594 lands at 10 + 96 × 0.46594
    // ≈ 54.7.
    bezierPath.moveTo(frame.left + frame.width() * 0.46594f, frame.top + frame.height() * 0.11459f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.44790f, frame.top + frame.height() * 0.11450f, frame.left + frame.width() * 0.42945f, frame.top + frame.height() * 0.11710f, frame.left + frame.width() * 0.41125f, frame.top + frame.height() * 0.12278f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.31426f, frame.top + frame.height() * 0.15301f, frame.left + frame.width() * 0.25880f, frame.top + frame.height() * 0.25751f, frame.left + frame.width() * 0.28893f, frame.top + frame.height() * 0.35499f);
    bezierPath.lineTo(frame.left + frame.width() * 0.28893f, frame.top + frame.height() * 0.35547f);
    bezierPath.lineTo(frame.left + frame.width() * 0.28893f, frame.top + frame.height() * 0.35595f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.29288f, frame.top + frame.height() * 0.36688f, frame.left + frame.width() * 0.30348f, frame.top + frame.height() * 0.40161f, frame.left + frame.width() * 0.31003f, frame.top + frame.height() * 0.42292f);
    bezierPath.lineTo(frame.left + frame.width() * 0.25439f, frame.top + frame.height() * 0.42292f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.22829f, frame.top + frame.height() * 0.42292f, frame.left + frame.width() * 0.20833f, frame.top + frame.height() * 0.44296f, frame.left + frame.width() * 0.20833f, frame.top + frame.height() * 0.46917f);
    bezierPath.lineTo(frame.left + frame.width() * 0.20833f, frame.top + frame.height() * 0.83917f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.20833f, frame.top + frame.height() * 0.86538f, frame.left + frame.width() * 0.22829f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.25439f, frame.top + frame.height() * 0.88542f);
    bezierPath.lineTo(frame.left + frame.width() * 0.74561f, frame.top + frame.height() * 0.88542f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.77171f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.79167f, frame.top + frame.height() * 0.86538f, frame.left + frame.width() * 0.79167f, frame.top + frame.height() * 0.83917f);
    bezierPath.lineTo(frame.left + frame.width() * 0.79167f, frame.top + frame.height() * 0.46917f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.79167f, frame.top + frame.height() * 0.44296f, frame.left + frame.width() * 0.77171f, frame.top + frame.height() * 0.42292f, frame.left + frame.width() * 0.74561f, frame.top + frame.height() * 0.42292f);
    bezierPath.lineTo(frame.left + frame.width() * 0.34265f, frame.top + frame.height() * 0.42292f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.33789f, frame.top + frame.height() * 0.40760f, frame.left + frame.width() * 0.32366f, frame.top + frame.height() * 0.36237f, frame.left + frame.width() * 0.31771f, frame.top + frame.height() * 0.34583f);
    bezierPath.lineTo(frame.left + frame.width() * 0.31819f, frame.top + frame.height() * 0.34583f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.29305f, frame.top + frame.height() * 0.26448f, frame.left + frame.width() * 0.33881f, frame.top + frame.height() * 0.17792f, frame.left + frame.width() * 0.41989f, frame.top + frame.height() * 0.15265f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.50075f, frame.top + frame.height() * 0.12744f, frame.left + frame.width() * 0.58740f, frame.top + frame.height() * 0.17313f, frame.left + frame.width() * 0.61273f, frame.top + frame.height() * 0.25430f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.61275f, frame.top + frame.height() * 0.25438f, frame.left + frame.width() * 0.61271f, frame.top + frame.height() * 0.25470f, frame.left + frame.width() * 0.61273f, frame.top + frame.height() * 0.25478f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.61622f, frame.top + frame.height() * 0.26699f, frame.left + frame.width() * 0.63288f, frame.top + frame.height() * 0.32126f, frame.left + frame.width() * 0.63288f, frame.top + frame.height() * 0.32126f);
    bezierPath.lineTo(frame.left + frame.width() * 0.63289f, frame.top + frame.height() * 0.32130f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.63494f, frame.top + frame.height() * 0.32957f, frame.left + frame.width() * 0.64327f, frame.top + frame.height() * 0.33459f, frame.left + frame.width() * 0.65150f, frame.top + frame.height() * 0.33253f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.65973f, frame.top + frame.height() * 0.33047f, frame.left + frame.width() * 0.66473f, frame.top + frame.height() * 0.32211f, frame.left + frame.width() * 0.66268f, frame.top + frame.height() * 0.31384f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.66253f, frame.top + frame.height() * 0.31323f, frame.left + frame.width() * 0.66234f, frame.top + frame.height() * 0.31263f, frame.left + frame.width() * 0.66212f, frame.top + frame.height() * 0.31205f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.66214f, frame.top + frame.height() * 0.31211f, frame.left + frame.width() * 0.64480f, frame.top + frame.height() * 0.25597f, frame.left + frame.width() * 0.64200f, frame.top + frame.height() * 0.24611f);
    bezierPath.lineTo(frame.left + frame.width() * 0.64200f, frame.top + frame.height() * 0.24563f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.61942f, frame.top + frame.height() * 0.17257f, frame.left + frame.width() * 0.55527f, frame.top + frame.height() * 0.12297f, frame.left + frame.width() * 0.48369f, frame.top + frame.height() * 0.11555f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.47772f, frame.top + frame.height() * 0.11493f, frame.left + frame.width() * 0.47195f, frame.top + frame.height() * 0.11461f, frame.left + frame.width() * 0.46594f, frame.top + frame.height() * 0.11459f);
    bezierPath.close();
    // This second closed subpath runs clockwise on screen: top, right, bottom, left. The outer
    // outline runs the other way: down its left side, right along the bottom, up its right side.
    // Under the winding fill rule, that makes this inner shape a cut-out. Reversing either
    // subpath's direction would fill it in.
    bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.57708f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.52610f, frame.top + frame.height() * 0.57708f, frame.left + frame.width() * 0.54605f, frame.top + frame.height() * 0.59713f, frame.left + frame.width() * 0.54605f, frame.top + frame.height() * 0.62333f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.54605f, frame.top + frame.height() * 0.63721f, frame.left + frame.width() * 0.53991f, frame.top + frame.height() * 0.64935f, frame.left + frame.width() * 0.53070f, frame.top + frame.height() * 0.65706f);
    bezierPath.lineTo(frame.left + frame.width() * 0.53070f, frame.top + frame.height() * 0.70042f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.53070f, frame.top + frame.height() * 0.71738f, frame.left + frame.width() * 0.51689f, frame.top + frame.height() * 0.73125f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.73125f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.48311f, frame.top + frame.height() * 0.73125f, frame.left + frame.width() * 0.46930f, frame.top + frame.height() * 0.71738f, frame.left + frame.width() * 0.46930f, frame.top + frame.height() * 0.70042f);
    bezierPath.lineTo(frame.left + frame.width() * 0.46930f, frame.top + frame.height() * 0.65706f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.46009f, frame.top + frame.height() * 0.64935f, frame.left + frame.width() * 0.45395f, frame.top + frame.height() * 0.63721f, frame.left + frame.width() * 0.45395f, frame.top + frame.height() * 0.62333f);
    bezierPath.cubicTo(frame.left + frame.width() * 0.45395f, frame.top + frame.height() * 0.59713f, frame.left + frame.width() * 0.47390f, frame.top + frame.height() * 0.57708f, frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.57708f);
    bezierPath.close();

    // Clears the color, style and flags left on this shared Paint by the previous call. Flags must
    // be set after this, because reset also drops anti-aliasing.
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    // The color is a full ARGB int, so its alpha byte also sets the fill's opacity.
    paint.setColor(color);

    // Nothing here sets the path's fill type, so the default winding rule decides which nested
    // subpaths are filled and which are left as holes.
    canvas.drawPath(bezierPath, paint);
  }



  /**
   * Holder for this icon's reused objects. It works like CacheForUnlockedFilled: it is created on
   * first use and shared by every call, so two draws of this icon must not run at the same time.
   */
  private static class CacheForMapPointsEmpty {
    private static Paint paint = new Paint();

    private static RectF bezier3Rect = new RectF();
    private static Path bezier3Path = new Path();
  }


  /**
   * Draws an outlined map as one filled path. Inside a folded outline sit four empty panels, and
   * two of the panels each hold a pin with a hollow dot. All of this comes from the direction each
   * subpath is traced under the winding rule, not from the order of the subpaths.
   */
  public static void drawMapPointsEmpty(Canvas canvas, RectF frame, int color) {
    Paint paint = CacheForMapPointsEmpty.paint;

    RectF bezier3Rect = CacheForMapPointsEmpty.bezier3Rect;
    bezier3Rect.set(frame.left + 11.0f, frame.top + 11.0f, frame.left + 85.0f, frame.top + 85.0f);

    // Path points are given as fractions of the frame's size.
    Path bezier3Path = CacheForMapPointsEmpty.bezier3Path;
    // The path is shared across calls, so it must be cleared first. Otherwise each draw would add
    // the shape again on top of the previous frames' shapes.
    bezier3Path.reset();
    // The outer outline runs counter-clockwise on screen: left along the top, down the left edge,
    // right along the bottom, up the right edge. Each of the four panels after it runs clockwise,
    // so inside a panel the winding count is zero and the panel stays empty. Only the borders
    // between panels are filled.
    bezier3Path.moveTo(frame.left + frame.width() * 0.70400f, frame.top + frame.height() * 0.12440f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.70039f, frame.top + frame.height() * 0.12256f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.68501f, frame.top + frame.height() * 0.11459f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.66960f, frame.top + frame.height() * 0.12251f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.66960f, frame.top + frame.height() * 0.12256f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.20995f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.33537f, frame.top + frame.height() * 0.12509f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.33043f, frame.top + frame.height() * 0.12254f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.31503f, frame.top + frame.height() * 0.11458f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.29959f, frame.top + frame.height() * 0.12254f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.29959f, frame.top + frame.height() * 0.12254f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.21790f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.88539f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.31503f, frame.top + frame.height() * 0.78209f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.48123f, frame.top + frame.height() * 0.86783f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.48458f, frame.top + frame.height() * 0.86949f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.49999f, frame.top + frame.height() * 0.87749f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.51542f, frame.top + frame.height() * 0.86949f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.52269f, frame.top + frame.height() * 0.86573f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.68501f, frame.top + frame.height() * 0.78211f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.88542f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.21792f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.70400f, frame.top + frame.height() * 0.12440f);
    bezier3Path.close();
    // This is the leftmost panel. With the three that follow, its x ranges are roughly
    // 0.145–0.300, 0.330–0.485, 0.515–0.670 and 0.700–0.855. The gaps between those ranges are the
    // filled strips.
    bezier3Path.moveTo(frame.left + frame.width() * 0.29956f, frame.top + frame.height() * 0.75451f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.14540f, frame.top + frame.height() * 0.83401f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.14540f, frame.top + frame.height() * 0.23757f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.29956f, frame.top + frame.height() * 0.15811f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.29956f, frame.top + frame.height() * 0.75451f);
    bezier3Path.close();
    bezier3Path.moveTo(frame.left + frame.width() * 0.48457f, frame.top + frame.height() * 0.83402f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.33041f, frame.top + frame.height() * 0.75452f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.33041f, frame.top + frame.height() * 0.15810f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.48457f, frame.top + frame.height() * 0.23756f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.48457f, frame.top + frame.height() * 0.83402f);
    bezier3Path.close();
    bezier3Path.moveTo(frame.left + frame.width() * 0.66959f, frame.top + frame.height() * 0.75451f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.51542f, frame.top + frame.height() * 0.83401f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.51542f, frame.top + frame.height() * 0.23757f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.66959f, frame.top + frame.height() * 0.15811f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.66959f, frame.top + frame.height() * 0.75451f);
    bezier3Path.close();
    bezier3Path.moveTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.83402f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.70039f, frame.top + frame.height() * 0.75452f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.70039f, frame.top + frame.height() * 0.15810f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.23756f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.85458f, frame.top + frame.height() * 0.83402f);
    bezier3Path.close();
    // This is the pin's inner dot, a small circle of radius about 0.015 centred near (0.212,
    // 0.364). It is traced counter-clockwise, the opposite way to the teardrop that follows.
    // Inside the teardrop the winding count is nonzero, but the dot brings it back to zero, so the
    // dot shows as a hole.
    bezier3Path.moveTo(frame.left + frame.width() * 0.21245f, frame.top + frame.height() * 0.34874f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.20436f, frame.top + frame.height() * 0.34874f, frame.left + frame.width() * 0.19778f, frame.top + frame.height() * 0.35547f, frame.left + frame.width() * 0.19778f, frame.top + frame.height() * 0.36374f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.19778f, frame.top + frame.height() * 0.36403f, frame.left + frame.width() * 0.19779f, frame.top + frame.height() * 0.36432f, frame.left + frame.width() * 0.19781f, frame.top + frame.height() * 0.36461f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.19825f, frame.top + frame.height() * 0.37248f, frame.left + frame.width() * 0.20465f, frame.top + frame.height() * 0.37874f, frame.left + frame.width() * 0.21245f, frame.top + frame.height() * 0.37874f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.22054f, frame.top + frame.height() * 0.37874f, frame.left + frame.width() * 0.22711f, frame.top + frame.height() * 0.37202f, frame.left + frame.width() * 0.22711f, frame.top + frame.height() * 0.36374f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.22711f, frame.top + frame.height() * 0.35547f, frame.left + frame.width() * 0.22054f, frame.top + frame.height() * 0.34874f, frame.left + frame.width() * 0.21245f, frame.top + frame.height() * 0.34874f);
    bezier3Path.close();
    // This teardrop runs clockwise from its right side, down to the tip at y 0.46875, and back
    // round the top. It lies wholly inside the leftmost panel (x 0.164–0.260), which brings the
    // panel's zero winding count back to nonzero, so the pin is filled.
    bezier3Path.moveTo(frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.36459f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.37408f, frame.left + frame.width() * 0.25803f, frame.top + frame.height() * 0.38297f, frame.left + frame.width() * 0.25394f, frame.top + frame.height() * 0.39063f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.21224f, frame.top + frame.height() * 0.46875f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.17054f, frame.top + frame.height() * 0.39063f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.16643f, frame.top + frame.height() * 0.38297f, frame.left + frame.width() * 0.16406f, frame.top + frame.height() * 0.37409f, frame.left + frame.width() * 0.16406f, frame.top + frame.height() * 0.36459f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.16406f, frame.top + frame.height() * 0.33583f, frame.left + frame.width() * 0.18565f, frame.top + frame.height() * 0.31250f, frame.left + frame.width() * 0.21224f, frame.top + frame.height() * 0.31250f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.23885f, frame.top + frame.height() * 0.31250f, frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.33583f, frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.36459f);
    bezier3Path.close();
    // This is the same dot-and-teardrop pin as the first, moved to the rightmost panel at about
    // (0.775, 0.583). It keeps the same directions, so it renders the same way. The teardrop spans
    // x 0.727–0.823, inside that panel's 0.700–0.855.
    bezier3Path.moveTo(frame.left + frame.width() * 0.77495f, frame.top + frame.height() * 0.56749f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.76686f, frame.top + frame.height() * 0.56749f, frame.left + frame.width() * 0.76028f, frame.top + frame.height() * 0.57422f, frame.left + frame.width() * 0.76028f, frame.top + frame.height() * 0.58249f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.76028f, frame.top + frame.height() * 0.58278f, frame.left + frame.width() * 0.76029f, frame.top + frame.height() * 0.58307f, frame.left + frame.width() * 0.76031f, frame.top + frame.height() * 0.58336f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.76075f, frame.top + frame.height() * 0.59123f, frame.left + frame.width() * 0.76715f, frame.top + frame.height() * 0.59749f, frame.left + frame.width() * 0.77495f, frame.top + frame.height() * 0.59749f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.78304f, frame.top + frame.height() * 0.59749f, frame.left + frame.width() * 0.78961f, frame.top + frame.height() * 0.59077f, frame.left + frame.width() * 0.78961f, frame.top + frame.height() * 0.58249f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.78961f, frame.top + frame.height() * 0.57422f, frame.left + frame.width() * 0.78304f, frame.top + frame.height() * 0.56749f, frame.left + frame.width() * 0.77495f, frame.top + frame.height() * 0.56749f);
    bezier3Path.close();
    bezier3Path.moveTo(frame.left + frame.width() * 0.82292f, frame.top + frame.height() * 0.58334f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.82292f, frame.top + frame.height() * 0.59283f, frame.left + frame.width() * 0.82053f, frame.top + frame.height() * 0.60172f, frame.left + frame.width() * 0.81644f, frame.top + frame.height() * 0.60938f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.77474f, frame.top + frame.height() * 0.68750f);
    bezier3Path.lineTo(frame.left + frame.width() * 0.73304f, frame.top + frame.height() * 0.60938f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.72893f, frame.top + frame.height() * 0.60172f, frame.left + frame.width() * 0.72656f, frame.top + frame.height() * 0.59284f, frame.left + frame.width() * 0.72656f, frame.top + frame.height() * 0.58334f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.72656f, frame.top + frame.height() * 0.55458f, frame.left + frame.width() * 0.74815f, frame.top + frame.height() * 0.53125f, frame.left + frame.width() * 0.77474f, frame.top + frame.height() * 0.53125f);
    bezier3Path.cubicTo(frame.left + frame.width() * 0.80135f, frame.top + frame.height() * 0.53125f, frame.left + frame.width() * 0.82292f, frame.top + frame.height() * 0.55458f, frame.left + frame.width() * 0.82292f, frame.top + frame.height() * 0.58334f);
    bezier3Path.close();

    // Clears the state the previous call left on this shared Paint. Anti-aliasing, style and color
    // must all be set again after it.
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);

    canvas.drawPath(bezier3Path, paint);
  }

}
