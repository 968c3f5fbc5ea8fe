/*
 * Hosts the transfer fragment with a back-arrow toolbar and no hamburger menu, letting back
 * presses through only when the fragment's canGoBack allows it.
 */
package co.tallato.transfer_virtual_card

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

class TransferVirtualCardActivity : MasterActivity() {

  override fun getLayoutRes() = R.layout.activity_transfer_virtual_card

  override fun useHamburgerMenu() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarTitle(getString(R.string.transfer_existing_virtual_card), true)
  }

  /**
   * When no fragment has that id, the back press is dropped entirely.
   */
  override fun onBackPressed() {
    supportFragmentManager.findFragmentById(
        R.id
            .transferVirtualCardFragment)?.let {
      if ((it as TransferVirtualCardFragment).canGoBack()) {
        super.onBackPressed()
      }
    }
  }
}
