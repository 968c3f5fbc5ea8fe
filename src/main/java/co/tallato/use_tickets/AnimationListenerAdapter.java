package co.tallato.use_tickets;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} whose callbacks do nothing, so that a listener overrides
 * only the ones it needs (MultiSelectFragment's enter animation listens for its end).
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
