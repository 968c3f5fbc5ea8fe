/*
 * Shows a list of menu items, leaving out any flagged as hidden, with each row coloured from the
 * ConfHelper theme and labelled with the item's title. Tapping a row passes the item's action
 * screen and title to the ItemClickCallback. The visible list is rebuilt from scratch at
 * construction and on each updateMenuItem call, which then redraws every row.
 */
package co.tallato.manage

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.menu.MenuItem

class FareMediumCardDetailsAdapter(
    private val confHelper: ConfHelper,
    private val callback: ItemClickCallback,
    menuItems: List<MenuItem>
) : RecyclerView.Adapter<FareMediumCardDetailsAdapter.FareMediumCardDetailsViewHolder>() {

    /**
     * Holds only the items that passed the hidden filter, so adapter positions index into this
     * list, not into the list the caller passed in.
     */
    private var fareMediaCardDetailsList: MutableList<MenuItem> = ArrayList()

    init {
        setHasStableIds(true)
        filterAndAddMenuItem(menuItems)
    }

    interface ItemClickCallback {
        fun showScreen(fareType : String?, title: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareMediumCardDetailsViewHolder {
        return FareMediumCardDetailsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fare_media_card_details_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FareMediumCardDetailsViewHolder, position: Int) {
        holder.bind(fareMediaCardDetailsList[position])
    }

    override fun getItemCount(): Int {
        return fareMediaCardDetailsList.size
    }
    private fun filterAndAddMenuItem(itemList:List<MenuItem>){
        fareMediaCardDetailsList.clear()
        // shouldHide is nullable: null and false both keep the item, and only true drops it.
        itemList.filter { it.shouldHide != true }.toCollection(fareMediaCardDetailsList)
    }
    fun updateMenuItem(menuItems:List<MenuItem>){
        filterAndAddMenuItem(menuItems)
        // A full refresh is used because filtering can change which item sits at each position.
        notifyDataSetChanged()
    }

    /**
     * The !! throws on a null view, so callers must pass an inflated view, as onCreateViewHolder
     * does.
     */
    inner class FareMediumCardDetailsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bind(menuItem: MenuItem) {
            with(itemView) {
                findViewById<LinearLayout>(R.id.linearLayoutFareMediaCardDetailsItem).setBackgroundColor(
                    confHelper.dataThemeBackgroundColor
                )
                findViewById<TextView>(R.id.cardDetailsItemName).setTextColor(confHelper.dataThemePrimaryTextColor)

                val arrowImage = findViewById<ImageView>(R.id.arrow)
                arrowImage.imageTintList = ColorStateList.valueOf(confHelper.dataThemeAccentColor)
                findViewById<TextView>(R.id.cardDetailsItemName).text = menuItem.title
                findViewById<LinearLayout>(R.id.linearLayoutFareMediaCardDetailsItem).setOnClickListener {
                    // A null action sends a null screen to the callback, still with the title.
                    callback.showScreen(menuItem.action?.screen, menuItem.title)
                }
            }
        }

    }

    /**
     * Ids equal positions, so after updateMenuItem a different item at the same position keeps the
     * same id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
