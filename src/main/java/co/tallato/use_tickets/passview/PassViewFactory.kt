package co.tallato.use_tickets.passview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Pass

import javax.inject.Inject

/**
 * Builds the card of a pass from the organization's pass row configuration: one row per configured
 * row type, single rows before double ones, and a checkmark row that shows the selection.
 */
class PassViewFactory(context: Context) {

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        CustomerMobileApp.component.inject(this)
    }

    fun createPassView(parent: ViewGroup): RowViewHolder =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pass_view, parent, false))

    /** Replaces the rows of the card with the pass's rows; the checkmark row shows whether it is selected. */
    fun bindRows(holder: RowViewHolder, pass: Pass, selected: Boolean) {
        val root = holder.rootLayout
        root.removeAllViews()
        val rows = mutableListOf<BaseItemRowHolder>()
        confHelper.getOrganizationPassRowConfigs().orEmpty().forEach { config ->
            // Gson leaves a row type that the configuration omits null.
            val single: co.tallato.sdk.model.config.RowType? = config.singleItemRowType
            val double: co.tallato.sdk.model.config.RowType? = config.doubleItemRowType
            if (single?.item != null) {
                rows.add(SingleItemRowHolder(single, root))
            } else if (double != null && (double.leftItem.isNotEmpty() || double.rightItem.isNotEmpty())) {
                rows.add(DoubleItemRowHolder(double, root))
            }
        }
        val checkmark = CheckmarkItemRowHolder(root)
        rows.add(checkmark)
        rows.forEach {
            it.bindPass(pass, pass.isUnavailable)
            root.addView(it.rootView)
        }
        checkmark.setSelected(selected)
        holder.bindAvailability(pass)
    }
}
