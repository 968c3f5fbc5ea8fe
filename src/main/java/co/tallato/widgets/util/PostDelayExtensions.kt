package co.tallato.widgets.util

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Runs [call] on the main thread after [delay] milliseconds, if [fragment] is still added then.
 */
fun postDelay(fragment: Fragment, delay: Long, call: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (fragment.isAdded) call()
    }, delay)
}
