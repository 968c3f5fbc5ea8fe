package app.map.component;

/**
 * How the map bearing is driven. Passed to MapView2.setBearingUpdateMode.
 */
public enum BearingUpdateMode {
    REGULAR,

    ACTIVE_COMPASS
}
