/*
 * Toggles the navigation item's expanded state on click, the same action ExpandClickListener
 * performs.
 */
package app.kids.navigate

import android.view.View
import app.kids.navigation.NavigationItem

internal class StopsButtonClickListener(kidsNavigationItem: NavigationItem) : View.OnClickListener {

    private val item: NavigationItem = kidsNavigationItem

    override fun onClick(v: View) {
        item.toggleExpanded()
    }
}
