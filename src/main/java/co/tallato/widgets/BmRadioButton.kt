/*
 * Builds a radio button that is only a centred text label in a fixed 48×36 box with 2 margins on
 * each side. A selector background and a text colour list show its checked state.
 */
package co.tallato.widgets

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import co.tallato.R
import co.tallato.widgets.util.Util

class BmRadioButton(context: Context) : RadioButton(context) {

    init {
        val params = RadioGroup.LayoutParams(Util.dpToPx(48.0), Util.dpToPx(36.0))
        params.setMargins(Util.dpToPx(2.0), Util.dpToPx(2.0), Util.dpToPx(2.0), Util.dpToPx(2.0))
        layoutParams = params
        gravity = Gravity.CENTER
        // An empty StateListDrawable draws nothing, so no radio circle appears and only the
        // background shows the state.
        buttonDrawable = StateListDrawable()
        background = ContextCompat.getDrawable(context, R.drawable.selector_background_radio_button_amount)
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_color_radio_button_amount))
    }
}
