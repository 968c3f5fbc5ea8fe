/*
 * Binds one filter Value into a list row. Each of the short description, the name and the logo is
 * hidden when its field is null or empty and shown otherwise; the logo is loaded through Glide and
 * a divider line is toggled with it. A tap anywhere on the row passes the bound value to the
 * listener given at construction. After the row is laid out, a posted task counts the lines of
 * both texts. Past two lines it caps them and shows an expander, whose click switches the texts
 * between single-line and multi-line and turns its arrow.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.domain.model.store.filter.Value

import com.bumptech.glide.Glide

/**
 * clickListener is kept as a property and is called once per row tap with the value from the
 * latest bind.
 */
class ValuesViewHolder(itemView: View, val clickListener: (model: Value) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(value: Value) {
        // Inside run the receiver is itemView, so unqualified findViewById and setOnClickListener
        // calls act on this row's views.
        itemView.run {

            // tvShortDescription
            if (value.shortDescription.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvShortDescription).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvShortDescription).text = value.shortDescription
                findViewById<TextView>(R.id.tvShortDescription).visibility = View.VISIBLE
            }

            // tvFilterName
            if (value.value.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvFilterName).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvFilterName).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvFilterName).text = value.value
            }

            // filterLogo
            if (value.imageUrl.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.filterLogo).visibility = View.GONE
                // The divider is hidden together with the logo, so a row without an image shows
                // neither.
                findViewById<View>(R.id.line1).visibility = View.GONE
            } else {
                findViewById<View>(R.id.line1).visibility = View.VISIBLE
                // Glide is given the row's context and the target ImageView, and it fades the
                // image in when it arrives.
                Glide.with(this.context)
                    .load(value.imageUrl)
                    .animate(android.R.anim.fade_in)
                    .into(findViewById<ImageView>(R.id.filterLogo))
                findViewById<ImageView>(R.id.filterLogo).visibility = View.VISIBLE
            }

            // The listener is set again on every bind, so a recycled holder reports the value it
            // now shows rather than an earlier one.
            setOnClickListener { clickListener(value) }


            // Once laid out, collapse the texts and show the expander when they need more than two lines
            itemView.findViewById<TextView>(R.id.tvShortDescription).isSingleLine = false
            itemView.findViewById<TextView>(R.id.tvFilterName).isSingleLine = false
            // The arrow is set back to its resting angle here, and the texts leave single-line
            // mode on the line above, so each bind starts from the same expanded state.
            itemView.findViewById<ImageView>(R.id.imageViewShow).rotation = 0f
            itemView.findViewById<TextView>(R.id.tvShortDescription).post( Runnable {
                // The two counts are summed: for example, a one-line name and a three-line
                // description give 4, which is more than 2, so the texts are capped.
                val countFirstLine = itemView.findViewById<TextView>(R.id.tvFilterName).lineCount + itemView.findViewById<TextView>(R.id.tvShortDescription).lineCount
                if (countFirstLine > 2){
                    findViewById<LinearLayout>(R.id.showLL)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvFilterName).maxLines = 1
                    // With no description lines the name may use two lines; with no name lines the
                    // description takes two; otherwise each text gets one line.
                    if (findViewById<TextView>(R.id.tvShortDescription).lineCount == 0){
                        findViewById<TextView>(R.id.tvFilterName).maxLines = 2
                        findViewById<TextView>(R.id.tvShortDescription).maxLines = 1
                    }else if (findViewById<TextView>(R.id.tvFilterName).lineCount == 0){
                        findViewById<TextView>(R.id.tvShortDescription).maxLines = 2
                    }else{
                        findViewById<TextView>(R.id.tvShortDescription).maxLines = 1
                    }

                }else{
                    findViewById<LinearLayout>(R.id.showLL)?.visibility = View.GONE

                }
            })


            findViewById<LinearLayout>(R.id.showLL).setOnClickListener {

                // When both texts allow more than one line the row counts as expanded and is
                // collapsed to single lines with the arrow at 0. In any other state it is expanded
                // and the arrow turns 180 degrees.
                if (itemView.findViewById<TextView>(R.id.tvShortDescription).maxLines > 1 && itemView.findViewById<TextView>(R.id.tvFilterName).maxLines > 1){
                    itemView.findViewById<TextView>(R.id.tvShortDescription).isSingleLine = true
                    itemView.findViewById<ImageView>(R.id.imageViewShow).rotation = 0f
                    itemView.findViewById<TextView>(R.id.tvFilterName).isSingleLine = true


                }else{
                    itemView.findViewById<TextView>(R.id.tvShortDescription).isSingleLine = false
                    itemView.findViewById<ImageView>(R.id.imageViewShow).rotation = 180f
                    itemView.findViewById<TextView>(R.id.tvFilterName).isSingleLine = false

                }

            }
        }
    }
}
