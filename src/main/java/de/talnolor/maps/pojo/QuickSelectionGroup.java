/*
 * Holds one quick selection group as public fields with one getter each, where the name, image and
 * talkback keys are resource names resolved elsewhere. enabled and shortcut are wrappers that may
 * be null, while the two other switches are primitives that start false. Equality and hashing
 * compare all eight fields, including the item list in order.
 */
package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A group of quick selection items: shown as one filter button on the map when it is a shortcut,
 * and as one titled block of the map settings. The keys name string and drawable resources.
 */
public class QuickSelectionGroup {
    public String nameKey;
    public String imageKey;
    public String talkbackKey;
    /**
     * Wrapper types: null means the configuration left the value out, and unboxing a null would
     * throw.
     */
    public Boolean enabled;
    public Boolean shortcut;
    public boolean buttonModifiesSettings;
    public boolean showOnlyInQuickFilter;
    public List<QuickSelectionItem> quickSelectionItem = new ArrayList<>();

    public String getNameKey() {
        return nameKey;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getTalkbackKey() {
        return talkbackKey;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getShortcut() {
        return shortcut;
    }

    /**
     * Returns the buttonModifiesSettings field; the getter name differs from the field name.
     */
    public boolean isButtonModifiesSettingsEnabled() {
        return buttonModifiesSettings;
    }

    public boolean getShowOnlyInQuickFilter() {
        return showOnlyInQuickFilter;
    }

    public List<QuickSelectionItem> getQuickSelectionItem() {
        return quickSelectionItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QuickSelectionGroup that = (QuickSelectionGroup) o;
        // Compares the primitives first, then the nullable keys and flags through Objects.equals,
        // then the item list.
        return buttonModifiesSettings == that.buttonModifiesSettings && showOnlyInQuickFilter == that.showOnlyInQuickFilter
                && Objects.equals(nameKey, that.nameKey) && Objects.equals(imageKey, that.imageKey)
                && Objects.equals(talkbackKey, that.talkbackKey) && Objects.equals(enabled, that.enabled)
                && Objects.equals(shortcut, that.shortcut) && Objects.equals(quickSelectionItem, that.quickSelectionItem);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nameKey, imageKey, talkbackKey, enabled, shortcut, buttonModifiesSettings,
                showOnlyInQuickFilter, quickSelectionItem);
    }
}
