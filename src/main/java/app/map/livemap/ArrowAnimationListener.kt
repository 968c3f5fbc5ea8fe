/*
 * Copies each frame's animated value into the layer's markerScale and applies it, so the animator
 * must produce Floats.
 */
package app.map.livemap

import android.animation.ValueAnimator
import app.map.overlay2.AbstractMarkerLayer

internal class ArrowAnimationListener(private val target: AbstractMarkerLayer, duration: Long) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.markerScale = animation.animatedValue as Float
        target.applyScale()
    }
}
