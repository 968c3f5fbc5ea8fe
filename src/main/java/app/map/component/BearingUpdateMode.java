package app.map.component;

/**
 * How the map bearing is driven. Passed to MapComponent.setBearingUpdateMode.
 */
public enum BearingUpdateMode {
    REGULAR,

    ACTIVE_COMPASS
}
