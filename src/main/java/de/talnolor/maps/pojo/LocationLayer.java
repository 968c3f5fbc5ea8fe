/*
 * Carries a location layer's id, icon and name keys, an optional product mask, a filter attribute
 * and a list of category strings, on top of the state inherited from Zoomable. Equality and
 * hashing first defer to the superclass and then cover the seven fields declared here, so changes
 * to either class affect both results.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

public class LocationLayer extends Zoomable {
    public String iconKey;
    public String id;
    public String haitiKey;
    public String nameKey;
    /**
     * Boxed and returned as stored, so callers must handle null before unboxing.
     */
    public Integer productMask;
    // points of interest
    public List<String> poiCategory = new ArrayList<>();
    public String filterAttribute;

    public String getId() {
        return id;
    }

    public String getHaitiKey() {
        return haitiKey;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getIconKey() {
        return iconKey;
    }

    public Integer getProductMask() {
        return productMask;
    }

    /**
     * Returns the live list, not a copy: adding to it changes this layer's equality and hash.
     */
    public List<String> getPoiCategory() {
        return poiCategory;
    }

    public String getFilterAttribute() {
        return filterAttribute;
    }

    @Override
    public int hashCode() {
        // Seeds with the superclass hash, then folds in each field as result * 31 + hash, with
        // null counted as 0.
        int result = super.hashCode();
        result = 31 * result + ((haitiKey != null) ? haitiKey.hashCode() : 0);
        result = 31 * result + ((nameKey != null) ? nameKey.hashCode() : 0);
        result = 31 * result + ((iconKey != null) ? iconKey.hashCode() : 0);
        result = 31 * result + ((productMask != null) ? productMask.hashCode() : 0);
        result = 31 * result + ((poiCategory != null) ? poiCategory.hashCode() : 0);
        result = 31 * result + ((id != null) ? id.hashCode() : 0);
        result = 31 * result + ((filterAttribute != null) ? filterAttribute.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (LocationLayer.class != o.getClass())) {
            return false;
        }

        // Runs only after the exact-class check, so the superclass comparison always receives
        // another LocationLayer.
        if (!super.equals(o)) {
            return false;
        }

        LocationLayer that = (LocationLayer) o;

        // poiCategory uses List.equals, which is order-sensitive: lists a, b and b, a are unequal.
        return !((haitiKey != null) ? !haitiKey.equals(that.haitiKey) : (that.haitiKey != null)) && !((nameKey != null) ? !nameKey.equals(
                that.nameKey) : (that.nameKey != null)) && !((iconKey != null) ? !iconKey.equals(that.iconKey) : (that.iconKey != null)) && !((productMask != null) ? !productMask.equals(
                that.productMask) : (that.productMask != null)) && !((poiCategory != null) ? !poiCategory.equals(
                that.poiCategory) : (that.poiCategory != null)) && !((id != null) ? !id.equals(that.id) : (that.id != null)) && !((filterAttribute != null) ? !filterAttribute.equals(
                that.filterAttribute) : (that.filterAttribute != null));

    }
}
