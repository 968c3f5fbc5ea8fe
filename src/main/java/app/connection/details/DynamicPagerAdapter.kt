/*
 * Subclasses supply pages as usual; this base class only adds the handoff of the current page view
 * to the pager. Any container other than DynamicHeightViewPager fails here.
 */
package app.connection.details

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import de.talnolor.ui.view.DynamicHeightViewPager

/**
 * PagerAdapter that passes the primary item to the [DynamicHeightViewPager] when [setPrimaryItem] is called.
 */
abstract class DynamicPagerAdapter : PagerAdapter() {

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        if (container is DynamicHeightViewPager) {
            // The cast requires that instantiateItem returns the page View itself.
            container.currentView = item as View
        } else {
            throw IllegalArgumentException("ViewPager must be an instance of ${DynamicHeightViewPager::class.java.name}")
        }
    }

}
