/*
 * A SwipeRefreshLayout whose progress spinner takes its colors from the injected ConfHelper.
 */
package co.tallato.widgets.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import javax.inject.Inject

class BmSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null):
    SwipeRefreshLayout(context, attrs) {

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        // Injection must run before the next statement, because reading the lateinit confHelper
        // earlier would throw.
        CustomerMobileApp.component.inject(this)

        // The spinner cycles through these two colors in this order.
        setColorSchemeColors(*intArrayOf(confHelper.getAccentThemeBacgroundColor(),
            confHelper.getAccentThemeAccentColor()))
    }

}
