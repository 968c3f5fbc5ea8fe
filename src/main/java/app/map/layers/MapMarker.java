/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.map.layers;

public interface MapMarker {

}
