/*
 * Shows a fixed list of FareServiceLevel entries as rows, each with the entry's event name and a
 * ticked or crossed checkbox icon. onCreateViewHolder inflates one row layout and wraps it in the
 * inner holder, and onBindViewHolder passes the entry at that position to bind, which sets the
 * text and picks the icon. The list is taken at construction and is not changed here, so the row
 * count is always its size.
 */
package co.tallato.init_fare_capping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.domain.model.init_fare_capping.FareServiceLevel

class FareServiceLevelAdapter(private val serviceLevelList: List<FareServiceLevel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.fare_service_level_item, parent, false)
        return FareCappingServiceLevelViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is this type, so for rows of this adapter the
        // check always passes.
        if (holder is FareCappingServiceLevelViewHolder){
            holder.bind(serviceLevelList[position])
        }
    }

    override fun getItemCount(): Int = serviceLevelList.size

    inner class FareCappingServiceLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(serviceLevel: FareServiceLevel) {
            itemView.findViewById<TextView>(R.id.serviceName).text = serviceLevel.eventName
            // checked is nullable, and null takes the cross branch just as false does.
            if (serviceLevel.checked == true) {
                val image = itemView.findViewById<ImageView>(R.id.servicelevelImage)
                image.setImageDrawable(image.context.getDrawable(R.drawable.check_box_with_tick))
            } else {
                val image = itemView.findViewById<ImageView>(R.id.servicelevelImage)
                image.setImageDrawable(itemView.context.getDrawable(R.drawable.check_box_with_cross))
            }
        }
    }
}
