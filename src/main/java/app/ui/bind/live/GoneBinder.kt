package app.ui.bind.live

import android.view.View
import androidx.lifecycle.Observer

/**
 * Binder which switches a view's visibility between [View.VISIBLE] and [View.GONE].
 *
 * The caller needs to pass a LiveData<Boolean>, as true will show the view, false will make it
 * gone.
 */
class GoneBinder(private val view: View) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null counts as false; GONE also removes the view's space from the layout.
        view.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
