/*
 * Describes a switch row of view type 3 whose data is the title. getState is read at bind time,
 * and onChange is wrapped once in a CheckedListener, so each bind reattaches the same listener
 * object.
 */
package app.debug.ui

import android.widget.CompoundButton
import app.connection.details.TreeRecyclerAdapter

// view type 3 marks a switch row
class SwitchNode(title: String, onChange: (Boolean) -> Unit, val getState: () -> Boolean) : TreeRecyclerAdapter.TreeNode(3, title) {

    companion object {

        class CheckedListener(private val onChange: (Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                onChange(isChecked)
            }

        }

    }

    val listener: CompoundButton.OnCheckedChangeListener = CheckedListener(onChange)

}
