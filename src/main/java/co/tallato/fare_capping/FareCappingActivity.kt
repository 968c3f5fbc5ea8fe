package co.tallato.fare_capping

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.data.R
import co.tallato.widgets.util.replaceFragment

class FareCappingActivity : ToolbarActivity() {

    override fun getLayoutRes() = co.tallato.R.layout.activity_fare_capping

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras : Bundle? = intent.extras

        // The toolbar title comes from the optional "title" extra. With no extras it is set to
        // null.
        setToolbarTitle(extras?.getString("title"))
        // The container id comes from co.tallato.data.R, which is imported. The layout comes from
        // the app's co.tallato.R.
        replaceFragment(this, FareCappingFragment(), R.id.container)
    }
}
