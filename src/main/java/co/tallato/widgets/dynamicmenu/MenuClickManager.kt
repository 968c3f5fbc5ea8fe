/*
 * Callbacks through which the menu adapter hands off clicks, reports login and connectivity
 * events, and gets the activity it launches screens from.
 */
package co.tallato.widgets.dynamicmenu

import android.app.Activity

import co.tallato.sdk.model.menu.MenuItem

interface MenuClickManager {
    fun onWebViewItemRequiresConnection(): Boolean

    fun shouldUseTaskStack(): Boolean

    fun onActionSheetClicked(sheetType: String?)

    fun getAttachedActivity(): Activity

    fun onLogOutInitiated()

    fun onLogInInitiated()

    fun onMenuItemClicked(menuItem: MenuItem): Boolean
}
