package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {


  /**
   * Draws the checkmark icon, a circle with an optional check stroke, designed on a 96x96 grid and
   * fitted into targetFrame according to resizing. Every path and rect comes from
   * CacheForCheckmarkMaterial, so each call overwrites what the previous call left there.
   * check_length and checkmarkWidth are in design units, not target pixels.
   */
  public static void drawCheckmarkMaterial(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int checkmarkColor, float check_length, float checkmarkWidth)
  {
    // General Declarations
    Paint paint = CacheForCheckmarkMaterial.paint;

    // A check_length of zero or below skips the check stroke entirely; the circle is still drawn.
    boolean checkPathVisible = (check_length > 0);

    // Resize to Target Frame
    canvas.save();
    // resizedFrame is a shared output buffer that resizingBehaviorApply fills in; only its values
    // right after this call are meaningful.
    RectF resizedFrame = CacheForCheckmarkMaterial.resizedFrame;
    resizingBehaviorApply(resizing, CacheForCheckmarkMaterial.originalFrame, targetFrame, resizedFrame);
    // From here on, drawing happens in 96x96 design units. For example, a 48x48 resizedFrame gives
    // a scale of 0.5, so design point (96, 96) lands at its bottom-right corner. This matrix
    // change is undone by the final canvas.restore() and must stay paired with the save() above
    // it.
    canvas.translate(resizedFrame.left, resizedFrame.top);
    // The divisor 96 must match originalFrame and frame.set(0, 0, 96, 96); changing one without
    // the others shifts or clips the icon. Stroke widths scale too, so the on-screen stroke is
    // checkmarkWidth times this factor, and it differs per axis if the two factors differ.
    canvas.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);


    //// Group 2
    {
      RectF frame = CacheForCheckmarkMaterial.frame;
      frame.set(0, 0, 96, 96);
      RectF group2 = CacheForCheckmarkMaterial.group2;
      // This places a 74x74 group inside the 96x96 frame. Left = floor(22 * 0.45455 + 0.5) = 10
      // and top = floor(22 * 0.5 + 0.5) = 11, so group2 is (10, 11, 84, 85).
      group2.set((float)(frame.left + Math.floor((frame.width() - 74) * 0.45455f + 0.5f)), (float)(frame.top + Math.floor((frame.height() - 74) * 0.50000f + 0.5f)), (float)(frame.left + Math.floor((frame.width() - 74) * 0.45455f + 0.5f)) + 74, (float)(frame.top + Math.floor((frame.height() - 74) * 0.50000f + 0.5f)) + 74);

      //// Bezier 3 Drawing
      if (checkPathVisible) {
        RectF bezier3Rect = CacheForCheckmarkMaterial.bezier3Rect;
        bezier3Rect.set((float) (group2.left + Math.floor(group2.width() * 0.25676f + 0.5f)), (float) (group2.top + Math.floor(group2.height() * 0.31081f + 0.5f)), (float) (group2.left + Math.floor(group2.width() * 0.74324f + 0.5f)), (float) (group2.top + Math.floor(group2.height() * 0.68919f + 0.5f)));
        Path bezier3Path = CacheForCheckmarkMaterial.bezier3Path;
        // The cached path keeps its segments from the previous call, so without reset() every draw
        // would add another checkmark to the same path.
        bezier3Path.reset();
        // With group2 = (10, 11, 84, 85), the check runs from about (29, 50) to (43.3, 62) and
        // then to (65, 34). That is about 18.7 + 35.4, roughly 54 design units of total path
        // length.
        bezier3Path.moveTo(group2.left + group2.width() * 0.25676f, group2.top + group2.height() * 0.52703f);
        bezier3Path.lineTo(group2.left + group2.width() * 0.45056f, group2.top + group2.height() * 0.68919f);
        bezier3Path.lineTo(group2.left + group2.width() * 0.74324f, group2.top + group2.height() * 0.31081f);

        // The paint is shared with the circle below and with earlier calls, so it is cleared
        // before the stroke settings and dash effect are applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(checkmarkWidth);
        paint.setStrokeMiter(10.f);
        paint.setPathEffect(CacheForCheckmarkMaterial.bezier3PathDashEffect.get(check_length, 200, 0));
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(checkmarkColor);
        // The check is drawn before the circle, so the circle's stroke paints over it wherever the
        // two overlap.
        canvas.drawPath(bezier3Path, paint);
        canvas.restore();
      }


      //// Oval Drawing
      RectF ovalRect = CacheForCheckmarkMaterial.ovalRect;
      // Rounding 74 + 0.5 keeps the width at 74, so the circle exactly covers group2. A stroke is
      // centred on the outline, so once checkmarkWidth / 2 exceeds the 10-unit left margin, the
      // circle draws past the 96x96 frame.
      ovalRect.set(group2.left, group2.top, (float)(group2.left + Math.floor(group2.width() + 0.5f)), (float)(group2.top + Math.floor(group2.height() + 0.5f)));
      Path ovalPath = CacheForCheckmarkMaterial.ovalPath;
      ovalPath.reset();
      ovalPath.addOval(ovalRect, Path.Direction.CW);

      // Resetting here removes the dash path effect set for the check. Without it the circle would
      // be drawn dashed whenever the check was drawn.
      paint.reset();
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(checkmarkWidth);
      paint.setStrokeMiter(10.f);
      canvas.save();
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(checkmarkColor);
      canvas.drawPath(ovalPath, paint);
      canvas.restore();
    }

    // Restores the caller's canvas matrix, so the translate and scale do not leak into later
    // drawing.
    canvas.restore();
  }

  /**
   * Draws the outlined Facebook icon, a hollow rounded square with a hollow letter. The
   * coordinates are fractions of targetFrame, so the icon stretches with the frame's aspect ratio
   * and takes no ResizingBehavior. No canvas transform is applied, so no save/restore is needed.
   */
  public static void drawFacebookEmpty(Canvas canvas, RectF targetFrame, int facebookIconccolor)
  {
    // General Declarations
    Paint paint = CacheForFacebookEmpty.paint;


    //// Bezier 2 Drawing
    CacheForFacebookEmpty.bezierRect.set(targetFrame.left + 11, targetFrame.top + 11, targetFrame.left + 85, targetFrame.top + 85);
    Path bezier2Path = CacheForFacebookEmpty.bezierPath;
    // The shared path still holds the previous call's contours until it is reset.
    bezier2Path.reset();
    // The outer rounded square runs from 0.11458 to 0.88542 of the frame, which is 11 to 85 on a
    // 96 frame, with about 14.8-unit corners. This contour runs counter-clockwise on screen.
    bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.11458f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.18377f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.18377f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.73125f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.81623f, targetFrame.left + targetFrame.width() * 0.18377f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.88542f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.88542f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.81623f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.81623f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.73125f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.18377f, targetFrame.left + targetFrame.width() * 0.81623f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.11458f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.11458f);
    bezier2Path.close();
    // The inner contour is inset to 0.14542, leaving a band about 0.031 of the width thick,
    // roughly 3 units at 96. It runs clockwise, the opposite way to the outer one, so the default
    // winding fill leaves its inside empty. Reversing it would fill the whole square. Its lower
    // edge bends up to trace the letter's outline, so the letter joins the border.
    bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.14542f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.14542f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.79958f, targetFrame.top + targetFrame.height() * 0.14542f, targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.20042f, targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.73125f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.85458f, targetFrame.top + targetFrame.height() * 0.79958f, targetFrame.left + targetFrame.width() * 0.79958f, targetFrame.top + targetFrame.height() * 0.85458f, targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.56167f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.70042f, targetFrame.top + targetFrame.height() * 0.56167f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.71342f, targetFrame.top + targetFrame.height() * 0.56167f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.54866f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.45616f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73414f, targetFrame.top + targetFrame.height() * 0.43833f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.43833f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.43833f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.4075f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.63875f, targetFrame.top + targetFrame.height() * 0.39891f, targetFrame.left + targetFrame.width() * 0.63972f, targetFrame.top + targetFrame.height() * 0.39829f, targetFrame.left + targetFrame.width() * 0.6426f, targetFrame.top + targetFrame.height() * 0.39642f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.64549f, targetFrame.top + targetFrame.height() * 0.39454f, targetFrame.left + targetFrame.width() * 0.65426f, targetFrame.top + targetFrame.height() * 0.39208f, targetFrame.left + targetFrame.width() * 0.66958f, targetFrame.top + targetFrame.height() * 0.39208f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.39208f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.39208f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.37667f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.29958f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.2885f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.72065f, targetFrame.top + targetFrame.height() * 0.28513f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.72065f, targetFrame.top + targetFrame.height() * 0.28513f, targetFrame.left + targetFrame.width() * 0.67163f, targetFrame.top + targetFrame.height() * 0.26875f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.57841f, targetFrame.top + targetFrame.height() * 0.26875f, targetFrame.left + targetFrame.width() * 0.54519f, targetFrame.top + targetFrame.height() * 0.28376f, targetFrame.left + targetFrame.width() * 0.52553f, targetFrame.top + targetFrame.height() * 0.3097f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.50588f, targetFrame.top + targetFrame.height() * 0.33564f, targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.36971f, targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.4075f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.43833f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.46917f, targetFrame.top + targetFrame.height() * 0.43833f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.45375f, targetFrame.top + targetFrame.height() * 0.43833f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.45375f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.45375f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.45375f, targetFrame.top + targetFrame.height() * 0.56167f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.46917f, targetFrame.top + targetFrame.height() * 0.56167f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.56167f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.50000f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.20042f, targetFrame.top + targetFrame.height() * 0.85458f, targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.79958f, targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.73125f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.14542f, targetFrame.top + targetFrame.height() * 0.20042f, targetFrame.left + targetFrame.width() * 0.20042f, targetFrame.top + targetFrame.height() * 0.14542f, targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.14542f);
    bezier2Path.close();
    // This contour is the letter's interior. It runs clockwise, opposite to the outer square, so
    // the winding sum inside it is zero and the letter is drawn as an outline rather than solid.
    bezier2Path.moveTo(targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.29958f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.65683f, targetFrame.top + targetFrame.height() * 0.29958f, targetFrame.left + targetFrame.width() * 0.68773f, targetFrame.top + targetFrame.height() * 0.30752f, targetFrame.left + targetFrame.width() * 0.70042f, targetFrame.top + targetFrame.height() * 0.31115f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.70042f, targetFrame.top + targetFrame.height() * 0.36125f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.66958f, targetFrame.top + targetFrame.height() * 0.36125f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.65184f, targetFrame.top + targetFrame.height() * 0.36125f, targetFrame.left + targetFrame.width() * 0.63771f, targetFrame.top + targetFrame.height() * 0.36263f, targetFrame.left + targetFrame.width() * 0.62574f, targetFrame.top + targetFrame.height() * 0.3704f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.61377f, targetFrame.top + targetFrame.height() * 0.37818f, targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.39303f, targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.4075f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.46917f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.46917f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.69753f, targetFrame.top + targetFrame.height() * 0.46917f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.68693f, targetFrame.top + targetFrame.height() * 0.53083f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.53083f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.53083f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.60792f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.53083f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.53083f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.48458f, targetFrame.top + targetFrame.height() * 0.53083f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.48458f, targetFrame.top + targetFrame.height() * 0.46917f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.46917f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.46917f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezier2Path.lineTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.4075f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.53083f, targetFrame.top + targetFrame.height() * 0.37319f, targetFrame.left + targetFrame.width() * 0.53669f, targetFrame.top + targetFrame.height() * 0.34571f, targetFrame.left + targetFrame.width() * 0.55010f, targetFrame.top + targetFrame.height() * 0.32801f);
    bezier2Path.cubicTo(targetFrame.left + targetFrame.width() * 0.56352f, targetFrame.top + targetFrame.height() * 0.31031f, targetFrame.left + targetFrame.width() * 0.58471f, targetFrame.top + targetFrame.height() * 0.29958f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.29958f);
    bezier2Path.close();

    // The paint is shared with earlier calls, so it is reset before the fill settings are applied.
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(facebookIconccolor);
    canvas.drawPath(bezier2Path, paint);
  }

  /**
   * Draws the filled Facebook icon on the same fractional layout as drawFacebookEmpty, stretching
   * with targetFrame and ignoring ResizingBehavior.
   */
  public static void drawFacebookFilled(Canvas canvas, RectF targetFrame, int facebookIconColor)
  {
    // General Declarations
    Paint paint = CacheForFacebookFilled.paint;


    //// Bezier Drawing
    CacheForFacebookFilled.bezierRect.set(targetFrame.left + 11, targetFrame.top + 11, targetFrame.left + 85, targetFrame.top + 85);
    Path bezierPath = CacheForFacebookFilled.bezierPath;
    bezierPath.reset();
    // The rounded square runs counter-clockwise on screen, from 0.11458 to 0.88542 of the frame on
    // each axis.
    bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.11458f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.11458f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.18374f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.18374f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.73125f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.81626f, targetFrame.left + targetFrame.width() * 0.18374f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.26875f, targetFrame.top + targetFrame.height() * 0.88542f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.88542f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81626f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.81626f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.73125f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.26875f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.18374f, targetFrame.left + targetFrame.width() * 0.81626f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.73125f, targetFrame.top + targetFrame.height() * 0.11458f);
    bezierPath.close();
    // The letter runs clockwise, opposite to the square, so under the default winding fill it is
    // cut out of the square and shows what lies behind.
    bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.37667f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66958f, targetFrame.top + targetFrame.height() * 0.37667f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.63651f, targetFrame.top + targetFrame.height() * 0.37667f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.38444f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.4075f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.70042f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.85458f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46917f, targetFrame.top + targetFrame.height() * 0.54625f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46917f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.45375f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.4075f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.51542f, targetFrame.top + targetFrame.height() * 0.3354f, targetFrame.left + targetFrame.width() * 0.53979f, targetFrame.top + targetFrame.height() * 0.28417f, targetFrame.left + targetFrame.width() * 0.62333f, targetFrame.top + targetFrame.height() * 0.28417f);
    bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.66807f, targetFrame.top + targetFrame.height() * 0.28417f, targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.29958f, targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.29958f);
    bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71583f, targetFrame.top + targetFrame.height() * 0.37667f);
    bezierPath.close();

    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(facebookIconColor);
    canvas.drawPath(bezierPath, paint);
  }

  /**
   * Chooses how drawCheckmarkMaterial fits its 96x96 design frame into targetFrame. The Facebook
   * icons do not take it.
   */
  public enum ResizingBehavior
  {
    AspectFit,
    AspectFill,
    Stretch,
    Center,
  }


  //// Cache

  private static class CacheForCheckmarkMaterial {
    /**
     * These objects are shared by every call of drawCheckmarkMaterial and are overwritten or reset
     * on each use, so nothing in them carries meaning between calls.
     */
    private static Paint paint = new Paint();
    /**
     * The design size, which must match the 96 used in the canvas scale and in frame.set.
     */
    private static RectF originalFrame = new RectF( 0, 0, 96, 96 );

    private static RectF resizedFrame = new RectF();

    //// Subframes
    private static RectF frame = new RectF();
    private static RectF group2 = new RectF();
    private static RectF bezier3Rect = new RectF();
    private static Path bezier3Path = new Path();
    private static PaintCodeDashPathEffect bezier3PathDashEffect = new PaintCodeDashPathEffect();
    private static RectF ovalRect = new RectF();
    private static Path ovalPath = new Path();
  }

  /**
   * These objects are shared by every call of drawFacebookEmpty. The path is reset at the start of
   * each call.
   */
  private static class CacheForFacebookEmpty {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }

  /**
   * These objects are shared by every call of drawFacebookFilled. The path is reset at the start
   * of each call.
   */
  private static class CacheForFacebookFilled {
    private static Paint paint = new Paint();
    private static RectF bezierRect = new RectF();
    private static Path bezierPath = new Path();
  }


}
