/*
 * RecyclerView adapter for navigation menu rows. It binds each item's title and icon in the
 * navigation theme's text colour and highlights the row that matches the current selection.
 * setSelectionItem stores a screen or hyperlink string and rebinds every row, and shouldSelect
 * compares that string with each item's action. Web view items get an intent that carries a toggle
 * extra.
 */
package co.tallato.base

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.shared.ActionUtil
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader

class NavigationMenuAdapter(confHelper: ConfHelper?, context: Context, menuItems: List<MenuItem>,
                                 menuClickManager: MenuClickManager,
                                 analyticsPlatformAdapter: AnalyticsPlatformAdapter?)
        : AbstractMenuItemAdapter<NavigationMenuAdapter.NavigationMenuItemHolder>(confHelper!!, context, menuItems, menuClickManager, analyticsPlatformAdapter) {
    /**
     * Screen name or hyperlink of the highlighted row; null or empty highlights nothing.
     */
    private var selectionItem: String? = null

    override fun onBindViewHolder(holder: NavigationMenuItemHolder, position: Int, menuItem: MenuItem) {
        val view = holder.itemView
        val textColor = confHelper.getNavigationThemePrimaryTextColor()

        view.findViewById<TextView>(R.id.navigationItemText).text = menuItem.title
        view.findViewById<TextView>(R.id.navigationItemText).setTextColor(textColor)
        view.contentDescription = menuItem.title
        if (shouldSelect(selectionItem, menuItem)) {
            // An alpha of 50 out of 255 gives the selected row a translucent accent background.
            view.setBackgroundColor(ColorUtils.setAlphaComponent(confHelper.getNavigationThemeAccentColor(), 50))
        } else {
            // Each unselected row gets a new selector that shows the text colour only while the
            // row is pressed.
            view.background = makeSelector(textColor)
        }

        view.findViewById<ImageView>(R.id.navigationItemImage).setImageDrawable(view.context.getDrawable(MenuItemDrawableLoader.getDrawableIdRes(menuItem.selectedImage)))
        view.findViewById<ImageView>(R.id.navigationItemImage).imageTintList = ColorStateList.valueOf(textColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationMenuItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.navigation_menu_item_template, parent, false)
        return NavigationMenuItemHolder(view)
    }

    /**
     * Matching ignores case, so the selection "Home" selects an item whose action screen is
     * "home". A null action or null fields never match.
     */
    private fun shouldSelect(selectionItem: String?, menuItem: MenuItem): Boolean {
        if (TextUtils.isEmpty(selectionItem)) {
            return false
        }

        if (selectionItem.equals(menuItem.action?.screen, true)) {
            return true
        }

        if (selectionItem.equals(menuItem.action?.hyperlink, true)) {
            return true
        }

        return false
    }

    companion object {
        /**
         * Alpha 45 applies to the whole drawable, so the pressed colour looks faint, and it fades
         * out over 400 ms on release.
         */
        private fun makeSelector(colour: Int): StateListDrawable {
            val res = StateListDrawable()
            res.setExitFadeDuration(400)
            res.alpha = 45
            // The pressed state must come before the empty state set, which matches every state;
            // in the reverse order the pressed colour would never show.
            res.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(colour))
            res.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
            return res
        }
    }

    fun setSelectionItem(selectionItem: String?) {
        this.selectionItem = selectionItem
        // Rebinds all rows so the old highlight clears and the new one appears.
        notifyDataSetChanged()
    }

    override fun handleWebView(activity: Activity?, item: MenuItem) {
        // If getWebViewIntent returns null, the extra is skipped and null is passed to
        // launchIntent.
        super.launchIntent(activity, ActionUtil.getWebViewIntent(activity!!, item,
                TallatoSDK.SDKUtility.getBaseAccountUrl(), confHelper.isNativeLogin())?.apply {
            putExtra("toggle", true)
        })
    }

    class NavigationMenuItemHolder(itemView: View) : AbstractMenuItemAdapter.AbstractMenuItemHolder(itemView)
}
