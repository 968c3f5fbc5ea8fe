/*
 * Reuses the block/unblock card activity unchanged, overriding getFragment to supply the removal
 * fragment.
 */
package co.tallato.manage.remove_physical_card

import co.tallato.manage.block_unblock_card.BlockUnblockCardActivity
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment

class RemovePhysicalFareMediumActivity : BlockUnblockCardActivity() {

    override fun getFragment(): BlockUnblockCardFragment {
        return RemovePhysicalFareMediumFragment.newInstance()
    }

}
