/*
 * Runs the optional action on click; with null, clicks do nothing.
 */
package app.request.options

import android.view.View

class SnackbarActionListener(actionText: String?, private val action: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(view: View?) {
        action?.invoke()
    }
}
