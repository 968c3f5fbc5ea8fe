package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

  /**
   * Icon drawing code. Every coordinate is a fixed fraction of a rectangle derived from the
   * caller's frame, so the icon scales with that frame.
   */
  public class BMWLIcons {
      /**
       * Objects shared by every call, so a draw allocates nothing. Each call overwrites all of
       * them, so two draws must never run at the same time on different threads.
       */
      private static class CacheForStoredValueMaterial {
          /**
           * One Paint is reused for every shape. Each shape resets it and then sets its own flags,
           * style and color.
           */
          private static Paint paint = new Paint();
          private static RectF billingsvgGroup = new RectF();
              private static RectF group2 = new RectF();
                  private static RectF ovalRect = new RectF();
                  private static Path ovalPath = new Path();
                  private static RectF oval2Rect = new RectF();
                  private static Path oval2Path = new Path();
              private static RectF bezierRect = new RectF();
              private static Path bezierPath = new Path();
              private static RectF bezier2Rect = new RectF();
              private static Path bezier2Path = new Path();
              private static RectF bezier3Rect = new RectF();
              private static Path bezier3Path = new Path();
      }

      /**
       * Draws two overlapping filled circles and three shapes on top of them, back to front. The
       * canvas matrix and clip are left unchanged.
       */
      public static void drawStoredValueMaterial(Canvas canvas, RectF targetFrame) {
        //// General Colors
        int color = Color.argb(255, 255, 152, 0);
        // All five colors have alpha 255, so each later shape fully hides whatever it overlaps.
        int color2 = Color.argb(255, 255, 224, 178);
        int color3 = Color.argb(255, 221, 128, 5);
        int color4 = Color.argb(255, 255, 248, 225);
        int color5 = Color.argb(255, 255, 193, 7);

        //// Variable Declarations
        // Icon area: inset by 11 from the top-left corner, scaled to 87.059% of the remaining size
        RectF billingsvgGroup = CacheForStoredValueMaterial.billingsvgGroup;
        // Math.floor(x + 0.5f) rounds to the nearest whole unit. For a frame of 0,0,100,100: (100
        // − 11) × 0.87059 = 77.48, which rounds to 77, giving 11,11,88,88. That leaves a 12-unit
        // margin at the right and bottom.
        billingsvgGroup.set(targetFrame.left + 11, targetFrame.top + 11, targetFrame.left + 11 + (float) Math.floor((targetFrame.width() - 11) * 0.87059f + 0.5f), targetFrame.top + 11 + (float) Math.floor((targetFrame.height() - 11) * 0.87059f + 0.5f));
        // Every later coordinate is this width or height times a fixed fraction. A non-square
        // frame therefore stretches the icon instead of keeping it round.
        float amountToLayout = billingsvgGroup.width();
        float amountToLayout2 = billingsvgGroup.height();

        //// Paint
        Paint paint = CacheForStoredValueMaterial.paint;

        //// BillingsvgGroup
        {
            //// Group 2
            {
                CacheForStoredValueMaterial.group2.set(billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.41892f + 0.5f), billingsvgGroup.top, billingsvgGroup.left + (float) Math.floor(amountToLayout + 0.5f), billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.58108f + 0.5f));

                //// Oval Drawing
                RectF ovalRect = CacheForStoredValueMaterial.ovalRect;
                // The back circle fills the top-right of the group, from x 0.41892 to 1 and y 0 to
                // 0.58108. With the 77-unit group above: left = 11 + floor(32.26 + 0.5) = 43,
                // right = 88, bottom = 11 + 45 = 56. Unlike the glyph paths, these bounds are
                // rounded to whole offsets from the group corner.
                ovalRect.set(billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.41892f + 0.5f), billingsvgGroup.top, billingsvgGroup.left + (float) Math.floor(amountToLayout + 0.5f), billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.58108f + 0.5f));
                Path ovalPath = CacheForStoredValueMaterial.ovalPath;
                // The static Path still holds the previous call's contour. Without this reset,
                // each draw would add another oval to it.
                ovalPath.reset();
                ovalPath.addOval(ovalRect, Path.Direction.CW);
                // Reset clears the flags, style and color left by the previous shape. This is why
                // antialiasing has to be set again after it.
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);

                canvas.drawPath(ovalPath, paint);

                //// Oval 2 Drawing
                RectF oval2Rect = CacheForStoredValueMaterial.oval2Rect;
                // The front circle covers the lower-left, from x 0 to 0.75676 and y 0.24324 to 1.
                // It is drawn second, so it hides the lower-left part of the back circle where the
                // two overlap.
                oval2Rect.set(billingsvgGroup.left, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.24324f + 0.5f), billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.75676f + 0.5f), billingsvgGroup.top + (float) Math.floor(amountToLayout2 + 0.5f));
                Path oval2Path = CacheForStoredValueMaterial.oval2Path;
                oval2Path.reset();
                oval2Path.addOval(oval2Rect, Path.Direction.CW);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color5);

                canvas.drawPath(oval2Path, paint);
            }


            //// Bezier Drawing
            RectF bezierRect = CacheForStoredValueMaterial.bezierRect;
            bezierRect.set(billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.22578f - 0.21f) + 0.71f, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.42667f - 0.07f) + 0.57f, billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.51969f + 0.04f) + 0.46f, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.86708f + 0.34f) + 0.16f);
            Path bezierPath = CacheForStoredValueMaterial.bezierPath;
            // Reset so the contour from the previous call is not kept.
            bezierPath.reset();
            // Straight and curved segments at unrounded fractions, so the outline is not snapped
            // to whole units the way the circles are.
            bezierPath.moveTo(billingsvgGroup.left + amountToLayout * 0.23681f, billingsvgGroup.top + amountToLayout2 * 0.64747f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.26186f, billingsvgGroup.top + amountToLayout2 * 0.42667f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.50536f, billingsvgGroup.top + amountToLayout2 * 0.42667f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.50536f, billingsvgGroup.top + amountToLayout2 * 0.49858f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.33258f, billingsvgGroup.top + amountToLayout2 * 0.49858f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.32183f, billingsvgGroup.top + amountToLayout2 * 0.59197f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.34231f, billingsvgGroup.top + amountToLayout2 * 0.58103f, billingsvgGroup.left + amountToLayout * 0.36408f, billingsvgGroup.top + amountToLayout2 * 0.57556f, billingsvgGroup.left + amountToLayout * 0.38719f, billingsvgGroup.top + amountToLayout2 * 0.57556f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.42856f, billingsvgGroup.top + amountToLayout2 * 0.57556f, billingsvgGroup.left + amountToLayout * 0.46100f, billingsvgGroup.top + amountToLayout2 * 0.58839f, billingsvgGroup.left + amountToLayout * 0.48447f, billingsvgGroup.top + amountToLayout2 * 0.61406f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.50794f, billingsvgGroup.top + amountToLayout2 * 0.63972f, billingsvgGroup.left + amountToLayout * 0.51969f, billingsvgGroup.top + amountToLayout2 * 0.67564f, billingsvgGroup.left + amountToLayout * 0.51969f, billingsvgGroup.top + amountToLayout2 * 0.72178f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.51969f, billingsvgGroup.top + amountToLayout2 * 0.74983f, billingsvgGroup.left + amountToLayout * 0.51378f, billingsvgGroup.top + amountToLayout2 * 0.77494f, billingsvgGroup.left + amountToLayout * 0.50194f, billingsvgGroup.top + amountToLayout2 * 0.79711f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.49008f, billingsvgGroup.top + amountToLayout2 * 0.81931f, billingsvgGroup.left + amountToLayout * 0.47314f, billingsvgGroup.top + amountToLayout2 * 0.83650f, billingsvgGroup.left + amountToLayout * 0.45106f, billingsvgGroup.top + amountToLayout2 * 0.84875f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.42897f, billingsvgGroup.top + amountToLayout2 * 0.86094f, billingsvgGroup.left + amountToLayout * 0.40292f, billingsvgGroup.top + amountToLayout2 * 0.86708f, billingsvgGroup.left + amountToLayout * 0.37289f, billingsvgGroup.top + amountToLayout2 * 0.86708f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.34664f, billingsvgGroup.top + amountToLayout2 * 0.86708f, billingsvgGroup.left + amountToLayout * 0.32228f, billingsvgGroup.top + amountToLayout2 * 0.86178f, billingsvgGroup.left + amountToLayout * 0.29978f, billingsvgGroup.top + amountToLayout2 * 0.85114f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.27728f, billingsvgGroup.top + amountToLayout2 * 0.84047f, billingsvgGroup.left + amountToLayout * 0.25956f, billingsvgGroup.top + amountToLayout2 * 0.82550f, billingsvgGroup.left + amountToLayout * 0.24653f, billingsvgGroup.top + amountToLayout2 * 0.80622f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.23347f, billingsvgGroup.top + amountToLayout2 * 0.78694f, billingsvgGroup.left + amountToLayout * 0.22656f, billingsvgGroup.top + amountToLayout2 * 0.76494f, billingsvgGroup.left + amountToLayout * 0.22578f, billingsvgGroup.top + amountToLayout2 * 0.74028f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.31111f, billingsvgGroup.top + amountToLayout2 * 0.74028f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.31289f, billingsvgGroup.top + amountToLayout2 * 0.75836f, billingsvgGroup.left + amountToLayout * 0.31922f, billingsvgGroup.top + amountToLayout2 * 0.77244f, billingsvgGroup.left + amountToLayout * 0.33008f, billingsvgGroup.top + amountToLayout2 * 0.78253f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.34092f, billingsvgGroup.top + amountToLayout2 * 0.79256f, billingsvgGroup.left + amountToLayout * 0.35508f, billingsvgGroup.top + amountToLayout2 * 0.79758f, billingsvgGroup.left + amountToLayout * 0.37258f, billingsvgGroup.top + amountToLayout2 * 0.79758f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.39208f, billingsvgGroup.top + amountToLayout2 * 0.79758f, billingsvgGroup.left + amountToLayout * 0.40708f, billingsvgGroup.top + amountToLayout2 * 0.79056f, billingsvgGroup.left + amountToLayout * 0.41764f, billingsvgGroup.top + amountToLayout2 * 0.77656f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.42819f, billingsvgGroup.top + amountToLayout2 * 0.76250f, billingsvgGroup.left + amountToLayout * 0.43344f, billingsvgGroup.top + amountToLayout2 * 0.74267f, billingsvgGroup.left + amountToLayout * 0.43344f, billingsvgGroup.top + amountToLayout2 * 0.71700f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.43344f, billingsvgGroup.top + amountToLayout2 * 0.69233f, billingsvgGroup.left + amountToLayout * 0.42736f, billingsvgGroup.top + amountToLayout2 * 0.67344f, billingsvgGroup.left + amountToLayout * 0.41525f, billingsvgGroup.top + amountToLayout2 * 0.66031f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.40314f, billingsvgGroup.top + amountToLayout2 * 0.64717f, billingsvgGroup.left + amountToLayout * 0.38589f, billingsvgGroup.top + amountToLayout2 * 0.64061f, billingsvgGroup.left + amountToLayout * 0.36364f, billingsvgGroup.top + amountToLayout2 * 0.64061f);
            bezierPath.cubicTo(billingsvgGroup.left + amountToLayout * 0.34317f, billingsvgGroup.top + amountToLayout2 * 0.64061f, billingsvgGroup.left + amountToLayout * 0.32653f, billingsvgGroup.top + amountToLayout2 * 0.64597f, billingsvgGroup.left + amountToLayout * 0.31381f, billingsvgGroup.top + amountToLayout2 * 0.65672f);
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.30544f, billingsvgGroup.top + amountToLayout2 * 0.66447f);
            // This returns to the moveTo point explicitly, so close() adds no further segment.
            bezierPath.lineTo(billingsvgGroup.left + amountToLayout * 0.23681f, billingsvgGroup.top + amountToLayout2 * 0.64747f);
            bezierPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color4);

            // Its extent, x 0.22578 to 0.51969 and y 0.42667 to 0.86708, lies inside the front
            // circle's box. Because it is drawn after that circle, it stays visible on top.
            canvas.drawPath(bezierPath, paint);


            //// Bezier 2 Drawing
            RectF bezier2Rect = CacheForStoredValueMaterial.bezier2Rect;
            bezier2Rect.set(billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.41667f - 0.33f) + 0.83f, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.14617f - 0.32f) + 0.82f, billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.85097f - 0.47f) + 0.97f, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.58047f - 0.45f) + 0.95f);
            Path bezier2Path = CacheForStoredValueMaterial.bezier2Path;
            // Reset so the contour from the previous call is not kept.
            bezier2Path.reset();
            bezier2Path.moveTo(billingsvgGroup.left + amountToLayout * 0.45292f, billingsvgGroup.top + amountToLayout2 * 0.14617f);
            bezier2Path.cubicTo(billingsvgGroup.left + amountToLayout * 0.43433f, billingsvgGroup.top + amountToLayout2 * 0.17839f, billingsvgGroup.left + amountToLayout * 0.42181f, billingsvgGroup.top + amountToLayout2 * 0.21442f, billingsvgGroup.left + amountToLayout * 0.41667f, billingsvgGroup.top + amountToLayout2 * 0.25289f);
            // The outline bulges out to x 0.74425, y 0.58047 and returns to the start through the
            // outer curve. Since it is drawn after both circles, it covers them wherever they
            // overlap.
            bezier2Path.cubicTo(billingsvgGroup.left + amountToLayout * 0.58808f, billingsvgGroup.top + amountToLayout2 * 0.27322f, billingsvgGroup.left + amountToLayout * 0.72392f, billingsvgGroup.top + amountToLayout2 * 0.40906f, billingsvgGroup.left + amountToLayout * 0.74425f, billingsvgGroup.top + amountToLayout2 * 0.58047f);
            bezier2Path.cubicTo(billingsvgGroup.left + amountToLayout * 0.78272f, billingsvgGroup.top + amountToLayout2 * 0.57533f, billingsvgGroup.left + amountToLayout * 0.81875f, billingsvgGroup.top + amountToLayout2 * 0.56281f, billingsvgGroup.left + amountToLayout * 0.85097f, billingsvgGroup.top + amountToLayout2 * 0.54422f);
            bezier2Path.cubicTo(billingsvgGroup.left + amountToLayout * 0.81672f, billingsvgGroup.top + amountToLayout2 * 0.34089f, billingsvgGroup.left + amountToLayout * 0.65622f, billingsvgGroup.top + amountToLayout2 * 0.18039f, billingsvgGroup.left + amountToLayout * 0.45292f, billingsvgGroup.top + amountToLayout2 * 0.14617f);
            bezier2Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color3);

            canvas.drawPath(bezier2Path, paint);


            //// Bezier 3 Drawing
            RectF bezier3Rect = CacheForStoredValueMaterial.bezier3Rect;
            bezier3Rect.set(billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.62186f + 0.48f) + 0.02f, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.10825f + 0.49f) + 0.01f, billingsvgGroup.left + (float) Math.floor(amountToLayout * 0.76803f - 0.33f) + 0.83f, billingsvgGroup.top + (float) Math.floor(amountToLayout2 * 0.44444f - 0.39f) + 0.89f);
            Path bezier3Path = CacheForStoredValueMaterial.bezier3Path;
            // Reset so the contour from the previous call is not kept.
            bezier3Path.reset();
            // This outline is built only from straight segments and runs from the bottom-right
            // corner back to the same point. It spans x 0.62186 to 0.76803 and y 0.10825 to
            // 0.44444.
            bezier3Path.moveTo(billingsvgGroup.left + amountToLayout * 0.76800f, billingsvgGroup.top + amountToLayout2 * 0.44444f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.70139f, billingsvgGroup.top + amountToLayout2 * 0.44444f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.70139f, billingsvgGroup.top + amountToLayout2 * 0.18722f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.62186f, billingsvgGroup.top + amountToLayout2 * 0.21181f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.62186f, billingsvgGroup.top + amountToLayout2 * 0.15806f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.76089f, billingsvgGroup.top + amountToLayout2 * 0.10825f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.76803f, billingsvgGroup.top + amountToLayout2 * 0.10825f);
            bezier3Path.lineTo(billingsvgGroup.left + amountToLayout * 0.76800f, billingsvgGroup.top + amountToLayout2 * 0.44444f);
            bezier3Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color2);

            // Drawn last, so it appears above the back circle and the curved shape that both
            // overlap its area.
            canvas.drawPath(bezier3Path, paint);
        }
    }


  }
