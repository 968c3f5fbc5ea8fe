/*
 * Loads unattached passes through the use case and publishes screen state on displayLiveData and
 * the pass list on unAttachPassLiveData. Each public entry point first posts its own visible
 * state, either the swipe spinner or a loading screen, then launches the shared loader in
 * viewModelScope. Success leads to a no-data or content state, and failure leads to an error state
 * whose retry calls loadPasses.
 */
package co.tallato.manage.unattach_passes

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.sdk.Pass

import javax.inject.Inject

import kotlinx.coroutines.launch

/** Models for view of un attach passes */
class UnAttachedPassListViewModel @Inject constructor(
  val getUnattachedPassesUseCase: GetUnattachedPassesUseCase
) : BaseViewModel() {

  /** Live data for UI updates */
  val displayLiveData by lazy { MutableLiveData<Display>() }

  /** Live data for un-attached tickets */
  val unAttachPassLiveData by lazy { MutableLiveData<List<Pass>>() }

  /**
   * Read only when a load fails: true shows the generic error text and false shows the
   * connectivity message, so the caller must keep it current.
   */
  var isOnline: Boolean = false

  fun onSwipeRefresh() {
    displayLiveData.value = Display.SwipeRefreshLayout(true)
    loadUnAttachPasses()
  }

  fun loadPasses() {
    displayLiveData.value =
        Display.EmptyState.Loading(
        R.drawable.tickets_material,
        R.string.loading)
    loadUnAttachPasses()
  }

  /** Call use case for loading un-attached tickets. */
  private fun loadUnAttachPasses() = viewModelScope.launch {
    with(getUnattachedPassesUseCase(Unit)) {
      if (this is Result.Success) {
        this.data?.run {
          // A null passes list becomes an empty list, so the user sees the no-data state rather
          // than nothing.
          handleUnAttachPasses(this.passes?.toMutableList() ?: mutableListOf())
        }
        displayLiveData.value = Display.SwipeRefreshLayout(false)
      } else if (this is Result.Failure){
        displayLiveData.value = Display.EmptyState.Error(
              R.drawable.error_material,
              R.string.change_password_popup_title_error,
              if (isOnline) R.string.something_went_wrong else R.string.network_connectivity_error_message,
              R.string.autoload_retry,
            true) {
          // Retry goes through loadPasses, so the loading state shows again before the reload.
          loadPasses()
        }

        displayLiveData.value = Display.SwipeRefreshLayout(false)
      }
    }
    // Runs after the result is handled, whatever its type, so the progress bar is hidden on every
    // path.
    displayLiveData.value = Display.ProgressBar(View.GONE)
  }

  /** Handle un-attach passes response */
  private fun handleUnAttachPasses(passes: List<Pass>) {
    if (passes.isEmpty()) {
      displayLiveData.value =
          Display.EmptyState.ShowNoData(R.drawable.tickets_material, R.string.attach_passes_no_passes)
    } else {
      unAttachPassLiveData.value = passes
      displayLiveData.value = Display.EmptyState.ShowContent()
    }
  }
}
