/*
 * Holds one settings layer as an id, an icon key and a nullable enabled flag, all public fields
 * with getters only. Equality and hashing use id and enabled but not iconKey, so two layers that
 * differ only in icon are treated as equal.
 */
package de.talnolor.maps.pojo;

public class SettingsLayer {
    public String id;
    public String iconKey;
    public Boolean enabled;

    public String getId() {
        return this.id;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getIconKey() {
        return this.iconKey;
    }

    /**
     * Null-safe comparison of id and enabled; iconKey is deliberately not part of the check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SettingsLayer.class == obj.getClass()) {
            SettingsLayer settingsLayer = (SettingsLayer) obj;
            String str = this.id;
            if (str != null ? !str.equals(settingsLayer.id) : settingsLayer.id != null) {
                return false;
            }
            Boolean bool = this.enabled;
            Boolean bool2 = settingsLayer.enabled;
            if (bool != null) {
                return bool.equals(bool2);
            }
            if (bool2 != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes idHash*31 + enabledHash with null as 0; for example a null id with enabled TRUE
     * gives 0*31 + 1231 = 1231.
     */
    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Boolean bool = this.enabled;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode + i;
    }
}
