/*
 * Hosts the available-passes screen by setting the toolbar title from the launching intent's
 * "title" extra and placing a new AvailablePassesFragment, which slides in, into the container
 * view.
 */
package co.tallato.manage.available_passes

import android.os.Bundle
import android.transition.Slide

import co.tallato.base.ToolbarActivity
import co.tallato.data.R
import co.tallato.widgets.util.replaceFragment

class AvailablePassesActivity : ToolbarActivity() {

    override fun getLayoutRes() = co.tallato.R.layout.activity_available_passes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra gives a null title, which is passed on unchanged.
        val toolbarTitle = intent?.extras?.getString("title")
        setToolbarTitle(toolbarTitle)
        replaceFragment(this@AvailablePassesActivity, AvailablePassesFragment.newInstance().apply {
            enterTransition = Slide()
        }, R.id.container)
    }
}
