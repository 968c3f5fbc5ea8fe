/*
 * Switches the transition layout to layout 2 when expanded is true and to layout 1 when false.
 */
package app.kids.navigate

import androidx.lifecycle.Observer
import de.talnolor.ui.view.MagicalTransitionLayout

internal class ExpandedStateObserver(private val layout: MagicalTransitionLayout) : Observer<Boolean> {

    override fun onChanged(expanded: Boolean) {
        layout.setCurrentLayout(if (expanded) 2 else 1)
    }
}
