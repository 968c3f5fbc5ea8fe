/*
 * Hosts the rewards screen. It checks the "rewards" entry in the navigation drawer and takes the
 * toolbar title from config under that same key. It then places a VelociaRewardsFragment into the
 * container.
 */
package co.tallato.rewards

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.data.R
import co.tallato.rewards.velocia.VelociaRewardsFragment
import co.tallato.widgets.util.replaceFragment

class RewardsActivity : MasterActivity() {

    private val rewardsFragment = VelociaRewardsFragment.newInstance()

    override fun getLayoutRes(): Int = co.tallato.R.layout.activity_rewards

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("rewards")
        setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("rewards"))
        replaceFragment(this, rewardsFragment, R.id.container)
    }
}
