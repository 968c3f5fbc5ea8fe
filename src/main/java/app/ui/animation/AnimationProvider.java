package app.ui.animation;

import android.animation.Animator;

/**
 * Supplies a new Animator each time one is requested.
 */
public interface AnimationProvider {
    Animator createAnimator();
}
