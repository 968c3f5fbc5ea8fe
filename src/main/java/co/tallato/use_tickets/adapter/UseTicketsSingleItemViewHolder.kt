/*
 * Holds the view of one ticket item for a RecyclerView.
 */
package co.tallato.use_tickets.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class UseTicketsSingleItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
