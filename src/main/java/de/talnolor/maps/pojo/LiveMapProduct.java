/*
 * Holds one live-map product entry as public fields, mostly nullable references, read through
 * getters. For the numeric and flag fields the getters turn null into a default, while the string
 * keys pass through unchanged. Equality and hashing cover the same fourteen fields as stored, so
 * two instances that read alike through getters can still differ. Copies come from a shallow
 * clone, which shares nothing mutable because every field is a String, Integer, Boolean or
 * primitive boolean.
 */
package de.talnolor.maps.pojo;

import java.util.Objects;

public class LiveMapProduct implements Cloneable {
    public String iconKey;
    public String iconFilterKey;
    public String id;
    public String nameKey;
    public Integer prodBitsDecimal;
    public Integer minZoomlevel;
    /**
     * Starts as true on a new instance; getEnabled falls back to false only after null has been
     * assigned here.
     */
    public Boolean enabled = true;
    public String lineName;
    public String iconWithoutRTKey;
    public Boolean iconServerColors;
    public Boolean drawHimHint;
    public String iconHimKey;
    public String iconSecondaryKey;
    /**
     * Primitive, so it defaults to false and, unlike the boxed flags, can never be null.
     */
    public boolean hiddenInFilter;

    public String getId() {
        return id;
    }

    public String getNameKey() {
        return nameKey;
    }

    /**
     * Null becomes 0 before the int return, so the unboxing here cannot throw.
     */
    public int getProdBitsDecimal() {
        return Objects.requireNonNullElse(prodBitsDecimal, 0);
    }

    /**
     * Declared as Integer but never returns null: an unset value reads as 0.
     */
    public Integer getMinZoomlevel() {
        return Objects.requireNonNullElse(minZoomlevel, 0);
    }

    /**
     * An instance whose field was assigned null reports disabled, even though the field starts at
     * true.
     */
    public boolean getEnabled() {
        return Objects.requireNonNullElse(enabled, false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLineName() {
        return lineName;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getIconWithoutRTKey() {
        return iconWithoutRTKey;
    }

    public boolean getIconServerColors() {
        return Objects.requireNonNullElse(iconServerColors, false);
    }

    public String getIconFilterKey() {
        return iconFilterKey;
    }

    public boolean getDrawHimHint() {
        return Objects.requireNonNullElse(drawHimHint, false);
    }

    public String getIconHimKey() {
        return iconHimKey;
    }

    public String getIconSecondaryKey() {
        return iconSecondaryKey;
    }

    public boolean isHiddenInFilter() {
        return hiddenInFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals a LiveMapProduct, even
        // with matching fields.
        if ((o == null) || (LiveMapProduct.class != o.getClass())) {
            return false;
        }

        LiveMapProduct that = (LiveMapProduct) o;

        // Each field test has the form !(a != null ? !a.equals(b) : b != null), which is true when
        // both are null or when a.equals(b). Raw fields are compared, not getter results:
        // prodBitsDecimal null against 0 is unequal, though both getters return 0.
        return ((hiddenInFilter == that.hiddenInFilter) && !((id != null) ? !id.equals(that.id) : (that.id != null)) && !((nameKey != null) ? !nameKey.equals(
                that.nameKey) : (that.nameKey != null)) && !((prodBitsDecimal != null) ? !prodBitsDecimal.equals(
                that.prodBitsDecimal) : (that.prodBitsDecimal != null)) && !((minZoomlevel != null) ? !minZoomlevel.equals(
                that.minZoomlevel) : (that.minZoomlevel != null)) && !((enabled != null) ? !enabled.equals(that.enabled) : (that.enabled != null)) && !((lineName != null) ? !lineName.equals(
                that.lineName) : (that.lineName != null)) && !((iconKey != null) ? !iconKey.equals(that.iconKey) : (that.iconKey != null)) && !((iconWithoutRTKey != null) ? !iconWithoutRTKey.equals(
                that.iconWithoutRTKey) : (that.iconWithoutRTKey != null)) && !((iconServerColors != null) ? !iconServerColors.equals(
                that.iconServerColors) : (that.iconServerColors != null)) && !((iconFilterKey != null) ? !iconFilterKey.equals(
                that.iconFilterKey) : (that.iconFilterKey != null)) && !((drawHimHint != null) ? !drawHimHint.equals(
                that.drawHimHint) : (that.drawHimHint != null)) && !((iconHimKey != null) ? !iconHimKey.equals(that.iconHimKey) : (that.iconHimKey != null)) && !((iconSecondaryKey != null) ? !iconSecondaryKey.equals(
                that.iconSecondaryKey) : (that.iconSecondaryKey != null)));

    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, counting null as 0 and folding
        // each in as result * 31 + hash; the primitive flag adds 1 or 0 last. Overflow simply
        // wraps.
        int result = (id != null) ? id.hashCode() : 0;
        result = 31 * result + ((nameKey != null) ? nameKey.hashCode() : 0);
        result = 31 * result + ((prodBitsDecimal != null) ? prodBitsDecimal.hashCode() : 0);
        result = 31 * result + ((minZoomlevel != null) ? minZoomlevel.hashCode() : 0);
        result = 31 * result + ((enabled != null) ? enabled.hashCode() : 0);
        result = 31 * result + ((lineName != null) ? lineName.hashCode() : 0);
        result = 31 * result + ((iconKey != null) ? iconKey.hashCode() : 0);
        result = 31 * result + ((iconWithoutRTKey != null) ? iconWithoutRTKey.hashCode() : 0);
        result = 31 * result + ((iconServerColors != null) ? iconServerColors.hashCode() : 0);
        result = 31 * result + ((iconFilterKey != null) ? iconFilterKey.hashCode() : 0);
        result = 31 * result + ((drawHimHint != null) ? drawHimHint.hashCode() : 0);
        result = 31 * result + ((iconHimKey != null) ? iconHimKey.hashCode() : 0);
        result = 31 * result + ((iconSecondaryKey != null) ? iconSecondaryKey.hashCode() : 0);
        result = 31 * result + (hiddenInFilter ? 1 : 0);
        return result;
    }

    @Override
    public LiveMapProduct clone() {
        try {
            // Object.clone copies each field value into a new instance; if the exception were ever
            // thrown, the catch would return this same instance instead of a copy.
            return (LiveMapProduct) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
