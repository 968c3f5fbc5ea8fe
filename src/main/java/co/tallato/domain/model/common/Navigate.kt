/*
 * Describes navigation steps as data: each subclass holds what one step needs, such as an intent,
 * a request or result code, or a fragment with its container id.
 */
package co.tallato.domain.model.common

import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

sealed class Navigate {
    class StartActivity(val intent: Intent) : Navigate()
    class StartActivityForResult(val intent: Intent, val requestCode: Int) : Navigate()
    class FinishActivity(val result: Int = 0) : Navigate()
    class ReplaceFragment(
        val fragment: Fragment,
        @IdRes val containerId: Int,
        val addToBackStack: Boolean = false
    ) : Navigate()

    /**
     * Same fields as ReplaceFragment, but the fragment keeps its concrete type T.
     */
    class AddFragment<T : Fragment>(
        val fragment: T,
        @IdRes val containerId: Int,
        val addToBackStack: Boolean = false
    ) : Navigate()
}
