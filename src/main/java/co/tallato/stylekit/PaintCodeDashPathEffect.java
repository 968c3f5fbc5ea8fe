package co.tallato.stylekit;

import android.graphics.DashPathEffect;

/**
 * A dash effect that the icon caches keep: get returns the same DashPathEffect while dash, gap and
 * phase stay the same, and builds a new one when any of them changes.
 */
class PaintCodeDashPathEffect {
  private float dash;
  private float gap;
  private float phase;
  private DashPathEffect effect;

  DashPathEffect get(float dash, float gap, float phase) {
    if (effect == null || this.dash != dash || this.gap != gap || this.phase != phase) {
      this.dash = dash;
      this.gap = gap;
      this.phase = phase;
      effect = new DashPathEffect(new float[] {dash, gap}, phase);
    }
    return effect;
  }
}
