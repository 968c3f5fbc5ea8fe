/*
 * Provides the shared core of a RecyclerView adapter for menu groups, where each row holds a
 * nested list of that group's menu items. The adapter keeps its own copy of the groups, which
 * setMenuGroups replaces wholesale. On binding, it puts a new item adapter into the row's nested
 * list and then passes the row and its group to the subclass's three-argument bind hook.
 */
package co.tallato.widgets.dynamicmenu

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.LinearDividerRecyclerView

import org.sdmts.pronto.R

abstract class AbstractMenuGroupAdapter<T : AbstractMenuGroupAdapter.AbstractMenuGroupHolder, Y : AbstractMenuItemAdapter.AbstractMenuItemHolder>(
        context: Context, private val menuClickManager: MenuClickManager) : RecyclerView.Adapter<T>() {

    /**
     * Only the application context is kept, so an Activity is reached through the click manager
     * instead.
     */
    private val context: Context = context.applicationContext
    private val menuGroupList: MutableList<MenuGroup> = ArrayList()

    fun setMenuGroups(menuGroupList: List<MenuGroup>) {
        this.menuGroupList.clear()
        this.menuGroupList.addAll(menuGroupList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = menuGroupList.size

    protected val activity: Activity
        get() = menuClickManager.getAttachedActivity()

    abstract class AbstractMenuGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.dynamicMenuItemRecyclerView)
        var menuItemList: LinearDividerRecyclerView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    protected abstract fun createMenuItemAdapter(context: Context,
                                       menuClickManager: MenuClickManager, menuItems: List<MenuItem>): AbstractMenuItemAdapter<Y>

    protected abstract fun onBindViewHolder(holder: T, position: Int,
                                  menuGroup: MenuGroup)

    override fun onBindViewHolder(holder: T, position: Int) {
        val menuGroup = menuGroupList[position]
        // A fresh item adapter on every bind keeps recycled rows from showing an earlier group's
        // items; if no nested list was bound, this step is skipped.
        holder.menuItemList?.adapter = createMenuItemAdapter(context, menuClickManager, menuGroup.menuItems)
        onBindViewHolder(holder, position, menuGroup)
    }

}
