/*
 * Click listener that toggles the given navigation item's expanded state, whichever view it is
 * attached to.
 */
package app.kids.navigate

import android.view.View
import app.kids.navigation.NavigationItem

internal class ExpandClickListener(kidsNavigationItem: NavigationItem) : View.OnClickListener {

    private val item: NavigationItem = kidsNavigationItem

    override fun onClick(v: View) {
        item.toggleExpanded()
    }
}
