package co.tallato.appnotification

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.notification.Notification
import co.tallato.helpers.ConfHelper
import javax.inject.Inject

class NotificationsAdapter(val onClick: (Notification, View) -> Unit = { _, _ -> }) : RecyclerView.Adapter<NotificationsViewHolder>() {
    @Inject
    lateinit var confHelper: ConfHelper
    private val notifications: MutableList<Notification>

    init {
        notifications = ArrayList()
        CustomerMobileApp.component.inject(this)
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        return NotificationsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false))
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val notification = notifications[position]
        holder.linearLayoutNotificationItem.setBackgroundColor(
                if (!notification.read) confHelper.dataThemeBackgroundColor else ColorUtils.setAlphaComponent(confHelper.dataThemeAccentColor, 10)
        )
        holder.notificationTitle.text = notification.title
        holder.notificationTitle.setTextColor(confHelper.dataThemePrimaryTextColor)
        holder.notificationTeaser.visibility = if (TextUtils.isEmpty(notification.teaser)) View.GONE else View.VISIBLE
        holder.notificationTeaser.text = notification.teaser
        holder.notificationTeaser.setTextColor(confHelper.dataThemePrimaryTextColor)
        holder.itemView.setOnClickListener {
            holder.linearLayoutNotificationItem.setBackgroundColor(ColorUtils.setAlphaComponent(confHelper.dataThemeAccentColor, 10))
            onClick.invoke(notification, holder.notificationTitle)
        }
    }

    override fun getItemId(position: Int): Long {
        return notifications[position].id.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    fun setNotifications(notifications: List<Notification>?) {
        notifications?.let {
            this.notifications.apply {
                clear()
                addAll(it)
                notifyDataSetChanged()
            }
        }
    }
}
