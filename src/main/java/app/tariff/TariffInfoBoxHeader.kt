/*
 * Fills a ViewStub with a tariff info-box header that shows either one product or a swipeable
 * pager over a group's products. The product on screen is kept in tariffInfoBox, which starts at
 * initInfoBox and follows each swipe. For a group, a merged box holding the longest text of each
 * field is laid out invisibly. PagerHeightListener then sizes the pager to that box once and hides
 * it. Each page change also sends a tracking event with the swipe direction.
 */
package app.tariff

import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.util2.setVisibleOrGone
import de.talnolor.android.R
import de.talnolor.tariff.TariffInfoBoxContentView
import de.talnolor.tracking.Webbug
import de.talnolor.ui.view.CirclePageIndicator

class TariffInfoBoxHeader(
        initInfoBox: TariffOverviewBuilder.TariffProduct,
        val tariffInfoBoxes: TariffOverviewBuilder.TariffGroupData?
) : ViewStubCallback() {
    /**
     * Holds the product on screen; onPageSelected posts to it, so its observers see each swipe.
     */
    val tariffInfoBox: MutableLiveData<TariffOverviewBuilder.TariffProduct> = MutableLiveData(initInfoBox)

    override fun inflate(headerStub: ViewStub) {
        headerStub.setLayoutResource(R.layout.haf_tariff_header_infobox)
        val view = headerStub.inflate()

        val tariffInfoBox = view.findViewById<TariffInfoBoxContentView>(R.id.tariff_info_content)
        val pager = view.findViewById<ViewPager>(R.id.content_tariff_infobox_pager)
        val pageIndicator = view.findViewById<CirclePageIndicator>(R.id.content_tariff_infobox_pager_indicator)

        // Any non-null group takes the pager path, even one with a single product.
        val hasMultipleInfoBoxes = tariffInfoBoxes != null

        val currentInfoBox = this.tariffInfoBox.value!!

        if (tariffInfoBox != null) {
            if (hasMultipleInfoBoxes) {
                // Combine the longest non-empty texts of all products into one box
                val mergedBox = TariffOverviewBuilder.TariffProduct()

                // Each field keeps the longest non-empty text seen so far, e.g. descriptions
                // "Day", "Day ticket", "Single" end as "Day ticket".
                tariffInfoBoxes!!.products.forEach { box ->
                    box.tariffId.takeIf { isBetterText(it, mergedBox.tariffId) }?.let { mergedBox.tariffId = it }
                    box.description.takeIf { isBetterText(it, mergedBox.description) }?.let { mergedBox.description = it }
                    box.departureStop.takeIf { isBetterText(it, mergedBox.departureStop) }?.let { mergedBox.departureStop = it }
                    box.arrivalStop.takeIf { isBetterText(it, mergedBox.arrivalStop) }?.let { mergedBox.arrivalStop = it }
                    box.priceText.takeIf { isBetterText(it, mergedBox.priceText) }?.let { mergedBox.priceText = it }
                    box.priceValue.takeIf { isBetterText(it, mergedBox.priceValue) }?.let { mergedBox.priceValue = it }
                    box.priceCurrency.takeIf { isBetterText(it, mergedBox.priceCurrency) }?.let { mergedBox.priceCurrency = it }
                }

                tariffInfoBox.setTariffInfoBox(mergedBox, "TariffDetailsHeaderInfo", true)

                // INVISIBLE, unlike GONE, still gets the box measured, so its height can later
                // size the pager.
                tariffInfoBox.visibility = View.INVISIBLE
            } else {
                tariffInfoBox.setTariffInfoBox(currentInfoBox, "TariffDetailsHeaderInfo")
                tariffInfoBox.visibility = View.VISIBLE
            }
        }

        pager.setVisibleOrGone(hasMultipleInfoBoxes)
        pageIndicator.setVisibleOrGone(hasMultipleInfoBoxes)
        if (pager != null && hasMultipleInfoBoxes && pageIndicator != null) {
            pager.adapter = TariffGroupPagerAdapter(tariffInfoBoxes!!)
            var position = 0
            // indexOf compares with equals; if the current product is not in the group, the pager
            // opens on the first page.
            if (tariffInfoBoxes.products.contains(currentInfoBox)) {
                position = tariffInfoBoxes.products.indexOf(currentInfoBox)
            }
            pager.currentItem = position

            pageIndicator.setViewPager(pager)
            // The listener starts from the opening page, so the first swipe's direction is
            // measured against it.
            pager.addOnPageChangeListener(TariffPageListener(position))

            // Waits for a layout pass so the merged box has a real height before the pager is
            // sized from it.
            tariffInfoBox?.viewTreeObserver?.addOnGlobalLayoutListener(PagerHeightListener(pager, this, hasMultipleInfoBoxes, pageIndicator, currentInfoBox, tariffInfoBox))
        }
    }

    /**
     * True for non-empty new text when old is null or shorter; "ab" over "abc" is false, and equal
     * lengths keep the old text.
     */
    fun isBetterText(new: String?, old: String?): Boolean {
        return new != null && !new.isEmpty() && (old == null || new.length > old.length)
    }

    inner class TariffPageListener(private var lastPosition: Int) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(p0: Int) {
        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        override fun onPageSelected(position: Int) {
            // postValue hands the product to the main thread asynchronously, so the LiveData
            // changes after this method returns.
            tariffInfoBoxes?.products?.get(position)?.let { product ->
                tariffInfoBox.postValue(product)
            }
            // Equal positions count as forward; going from page 2 to page 1 is backward.
            val type = if (position < lastPosition) "backward" else "forward"

            Webbug.trackEvent("tariff-overview-header-swiped", Webbug.KeyValue("type", type))

            lastPosition = position
        }
    }

    class PagerHeightListener(
            private val pager: ViewPager,
            header: TariffInfoBoxHeader,
            hasMultipleInfoBoxes: Boolean,
            pageIndicator: CirclePageIndicator?,
            currentInfoBox: TariffOverviewBuilder.TariffProduct,
            private val tariffInfoBox: TariffInfoBoxContentView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the sizing runs only once, not again on the layout pass that it
            // triggers itself.
            tariffInfoBox.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val params = pager.layoutParams
            // Every page gets the merged box's height, which fits the longest text of each field.
            params.height = tariffInfoBox.height
            pager.layoutParams = params
            // Once measured, the merged box no longer takes space, so only the pager shows.
            tariffInfoBox.visibility = View.GONE

            pager.requestLayout()
        }
    }

}
