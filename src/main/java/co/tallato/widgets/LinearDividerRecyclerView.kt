/*
 * Gives the list its own vertical LinearLayoutManager and a DividerItemDecoration with the same
 * orientation, replacing the layout manager the parent class installs.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

class LinearDividerRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearRecyclerView(context, attrs, defStyleAttr) {

    init {
        val layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        setLayoutManager(layoutManager)
    }
}
