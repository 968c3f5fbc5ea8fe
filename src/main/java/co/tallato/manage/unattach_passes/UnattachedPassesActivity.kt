package co.tallato.manage.unattach_passes

import android.content.Intent
import android.os.Bundle

import co.tallato.base.ToolbarActivity
import co.tallato.data.R
import co.tallato.sdk.Pass
import co.tallato.sdk.RiderType
import co.tallato.widgets.util.replaceFragment

/**
 * This activity is use to show the list of un-attached tickets of the user and it is use to attach the un-attached
 * tickets with a fare medium or account access base fare media.
 */
class UnattachedPassesActivity :
    ToolbarActivity(), AttachPassCallBackListener {

  /**
   * A callback method for start attachpass activity using startActivityForResult by
   * sending "passes id list" and "list of rider types" in intent extras.
   *
   * @param riderType list of rider type of attach passes
   */
  override fun onPassesSelected(passList: List<Pass>, riderType: List<RiderType>) {
    // Only uuids are sent, because intent extras carry these as string lists.
    val ticketIdList = ArrayList(passList.map { pass -> pass.uuid })
    val riderTypeList = ArrayList(riderType.map { riderType1 -> riderType1.uuid })
    // Relaunches this same activity; FARE_MEDIUM_LIST_SCREEN makes the new instance show the fare
    // medium fragment instead of the pass list.
    val attachPassesScreenIntent = Intent(baseContext, UnattachedPassesActivity::class.java)
    attachPassesScreenIntent.putStringArrayListExtra(
        FareMediumListToAttachPassFragment.ARGS_PASSES_TO_ATTACH,
        ArrayList(ticketIdList))
    attachPassesScreenIntent.putStringArrayListExtra(
        FareMediumListToAttachPassFragment.ARGS_COMMON_RIDER_TYPE,
        ArrayList(riderTypeList))
    attachPassesScreenIntent.putExtra(INTENT_EXTRA_KEY_SCREEN_TYPE, FARE_MEDIUM_LIST_SCREEN)
    // Carries the current toolbar title over; onCreate reads it back from the "title" extra.
    attachPassesScreenIntent.putExtra("title", supportActionBar?.title)
    startActivityForResult(attachPassesScreenIntent, REQUEST_CODE_ATTACH_PASS_ACTIVITY)
  }

  override  fun getLayoutRes(): Int {
    return co.tallato.R.layout.activity_unattached_tickets
  }

  override  fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarTitle(intent.extras?.getString("title"))

    // Get screen type from intent extra and show fragement according to it.
    val screenType = intent?.extras?.getInt(INTENT_EXTRA_KEY_SCREEN_TYPE, UNATTACHED_PASS_LIST_SCREEN)
    setFragment(screenType)
  }

  /**
   * finish() closes the whole screen in one press, whichever fragment is shown.
   */
  override  fun onBackPressed() {
    finish()
  }

  /**
   * Method used for and show fragment on the basic of screen type passed in intent extras.
   *
   * @param screenType type for screen, based on this param decide what to do
   */
  fun setFragment(screenType: Int?) {
    // A null screen type or any value other than FARE_MEDIUM_LIST_SCREEN shows the pass list.
    if (screenType == FARE_MEDIUM_LIST_SCREEN) {
      // Missing extras give empty lists rather than null.
      val passList =
          intent?.getStringArrayListExtra(FareMediumListToAttachPassFragment.ARGS_PASSES_TO_ATTACH)
              ?: ArrayList()
      val commonRiderTypeList =
          intent?.getStringArrayListExtra(FareMediumListToAttachPassFragment.ARGS_COMMON_RIDER_TYPE)
              ?: ArrayList()
      replaceFragment(this,
          FareMediumListToAttachPassFragment.newInstance(passList, commonRiderTypeList), R.id.container, true)
    } else {
      replaceFragment(this,
          UnattachedPassListFragment().apply {
            // The fragment reports selected passes back through onPassesSelected.
            this.attachPassCallback = this@UnattachedPassesActivity
          },
          R.id.container, true)
    }
  }

}
