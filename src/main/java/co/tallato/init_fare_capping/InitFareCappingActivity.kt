/*
 * Hosts InitFareCappingFragment: it reads a FareMedium under "fare_media" and a title under
 * "title" from the launching intent's extras, shows the title in the toolbar, then puts a new
 * fragment built from the FareMedium into container. If an extra is missing, null is passed on as
 * is.
 */
package co.tallato.init_fare_capping

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.data.R
import co.tallato.domain.model.fare_medium.FareMedium

class InitFareCappingActivity : MasterActivity() {

    private var fareMedium: FareMedium? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fareMedium = intent?.extras?.getParcelable("fare_media")
        title = intent?.extras?.getString("title")
        setToolbarTitle(title)
        // replace swaps out any fragment already in container, so after recreation the restored
        // fragment gives way to a fresh one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, InitFareCappingFragment.newInstance(fareMedium))
            .commit()
    }

    /**
     * The layout comes from the app module's R, while container above resolves through the
     * imported co.tallato.data.R.
     */
    override fun getLayoutRes(): Int = co.tallato.R.layout.activity_init_fare_capping

    override fun useHamburgerMenu(): Boolean = false
}
