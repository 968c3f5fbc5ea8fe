package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that draw the two link icons as vector paths scaled to any frame; they hold no
 * state besides the per-icon caches below.
 */
public class BMWLIcons {

  /* Link Empty State */
  private static class CacheForLinkEmpty {
    /**
     * These objects are static and reused on every call, so drawing allocates nothing. Because all
     * callers share them, calls are expected from one thread at a time, as on the UI thread; two
     * overlapping calls would edit the same path.
     */
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /* Link (empty state) Canvas Drawing Method */
  public static void drawLinkEmpty(Canvas canvas, RectF frame, int color) {
    //// General Declarations
    Paint iPAINT = CacheForLinkEmpty.paint;
    RectF iRECT = CacheForLinkEmpty.bezierRect;
    Path iBEZIER_PATH = CacheForLinkEmpty.bezierPath;

    //// Bezier Drawing
    iRECT.set(11F + frame.left,
              11F + frame.top,
              85F + frame.left,
              85F + frame.top);
    // The cached path still holds the previous call's contours, so without this reset each draw
    // would add three more subpaths on top of the old ones.
    iBEZIER_PATH.reset();
    // Every point is a fraction of the frame plus its origin, so the icon always fills the given
    // frame. Example: with a frame from (10, 0) to (106, 96), this start point is (0.493 * 96 +
    // 10, 0.58059 * 96) = (57.33, 55.74). x and y scale independently, so a non-square frame
    // stretches the icon, and a zero-size frame collapses every point onto its corner so nothing
    // shows.
    iBEZIER_PATH.moveTo(0.493F * frame.width() + frame.left,0.58059F * frame.height() + frame.top);
    // The first contour is the lower-left link piece. It is a closed band: this run traces the
    // inner edge, the lineTo further down crosses to the outer edge, and the outer edge comes
    // back. With FILL style only the band between the two edges is painted.
    iBEZIER_PATH.cubicTo(0.50875F * frame.width() + frame.left,0.62438F * frame.height() + frame.top,0.49825F * frame.width() + frame.left,0.67344F * frame.height() + frame.top,0.465F * frame.width() + frame.left,0.70848F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.36001F * frame.width() + frame.left,0.81359F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.33726F * frame.width() + frame.left,0.83636F * frame.height() + frame.top,0.30576F * frame.width() + frame.left,0.84863F * frame.height() + frame.top,0.27426F * frame.width() + frame.left,0.84863F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.24101F * frame.width() + frame.left,0.84863F * frame.height() + frame.top,0.21127F * frame.width() + frame.left,0.83636F * frame.height() + frame.top,0.18852F * frame.width() + frame.left,0.81359F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.14127F * frame.width() + frame.left,0.76629F * frame.height() + frame.top,0.14127F * frame.width() + frame.left,0.68745F * frame.height() + frame.top,0.18852F * frame.width() + frame.left,0.64015F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.29351F * frame.width() + frame.left,0.53504F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.31626F * frame.width() + frame.left,0.51226F * frame.height() + frame.top,0.34776F * frame.width() + frame.left,0.5F * frame.height() + frame.top,0.37926F * frame.width() + frame.left,0.5F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.39326F * frame.width() + frame.left,0.5F * frame.height() + frame.top,0.40726F * frame.width() + frame.left,0.50175F * frame.height() + frame.top,0.4195F * frame.width() + frame.left,0.50701F * frame.height() + frame.top);
    // This crossing joins the inner edge to the outer edge. The 0.035 gap in both x and y matches
    // the band's thickness seen at the top of the upper-right piece.
    iBEZIER_PATH.lineTo(0.44575F * frame.width() + frame.left,0.48073F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.42475F * frame.width() + frame.left,0.47022F * frame.height() + frame.top,0.40026F * frame.width() + frame.left,0.46496F * frame.height() + frame.top,0.37751F * frame.width() + frame.left,0.46496F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.33726F * frame.width() + frame.left,0.46496F * frame.height() + frame.top,0.29701F * frame.width() + frame.left,0.48073F * frame.height() + frame.top,0.26551F * frame.width() + frame.left,0.51051F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.16052F * frame.width() + frame.left,0.61562F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.09927F * frame.width() + frame.left,0.67694F * frame.height() + frame.top,0.09927F * frame.width() + frame.left,0.7768F * frame.height() + frame.top,0.16052F * frame.width() + frame.left,0.83812F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.19202F * frame.width() + frame.left,0.86965F * frame.height() + frame.top,0.23226F * frame.width() + frame.left,0.88542F * frame.height() + frame.top,0.27251F * frame.width() + frame.left,0.88542F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.31276F * frame.width() + frame.left,0.88542F * frame.height() + frame.top,0.35301F * frame.width() + frame.left,0.86965F * frame.height() + frame.top,0.38451F * frame.width() + frame.left,0.83987F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.4895F * frame.width() + frame.left,0.73475F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.5385F * frame.width() + frame.left,0.6857F * frame.height() + frame.top,0.54725F * frame.width() + frame.left,0.61387F * frame.height() + frame.top,0.51925F * frame.width() + frame.left,0.55606F * frame.height() + frame.top);
    // This returns exactly to the moveTo point, so the close() below adds no visible segment.
    iBEZIER_PATH.lineTo(0.493F * frame.width() + frame.left,0.58059F * frame.height() + frame.top);
    iBEZIER_PATH.close();
    // The upper-right piece is close to the first piece turned 180 degrees about the frame centre.
    // For example, (0.61549, 0.16013) here matches (0.38451, 0.83987) in the first piece, since 1
    // - 0.61549 = 0.38451 and 1 - 0.16013 = 0.83987.
    iBEZIER_PATH.moveTo(0.83948F * frame.width() + frame.left,0.16013F * frame.height() + frame.top);
    // The outer edge starts at y = 0.11458 and the inner edge at y = 0.14962, so this band is
    // 0.03504 of the height thick. On a 96 px frame that is about 3.4 px.
    iBEZIER_PATH.cubicTo(0.80798F * frame.width() + frame.left,0.13035F * frame.height() + frame.top,0.76774F * frame.width() + frame.left,0.11458F * frame.height() + frame.top,0.72749F * frame.width() + frame.left,0.11458F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.68724F * frame.width() + frame.left,0.11458F * frame.height() + frame.top,0.64699F * frame.width() + frame.left,0.13035F * frame.height() + frame.top,0.61549F * frame.width() + frame.left,0.16013F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.5105F * frame.width() + frame.left,0.26525F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.4615F * frame.width() + frame.left,0.3143F * frame.height() + frame.top,0.45275F * frame.width() + frame.left,0.38613F * frame.height() + frame.top,0.48075F * frame.width() + frame.left,0.44394F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.507F * frame.width() + frame.left,0.41766F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.49125F * frame.width() + frame.left,0.37386F * frame.height() + frame.top,0.50175F * frame.width() + frame.left,0.32481F * frame.height() + frame.top,0.535F * frame.width() + frame.left,0.28977F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.63999F * frame.width() + frame.left,0.18466F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.66274F * frame.width() + frame.left,0.16188F * frame.height() + frame.top,0.69424F * frame.width() + frame.left,0.14962F * frame.height() + frame.top,0.72574F * frame.width() + frame.left,0.14962F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.75899F * frame.width() + frame.left,0.14962F * frame.height() + frame.top,0.78873F * frame.width() + frame.left,0.16188F * frame.height() + frame.top,0.81148F * frame.width() + frame.left,0.18466F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.85873F * frame.width() + frame.left,0.23196F * frame.height() + frame.top,0.85873F * frame.width() + frame.left,0.3108F * frame.height() + frame.top,0.81148F * frame.width() + frame.left,0.3581F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.70649F * frame.width() + frame.left,0.46321F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.68374F * frame.width() + frame.left,0.48598F * frame.height() + frame.top,0.65224F * frame.width() + frame.left,0.49825F * frame.height() + frame.top,0.62074F * frame.width() + frame.left,0.49825F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.60674F * frame.width() + frame.left,0.49825F * frame.height() + frame.top,0.59274F * frame.width() + frame.left,0.4965F * frame.height() + frame.top,0.5805F * frame.width() + frame.left,0.49124F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.55425F * frame.width() + frame.left,0.51752F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.57525F * frame.width() + frame.left,0.52803F * frame.height() + frame.top,0.59799F * frame.width() + frame.left,0.53329F * frame.height() + frame.top,0.62249F * frame.width() + frame.left,0.53329F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.66274F * frame.width() + frame.left,0.53329F * frame.height() + frame.top,0.70299F * frame.width() + frame.left,0.51752F * frame.height() + frame.top,0.73449F * frame.width() + frame.left,0.48774F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.83948F * frame.width() + frame.left,0.38262F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.90073F * frame.width() + frame.left,0.32306F * frame.height() + frame.top,0.90073F * frame.width() + frame.left,0.22145F * frame.height() + frame.top,0.83948F * frame.width() + frame.left,0.16013F * frame.height() + frame.top);
    iBEZIER_PATH.close();
    // The third contour is the short diagonal bar with rounded ends that joins the two pieces. It
    // runs from about (0.61, 0.37) to (0.39, 0.63).
    iBEZIER_PATH.moveTo(0.62424F * frame.width() + frame.left,0.37562F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.62074F * frame.width() + frame.left,0.37211F * frame.height() + frame.top,0.61724F * frame.width() + frame.left,0.37036F * frame.height() + frame.top,0.61199F * frame.width() + frame.left,0.37036F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.60849F * frame.width() + frame.left,0.37036F * frame.height() + frame.top,0.60324F * frame.width() + frame.left,0.37211F * frame.height() + frame.top,0.59974F * frame.width() + frame.left,0.37562F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.37751F * frame.width() + frame.left,0.59811F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.37051F * frame.width() + frame.left,0.60511F * frame.height() + frame.top,0.37051F * frame.width() + frame.left,0.61562F * frame.height() + frame.top,0.37751F * frame.width() + frame.left,0.62263F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.38101F * frame.width() + frame.left,0.62614F * frame.height() + frame.top,0.38626F * frame.width() + frame.left,0.62789F * frame.height() + frame.top,0.38976F * frame.width() + frame.left,0.62789F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.39326F * frame.width() + frame.left,0.62789F * frame.height() + frame.top,0.39851F * frame.width() + frame.left,0.62614F * frame.height() + frame.top,0.40201F * frame.width() + frame.left,0.62263F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.62424F * frame.width() + frame.left,0.40014F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.63124F * frame.width() + frame.left,0.39313F * frame.height() + frame.top,0.63124F * frame.width() + frame.left,0.38262F * frame.height() + frame.top,0.62424F * frame.width() + frame.left,0.37562F * frame.height() + frame.top);
    iBEZIER_PATH.close();
    // The paint is shared too. The reset clears the color, style and flags left over from the
    // previous call before they are set again here.
    iPAINT.reset();
    // setFlags replaces all flags rather than adding to them, so after this the paint has only
    // anti-aliasing.
    iPAINT.setFlags(iPAINT.ANTI_ALIAS_FLAG);
    iPAINT.setStyle(Paint.Style.FILL);
    // The color is a packed ARGB int, so its alpha byte also applies. A color with zero alpha
    // draws nothing visible.
    iPAINT.setColor(color);
    // The frame is in the canvas's current coordinates. Any matrix or clip already set on the
    // canvas applies on top of it.
    canvas.drawPath(iBEZIER_PATH, iPAINT);
  }

  /* Link (filled state) cache */
  private static class CacheForLinkFilled {
    /**
     * This cache is separate from the empty-state cache, so drawing one icon never disturbs the
     * other's path or paint.
     */
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /* Link (filled state) Canvas Drawing Method */
  public static void drawLinkFilled(Canvas canvas, RectF frame, int color) {
    //// General Declarations
    Paint iPAINT = CacheForLinkFilled.paint;
    RectF iRECT = CacheForLinkFilled.bezierRect;
    Path iBEZIER_PATH = CacheForLinkFilled.bezierPath;

    //// Bezier Drawing
    iRECT.set(11F + frame.left,
              11F + frame.top,
              85F + frame.left,
              85F + frame.top);
    // The reset has the same purpose as in drawLinkEmpty: the static path must be emptied before
    // the new contours are built.
    iBEZIER_PATH.reset();
    // Despite the state name, this icon is also drawn as band outlines plus a bar, not a solid
    // shape. The difference is a thicker band. The outer edge is at y = 0.11458 and the inner at
    // 0.18466, which gives 0.07008, twice the empty icon's 0.03504. On a 96 px frame that is about
    // 6.7 px.
    iBEZIER_PATH.moveTo(0.72748F * frame.width() + frame.left,0.11458F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.68724F * frame.width() + frame.left,0.11458F * frame.height() + frame.top,0.64698F * frame.width() + frame.left,0.13034F * frame.height() + frame.top,0.61548F * frame.width() + frame.left,0.16013F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.51049F * frame.width() + frame.left,0.26524F * frame.height() + frame.top);
    // This contour is the upper-right piece. It starts on the outer edge, crosses inward at the
    // next lineTo, and after the inner edge crosses back out near (0.57, 0.53).
    iBEZIER_PATH.cubicTo(0.46675F * frame.width() + frame.left,0.30904F * frame.height() + frame.top,0.4545F * frame.width() + frame.left,0.37387F * frame.height() + frame.top,0.47375F * frame.width() + frame.left,0.42818F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.535F * frame.width() + frame.left,0.36686F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.53675F * frame.width() + frame.left,0.34759F * frame.height() + frame.top,0.5455F * frame.width() + frame.left,0.33007F * frame.height() + frame.top,0.5595F * frame.width() + frame.left,0.31605F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.6645F * frame.width() + frame.left,0.21094F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.68199F * frame.width() + frame.left,0.19342F * frame.height() + frame.top,0.70474F * frame.width() + frame.left,0.18466F * frame.height() + frame.top,0.72748F * frame.width() + frame.left,0.18466F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.75023F * frame.width() + frame.left,0.18466F * frame.height() + frame.top,0.77298F * frame.width() + frame.left,0.19342F * frame.height() + frame.top,0.78873F * frame.width() + frame.left,0.21094F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.82198F * frame.width() + frame.left,0.24422F * frame.height() + frame.top,0.82198F * frame.width() + frame.left,0.30028F * frame.height() + frame.top,0.78873F * frame.width() + frame.left,0.33532F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.68374F * frame.width() + frame.left,0.44043F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.66974F * frame.width() + frame.left,0.45444F * frame.height() + frame.top,0.65223F * frame.width() + frame.left,0.46321F * frame.height() + frame.top,0.63298F * frame.width() + frame.left,0.46496F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.56999F * frame.width() + frame.left,0.52802F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.58749F * frame.width() + frame.left,0.53153F * frame.height() + frame.top,0.60499F * frame.width() + frame.left,0.53504F * frame.height() + frame.top,0.62249F * frame.width() + frame.left,0.53504F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.66274F * frame.width() + frame.left,0.53504F * frame.height() + frame.top,0.70299F * frame.width() + frame.left,0.51928F * frame.height() + frame.top,0.73449F * frame.width() + frame.left,0.4895F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.83948F * frame.width() + frame.left,0.38438F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.90073F * frame.width() + frame.left,0.32307F * frame.height() + frame.top,0.90073F * frame.width() + frame.left,0.22144F * frame.height() + frame.top,0.83948F * frame.width() + frame.left,0.16013F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.80798F * frame.width() + frame.left,0.13034F * frame.height() + frame.top,0.76773F * frame.width() + frame.left,0.11458F * frame.height() + frame.top,0.72748F * frame.width() + frame.left,0.11458F * frame.height() + frame.top);
    iBEZIER_PATH.close();
    // The bar is wider here than in the empty icon. Its rounded ends span about 0.035 of the width
    // on each side of the centre line.
    iBEZIER_PATH.moveTo(0.61374F * frame.width() + frame.left,0.35109F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.60499F * frame.width() + frame.left,0.35109F * frame.height() + frame.top,0.59624F * frame.width() + frame.left,0.35459F * frame.height() + frame.top,0.58924F * frame.width() + frame.left,0.36159F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.36175F * frame.width() + frame.left,0.58934F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.34775F * frame.width() + frame.left,0.60335F * frame.height() + frame.top,0.34775F * frame.width() + frame.left,0.62614F * frame.height() + frame.top,0.36175F * frame.width() + frame.left,0.63841F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.36875F * frame.width() + frame.left,0.64541F * frame.height() + frame.top,0.37751F * frame.width() + frame.left,0.64891F * frame.height() + frame.top,0.38626F * frame.width() + frame.left,0.64891F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.39501F * frame.width() + frame.left,0.64891F * frame.height() + frame.top,0.40376F * frame.width() + frame.left,0.64541F * frame.height() + frame.top,0.41076F * frame.width() + frame.left,0.63841F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.63825F * frame.width() + frame.left,0.41066F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.65225F * frame.width() + frame.left,0.39665F * frame.height() + frame.top,0.65225F * frame.width() + frame.left,0.37561F * frame.height() + frame.top,0.63825F * frame.width() + frame.left,0.36159F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.63125F * frame.width() + frame.left,0.35459F * frame.height() + frame.top,0.62249F * frame.width() + frame.left,0.35109F * frame.height() + frame.top,0.61374F * frame.width() + frame.left,0.35109F * frame.height() + frame.top);
    iBEZIER_PATH.close();
    // The lower-left piece is again about a 180-degree turn of the upper-right one. For example,
    // (0.26551, 0.5105) here matches (0.73449, 0.4895) above, since 1 - 0.26551 = 0.73449.
    iBEZIER_PATH.moveTo(0.37751F * frame.width() + frame.left,0.46496F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.33726F * frame.width() + frame.left,0.46496F * frame.height() + frame.top,0.29701F * frame.width() + frame.left,0.48072F * frame.height() + frame.top,0.26551F * frame.width() + frame.left,0.5105F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.16052F * frame.width() + frame.left,0.61562F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.09927F * frame.width() + frame.left,0.67693F * frame.height() + frame.top,0.09927F * frame.width() + frame.left,0.77681F * frame.height() + frame.top,0.16052F * frame.width() + frame.left,0.83813F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.19202F * frame.width() + frame.left,0.86966F * frame.height() + frame.top,0.23227F * frame.width() + frame.left,0.88542F * frame.height() + frame.top,0.27252F * frame.width() + frame.left,0.88542F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.31276F * frame.width() + frame.left,0.88542F * frame.height() + frame.top,0.35302F * frame.width() + frame.left,0.86966F * frame.height() + frame.top,0.38452F * frame.width() + frame.left,0.83987F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.48951F * frame.width() + frame.left,0.73476F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.53325F * frame.width() + frame.left,0.69096F * frame.height() + frame.top,0.5455F * frame.width() + frame.left,0.62788F * frame.height() + frame.top,0.52625F * frame.width() + frame.left,0.57182F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.46326F * frame.width() + frame.left,0.63314F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.46151F * frame.width() + frame.left,0.65241F * frame.height() + frame.top,0.45275F * frame.width() + frame.left,0.66993F * frame.height() + frame.top,0.43875F * frame.width() + frame.left,0.68395F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.33376F * frame.width() + frame.left,0.78906F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.31801F * frame.width() + frame.left,0.80658F * frame.height() + frame.top,0.29526F * frame.width() + frame.left,0.81534F * frame.height() + frame.top,0.27252F * frame.width() + frame.left,0.81534F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.24977F * frame.width() + frame.left,0.81534F * frame.height() + frame.top,0.22702F * frame.width() + frame.left,0.80658F * frame.height() + frame.top,0.21127F * frame.width() + frame.left,0.78906F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.17802F * frame.width() + frame.left,0.75578F * frame.height() + frame.top,0.17802F * frame.width() + frame.left,0.69972F * frame.height() + frame.top,0.21127F * frame.width() + frame.left,0.66468F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.31626F * frame.width() + frame.left,0.55957F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.33026F * frame.width() + frame.left,0.54556F * frame.height() + frame.top,0.34777F * frame.width() + frame.left,0.53679F * frame.height() + frame.top,0.36702F * frame.width() + frame.left,0.53504F * frame.height() + frame.top);
    iBEZIER_PATH.lineTo(0.43001F * frame.width() + frame.left,0.47198F * frame.height() + frame.top);
    iBEZIER_PATH.cubicTo(0.41251F * frame.width() + frame.left,0.46847F * frame.height() + frame.top,0.39501F * frame.width() + frame.left,0.46496F * frame.height() + frame.top,0.37751F * frame.width() + frame.left,0.46496F * frame.height() + frame.top);
    iBEZIER_PATH.close();
    // As in drawLinkEmpty, the shared paint is reset so that only anti-aliasing, FILL style and
    // the given color apply.
    iPAINT.reset();
    iPAINT.setFlags(iPAINT.ANTI_ALIAS_FLAG);
    iPAINT.setStyle(Paint.Style.FILL);
    iPAINT.setColor(color);
    canvas.drawPath(iBEZIER_PATH, iPAINT);
  }
}
