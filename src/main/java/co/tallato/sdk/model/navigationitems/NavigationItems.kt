/*
 * A Gson model holding the menu items listed under the "navigation_items" key.
 */
package co.tallato.sdk.model.navigationitems

import co.tallato.sdk.model.menu.MenuItem
import com.google.gson.annotations.SerializedName

data class NavigationItems
(
        @SerializedName("navigation_items")
        val navigationItems : List<MenuItem> = ArrayList()
)
