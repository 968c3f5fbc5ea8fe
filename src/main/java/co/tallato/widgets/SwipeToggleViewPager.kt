/*
 * A ViewPager whose swipe paging can be switched off at runtime, with one flag gating both touch
 * handling and touch interception.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/*
 * When isSwipeEnabled is set to "false" this view will not be swippable/scrollable. 
 */
class SwipeToggleViewPager : ViewPager {

    var isSwipeEnabled = true

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isSwipeEnabled && super.onTouchEvent(event)
    }

    /**
     * While disabled this returns false without calling ViewPager, so touches go on to child views
     * and no drag is started.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isSwipeEnabled && super.onInterceptTouchEvent(event)
    }
}
