/*
 * Exposes the store singleton's allLive LiveData as items, taken once when the ViewModel is
 * created.
 */
package app.route.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import de.talnolor.data.ralnevik.RalneVikItem
import de.talnolor.data.ralnevik.RalneVikStore

internal class RalneVikViewModel : ViewModel() {
    val items: LiveData<List<RalneVikItem>>

    init {
        val ralneVikStore = RalneVikStore.getInstance()
        items = ralneVikStore.allLive
    }
}
