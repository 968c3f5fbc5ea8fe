package co.tallato.widgets.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows [fragment] in [activity]'s container [containerId], in place of what it held; with
 * [addToBackStack], back brings the previous fragment again.
 */
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
    activity.replaceFragment(fragment, containerId, addToBackStack)
}

/**
 * Adds [fragment] to [activity]'s container [containerId] over what it holds; with
 * [addToBackStack], back removes it again.
 */
fun addFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
    val transaction = activity.supportFragmentManager.beginTransaction().add(containerId, fragment)
    if (addToBackStack) {
        transaction.addToBackStack(null)
    }
    transaction.commit()
}
