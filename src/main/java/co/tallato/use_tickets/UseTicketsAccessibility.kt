package co.tallato.use_tickets

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/** Spoken descriptions of the ticket lists and their empty states. */
object UseTicketsAccessibility {

    /** The view reads out the text when it gets accessibility focus. */
    @JvmStatic
    fun announceForAccessibility(view: View?, text: String?) {
        view?.contentDescription = text
    }

    /** Each empty state that is shown is read out once when it gets focus. */
    @JvmStatic
    fun announceForAccessibilityEmptyStates(activity: Activity?, vararg emptyStates: View?) {
        if (activity == null) return
        emptyStates.filterNotNull().filter { it.visibility == View.VISIBLE }.forEach {
            it.isFocusable = true
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /** The view keeps its description but is not offered as something to double-tap. */
    @JvmStatic
    fun announceAccessibilityWithoutDoubleTapHint(view: View?) {
        if (view == null) return
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                info.isClickable = false
            }
        }
    }
}
