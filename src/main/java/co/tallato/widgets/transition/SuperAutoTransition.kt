/*
 * An AutoTransition that can run a Runnable when the transition ends.
 */
package co.tallato.widgets.transition

import android.transition.AutoTransition
import co.tallato.widgets.util.EndTransitionAdapter

class SuperAutoTransition : AutoTransition() {
    fun doOnEnd(runnable: Runnable) {
        // Each call adds another listener, so repeated calls queue several runnables.
        addListener(EndTransitionAdapter(runnable))
    }
}
