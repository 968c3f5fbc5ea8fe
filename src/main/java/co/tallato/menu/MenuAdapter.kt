/*
 * Renders a two-level menu list in which each MenuGroup row shows an optional header and footer,
 * and the items of a group go through a nested adapter built by createMenuItemAdapter. Group rows
 * are bound here through onBindViewHolder and onCreateViewHolder, and item rows are bound by the
 * anonymous AbstractMenuItemAdapter subclass. The init block injects confHelper and
 * analyticsPlatformAdapter. Both are passed into every item adapter, and confHelper also supplies
 * the icon tint. Every bind sets each view's visibility in both directions, because a recycled
 * holder keeps whatever state the previous item left on it.
 */
package co.tallato.menu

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
import kotlinx.android.synthetic.main.more_info_menu_group_item_template.view.*
import kotlinx.android.synthetic.main.more_info_menu_item_template.view.*
import javax.inject.Inject

class MenuAdapter(context: Context,
                  menuClickManager: MenuClickManager)
    : AbstractMenuGroupAdapter<MenuAdapter.MoreInfoMenuGroupHolder, MenuAdapter.MoreInfoMenuItemHolder>(context, menuClickManager) {

    /**
     * Filled by the init block's injection and passed to each item adapter; reading it before
     * injection throws for a lateinit property.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Injection runs when the adapter is constructed, so both lateinit fields are set before this
     * class's own methods read them.
     */
    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * The holders add nothing to their base types; they only fix the generic parameters of the
     * group and item adapters.
     */
    class MoreInfoMenuGroupHolder(itemView: View) : AbstractMenuGroupAdapter.AbstractMenuGroupHolder(itemView)
    class MoreInfoMenuItemHolder(itemView: View) : AbstractMenuItemAdapter.AbstractMenuItemHolder(itemView)

    /**
     * Returns a fresh item adapter for one group's menuItems, capturing this adapter's context and
     * injected helpers for binding.
     */
    override fun createMenuItemAdapter(context: Context,
                                       menuClickManager: MenuClickManager,
                                       menuItems: List<MenuItem>): AbstractMenuItemAdapter<MoreInfoMenuItemHolder> {
        val menuItemAdapter: AbstractMenuItemAdapter<MoreInfoMenuItemHolder> =
                object : AbstractMenuItemAdapter<MoreInfoMenuItemHolder>(confHelper, context, menuItems, menuClickManager, analyticsPlatformAdapter) {

                    override fun onBindViewHolder(holder: MoreInfoMenuItemHolder,
                                                  position: Int,
                                                  menuItem: MenuItem) {
                        val itemView = holder.itemView
                        itemView.contentDescription = menuItem.title
                        val subtitle = menuItem.subtitle
                        // A subtitle that is null or "" selects the single-title layout, and any
                        // other text selects the title-plus-subtitle layout. The other layout's
                        // views are hidden so that a reused row shows one form only.
                        if (subtitle != null && subtitle.isNotEmpty()) {
                            itemView.moreInfoMenuItemSingleTitle.hide()
                            itemView.moreInfoMenuItemDoubleTitle.show()
                            itemView.moreInfoMenuItemDoubleSubTitle.show()
                            itemView.moreInfoMenuItemDoubleTitle.text = menuItem.title
                            itemView.moreInfoMenuItemDoubleSubTitle.text = menuItem.subtitle
                        }
                        else {
                            itemView.moreInfoMenuItemDoubleTitle.hide()
                            itemView.moreInfoMenuItemDoubleSubTitle.hide()
                            itemView.moreInfoMenuItemSingleTitle.show()
                            itemView.moreInfoMenuItemSingleTitle.text = menuItem.title
                        }
                        // An empty selectedImage hides the icon. Otherwise the name is resolved to
                        // a drawable through MenuItemDrawableLoader.getDrawableIdRes.
                        if (menuItem.selectedImage.isNotEmpty()) {
                            itemView.moreInfoMenuItemIcon.show()
                            itemView.moreInfoMenuItemIcon.setImageDrawable(context.getDrawable(MenuItemDrawableLoader.getDrawableIdRes(menuItem.selectedImage)))
                            // Image names containing "color" keep their own colours. Any other
                            // icon is tinted with the theme's primary text colour. The tint is
                            // cleared explicitly so a tint set for an earlier item on this
                            // recycled view does not stay.
                            if (!menuItem.selectedImage.contains("color")) {
                                itemView.moreInfoMenuItemIcon.imageTintList = ColorStateList.valueOf(confHelper.dataThemePrimaryTextColor);
                            }
                            else {
                                itemView.moreInfoMenuItemIcon.imageTintList = null
                            }
                        }
                        else {
                            itemView.moreInfoMenuItemIcon.hide()
                        }
                    }

                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreInfoMenuItemHolder {
                        // attachToRoot is false because the RecyclerView attaches the row itself.
                        val view = LayoutInflater.from(parent.context)
                                .inflate(R.layout.more_info_menu_item_template, parent, false)
                        return MoreInfoMenuItemHolder(view)
                    }
                }
        return menuItemAdapter
    }

    override fun onBindViewHolder(holder: MoreInfoMenuGroupHolder,
                                  position: Int,
                                  menuGroup: MenuGroup) {
        val itemView = holder.itemView
        // TextUtils.isEmpty treats null and "" alike, so the header view is shown only for real
        // text. The footer follows the same rule below.
        if (!TextUtils.isEmpty(menuGroup.header)) {
            itemView.menuGroupHeaderTextView.show()
            itemView.menuGroupHeaderTextView.text = menuGroup.header
        }
        else {
            itemView.menuGroupHeaderTextView.hide()
        }
        if (!TextUtils.isEmpty(menuGroup.footer)) {
            itemView.menuGroupFooterTextView.show()
            itemView.menuGroupFooterTextView.text = menuGroup.footer
        }
        else {
            itemView.menuGroupFooterTextView.hide()
        }
        // Set even when the header is null or empty, which then clears any description left from a
        // previous group.
        itemView.contentDescription = menuGroup.header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreInfoMenuGroupHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.more_info_menu_group_item_template, parent, false)
        return MoreInfoMenuGroupHolder(view)
    }
}
