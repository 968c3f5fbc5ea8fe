/*
 * Shows one connection as swipeable pages with a page indicator and a header text bound to the
 * header live data. Between onStart and onStop a timer refreshes the pager adapter once a minute,
 * aligned to minute boundaries. When a page is selected and scrolling has stopped,
 * PageChangeListener shows that page's targeted tooltip and wires clicks on the views it points
 * at. Those clicks toggle the stops or open an alternatives dialog through AlternativesListener.
 * After each resume, LayoutListener replays the current selection so the first page gets its
 * tooltip without a swipe.
 */
package app.kids.navigate

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.LiveDataBinder
import app.binding.PageFragment
import app.config.AppConfig
import app.data.DateTime
import app.kids.request.SearchComponents
import app.kids.request.SearchResultViewModel
import app.search.adapter.ConnectionSectionAdapter
import app.kids.navigation.NavigationItem
import app.tooltip.TooltipItem
import app.util2.AppUtils
import app.util2.findViewsWithTag
import de.talnolor.android.R
import de.talnolor.ui.view.CirclePageIndicator
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * viewModel must hold a connection by the time onCreateView runs.
 */
open class NavigateFragment(
    backScreen: PageFragment?, var viewModel: SearchComponents,
    var screenHost: SearchResultViewModel,
) : LiveDataBinder() {
	lateinit var pager: ViewPager
	var adapter: KidsNavigatePagerAdapter? = null
	var timer: Timer? = null
	lateinit var rootView: View
	var pageListener: ViewPager.OnPageChangeListener? = null
	var alternativesListener: AlternativesListener? = null
	lateinit var headerText: TextView
	
	init {
		setBackActionToChild(backScreen)
		setMenuPending()
		// The map action is added only if CALROTRO_MAP_ENABLED is set.
		if (AppConfig.getConfigStore().getBoolean("CALROTRO_MAP_ENABLED", false)) addAction(R.string.haf_action_kids_mobility_map, R.drawable.haf_action_mobility_map, 0) {
			openMap(viewModel, screenHost) }
	}
	
	/**
	 * Does nothing while the header has no connection.
	 */
	private fun openMap(components: SearchComponents, resultViewModel: SearchResultViewModel) {
		val connection = components.navigationHeaderViewModel.connection.value
		if (connection != null)
			resultViewModel.openConnectionOnMap(this, connection, title)
	}
	
	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
		setTitle3(context!!.resources.getString(R.string.haf_kids_navigate_screen_title))
		rootView = inflater.inflate(R.layout.haf_screen_kids_app_navigate, group, false)
		pager = rootView.findViewById(R.id.navigation_swipe)
		val indicator = rootView.findViewById<CirclePageIndicator>(R.id.navigation_page_indicator)
		headerText = rootView.findViewById(R.id.calrotro_navigate_text_tmt_header)
		
		// Throws IllegalStateException if there is no connection, so the adapter below is never
		// built without one.
		checkNotNull(viewModel.navigationHeaderViewModel.connection.value) { "connection must not be null" }
		val adapter = KidsNavigatePagerAdapter(this, ConnectionSectionAdapter(context, viewModel.navigationHeaderViewModel.connection.value))
		this.adapter = adapter
		pager!!.adapter = adapter
		indicator.setViewPager(pager)
		// The same AlternativesListener instance goes to the adapter and into the field, so clicks
		// bound later by PageChangeListener open the same dialog.
		val listener = AlternativesListener()
		alternativesListener = listener
		adapter.listener = listener
		// Kept in a field so LayoutListener can call it directly.
		pageListener = PageChangeListener()
		pager!!.addOnPageChangeListener(pageListener as PageChangeListener)
		bindTextResource(headerText, viewModel.navigationHeaderViewModel.header)
		return rootView
	}
	
	override fun onResume() {
		super.onResume()
		// Each resume registers a new listener, which removes itself after the first layout pass.
		rootView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener())
	}
	
	/**
	 * Example: at 10:15:42.300 the first run is 10:16:00.000 - 10:15:42.300 = 17700 ms away, then
	 * every 60000 ms.
	 */
	override fun onStart() {
		super.onStart()
		timer = Timer()
		val task = RefreshTask()
		val now = DateTime()
		val nextMinute = DateTime()
		nextMinute.setField(Calendar.MILLISECOND, 0)
		nextMinute.setField(Calendar.SECOND, 0)
		nextMinute.setField(Calendar.MINUTE, nextMinute.getField(Calendar.MINUTE) + 1)
		// first refresh at the start of the next minute, then once per minute
		timer!!.schedule(task, nextMinute.getMillis() - now.getMillis(), TICK_INTERVAL)
		// Refreshes at once so the display is current without waiting for the first tick.
		adapter!!.refresh()
	}
	
	override fun onStop() {
		super.onStop()
		// A cancelled java.util.Timer cannot take new tasks, so the field is cleared and onStart
		// creates a fresh one.
		timer!!.cancel()
		timer = null
	}
	
	/**
	 * run() is called on the timer's background thread, so the refresh is posted to the main
	 * thread, and isDetached is checked there at execution time.
	 */
	inner class RefreshTask : TimerTask() {
		private fun refreshConnections() {
			if (!isDetached) {
				adapter?.refresh()
			}
		}
		
		override fun run() {
			AppUtils.runOnMainThread { refreshConnections() }
		}
	}
	
	inner class AlternativesListener : KidsNavigatePagerAdapter.NavigationListener {
		fun getFragment() = this@NavigateFragment

		/**
		 * Returns without a dialog when the item has no alternatives.
		 */
		override fun onAlternativesRequested(item: NavigationItem) {
			val items = item.items ?: return
			// rootView is passed only for layout parameters and the view is not attached, because
			// the dialog takes it via setView.
			val dialogView = LayoutInflater
			.from(context)
			.inflate(R.layout.haf_dialog_alternative_journeys, rootView as ViewGroup, false) as RecyclerView
			dialogView.adapter = AlternativeJourneyAdapter(items)
			
			AlertDialog.Builder(requireContext())
			.setTitle(R.string.haf_kids_navigate_dialog_title_alternatives)
			.setView(dialogView)
			.setPositiveButton(R.string.haf_ok, null)
			.show()
		}
	}
	
	/**
	 * Feeds the current position and an idle scroll state (0 is SCROLL_STATE_IDLE) to
	 * pageListener, so the tooltip logic runs for the initially shown page.
	 */
	inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
		private fun notifyPageSelected() {
			val listener = pageListener
			if (listener != null) {
				listener.onPageSelected(pager!!.currentItem)
				listener.onPageScrollStateChanged(0)
			}
		}
		
		override fun onGlobalLayout() {
			rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			// Posting defers the work until after this layout pass, so the tagged item views have
			// positions when findVisibleItemView checks them.
			pager?.post { notifyPageSelected() }
		}
	}
	
	inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
		
		/**
		 * -1 means no page has been selected yet, and the tooltip logic is skipped until one is.
		 */
		var currentPosition = -1
		var scrollState = -1
		override fun onPageSelected(position: Int) {
			currentPosition = position
		}
		
		override fun onPageScrollStateChanged(state: Int) {
			scrollState = state
			synchronized(this) {
				val h = tooltipHelper
				if (h != null) {
					val position = currentPosition
					if (position >= 0) {
						if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
							val item = adapter!!.getViewModel(position)
							val key = item.key
							if (key != null) {
								// hide the current tooltip, then show the one of the selected page
								val ttKey = key.substring(0, key.indexOf("@"))
								if (h.tooltip != null) {
									h.hideCurrent()
									h.queue.clear()
								}
								// The full key is the tooltip target and also the tag that
								// findVisibleItemView searches for.
								h.addTooltip(ttKey, TooltipItem.Scope.TARGETED, null, 0, key, 0).showNext()
								
								// bind clicks on the views the tooltip points at
								if (ttKey == getString(R.string.haf_tooltip_navigate_stops_key)) bindStopsClicks(ttKey, key, item)
								else if (ttKey == getString(R.string.haf_tooltip_navigate_alternatives_key))
									bindAlternativesClicks(ttKey, key, item)
							} else {
								// A page without a key only hides the tooltip; the queue is kept.
								h.hideCurrent()
							}
						}
					}
				}
			}
		}
		
		/**
		 * Both views share one listener. A view that the item layout lacks is skipped.
		 */
		fun bindStopsClicks(key: String, targetTag: String, item: NavigationItem) {
			val itemView = findVisibleItemView(targetTag)
			if (itemView != null) {
				val listener = View.OnClickListener { view -> onStopsClicked(key, item, view) }
				itemView.findViewById<View>(R.id.kids_navigate_expand_indicator)?.setOnClickListener(listener)
				itemView.findViewById<View>(R.id.kids_navigate_stops_button)?.setOnClickListener(listener)
			}
		}
		
		fun bindAlternativesClicks(key: String, targetTag: String, item: NavigationItem) {
			val itemView = findVisibleItemView(targetTag)
			if (itemView != null) {
				val listener = View.OnClickListener { view -> onAlternativesClicked(key, item, view) }
				itemView.findViewById<View?>(R.id.kids_navigate_alternatives_text)?.setOnClickListener(listener)
				itemView.findViewById<View?>(R.id.signet_text)?.setOnClickListener(listener)
			}
		}
		
		/**
		 * Dismisses the page's tooltip before opening the dialog.
		 */
		private fun onAlternativesClicked(key: String, item: NavigationItem, view: View) {
			val h = tooltipHelper
			if (h != null) {
				h.dismissByKey(key)
			}
			alternativesListener!!.onAlternativesRequested(item)
		}
		
		private fun onStopsClicked(key: String, item: NavigationItem, view: View) {
			val h = tooltipHelper
			if (h != null) {
				h.dismissByKey(key)
			}
			item.toggleExpanded()
		}
		
		/**
		 * The ViewPager keeps neighbouring pages attached, so several views can carry the tag. The
		 * first one with an on-screen visible rectangle is returned, or null if none is visible or
		 * the tag is null.
		 */
		fun findVisibleItemView(targetTag: String?): View? {
			val viewPager = pager
			if (viewPager != null && targetTag != null) {
				val views = findViewsWithTag(viewPager, targetTag)
				val globalbb = Rect()
				for (v in views) {
					if (v.getGlobalVisibleRect(globalbb)) {
						return v
					}
				}
			}
			return null
		}
	}
	
	companion object {
		private val TICK_INTERVAL: Long = 60000
	}
}
