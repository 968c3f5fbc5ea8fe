/*
 * Shows the flyout's recenter button at the start of an animation when it is becoming visible, and
 * hides it only at the end when it is becoming hidden. The button therefore stays visible for the
 * whole animation in both directions.
 */
package app.map.flyout;

import android.animation.Animator;

import app.util2.ViewUtilsKt;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
  public final WalkDirectionsFlyout target;

  public final boolean visible;

  public VisibilityAnimatorListener(WalkDirectionsFlyout walkDirectionsFlyout, boolean visible) {
    super();
    target = walkDirectionsFlyout;
    this.visible = visible;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (!visible) {
      ViewUtilsKt.setVisibleOrGone(target.recenterButton, visible, 0, 2);
    }
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
  }

  @Override
  public void onAnimationStart(Animator animator) {
    if (visible) {
      ViewUtilsKt.setVisibleOrGone(target.recenterButton, visible, 0, 2);
    }
  }
}
