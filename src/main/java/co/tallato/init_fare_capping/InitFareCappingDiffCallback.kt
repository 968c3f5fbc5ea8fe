package co.tallato.init_fare_capping

import androidx.recyclerview.widget.DiffUtil

import co.tallato.domain.model.init_fare_capping.InitFareCapping

/** Two fare caps are the same item when their pot ids match, and unchanged when all their values match. */
class InitFareCappingDiffCallback : DiffUtil.ItemCallback<InitFareCapping>() {
    override fun areItemsTheSame(oldItem: InitFareCapping, newItem: InitFareCapping) = oldItem.potId == newItem.potId

    override fun areContentsTheSame(oldItem: InitFareCapping, newItem: InitFareCapping) = oldItem == newItem
}
