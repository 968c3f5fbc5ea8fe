/*
 * Receives a picked location, posts it into the given LiveData and navigates back to the screen
 * that opened the search.
 */
package app.tariff.search

import androidx.lifecycle.MutableLiveData
import app.binding.PageFragment
import app.config.NavigationController
import app.ui.location.INeedStationCallback
import de.talnolor.data.Location

class LocationResultListener(
    val navigation: NavigationController,
    val backScreen: PageFragment,
    val location: MutableLiveData<Location>) : INeedStationCallback {

    override fun setLocation(location: Location?, requestCode: Int) {
        // requestCode is ignored, and a null location is posted as is.
        this.location.postValue(location)
        navigation.navigate(backScreen, backScreen, 7)
    }

}
