package co.tallato.stylekit;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

class PaintCodeGradient {

  public int[] colors;
  public float[] positions;

  /**
   * Both arrays are stored without copying. Null positions become evenly spaced stops; for
   * example, 3 colors give 0, 0.5, 1.
   */
  public PaintCodeGradient(int[] colors, float[] positions) {
    int length = colors.length;
    if (positions == null) {
      positions = new float[length];
      for (int i = 0; i < length; i++) {
        positions[i] = (float) i / (length - 1);
      }
    }
    this.colors = colors;
    this.positions = positions;
  }

  public RadialGradient radialGradient(float cx0, float cy0, float r0,
                                       float cx1, float cy1, float r1) {

    // The shader is centred on the smaller circle: the end center when r0 > r1, otherwise the
    // start center. Its radius is the larger one.
    if (!(r0 > r1)) {
      // Use the start center
      cx1 = cx0;
      cy1 = cy0;
    }

    PaintCodeGradient gradient = gradientForRadial(r0, r1);
    return new RadialGradient(cx1, cy1, Math.max(r0 ,r1),
        gradient.colors,
        gradient.positions,
        Shader.TileMode.CLAMP);
  }

  public LinearGradient linearGradient(float startX, float startY, float endX, float endY) {
    return new LinearGradient(startX, startY, endX,endY, colors, positions, Shader.TileMode.CLAMP);
  }

  /**
   * Android radial gradients run outwards from the center, so the stops are reversed when
   * the first radius is the larger one and then remapped to start at the inner radius.
   */
  private PaintCodeGradient gradientForRadial(float radius0, float radius1) {

    // This is the inner-to-outer radius ratio. Example: r0=10 and r1=40 give 0.25, and stops 0,
    // 0.5, 1 become 0.25, 0.625, 1.
    float radius = radius0 / radius1;

    int length = colors.length;
    int[] colors = this.colors;
    float[] positions;

    if (radius0 > radius1) {

      colors = new int[length];
      positions = new float[length];

      for (int i = 0; i < length; i++) {
        colors[i] = this.colors[length - i - 1];
        // Each stop p becomes 1-p in reverse order. Example: stops 0, 0.3, 1 become 0, 0.7, 1.
        positions[i] = 1.0f - this.positions[length - i - 1];
      }

      radius = radius1 / radius0;
    } else {
      // The positions are cloned so the remapping below never alters this gradient's own
      // positions.
      positions = this.positions.clone();
    }

    // Mapping the colors from [0 - 1] to [radius - 1]
    // formula: x = y * (1 - radius) + radius
    for (int i = 0; i < length; i++) {
      positions[i] = positions[i] * (1.0f - radius) + radius;
    }

    return new PaintCodeGradient(colors, positions);
  }
}
