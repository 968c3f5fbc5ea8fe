/*
 * Shows a list of strings in a RecyclerView and passes the string of a tapped row to the callback
 * given at construction. The adapter only reads items, so whoever changes that list must also
 * notify the adapter before the rows redraw.
 */
package app.connection.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.android.R

class CameraResultAdapter(val callback : (String) -> Unit) : RecyclerView.Adapter<CameraResultAdapter.ResultViewHolder>() {

    var items: MutableList<String> = ArrayList();

    class ResultViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.camera_result)
        val layout: ConstraintLayout = v.findViewById(R.id.camera_item_layout);
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item: String = items[position]
        holder.textView.text = item
        // The listener is replaced on every bind, so a recycled row reports the string it now
        // shows, not the one it showed before.
        holder.layout.setOnClickListener { callback.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.haf_layout_row_camera_item, parent, false)
    )
}
