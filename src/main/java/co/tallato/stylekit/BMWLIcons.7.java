package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws vector icons into a canvas, reusing cached paint, rectangle and path objects per icon.
 */
public class BMWLIcons {

  //region IconScopes
  private static class CacheForCloudFilled {
    /**
     * Each icon keeps its own static Paint, RectF and Path, so drawing allocates nothing. Every
     * call to the matching draw method overwrites them, so a caller must not hold on to one
     * expecting it to stay unchanged.
     */
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /**
   * Kept apart from the filled cloud's cache, so drawing one cloud variant never overwrites the
   * other's path.
   */
  private static class CacheForCloudEmpty {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /**
   * The cart keeps its own objects so that drawing it leaves the cloud caches untouched.
   */
  private static class CacheForCartFilled {
    private static Paint paint = new Paint();
    private static RectF bezier2Rect = new RectF();
    private static Path bezier2Path = new Path();
  }
  //endregion

  //region drawCartFilled
  public static void drawCartFilled(Canvas canvas, RectF frame, int color) {
    //// General Declarations
    Paint paint = CacheForCartFilled.paint;

    //// Bezier 2 Drawing
    RectF bezier2Rect = CacheForCartFilled.bezier2Rect;
    bezier2Rect.set(frame.left + 1, frame.top + 11, frame.left + 75, frame.top + 85);
    Path bezier2Path = CacheForCartFilled.bezier2Path;
    // The cached path keeps its segments between calls. Without this reset, each call would append
    // another cart to the shapes left by the previous call.
    bezier2Path.reset();
    // Every point is a fraction of the frame plus its top-left corner, so the icon scales with the
    // frame. For a frame at (10, 20) that is 96 wide and 96 high, this point lands at x = 10 +
    // 0.04254 * 96 ≈ 14.08 and y = 20 + 0.11458 * 96 ≈ 31.0.
    bezier2Path.moveTo(frame.left + 0.04254F * frame.width(), frame.top + 0.11458F * frame.height());
    // The x fractions use the width and the y fractions use the height, so a non-square frame
    // stretches the cart. A zero-sized frame collapses every point onto the frame's corner. A
    // frame whose right edge is left of its left edge gives a negative width, which mirrors the
    // icon.
    bezier2Path.cubicTo(frame.left + 0.02480F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.01042F * frame.width(), frame.top + 0.12896F * frame.height(), frame.left + 0.01042F * frame.width(), frame.top + 0.14670F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.01042F * frame.width(), frame.top + 0.16444F * frame.height(), frame.left + 0.02480F * frame.width(), frame.top + 0.17882F * frame.height(), frame.left + 0.04254F * frame.width(), frame.top + 0.17882F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.06028F * frame.width(), frame.top + 0.17882F * frame.height(), frame.left + 0.07466F * frame.width(), frame.top + 0.16444F * frame.height(), frame.left + 0.07466F * frame.width(), frame.top + 0.14670F * frame.height());
    bezier2Path.lineTo(frame.left + 0.14943F * frame.width(), frame.top + 0.14670F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.18293F * frame.width(), frame.top + 0.14670F * frame.height(), frame.left + 0.19581F * frame.width(), frame.top + 0.15740F * frame.height(), frame.left + 0.20665F * frame.width(), frame.top + 0.19387F * frame.height());
    bezier2Path.lineTo(frame.left + 0.33512F * frame.width(), frame.top + 0.71228F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.34194F * frame.width(), frame.top + 0.73816F * frame.height(), frame.left + 0.34967F * frame.width(), frame.top + 0.76673F * frame.height(), frame.left + 0.37879F * frame.width(), frame.top + 0.78053F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.36962F * frame.width(), frame.top + 0.79164F * frame.height(), frame.left + 0.36373F * frame.width(), frame.top + 0.80568F * frame.height(), frame.left + 0.36373F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.36373F * frame.width(), frame.top + 0.85661F * frame.height(), frame.left + 0.39254F * frame.width(), frame.top + 0.88542F * frame.height(), frame.left + 0.42797F * frame.width(), frame.top + 0.88542F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.46340F * frame.width(), frame.top + 0.88542F * frame.height(), frame.left + 0.49221F * frame.width(), frame.top + 0.85661F * frame.height(), frame.left + 0.49221F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.49221F * frame.width(), frame.top + 0.80948F * frame.height(), frame.left + 0.48866F * frame.width(), frame.top + 0.79852F * frame.height(), frame.left + 0.48317F * frame.width(), frame.top + 0.78906F * frame.height());
    bezier2Path.lineTo(frame.left + 0.58154F * frame.width(), frame.top + 0.78906F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.57605F * frame.width(), frame.top + 0.79852F * frame.height(), frame.left + 0.57251F * frame.width(), frame.top + 0.80948F * frame.height(), frame.left + 0.57251F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.57251F * frame.width(), frame.top + 0.85661F * frame.height(), frame.left + 0.60132F * frame.width(), frame.top + 0.88542F * frame.height(), frame.left + 0.63675F * frame.width(), frame.top + 0.88542F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.67217F * frame.width(), frame.top + 0.88542F * frame.height(), frame.left + 0.70098F * frame.width(), frame.top + 0.85661F * frame.height(), frame.left + 0.70098F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.70098F * frame.width(), frame.top + 0.80451F * frame.height(), frame.left + 0.69437F * frame.width(), frame.top + 0.78945F * frame.height(), frame.left + 0.68392F * frame.width(), frame.top + 0.77802F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.68448F * frame.width(), frame.top + 0.77640F * frame.height(), frame.left + 0.68492F * frame.width(), frame.top + 0.77482F * frame.height(), frame.left + 0.68492F * frame.width(), frame.top + 0.77300F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.68492F * frame.width(), frame.top + 0.76419F * frame.height(), frame.left + 0.67768F * frame.width(), frame.top + 0.75694F * frame.height(), frame.left + 0.66887F * frame.width(), frame.top + 0.75694F * frame.height());
    bezier2Path.lineTo(frame.left + 0.63675F * frame.width(), frame.top + 0.75694F * frame.height());
    bezier2Path.lineTo(frame.left + 0.42797F * frame.width(), frame.top + 0.75694F * frame.height());
    bezier2Path.lineTo(frame.left + 0.42345F * frame.width(), frame.top + 0.75694F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.38014F * frame.width(), frame.top + 0.75694F * frame.height(), frame.left + 0.37544F * frame.width(), frame.top + 0.73965F * frame.height(), frame.left + 0.36624F * frame.width(), frame.top + 0.70475F * frame.height());
    bezier2Path.lineTo(frame.left + 0.35520F * frame.width(), frame.top + 0.66059F * frame.height());
    bezier2Path.lineTo(frame.left + 0.64979F * frame.width(), frame.top + 0.66059F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.65644F * frame.width(), frame.top + 0.66057F * frame.height(), frame.left + 0.66252F * frame.width(), frame.top + 0.65625F * frame.height(), frame.left + 0.66485F * frame.width(), frame.top + 0.65005F * frame.height());
    bezier2Path.lineTo(frame.left + 0.78028F * frame.width(), frame.top + 0.34493F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.78214F * frame.width(), frame.top + 0.34003F * frame.height(), frame.left + 0.78124F * frame.width(), frame.top + 0.33470F * frame.height(), frame.left + 0.77827F * frame.width(), frame.top + 0.33038F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.77530F * frame.width(), frame.top + 0.32606F * frame.height(), frame.left + 0.77046F * frame.width(), frame.top + 0.32335F * frame.height(), frame.left + 0.76522F * frame.width(), frame.top + 0.32335F * frame.height());
    bezier2Path.lineTo(frame.left + 0.27189F * frame.width(), frame.top + 0.32335F * frame.height());
    bezier2Path.lineTo(frame.left + 0.23776F * frame.width(), frame.top + 0.18534F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.22686F * frame.width(), frame.top + 0.14858F * frame.height(), frame.left + 0.20831F * frame.width(), frame.top + 0.11458F * frame.height(), frame.left + 0.14943F * frame.width(), frame.top + 0.11458F * frame.height());
    bezier2Path.lineTo(frame.left + 0.04254F * frame.width(), frame.top + 0.11458F * frame.height());
    // This closes the cart's body outline. The wheels follow as separate closed subpaths, so each
    // one starts with its own moveTo.
    bezier2Path.close();
    // This is the left wheel: a circle centred at (0.42797, 0.82118) of the frame with radius
    // 0.46009 - 0.42797 = 0.03212 of the width. It sits inside the larger wheel bump of the body
    // outline.
    bezier2Path.moveTo(frame.left + 0.42797F * frame.width(), frame.top + 0.78906F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.44568F * frame.width(), frame.top + 0.78906F * frame.height(), frame.left + 0.46009F * frame.width(), frame.top + 0.80347F * frame.height(), frame.left + 0.46009F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.46009F * frame.width(), frame.top + 0.83889F * frame.height(), frame.left + 0.44568F * frame.width(), frame.top + 0.85330F * frame.height(), frame.left + 0.42797F * frame.width(), frame.top + 0.85330F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.41026F * frame.width(), frame.top + 0.85330F * frame.height(), frame.left + 0.39585F * frame.width(), frame.top + 0.83889F * frame.height(), frame.left + 0.39585F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.39585F * frame.width(), frame.top + 0.80347F * frame.height(), frame.left + 0.41026F * frame.width(), frame.top + 0.78906F * frame.height(), frame.left + 0.42797F * frame.width(), frame.top + 0.78906F * frame.height());
    bezier2Path.close();
    // This is the right wheel, the same size as the left one, centred at (0.63675, 0.82118).
    bezier2Path.moveTo(frame.left + 0.63675F * frame.width(), frame.top + 0.78906F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.65446F * frame.width(), frame.top + 0.78906F * frame.height(), frame.left + 0.66887F * frame.width(), frame.top + 0.80347F * frame.height(), frame.left + 0.66887F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.66887F * frame.width(), frame.top + 0.83889F * frame.height(), frame.left + 0.65446F * frame.width(), frame.top + 0.85330F * frame.height(), frame.left + 0.63675F * frame.width(), frame.top + 0.85330F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.61903F * frame.width(), frame.top + 0.85330F * frame.height(), frame.left + 0.60463F * frame.width(), frame.top + 0.83889F * frame.height(), frame.left + 0.60463F * frame.width(), frame.top + 0.82118F * frame.height());
    bezier2Path.cubicTo(frame.left + 0.60463F * frame.width(), frame.top + 0.80347F * frame.height(), frame.left + 0.61903F * frame.width(), frame.top + 0.78906F * frame.height(), frame.left + 0.63675F * frame.width(), frame.top + 0.78906F * frame.height());
    bezier2Path.close();

    //// Style Declarations
    paint.reset();
    // The paint is shared across calls, so it is reset first. setFlags then replaces every flag
    // with anti-aliasing alone, and nothing set by an earlier call carries over.
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    // The colour is a packed ARGB int and its alpha is used as given. A colour with zero alpha
    // draws nothing visible.
    paint.setColor(color);

    //// Path Drawing
    canvas.drawPath(bezier2Path, paint);
  }
  //endregion

  //region drawCloudEmpty
  public static void drawCloudEmpty(Canvas canvas, RectF frame, int color) {
    //// General Declarations
    Paint paint = CacheForCloudEmpty.paint;

    //// Bezier Drawing
    RectF bezierRect = CacheForCloudEmpty.bezierRect;
    bezierRect.set(frame.left + 11, frame.top + 25, frame.left + 85, frame.top + 72);
    Path bezierPath = CacheForCloudEmpty.bezierPath;
    // Without this reset, repeated calls would stack outlines on the cached path. The fill type is
    // never changed here, so the path keeps the default WINDING rule that the hole below relies
    // on.
    bezierPath.reset();
    // The outer outline starts at the top of the cloud, (0.56167, 0.26042), and runs leftward
    // first, which is counter-clockwise on screen.
    bezierPath.moveTo(frame.left + 0.56167F * frame.width(), frame.top + 0.26042F * frame.height());
    // For a 96 by 96 frame at the origin, this ends at about (36.5, 36.2).
    bezierPath.cubicTo(frame.left + 0.48127F * frame.width(), frame.top + 0.26042F * frame.height(), frame.left + 0.41324F * frame.width(), frame.top + 0.30895F * frame.height(), frame.left + 0.38052F * frame.width(), frame.top + 0.37759F * frame.height());
    bezierPath.cubicTo(frame.left + 0.36311F * frame.width(), frame.top + 0.36550F * frame.height(), frame.left + 0.34294F * frame.width(), frame.top + 0.35668F * frame.height(), frame.left + 0.32030F * frame.width(), frame.top + 0.35668F * frame.height());
    bezierPath.cubicTo(frame.left + 0.26287F * frame.width(), frame.top + 0.35668F * frame.height(), frame.left + 0.21704F * frame.width(), frame.top + 0.40259F * frame.height(), frame.left + 0.21383F * frame.width(), frame.top + 0.45975F * frame.height());
    bezierPath.cubicTo(frame.left + 0.15639F * frame.width(), frame.top + 0.48068F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.53475F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.59977F * frame.height());
    bezierPath.cubicTo(frame.left + 0.11458F * frame.width(), frame.top + 0.68267F * frame.height(), frame.left + 0.18129F * frame.width(), frame.top + 0.75000F * frame.height(), frame.left + 0.26345F * frame.width(), frame.top + 0.75000F * frame.height());
    bezierPath.lineTo(frame.left + 0.74811F * frame.width(), frame.top + 0.75000F * frame.height());
    bezierPath.cubicTo(frame.left + 0.82373F * frame.width(), frame.top + 0.75000F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.68774F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.61144F * frame.height());
    bezierPath.cubicTo(frame.left + 0.88542F * frame.width(), frame.top + 0.54065F * frame.height(), frame.left + 0.83158F * frame.width(), frame.top + 0.48438F * frame.height(), frame.left + 0.76353F * frame.width(), frame.top + 0.47628F * frame.height());
    bezierPath.cubicTo(frame.left + 0.76377F * frame.width(), frame.top + 0.47253F * frame.height(), frame.left + 0.76449F * frame.width(), frame.top + 0.46899F * frame.height(), frame.left + 0.76449F * frame.width(), frame.top + 0.46510F * frame.height());
    bezierPath.cubicTo(frame.left + 0.76449F * frame.width(), frame.top + 0.35230F * frame.height(), frame.left + 0.67346F * frame.width(), frame.top + 0.26042F * frame.height(), frame.left + 0.56167F * frame.width(), frame.top + 0.26042F * frame.height());
    bezierPath.close();
    // The inner outline starts 0.29153 - 0.26042 = 0.03111 of the height below the outer one and
    // runs rightward, the opposite direction. Under WINDING fill the two windings cancel inside,
    // which leaves only a band about 3 px thick on a 96-high frame. If this subpath were drawn in
    // the same direction as the outer one, the cloud would fill solid.
    bezierPath.moveTo(frame.left + 0.56167F * frame.width(), frame.top + 0.29153F * frame.height());
    bezierPath.cubicTo(frame.left + 0.65680F * frame.width(), frame.top + 0.29153F * frame.height(), frame.left + 0.73366F * frame.width(), frame.top + 0.36911F * frame.height(), frame.left + 0.73366F * frame.width(), frame.top + 0.46510F * frame.height());
    bezierPath.cubicTo(frame.left + 0.73366F * frame.width(), frame.top + 0.47218F * frame.height(), frame.left + 0.73310F * frame.width(), frame.top + 0.47921F * frame.height(), frame.left + 0.73221F * frame.width(), frame.top + 0.48649F * frame.height());
    // These short line segments trace the inner edge where the right lobe meets the top lobe. They
    // keep the band's thickness roughly even there.
    bezierPath.lineTo(frame.left + 0.72980F * frame.width(), frame.top + 0.50399F * frame.height());
    bezierPath.lineTo(frame.left + 0.74715F * frame.width(), frame.top + 0.50399F * frame.height());
    bezierPath.lineTo(frame.left + 0.74811F * frame.width(), frame.top + 0.50399F * frame.height());
    bezierPath.cubicTo(frame.left + 0.80708F * frame.width(), frame.top + 0.50399F * frame.height(), frame.left + 0.85458F * frame.width(), frame.top + 0.55195F * frame.height(), frame.left + 0.85458F * frame.width(), frame.top + 0.61144F * frame.height());
    bezierPath.cubicTo(frame.left + 0.85458F * frame.width(), frame.top + 0.67093F * frame.height(), frame.left + 0.80708F * frame.width(), frame.top + 0.71888F * frame.height(), frame.left + 0.74811F * frame.width(), frame.top + 0.71888F * frame.height());
    bezierPath.lineTo(frame.left + 0.26345F * frame.width(), frame.top + 0.71888F * frame.height());
    bezierPath.cubicTo(frame.left + 0.19795F * frame.width(), frame.top + 0.71888F * frame.height(), frame.left + 0.14542F * frame.width(), frame.top + 0.66585F * frame.height(), frame.left + 0.14542F * frame.width(), frame.top + 0.59977F * frame.height());
    bezierPath.cubicTo(frame.left + 0.14542F * frame.width(), frame.top + 0.54475F * frame.height(), frame.left + 0.18217F * frame.width(), frame.top + 0.49848F * frame.height(), frame.left + 0.23214F * frame.width(), frame.top + 0.48455F * frame.height());
    bezierPath.lineTo(frame.left + 0.24370F * frame.width(), frame.top + 0.48163F * frame.height());
    bezierPath.lineTo(frame.left + 0.24322F * frame.width(), frame.top + 0.46899F * frame.height());
    bezierPath.cubicTo(frame.left + 0.24314F * frame.width(), frame.top + 0.46681F * frame.height(), frame.left + 0.24322F * frame.width(), frame.top + 0.46569F * frame.height(), frame.left + 0.24322F * frame.width(), frame.top + 0.46558F * frame.height());
    bezierPath.cubicTo(frame.left + 0.24322F * frame.width(), frame.top + 0.42237F * frame.height(), frame.left + 0.27746F * frame.width(), frame.top + 0.38780F * frame.height(), frame.left + 0.32030F * frame.width(), frame.top + 0.38780F * frame.height());
    bezierPath.cubicTo(frame.left + 0.34171F * frame.width(), frame.top + 0.38780F * frame.height(), frame.left + 0.36124F * frame.width(), frame.top + 0.39651F * frame.height(), frame.left + 0.37522F * frame.width(), frame.top + 0.41065F * frame.height());
    bezierPath.lineTo(frame.left + 0.39208F * frame.width(), frame.top + 0.42815F * frame.height());
    bezierPath.lineTo(frame.left + 0.40027F * frame.width(), frame.top + 0.40530F * frame.height());
    bezierPath.cubicTo(frame.left + 0.42452F * frame.width(), frame.top + 0.33918F * frame.height(), frame.left + 0.48756F * frame.width(), frame.top + 0.29153F * frame.height(), frame.left + 0.56167F * frame.width(), frame.top + 0.29153F * frame.height());
    // Both subpaths must stay closed. An open inner outline would still be filled as if closed,
    // but any stroked use of this path would show a gap.
    bezierPath.close();

    //// Style Declarations
    paint.reset();
    // Reset first so that a style or shader left on the shared paint cannot change this fill. The
    // flags then hold only anti-aliasing.
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);

    //// Path Drawing
    canvas.drawPath(bezierPath, paint);
  }
  //endregion

  //region drawCloudFilled
  public static void drawCloudFilled(Canvas canvas, RectF frame, int color) {
    //// General Declarations
    Paint paint = CacheForCloudFilled.paint;

    //// Bezier Drawing
    RectF bezierRect = CacheForCloudFilled.bezierRect;
    bezierRect.set(frame.left + 11, frame.top + 25, frame.left + 85, frame.top + 72);
    Path bezierPath = CacheForCloudFilled.bezierPath;
    // Clearing the cached path is what lets this method be called repeatedly without the cloud
    // being drawn twice or more.
    bezierPath.reset();
    // There is a single closed subpath and no inner outline, so the whole cloud area is filled
    // solid. Its edge follows the outer edge of the empty cloud closely, so the two variants line
    // up when swapped in the same frame.
    bezierPath.moveTo(frame.left + 0.76406F * frame.width(), frame.top + 0.47382F * frame.height());
    bezierPath.cubicTo(frame.left + 0.76421F * frame.width(), frame.top + 0.47083F * frame.height(), frame.left + 0.76429F * frame.width(), frame.top + 0.46794F * frame.height(), frame.left + 0.76429F * frame.width(), frame.top + 0.46509F * frame.height());
    bezierPath.cubicTo(frame.left + 0.76429F * frame.width(), frame.top + 0.35222F * frame.height(), frame.left + 0.67334F * frame.width(), frame.top + 0.26042F * frame.height(), frame.left + 0.56156F * frame.width(), frame.top + 0.26042F * frame.height());
    bezierPath.cubicTo(frame.left + 0.48434F * frame.width(), frame.top + 0.26042F * frame.height(), frame.left + 0.41382F * frame.width(), frame.top + 0.30549F * frame.height(), frame.left + 0.37995F * frame.width(), frame.top + 0.37453F * frame.height());
    bezierPath.cubicTo(frame.left + 0.36247F * frame.width(), frame.top + 0.36284F * frame.height(), frame.left + 0.34196F * frame.width(), frame.top + 0.35657F * frame.height(), frame.left + 0.32049F * frame.width(), frame.top + 0.35657F * frame.height());
    bezierPath.cubicTo(frame.left + 0.26340F * frame.width(), frame.top + 0.35657F * frame.height(), frame.left + 0.21650F * frame.width(), frame.top + 0.40150F * frame.height(), frame.left + 0.21268F * frame.width(), frame.top + 0.45818F * frame.height());
    // For a 96 by 96 frame at the origin, the left edge of the cloud reaches x = 0.11458 * 96 ≈
    // 11.0. The right edge reaches 0.88542 * 96 ≈ 85.0, leaving about 11 px of margin on each
    // side.
    bezierPath.cubicTo(frame.left + 0.15437F * frame.width(), frame.top + 0.47960F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.53610F * frame.height(), frame.left + 0.11458F * frame.width(), frame.top + 0.59950F * frame.height());
    bezierPath.cubicTo(frame.left + 0.11458F * frame.width(), frame.top + 0.68248F * frame.height(), frame.left + 0.18146F * frame.width(), frame.top + 0.75000F * frame.height(), frame.left + 0.26366F * frame.width(), frame.top + 0.75000F * frame.height());
    bezierPath.lineTo(frame.left + 0.74818F * frame.width(), frame.top + 0.75000F * frame.height());
    bezierPath.cubicTo(frame.left + 0.82384F * frame.width(), frame.top + 0.75000F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.68785F * frame.height(), frame.left + 0.88542F * frame.width(), frame.top + 0.61145F * frame.height());
    bezierPath.cubicTo(frame.left + 0.88542F * frame.width(), frame.top + 0.54047F * frame.height(), frame.left + 0.83228F * frame.width(), frame.top + 0.48179F * frame.height(), frame.left + 0.76406F * frame.width(), frame.top + 0.47382F * frame.height());
    // This close draws the final segment back to the start at (0.76406, 0.47382), where the right
    // lobe joins the top lobe.
    bezierPath.close();

    //// Style Declarations
    paint.reset();
    // Only anti-aliasing is set, and the style is FILL, so the colour covers the interior of the
    // outline.
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);

    //// Path Drawing
    canvas.drawPath(bezierPath, paint);
  }
  //endregion
}
