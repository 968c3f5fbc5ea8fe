package co.tallato.widgets.stackview.interpolators;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles like a spring: the swing decays with amplitude (smaller settles sooner)
 * and oscillates with frequency.
 */
public class SpringInterpolator implements Interpolator {
  private final double amplitude;
  private final double frequency;

  public SpringInterpolator(double amplitude, double frequency) {
    this.amplitude = amplitude;
    this.frequency = frequency;
  }

  @Override
  public float getInterpolation(float time) {
    return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
  }
}
