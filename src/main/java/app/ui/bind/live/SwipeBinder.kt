/*
 * Enables swiping on the view only for true, while null and false both disable it.
 */
package app.ui.bind.live

import androidx.lifecycle.Observer
import de.talnolor.ui.view.OptionDescriptionView

class SwipeBinder(private val view: OptionDescriptionView) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        view.setSwipeEnabled(value == true)
    }
}
