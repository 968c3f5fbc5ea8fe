/*
 * Color helpers built on android.graphics.Color. They read or replace one HSV component of a
 * packed color, set its alpha, and blend two colors channel by channel. Highlight and shadow are
 * blends toward white or black that keep the source color's alpha. Every method works on packed
 * ARGB ints and returns a new int.
 */
package co.tallato.stylekit;

import android.graphics.Color;

class PaintCodeColor extends Color {

  /**
   * Returns hue in degrees in [0, 360) and saturation and value in [0, 1]; alpha is dropped here.
   */
  private static float[] ColorToHSV(int originalColor) {
    float[] hsv = new float[3];
    RGBToHSV(Color.red(originalColor),
             Color.green(originalColor),
             Color.blue(originalColor), hsv);
    return hsv;
  }

  public static int colorByChangingHue(int originalColor, float newHue) {
    float[] hsv = ColorToHSV(originalColor);
    hsv[0] = newHue;
    // The alpha is re-read from the original color, because HSV has no alpha channel.
    return Color.HSVToColor(Color.alpha(originalColor), hsv);
  }

  public static int colorByChangingSaturation(int originalColor, float newSaturation) {
    float[] hsv = ColorToHSV(originalColor);
    hsv[1] = newSaturation;
    return Color.HSVToColor(Color.alpha(originalColor), hsv);
  }

  public static int colorByChangingValue(int originalColor, float newValue) {
    float[] hsv  = ColorToHSV(originalColor);
    hsv[2] = newValue;
    // The call is unqualified only because this class extends Color; the result is the same as the
    // qualified calls above.
    return HSVToColor(Color.alpha(originalColor), hsv);
  }

  public static float hue(int color) {
    float[] hsv = ColorToHSV(color);
    return hsv[0];
  }

  public static float saturation(int color) {
    float[] hsv = ColorToHSV(color);
    return hsv[1];
  }

  public static float brightness(int color) {
    float[] hsv = ColorToHSV(color);
    return hsv[2];
  }

  /* Mutation */

  public static int colorByChangingAlpha(int color, int newAlpha) {
    // Replaces only the alpha; the RGB channels pass through unchanged.
    return Color.argb(
        newAlpha,
        Color.red(color),
        Color.green(color),
        Color.blue(color));
  }

  /* Blending */

  public static int colorByBlendingColors(int firstColor, float fraction, int secondColor) {

    // fraction 0 yields firstColor and fraction 1 yields secondColor; for example, red 200 and 40
    // at fraction 0.25 give 200*0.75 + 40*0.25 = 160, and any fractional part is truncated by the
    // cast.
    float invertedFraction = 1 - fraction;

    return Color.argb(
        (int) ((Color.alpha(firstColor) * invertedFraction) +
               (Color.alpha(secondColor) * fraction)),
        (int) ((Color.red(firstColor) * invertedFraction) +
               (Color.red(secondColor) * fraction)),
        (int) ((Color.green(firstColor) * invertedFraction) +
               (Color.green(secondColor) * fraction)),
        (int) ((Color.blue(firstColor) * invertedFraction) +
               (Color.blue(secondColor) * fraction)));
  }

  /* Highlight and shadows */

  public static int colorByApplyingHighlight(int color, float fraction) {
    // White is given the source color's alpha, so the blended alpha stays that alpha and only RGB
    // moves toward white by the fraction.
    return colorByBlendingColors(color, fraction,
        colorByChangingAlpha(Color.WHITE, Color.alpha(color)));
  }

  /**
   * Mirrors the highlight, but blends toward black with the same alpha, so fraction 0.5 roughly
   * halves each RGB channel.
   */
  public static int colorByApplyingShadow(int color, float fraction) {
    return colorByBlendingColors(color, fraction,
        colorByChangingAlpha(Color.BLACK, Color.alpha(color)));
  }
}
