/*
 * Builds, once at construction, a fixed list of map settings views: group headings, checkboxes for
 * layers and products, a view-mode checkbox and a traffic control, with a spacer after each group.
 * init copies the product list and then runs populate, which walks the quick-selection groups;
 * each layer with a product mask claims the first matching product and removes it from the copy,
 * so only unclaimed products get their own checkboxes at the end. One shared listener reads the
 * tag on a toggled checkbox to switch a filter item or enable a product and save settings.
 * getCount and createItemView serve views from the prebuilt list.
 */
package app.map.offline

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import app.connection.details.ViewProvider
import app.map.overlay2.LiveMapSettings
import app.map.overlay2.MobilityMapState
import app.map.overlay2.ScaleValue
import app.util2.AppUtils
import app.util2.DrawableUtils
import app.util2.ProductGroups
import de.talnolor.android.R
import de.talnolor.maps.pojo.LiveMapProduct
import de.talnolor.maps.pojo.QuickSelectionGroup
import de.talnolor.maps.pojo.QuickSelectionItem
import de.talnolor.ui.view.ProductCheckBox
import de.talnolor.ui.view.TrafficSettingsControl
import java.util.LinkedList
import kotlin.math.roundToInt

class MapSettingsAdapter(
    private val context: Context, settings: List<QuickSelectionGroup>?,
    private val filter: MobilityMapState?, private val productSource: LiveMapSettings?,
    private val scale: ScaleValue?
) : ViewProvider() {
    private val items = LinkedList<View>()
    /**
     * Copy of the source products; layers remove the products they claim, and what is left gets
     * its own checkboxes.
     */
    private val products: MutableList<LiveMapProduct>?
    var showAsterisk = false

    init {
        // toMutableList makes a new list, so the removals in populate leave productSource's own
        // list untouched; it must be set before populate runs.
        products = productSource?.products?.toMutableList()

        populate(settings)
    }

    private fun populate(settings: List<QuickSelectionGroup>?) {
        val listener = CheckedChangeListener()
        val resources = context.resources
        val packageName = context.applicationInfo.packageName
        // showAsterisk is recomputed from scratch; createCheckBox only ever sets it to true.
        showAsterisk = false
        settings?.forEach { group ->
            if (group.showOnlyInQuickFilter) return@forEach
            // The inflated heading is added only when nameKey resolves to a string resource;
            // otherwise it is dropped.
            val tv = LayoutInflater.from(context).inflate(R.layout.haf_view_mobilitymap_settings_group, null) as TextView
            group.nameKey?.let { key ->
                val tmpResId = resources.getIdentifier(key, "string", packageName)
                if (tmpResId != 0) {
                    tv.setText(tmpResId)
                    items.add(tv)
                }
            }
            // The lambda parameter items shadows the view list, so the view list is reached as
            // this.items inside this block.
            group.quickSelectionItem?.let { items ->
                for (item in items) {
                    item.layerRef?.let { layerRef ->
                        val prodBitsDecimal = layerRef.productMask ?: -1
                        val minZoomLevel = layerRef.minZoomlevel ?: -1
                        var defaultProduct: LiveMapProduct? = null
                        if (layerRef.productMask != null) {
                            // Matches by bitwise AND: product bits 6 and mask 4 give 4 > 0, so
                            // that product matches; only the first match is taken.
                            defaultProduct = productSource?.products?.firstOrNull { (it.prodBitsDecimal and item.layerRef?.productMask!!) > 0 }
                            // Removing the claimed product keeps the trailing loop from listing it
                            // a second time.
                            if (defaultProduct != null) this@MapSettingsAdapter.products?.remove(defaultProduct)
                        }
                        val data = ItemProduct(item, defaultProduct)
                        val checked = filter?.isItemActive(item) ?: false

                        // Zoom comparison uses the filter's zoom level, or -1 when there is no
                        // filter.
                        this.items.add(createCheckBox(resources, data, checked, listener, layerRef.iconKey
                                , layerRef.nameKey, prodBitsDecimal, minZoomLevel, filter?.zoomLevel ?: -1, layerRef.poiCategory))
                    }
                    // Only the VIEW_MODE and TRAFFIC ids add a view; any other id adds nothing.
                    item.settingsRef?.also { settingsRef ->
                        when (settingsRef.id) {
                            "VIEW_MODE" -> {
                                val checkBox = LayoutInflater.from(context).inflate(R.layout.haf_view_mobilitymap_checkbox, null) as ProductCheckBox
                                checkBox.setTag(R.id.tag_mobilitymap_settings_data, item)
                                checkBox.setChecked(filter?.isItemActive(item) ?: false)
                                checkBox.setText(R.string.haf_mobilitymap_view_mode)
                                checkBox.setProductIcon(R.drawable.haf_ic_plus)
                                checkBox.setOnCheckedChangeListener(listener)
                                this.items.add(checkBox)
                            }
                            "TRAFFIC" -> {
                                val control = TrafficSettingsControl(context, null, 0)
                                filter?.let { control.setMode(filter.trafficLevel) }
                                control.setIcon(DrawableUtils.getDrawableByName(control.context, settingsRef.iconKey))
                                // Each mode change is written straight into the filter; null modes
                                // are ignored.
                                control.setOnTrafficSituationModeChanged { mode ->
                                    mode?.let { filter?.setTrafficLevel(mode) }
                                }
                                control.elevation = AppUtils.dpToPx(control.context, resources.getDimension(R.dimen.haf_material_elevation_default)).toFloat()
                                control.setBackgroundColor(resources.getColor(R.color.haf_background_content, null))
                                this.items.add(control)
                            }
                        }
                    }
                }
            }

            // A width of -1 is MATCH_PARENT, so each group is followed by a full-width gap.
            this.items.add(Space(context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, resources.getDimension(R.dimen.haf_large).toInt())
            })
        }
        // Only products not claimed by a layer remain here.
        products?.let { products ->
            for (product in products) {
                val data = ItemProduct(null, product)
                val enable = product.enabled
                val iconKey = product.iconKey
                val nameKey = product.nameKey
                val prodBitsDecimal = product.prodBitsDecimal
                val minZoomLevel = product.minZoomlevel
                // The checked state comes from product.enabled, and zoom from the rounded scale
                // value, or -1 when scale is missing.
                items.add(createCheckBox(resources, data, enable, listener, iconKey, nameKey, prodBitsDecimal,
                    minZoomLevel, scale?.value?.roundToInt() ?: -1, null))
            }
        }
    }

    private fun createCheckBox(r: Resources, data: ItemProduct, checked: Boolean, listener: ProductCheckBox.CheckedChangeListener,
                               iconKey: String?, nameKey: String, prodBitsDecimal: Int, minZoomLevel: Int, activeZoomLevel: Int,
                               poiCategories: List<String>?): ProductCheckBox {
        // entries that need a higher zoom level than the current one get an asterisk
        val active = activeZoomLevel + 1 <= minZoomLevel && 49 >= minZoomLevel

        if (active) showAsterisk = true
        val checkBox = LayoutInflater.from(context).inflate(R.layout.haf_view_mobilitymap_checkbox, null) as ProductCheckBox
        val ctx = checkBox.context
        val tmpResId = r.getIdentifier(nameKey, "string", ctx.applicationInfo.packageName)
        // Text is set only when nameKey resolves to a string, so an unresolved key leaves the box
        // without a label.
        if (tmpResId > 0)
            checkBox.setText(r.getString(tmpResId) + if (active) " *" else "")
        // Icon lookup order: iconKey drawable, then a product-group style when the mask is
        // positive, then a POI drawable named after the first category with a default fallback.
        var drawable = if (iconKey != null) ctx.resources.getIdentifier(iconKey, "drawable", ctx.packageName) else 0
        if (drawable == 0) {
            if (prodBitsDecimal > 0) {
                val pc = ProductGroups(ctx, R.array.haf_prodgroups_default, prodBitsDecimal)
                val indices = pc.selectedIndexes

                if (indices.isNotEmpty()) {
                    // Uses the first entry of the resolved group keys to pick the map drawable.
                    drawable = app.util2.ProductStyle(pc.context, pc.resolveArray(R.array.haf_prodgroup_keys)[0]).mapDrawableId
                }
            } else if (poiCategories != null && poiCategories.isNotEmpty())
                drawable = DrawableUtils.getDrawableIdOrDefault(context, "haf_map_loc_" + poiCategories[0], R.drawable.haf_poi_default)
        }
        if (drawable != 0) checkBox.setProductIcon(drawable)
        checkBox.setTag(R.id.tag_mobilitymap_settings_data, data)
        checkBox.setChecked(checked)
        checkBox.setOnCheckedChangeListener(listener)
        return checkBox
    }

    private inner class CheckedChangeListener : ProductCheckBox.CheckedChangeListener {
        /**
         * Product toggles update enabled and save at once; item toggles go to the filter, so one
         * data object with both set does both.
         */
        override fun onToggled(buttonView: View, isChecked: Boolean) {
            val data = buttonView.getTag(R.id.tag_mobilitymap_settings_data)
            if (data is ItemProduct) {
                data.item?.let { filter?.toggleItem(it, isChecked) }
                data.product?.let {
                    it.enabled = isChecked
                    productSource?.saveSettings()
                }
            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun createHeaderView(viewGroup: ViewGroup): View? {
        // No header view is provided.
        return null
    }

    override fun createItemView(position: Int, viewGroup: ViewGroup): View? {
        // getOrNull returns null for a position outside the list instead of throwing.
        return items.getOrNull(position)
    }

    /**
     * Either field may be null; leftover products are wrapped with no item.
     */
    class ItemProduct(val item: QuickSelectionItem?, val product: LiveMapProduct?)
}
