/*
 * Shows one switch row per NotificationSettingTypes entry, with the entry's name and a checked
 * state taken from its first permission. Dependency injection in init fills confHelper, which
 * setSwitchColor reads on every bind and click. For that reason, the app component must exist
 * before this adapter is constructed. Tapping a switch recolours it, announces the name with the
 * new state for accessibility, and then reports the type and its new checked state to onClick. The
 * list is fixed at construction, so a changed group needs a new adapter.
 */
package co.tallato.notification_settings

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.helpers.ConfHelper

import javax.inject.Inject

class NotificationSettingsItemAdapter(val onClick: (NotificationSettingTypes, allow: Boolean) -> Unit = { notif, allowed -> },
                                      private val notificationSettings: List<NotificationSettingTypes>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Field-injected in init before any bind; setSwitchColor needs it for the checked track
    // colour.
    @Inject
    lateinit var confHelper: ConfHelper

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    init {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.notification_settings_sub_category, parent, false))
    }

    override fun getItemCount(): Int {
        return notificationSettings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val linearLayout = holder.itemView
        val notification = notificationSettings[position]

        var subscribeTextView: TextView = linearLayout.findViewById(R.id.subCategoryText)
        subscribeTextView.text = notification.name
        val switch: SwitchCompat = linearLayout.findViewById(R.id.subscribe)
        // Only the first permission is consulted. A null list, an empty list, or an allow that is
        // not true all show the switch unchecked.
        switch.isChecked = notification.notificationPermissions?.firstOrNull()?.allow == true
        // The colour is applied on bind so a recycled switch does not keep the previous row's
        // tint.
        setSwitchColor(linearLayout.findViewById(R.id.subscribe))
        // The listener is replaced on every bind, so it captures this row's notification. By the
        // time it runs, the switch has already toggled, so isChecked holds the new state.
        linearLayout.findViewById<SwitchCompat>(R.id.subscribe).setOnClickListener {
            setSwitchColor(linearLayout.findViewById(R.id.subscribe))
            linearLayout.findViewById<LinearLayout>(R.id.subCategoryItemLinearLayout).announceForAccessibility(
                    StringBuilder().apply {
                        append(notification.name)
                        append(linearLayout.findViewById<SwitchCompat>(R.id.subscribe).isChecked)
                    }
            )

            onClick(notification, linearLayout.findViewById<SwitchCompat>(R.id.subscribe).isChecked)
        }
    }

    // The thumb is always light gray. The track uses confHelper's accent colour when checked and
    // warm grey otherwise.
    internal fun setSwitchColor(subscribe: SwitchCompat) {
        subscribe.setThumbTintList(ColorStateList.valueOf(subscribe.getContext().getResources().getColor(R.color.bt_very_light_gray)))

        if (subscribe.isChecked()) {
            subscribe.setTrackTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()))
        } else {
            subscribe.setTrackTintList(ColorStateList.valueOf(subscribe.getContext().getResources().getColor(R.color.warm_grey)))
        }
    }
}
