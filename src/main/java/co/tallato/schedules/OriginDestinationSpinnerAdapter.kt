/*
 * Feeds stop names to a spinner for choosing an origin or destination stop. The constructor copies
 * the given stops and appends one empty Stop at the end, while getCount reports one fewer, so the
 * last real position is followed by a slot the spinner never lists. getView reuses rows through a
 * ViewHolder kept in the view tag. It shows either the stop name or an origin or destination
 * prompt, and tints the row's second view with the injected theme colour.
 */
package co.tallato.schedules

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.gtfs.Stop
import co.tallato.helpers.ConfHelper
import javax.inject.Inject

class OriginDestinationSpinnerAdapter(activity: Activity, origin: Boolean, stopList: List<Stop>?) : BaseAdapter() {

    private val stopList: MutableList<Stop>
    private val activity: Activity
    private val origin: Boolean

    @Inject
    lateinit var confHelper: ConfHelper

    override fun getCount(): Int {
        // Example: with 3 stops the list holds 4 entries and this returns 3, so the trailing
        // placeholder at index 3 is left out.
        return stopList.size - 1 //Since we have added one element extra in the list
    }

    override fun getItem(position: Int): Any {
        return stopList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: ViewHolder

        if (convertView == null) {
            val inflater = activity.layoutInflater
            convertView = inflater.inflate(R.layout.text_view, parent, false)

            viewHolder = ViewHolder()
            viewHolder.venueLabel = convertView!!.findViewById(R.id.textViewOriginDestinationItem) as TextView
            viewHolder.view = convertView!!.findViewById(R.id.view) as View

            convertView!!.tag = viewHolder
        } else {
            viewHolder = convertView!!.tag as ViewHolder
        }

        // Only the appended placeholder sits at index count, so only that row gets the prompt as
        // its hint.
        if (position == count) {
            if (origin) {
                viewHolder.venueLabel?.hint = activity.resources.getString(R.string.use_tickets_origin)
            } else {
                viewHolder.venueLabel?.hint = activity.resources.getString(R.string.use_tickets_destination)
            }
        }
        if (stopList[position] == null || stopList[position].equals("")) {
            if (this.origin) {
                viewHolder.venueLabel?.setText(activity.getString(R.string.use_tickets_origin))
            } else {
                viewHolder.venueLabel?.setText(activity.getString(R.string.use_tickets_destination))
            }

        } else {
            viewHolder.venueLabel?.setText(stopList[position].stopName)
        }

        viewHolder.view?.visibility = View.VISIBLE
        viewHolder.view?.setBackgroundColor(confHelper.collectionThemeBackgroundColor)
        return convertView
    }

    class ViewHolder {
        var venueLabel: TextView? = null
        var view: View? = null
    }

    init {
        CustomerMobileApp.getComponent().inject(this)
        this.activity = activity
        this.stopList = mutableListOf()
        this.stopList.clear()
        // A null stop list makes this throw, so callers must pass a list.
        this.stopList.addAll(stopList!!)
        this.origin = origin
        // Added after the copy so the placeholder is always the last element.
        this.stopList.add(Stop())
    }
}
