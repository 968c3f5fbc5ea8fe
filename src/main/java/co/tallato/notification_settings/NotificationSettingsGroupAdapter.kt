/*
 * Renders a two-level list of notification settings. Each outer row shows a group's name as a
 * header and hosts a nested list, built by NotificationSettingsItemAdapter from that group's
 * types. Toggle events from the nested rows are forwarded unchanged to this adapter's onClick.
 * setNotificationSettings replaces every group and redraws, while a null list leaves the current
 * rows in place.
 */
package co.tallato.notification_settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.tallato.R
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettings
import co.tallato.widgets.LinearDividerRecyclerView

import java.util.ArrayList

class NotificationSettingsGroupAdapter(val onClick: (NotificationSettingTypes, allow: Boolean) -> Unit = { notif, allowed -> })
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // This adapter owns the backing list. getItemCount and onBindViewHolder index into it, and it
    // changes only through setNotificationSettings.
    private val notificationSettings: ArrayList<NotificationSettings> = arrayListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.settings_menu_group_item_template, parent, false))
    }

    override fun getItemCount(): Int {
        return this.notificationSettings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val linearLayout = holder.itemView
        val notificationSetting = this.notificationSettings[position]

        val headerTextView: TextView = linearLayout.findViewById(R.id.menuGroupHeader)
        headerTextView.text = notificationSetting.name

        val recyclerView = linearLayout.findViewById<LinearDividerRecyclerView>(R.id.dynamicMenuItemRecyclerView)
        // A new nested adapter is built on every bind, so a recycled row always shows its current
        // group's types. A null type list gives an empty nested list.
        recyclerView.adapter = NotificationSettingsItemAdapter( { notifSetting, allowed ->
            onClick(notifSetting, allowed)
        }, notificationSetting.notificationSettingTypes ?: arrayListOf())
    }

    fun setNotificationSettings(notificationList: List<NotificationSettings>?){
        // Null input is ignored rather than treated as empty, so earlier rows stay visible.
        notificationList?.let {
            this.notificationSettings.clear()
            this.notificationSettings.addAll(it)
            // A full refresh is used because the list is replaced wholesale.
            this.notifyDataSetChanged()
        }
    }
}
