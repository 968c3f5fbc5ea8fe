/*
 * Combines bounds, transform and image-matrix changes into one transition for a moved view.
 */
package co.tallato.widgets.transition

import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet

/**
 * Transition to handle movement of views
 */
class MoveTransition : TransitionSet() {
    init {
        // With ORDERING_TOGETHER, the three child transitions run at the same time instead of one
        // after another.
        setOrdering(ORDERING_TOGETHER)
        addTransition(ChangeBounds()).addTransition(ChangeTransform()).addTransition(ChangeImageTransform())
    }

}
