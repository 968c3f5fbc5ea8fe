package co.tallato.widgets.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows [fragment] in the container [containerId], in place of what it held; with
 * [addToBackStack], back brings the previous fragment again, and the back stack entry carries the
 * fragment's class name, by which a later screen pops back past it.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
    if (addToBackStack) {
        transaction.addToBackStack(fragment.javaClass.simpleName)
    }
    transaction.commit()
}
