package app.map

/**
 * Style of a shape drawn on the map, such as a circle: outline colour and width, line style,
 * drawing order, highlight, and the fill colour in baseLayer (0 for none).
 */
interface MapStyledElement {
    val colorBg: Int
    var width: Float
    var style: LineStyle
    var zIndex: Int
    var highlight: Boolean
    val baseLayer: Int
}
