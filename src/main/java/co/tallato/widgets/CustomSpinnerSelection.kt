/*
 * Makes the spinner report selected position 0 while its own click handling runs. Everywhere else
 * it reports the real selection.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinnerSelection : AppCompatSpinner {

    private var mToggleFlag: Boolean = true

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context) : this(context, null) {}

    override fun getSelectedItemPosition(): Int {
        return if (!mToggleFlag) {
            0
        } else super.getSelectedItemPosition()
    }

    override fun performClick(): Boolean {
        // Any getSelectedItemPosition call made inside super.performClick sees 0. The flag is
        // restored afterwards.
        mToggleFlag = false
        val result = super.performClick()
        mToggleFlag = true
        return result
    }
}
