package app.navigation.journey

import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the card is laid out, tells the sliding panel which view scrolls the card's content, so
 * that a drag on taller content scrolls it before the panel moves; then stops listening.
 */
class ScrollLayoutListener(
    private val card: BaseCardFragment,
    private val scrollView: View,
    private val content: View,
    private val root: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (content.height == 0) return
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        card.slidingUpPanel?.setScrollableView(if (content.height > scrollView.height) scrollView else null)
    }
}
