/*
 * Hosts the auto-load screen without a hamburger menu. On creation it sets the toolbar title from
 * the "title" extra, which is null when there are no extras. It then places an AutoloadFragment,
 * built from the "fare_media_id" extra and the auto-load title string, into the container view.
 */
package co.tallato.autoload

import android.os.Bundle

import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.widgets.util.replaceFragment

/**
 * An activity hosting auto loads ([AutoloadFragment])
 */
class AutoloadActivity : MasterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.extras?.getString("title"))
        replaceFragment(
            this,
            AutoloadFragment.newInstance(intent.getStringExtra("fare_media_id"), null, getString(R.string.autoload_title)),
            co.tallato.data.R.id.container
        )
    }

    override fun getLayoutRes(): Int = R.layout.activity_autoload

    override fun useHamburgerMenu(): Boolean = false

}
