package co.tallato.widgets.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows [fragment] in [activity]'s container [containerId], in place of what it held.
 */
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) {
    activity.replaceFragment(fragment, containerId)
}

/**
 * Shows [fragment] in the container [containerId], in place of what it held; with
 * [addToBackStack], back brings the previous fragment again.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
    if (addToBackStack) {
        transaction.addToBackStack(null)
    }
    transaction.commit()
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
