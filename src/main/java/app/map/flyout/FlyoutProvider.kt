/*
 * Base for the content of a map flyout. Subclasses supply the header, content and footer views, an
 * optional fragment and a flyout type. The defaults here store the anchor offsets, derive a type
 * name, and send tracking events on expand, collapse and close.
 */
package app.map.flyout

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.location.INeedStationCallback
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.maps.flyout.Flyout
import de.talnolor.tracking.Webbug
import java.util.Locale

abstract class FlyoutProvider(@JvmField var context: Context) {
  var offsetY = 0
  var offsetX = 0
  var flyout: Flyout? = null

  /**
   * Only the offsets are stored; the base ignores mapLocation.
   */
  open fun setAnchor(mapLocation: INeedStationCallback, offsetX : Int, offsetY : Int) {
    this.offsetX = offsetX
    this.offsetY  = offsetY
  }

  /**
   * By default a provider counts as visible on the map only while it has content.
   */
  open fun isVisibleOnMap() = hasContent()
  open fun canShow() = true
  abstract fun hasContent(): Boolean

  abstract fun getContentView(): View?

  abstract fun getFooterView(): View?

  abstract fun getFlyoutType(): TalnolorDataTypes.FlyoutType

  abstract fun getHeaderView(): View

  open fun getLayoutViews(mapArea: RelativeLayout): Iterable<View> {
    return emptyList()
  }

  /**
   * The flyout type's enum name, lowercased in the default locale; for example, LIST gives list in
   * an English locale.
   */
  open fun getTypeName(): String {
    return getFlyoutType().name.lowercase(Locale.getDefault())
  }

  open fun bindLifecycle(lifecycleOwner: LifecycleOwner) {

  }

  open fun onDismissed() {

  }

  open fun onExpanded() {
    Webbug.trackEvent("mapflyout-expanded")
  }

  open fun onCollapsed() {
    Webbug.trackEvent("mapflyout-collapsed")
  }

  open fun onClosed(automatic : Boolean) {
    Webbug.trackEvent("mapflyout-closed")
  }

  /**
   * Refreshes the flyout header from this provider, but only while a flyout is attached and this
   * provider is its active one.
   */
  fun detachFromFlyout() {
    flyout?.let {
      if(it.activeProvider == this) {
        it.updateHeader(this)
      }
    }
  }

  /**
   * Fragment that may be displayed.
   */
  abstract fun getFragment() : Fragment?
}
