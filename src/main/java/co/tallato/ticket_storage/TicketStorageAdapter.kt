/*
 * Shows a list of Pass objects in a RecyclerView, one data-bound row per pass. Each bind builds a
 * TicketStorageData whose icon, action label and optional secondary message depend on the transfer
 * target type and, for cloud targets, on the pass status. The list is held here and is changed by
 * addPasses and clear, which also notify the RecyclerView. The handler and ConfHelper given at
 * construction are passed to every row binding.
 */
package co.tallato.ticket_storage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import co.tallato.BR
import co.tallato.R
import co.tallato.base.BaseHandler
import co.tallato.databinding.TicketStorageItemViewBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.sdk.model.ticket_storage.TicketStorageData
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType

class TicketStorageAdapter(private val confHelper: ConfHelper,
                           private val transferTargetType: TicketStorageTargetType,
                           private var baseHandler: BaseHandler<*>? = null) : RecyclerView.Adapter<TicketStorageAdapter.ViewHolder>() {

    val passes: MutableList<Pass> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ticket_storage_item_view, parent, false) as TicketStorageItemViewBinding)

    override fun getItemCount(): Int = passes.size

    /**
     * The id is the uuid's hashCode widened to Long, so it always lies within Int range.
     */
    override fun getItemId(position: Int): Long {
        return passes[position].uuid.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val pass = passes[position]
        var secondaryMessage: String? = null
        // For cloud targets a non-null secondary message marks the row as locked, which switches
        // the icon to the lock drawable and the label to the locked text. An unknown or null
        // status leaves the message null, which gives the save-to-cloud look.
        val data = if (transferTargetType == TicketStorageTargetType.TYPE_CLOUD) {
            pass.status?.let {
                when (it) {
                    "USING" -> secondaryMessage = itemView.context.resources.getString(R.string.ticket_storage_using_status_lock_message)
                    "USABLE" -> {
                        // A USABLE pass locked to another installation names that device's model.
                        // One locked to this installation with an expiration time shows a wait
                        // message. Otherwise it counts as unlocked.
                        secondaryMessage = if (TallatoSDK.SDKUtility.getAppInstallationId() != pass.lockedToDeviceAppInstallationId) {
                            "${itemView.context.resources.getString(R.string.ticket_storage_this_ticket_locked_to)} ${pass.lockedToDeviceModel}"
                        } else if (pass.lockedToDeviceExpirationTime != null) {
                            itemView.context.resources.getString(R.string.ticket_storage_please_wait)
                        } else null
                    }
                    "EXPIRED" -> secondaryMessage = itemView.context.resources.getString(R.string.ticket_storage_expired_ticket_message)
                    "USES_GONE" -> secondaryMessage = itemView.context.resources.getString(R.string.ticket_storage_uses_gone_ticket_message)
                }
            }
            TicketStorageData(pass, transferTargetType, secondaryMessage, if (secondaryMessage != null) R.drawable.locked_material else R.drawable.to_cloud_material, itemView.context.getString(if (secondaryMessage != null) R.string.ticket_storage_locked_to_device_vo_only else R.string.ticket_storage_save_to_cloud))
        } else {
            // Device targets never carry a secondary message, so they always get the
            // save-to-device icon and label.
            TicketStorageData(pass, transferTargetType, secondaryMessage, R.drawable.to_device_material, itemView.context.getString(R.string.ticket_storage_save_to_device))
        }

        bind(data, baseHandler, confHelper)
    }


    /**
     * New items are appended after the current last item. For example, 3 existing passes plus 2
     * new ones notify positions 3 and 4 only.
     */
    fun addPasses(passesToAdd: List<Pass>) {
        val position = passes.size
        passes.addAll(passesToAdd)
        notifyItemRangeInserted(position, passesToAdd.size)
    }

    /**
     * Empties the list and triggers a full rebind of the RecyclerView.
     */
    fun clear() {
        passes.clear()
        notifyDataSetChanged()
    }


    class ViewHolder(var binding: TicketStorageItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the layout's data, handler and confHelper variables. The data parameter is untyped,
         * so the layout receives whatever value the adapter passes.
         */
        fun bind(data: Any?, handler: BaseHandler<*>?, confHelper: ConfHelper) {
            binding.setVariable(BR.data, data)
            binding.setVariable(BR.handler, handler)
            binding.setVariable(BR.confHelper, confHelper)
        }
    }
}
