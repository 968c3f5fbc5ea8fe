/*
 * Shows the values of one filter as a single kind of row, binding each Value at its position to a
 * ValuesViewHolder that receives filterValueClickListener to report taps.
 */
package co.tallato.buy_tickets.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.buy_tickets.filters.viewholders.ValuesViewHolder
import co.tallato.domain.model.store.filter.Value

class SecondaryFilterAdapter(
    private val filterValuesList: List<Value>,
    private val filterValueClickListener: (value: Value) ->Unit) :
    RecyclerView.Adapter<ValuesViewHolder>() {

    /**
     * Every row uses new_filters_adapter_item, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValuesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.new_filters_adapter_item, parent, false)
        return ValuesViewHolder(view, filterValueClickListener)
    }

    override fun getItemCount(): Int {
        return filterValuesList.size
    }

    override fun onBindViewHolder(holder: ValuesViewHolder, position: Int) {
        holder.bind(filterValuesList[position])
    }
}
