/*
 * Renders the settings menu as groups of items. The group adapter inflates one header row per
 * MenuGroup, and for each group's items it builds an anonymous AbstractMenuItemAdapter that
 * inflates and binds item rows. Each item row switches between a single-title layout and a
 * title-plus-subtitle layout. It also shows or hides an icon, tinted or not, based on the item's
 * image name.
 */
package co.tallato.settings.menu

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import kotlinx.android.synthetic.main.settings_menu_group_item_template.view.*
import kotlinx.android.synthetic.main.settings_menu_item_template.view.*
import javax.inject.Inject

class SettingsMenuAdapter constructor(context: Context, menuClickManager: MenuClickManager)
    : AbstractMenuGroupAdapter<SettingsMenuAdapter.SettingMenuGroupHolder,
        SettingsMenuAdapter.SettingsMenuItemHolder>(context, menuClickManager) {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Injection happens here, after the superclass constructor has run. createMenuItemAdapter
     * reads both lateinit fields, so it throws if it is called before this point.
     */
    init {
        CustomerMobileApp.component.inject(this)
    }

    override fun onBindViewHolder(holder: SettingMenuGroupHolder, position: Int, menuGroup: MenuGroup) {

        holder.itemView.apply {
            menuGroupHeader.text = menuGroup.header
            // The header text doubles as the accessibility description of the group row.
            contentDescription = menuGroup.header
        }
    }

    override fun createMenuItemAdapter(context: Context, menuClickManager: MenuClickManager, menuItems: List<MenuItem>): AbstractMenuItemAdapter<SettingsMenuItemHolder> {

        return object : AbstractMenuItemAdapter<SettingsMenuItemHolder>(confHelper, context, menuItems, menuClickManager, analyticsPlatformAdapter) {

            override fun onBindViewHolder(holder: SettingsMenuItemHolder, position: Int, menuItem: MenuItem) {
                holder.itemView.apply {
                    contentDescription = menuItem.title
                    // A non-empty subtitle selects the two-line layout; a subtitle of "" or null
                    // falls to the single-title branch. Both branches set the visibility of every
                    // title view because a recycled holder keeps whatever the previous item left.
                    if (!TextUtils.isEmpty(menuItem.subtitle)) {
                        settingsMenuItemSingleTitle.visibility = View.GONE
                        settingsMenuItemDoubleTitle.show()
                        settingsMenuItemDoubleSubTitle.show()
                        settingsMenuItemDoubleTitle.text = menuItem.title
                        settingsMenuItemDoubleSubTitle.text = menuItem.subtitle
                    } else {
                        settingsMenuItemDoubleTitle.hide()
                        settingsMenuItemDoubleSubTitle.hide()
                        settingsMenuItemSingleTitle.visibility = View.VISIBLE
                        settingsMenuItemSingleTitle.text = menuItem.title
                    }

                    if (!TextUtils.isEmpty(menuItem.selectedImage)) {
                        settingsMenuItemIcon.visibility = View.VISIBLE
                        // A failed drawable lookup is caught and logged, so binding continues with
                        // the tint step below.
                        try {
                            settingsMenuItemIcon.setImageResource(MenuItemDrawableLoader.getDrawableIdRes(menuItem.selectedImage))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        // Image names containing "color" keep their own colours because the tint
                        // is cleared. Any other name, such as "ic_lock", is tinted with the
                        // theme's primary text colour. The tint is reset in both branches so
                        // recycled rows don't carry the previous setting.
                        if (!menuItem.selectedImage.contains("color")) {
                            settingsMenuItemIcon.imageTintList =
                                    ColorStateList.valueOf(confHelper.dataThemePrimaryTextColor)
                        } else {
                            settingsMenuItemIcon.imageTintList = null
                        }
                    } else {
                        // With no image name, GONE removes the icon from the layout entirely
                        // rather than leaving blank space.
                        settingsMenuItemIcon.visibility = View.GONE
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsMenuItemHolder {
                // Inflating against the parent gives the row its layout params, while attachToRoot
                // false leaves attaching to the list.
                return LayoutInflater.from(parent.context).inflate(R.layout.settings_menu_item_template, parent, false).let { SettingsMenuItemHolder(it) }
            }
        }
    }

    class SettingsMenuItemHolder(itemView: View) : AbstractMenuItemAdapter.AbstractMenuItemHolder(itemView)

    class SettingMenuGroupHolder(itemView: View) : AbstractMenuGroupAdapter.AbstractMenuGroupHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingMenuGroupHolder {
        /**
         * Inflated like the item rows: the parent supplies the layout params, and the list
         * attaches the row itself.
         */
        return LayoutInflater.from(parent.context).inflate(R.layout.settings_menu_group_item_template, parent, false).let { SettingMenuGroupHolder(it) }
    }
}
