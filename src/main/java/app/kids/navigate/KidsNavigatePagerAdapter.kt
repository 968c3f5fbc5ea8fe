/*
 * Supplies ViewPager pages, one per NavigationItem, from a list the generator builds once at
 * construction. instantiateItem inflates a MagicalTransitionLayout and sets per-position flags on
 * the item through getViewModel. It then binds the item into both layouts of that view and keeps
 * an ExpandedStateObserver on the item's expanded LiveData, which destroyItem later removes by the
 * page view. bindPage wires the page's buttons to listener. The click handlers read listener at
 * click time as a NavigateFragment.AlternativesListener, to request alternatives, step the
 * fragment's pager or remove the last navigation entry.
 */
package app.kids.navigate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.util.AppUtils as BindingUtils
import app.config.AppConfig
import app.search.adapter.BaseSectionAdapter
import app.kids.navigation.NavigationItem
import app.ui.bind.live.VisibilityBinding
import app.util2.setTextAndVisibility
import app.util2.setVisible
import de.talnolor.android.R
import de.talnolor.ui.view.MagicalTransitionLayout
import de.talnolor.ui.view.ProductSignetView

class KidsNavigatePagerAdapter(private val lifecycleOwner: LifecycleOwner, generator: BaseSectionAdapter<NavigationItem>) : PagerAdapter() {
    interface NavigationListener {
        fun onAlternativesRequested(item: NavigationItem)
    }
    /**
     * Read only when a button is clicked, so it may be set after pages exist; while it is null,
     * the alternatives, hint, left, right and finish clicks do nothing.
     */
    var listener: NavigationListener? = null

    /**
     * Fixed at construction: getCount and every position index refer to this list, and refresh
     * updates its items in place.
     */
    private val viewModels: List<NavigationItem> = generator.buildItems()

    /**
     * Keyed by the page view that instantiateItem returns, because destroyItem receives only that
     * object and its position.
     */
    private val expandedObservers = mutableMapOf<View, ExpandedStateObserver>()

    /**
     * Writes the button flags onto the shared item each time a page is created. For 3 items,
     * position 0 gets loading false and enabled true, and position 1 gets both true. Position 2
     * gets loading true, enabled false, and selected only if KIDS_NAVIGATION_SHOW_FINISH_BUTTON is
     * true. bindPage shows the left button by loading, the right button by enabled and the finish
     * button by selected.
     */
    fun getViewModel(position: Int): NavigationItem {
        val viewModel = viewModels[position]
        viewModel.loading = position != 0
        viewModel.enabled = position < viewModels.size - 1
        viewModel.selected = position == viewModels.size - 1 && AppConfig.getConfigStore().getBoolean("KIDS_NAVIGATION_SHOW_FINISH_BUTTON", false)
        return viewModel
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
        // remove returns null if no observer is stored for this view, and then nothing is
        // detached; otherwise the observer is taken off the expanded LiveData at the same
        // position.
        expandedObservers.remove(any)?.let { viewModels[position].expanded.removeObserver(it) }
    }

    override fun getCount(): Int {
        return viewModels.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(container.context)
                .inflate(R.layout.haf_kids_navigate_page, container, false) as MagicalTransitionLayout
        val viewModel = getViewModel(position)
        // Both halves show the same item, so when the expanded observer switches between them the
        // content stays the same.
        bindPage(layout.layoutOneView, viewModel)
        bindPage(layout.layoutTwoView, viewModel)
        // The observer lives until the page is destroyed and flips the layout whenever the item's
        // expanded value changes.
        val expandedObserver = ExpandedStateObserver(layout)
        expandedObservers[layout] = expandedObserver
        // If expanded already holds a value, LiveData delivers it once the owner is started, so
        // the page opens in the matching layout.
        viewModel.expanded.observe(lifecycleOwner, expandedObserver)
        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view === any
    }

    fun refresh() {
        // Only the items are refreshed; pages that already exist are not rebound here.
        for (i in viewModels.indices) {
            viewModels[i].refresh()
        }
    }

    /**
     * Every view is looked up and null-checked, so each half of the transition layout may contain
     * any subset of these views and binds only the ones it has.
     */
    fun bindPage(view: View, item: NavigationItem) {
        val instructionsTextView = view.findViewById<TextView>(R.id.kids_navigate_instruction)
        instructionsTextView?.setTextAndVisibility(item.subtitle, item.subtitle != null);
        val stationNameTextView = view.findViewById<TextView>(R.id.kids_navigate_station_name)
        stationNameTextView?.setTextAndVisibility(item.title, item.title != null);
        val additionalStationInfoTextView = view.findViewById<TextView>(R.id.kids_navigate_additional_station_info)
        additionalStationInfoTextView?.setTextAndVisibility(item.description, item.description != null);
        val headerIconImageView = view.findViewById<ImageView>(R.id.kids_navigate_header_icon)
        headerIconImageView?.let {
            headerIconImageView.setImageDrawable(item.icon)
            headerIconImageView.setVisible(item.icon != null)
        }
        val headerSignetView = view.findViewById<ProductSignetView>(R.id.kids_navigation_header_signet)
        headerSignetView?.setProductAndVisibility(item.connection)
        val stopsContainer = view.findViewById<View>(R.id.kids_navigate_stops_container)
        stopsContainer?.tag = item.key
        val expandIndicatorImageView = view.findViewById<ImageView>(R.id.kids_navigate_expand_indicator)
        expandIndicatorImageView?.let {
            // The expand indicator and the stops button both toggle the same item's expanded
            // value, which the page's ExpandedStateObserver turns into a layout switch.
            expandIndicatorImageView.setVisible(item.hasSubtext())
            expandIndicatorImageView.setOnClickListener(ExpandClickListener(item))
        }
        val stopsButton = view.findViewById<TextView>(R.id.kids_navigate_stops_button)
        stopsButton?.let {
            stopsButton.setTextAndVisibility(item.subtext, item.hasSubtext())
            stopsButton.setOnClickListener(StopsButtonClickListener(item))
        }
        val durationTextView = view.findViewById<TextView>(R.id.kids_navigate_duration)
        durationTextView?.setTextAndVisibility(item.detail, item.detail != null);
        val alternativesContainer = view.findViewById<View>(R.id.kids_navigate_alternatives_container)
        alternativesContainer?.let {
            // INVISIBLE rather than GONE keeps the container's space, so the page does not shift
            // when an item has no hint.
            alternativesContainer.visibility = if (item.hasHint()) View.VISIBLE else View.INVISIBLE
            alternativesContainer.tag = item.key
        }
        val alternativesButton = view.findViewById<View>(R.id.kids_navigate_alternatives_text)
        alternativesButton?.let {
            alternativesButton.setVisible(item.hasHint(), View.INVISIBLE)
            alternativesButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    // Both the alternatives text and the hint text forward the item captured for
                    // this page, not the item of the pager's current page.
                    if (listener != null) {
                        (listener as NavigateFragment.AlternativesListener).onAlternativesRequested(item)
                    }
                }
            })
        }
        val hintTextView = view.findViewById<TextView>(R.id.signet_text)
        hintTextView?.let {
            hintTextView.setTextAndVisibility(item.hint, item.hasHint())
            hintTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    if (listener != null) {
                        (listener as NavigateFragment.AlternativesListener).onAlternativesRequested(item)
                    }
                }
            })
        }
        val additionalInfosTextView = view.findViewById<TextView>(R.id.kids_navigate_additional_infos)
        // item.label is observed with lifecycleOwner, so text and visibility follow later label
        // changes rather than only the value at bind time.
        if (additionalInfosTextView != null) {
            BindingUtils.bindText(additionalInfosTextView, lifecycleOwner, item.label)
            item.label.observe(lifecycleOwner, VisibilityBinding(additionalInfosTextView))
        }
        val stopList = view.findViewById<RecyclerView>(R.id.kids_navigate_stop_list)
        stopList?.let {
            stopList.adapter = item.adapter
        }

        val leftButton = view.findViewById<View>(R.id.kids_navigate_button_left)
        leftButton?.let {
            leftButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clockwiseListener: View?) {
                    if (listener != null) {
                        val alternativesListener = listener as NavigateFragment.AlternativesListener
                        // Steps back one page and stops at 0, so a click on the first page changes
                        // nothing.
                        if (alternativesListener.getFragment().pager.currentItem > 0) {
                            alternativesListener.getFragment().pager.currentItem -= 1
                        }
                    }
                }
            })
            leftButton.setVisible(item.loading, View.INVISIBLE)
        }
        val rightButton = view.findViewById<View>(R.id.kids_navigate_button_right)
        rightButton?.let {
            rightButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    if (listener != null) {
                        val alternativesListener = listener as NavigateFragment.AlternativesListener
                        // Steps forward unless already on the last page: with 4 pages and
                        // currentItem 3, 3 < 3 fails and nothing happens. A pager without an
                        // adapter never moves.
                        if (alternativesListener.getFragment().pager.adapter != null && alternativesListener.getFragment().pager.currentItem < alternativesListener.getFragment().pager.adapter!!.count - 1) {
                            alternativesListener.getFragment().pager.currentItem += 1
                        }
                    }
                }
            })
            rightButton.setVisible(item.enabled, View.INVISIBLE)
        }
        val finishButton = view.findViewById<View>(R.id.kids_navigate_button_finish)
        finishButton?.let {
            finishButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    if (listener != null) {
                        val alternativesListener = listener as NavigateFragment.AlternativesListener
                        // Removes the navigation entry named by viewNavigation's lastTag, read at
                        // click time.
                        alternativesListener.getFragment().screenHost.viewNavigation.removeByName((alternativesListener.getFragment().screenHost.viewNavigation.lastTag))
                    }
                }
            })
            finishButton.setVisible(item.selected)
        }
    }
}
