package app.common.binding

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Views that follow live data while the owner is started: each new value is applied at once.
 */

fun TextView.bindText(owner: LifecycleOwner, text: LiveData<CharSequence?>) {
    text.observe(owner) { this.text = it }
}

/** The value's first is the tag's key, its second the tag. */
fun View.bindTag(owner: LifecycleOwner, tag: LiveData<Pair<Int, Any?>>) {
    tag.observe(owner) { if (it != null) setTag(it.first, it.second) }
}

fun View.bindSelected(owner: LifecycleOwner, selected: LiveData<Boolean>) {
    selected.observe(owner) { isSelected = it == true }
}

fun View.bindDisabled(owner: LifecycleOwner, disabled: LiveData<Boolean>) {
    disabled.observe(owner) { isEnabled = it != true }
}

fun View.bindVisibleOrGone(owner: LifecycleOwner, visible: LiveData<Boolean>) {
    visible.observe(owner) { visibility = if (it == true) View.VISIBLE else View.GONE }
}
