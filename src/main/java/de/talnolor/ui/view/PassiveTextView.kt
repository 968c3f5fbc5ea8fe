package de.talnolor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

/**
 * Extends the functionality of a normal [TextView], by not allowing
 * touch events, to pass the view. Used in scroll views and view
 * pagers to pass touch event in order to scroll.
 */
class PassiveTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Returning false leaves the touch unconsumed, so the enclosing scroll view or pager receives
     * the gesture and can scroll.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
