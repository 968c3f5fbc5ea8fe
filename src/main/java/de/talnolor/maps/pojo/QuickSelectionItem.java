/*
 * A plain data holder that ties one quick-selection entry to a location layer, a settings layer
 * and a HaitiLayer, plus two nullable Boolean flags. Fields are public, so callers may read or set
 * them directly as well as through the accessors. Only haitiRef and isEnabled have setters here.
 * equals and hashCode both cover all five fields, so two items with equal layers and flags act as
 * one key in hash-based collections.
 */
package de.talnolor.maps.pojo;

public class QuickSelectionItem {
    public LocationLayer layerRef;
    public SettingsLayer settingsRef;
    public HaitiLayer haitiRef;
    public Boolean quickSelectionEnabled;
    public Boolean isEnabled;

    public LocationLayer getLayerRef() {
        return this.layerRef;
    }

    public SettingsLayer getSettingsRef() {
        return this.settingsRef;
    }

    public HaitiLayer getHaitiRef() {
        return this.haitiRef;
    }

    public void setHaitiRef(HaitiLayer haitiLayer) {
        this.haitiRef = haitiLayer;
    }

    public Boolean getQuickSelectionEnabled() {
        return this.quickSelectionEnabled;
    }

    public Boolean getIsEnabled() {
        return this.isEnabled;
    }

    /**
     * The primitive parameter is autoboxed, so after this call isEnabled is never null, although
     * it starts out null.
     */
    public void setIsEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    /**
     * Compares all five fields, each null-safe: two nulls count as equal, and a null never equals
     * a non-null. The exact getClass check means an instance of a subclass is never equal to a
     * plain QuickSelectionItem.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && QuickSelectionItem.class == obj.getClass()) {
            QuickSelectionItem quickSelectionItem = (QuickSelectionItem) obj;
            LocationLayer layerRef2 = this.layerRef;
            if (layerRef2 != null ? !layerRef2.equals(quickSelectionItem.layerRef) : quickSelectionItem.layerRef != null) {
                return false;
            }
            SettingsLayer settingsRef2 = this.settingsRef;
            if (settingsRef2 != null ? !settingsRef2.equals(quickSelectionItem.settingsRef) : quickSelectionItem.settingsRef != null) {
                return false;
            }
            HaitiLayer haitiRef2 = this.haitiRef;
            if (haitiRef2 != null ? !haitiRef2.equals(quickSelectionItem.haitiRef) : quickSelectionItem.haitiRef != null) {
                return false;
            }
            Boolean bool = this.quickSelectionEnabled;
            if (bool != null ? !bool.equals(quickSelectionItem.quickSelectionEnabled) : quickSelectionItem.quickSelectionEnabled != null) {
                return false;
            }
            Boolean bool2 = this.isEnabled;
            Boolean bool3 = quickSelectionItem.isEnabled;
            if (bool2 != null) {
                return bool2.equals(bool3);
            }
            if (bool3 != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds the five field hashes in declaration order as ((((a*31+b)*31+c)*31+d)*31+e), with a
     * null field counting as 0; with every field null the result is 0.
     */
    @Override
    public int hashCode() {
        LocationLayer locationLayer = this.layerRef;
        int i = 0;
        int hashCode = (locationLayer != null ? locationLayer.hashCode() : 0) * 31;
        SettingsLayer settingsLayer = this.settingsRef;
        int hashCode2 = (hashCode + (settingsLayer != null ? settingsLayer.hashCode() : 0)) * 31;
        HaitiLayer haitiLayer = this.haitiRef;
        int hashCode3 = (hashCode2 + (haitiLayer != null ? haitiLayer.hashCode() : 0)) * 31;
        Boolean bool = this.quickSelectionEnabled;
        int hashCode4 = (hashCode3 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.isEnabled;
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        return hashCode4 + i;
    }
}
