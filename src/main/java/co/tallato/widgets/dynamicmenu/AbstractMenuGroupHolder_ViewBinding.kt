/*
 * Binds the nested menu item list onto a menu group holder and clears it again. The constructor
 * looks up the optional list view by its id and assigns it to the holder, and unbind sets that
 * field back to null.
 */
package co.tallato.widgets.dynamicmenu

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import co.tallato.widgets.LinearDividerRecyclerView

import org.sdmts.pronto.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding`(target: AbstractMenuGroupAdapter.AbstractMenuGroupHolder, source: View) : Unbinder {
    private var target: AbstractMenuGroupAdapter.AbstractMenuGroupHolder? = target

    init {
        target.menuItemList = Utils.findOptionalViewAsType<LinearDividerRecyclerView>(source, R.id.dynamicMenuItemRecyclerView, "field 'menuItemList'", LinearDividerRecyclerView::class.java)
    }

    override fun unbind() {
        // A second unbind throws, since the first one drops the target reference.
        val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.menuItemList = null
    }
}
