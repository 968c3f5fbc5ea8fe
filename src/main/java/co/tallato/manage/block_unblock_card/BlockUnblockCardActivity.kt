/*
 * Hosts the block/unblock card screen: it titles the toolbar from the "title" extra and places the
 * fragment from getFragment in the container, passing it every intent extra as arguments.
 */
package co.tallato.manage.block_unblock_card

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.data.R
import co.tallato.widgets.util.replaceFragment

open class BlockUnblockCardActivity : ToolbarActivity(){


    override fun getLayoutRes() = co.tallato.R.layout.activity_card_action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(intent.extras?.getString("title"))

        val fragment = getFragment()
        fragment.arguments = intent.extras

        replaceFragment(fragment, R.id.container)
    }

    /**
     * Subclasses can return a different fragment here, and it receives the same extras.
     */
    open fun getFragment(): BlockUnblockCardFragment {
        return BlockUnblockCardFragment.newInstance()
    }
}
