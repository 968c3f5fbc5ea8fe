package app.map;

/**
 * Definition for all possible map polyline styles.
 */
public enum LineStyle {

    /**
     * Default style of RoutePolyline.
     */
    SOLID_STROKED,

    DOTTED_STROKED,

    DASHED_STROKED,

    DOTTED
}
