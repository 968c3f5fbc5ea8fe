package de.talnolor.maps.pojo;

/**
 * The tile overlay that draws the transit network on the map.
 */
public class NetworkHaitiLayer extends HaitiLayer {
}
