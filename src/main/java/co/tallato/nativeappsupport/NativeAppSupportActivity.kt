/*
 * Shows the native app support screen: after the base setup, it titles the toolbar from the
 * intent's "title" extra and puts a new sliding fragment into the container.
 */
package co.tallato.nativeappsupport

import android.os.Bundle
import android.transition.Slide
import co.tallato.base.ToolbarActivity
import co.tallato.data.R
import co.tallato.widgets.util.replaceFragment

class NativeAppSupportActivity : ToolbarActivity() {

    override fun getLayoutRes(): Int = co.tallato.R.layout.activity_native_app_support

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("title"))
        val fragment = NativeAppSupportFragment.newInstance()
        fragment.enterTransition = Slide()
        replaceFragment(this, fragment, R.id.container)
    }
}
