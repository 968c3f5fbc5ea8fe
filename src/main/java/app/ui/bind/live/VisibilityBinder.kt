package app.ui.bind.live

import android.view.View
import androidx.lifecycle.Observer

/**
 * Binder which switches a view's visibility between [View.VISIBLE] and [View.INVISIBLE].
 *
 * The caller needs to pass a LiveData<Boolean>, as true will show the view, false will make it
 * invisible.
 */
class VisibilityBinder(private val view: View) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null counts as false; INVISIBLE keeps the view's space in the layout.
        view.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
    }
}
