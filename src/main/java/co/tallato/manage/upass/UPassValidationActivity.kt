/*
 * Sets the toolbar title from the launching intent's "title" extra, then shows a new validation
 * fragment in the container, entering with a slide.
 */
package co.tallato.manage.upass

import android.os.Bundle
import android.transition.Slide
import co.tallato.base.ToolbarActivity
import co.tallato.data.R
import co.tallato.widgets.util.replaceFragment

class UPassValidationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent, extras bundle or extra gives a null title.
        setToolbarTitle(intent?.extras?.getString("title"))

        UPassValidationFragment.newInstance().apply {
            enterTransition = Slide()
            replaceFragment(this, R.id.container)
        }
    }

    override fun getLayoutRes(): Int {
        return co.tallato.R.layout.activity_upass_validation
    }
}
