/*
 * Empty marker type; every use here casts projections to MercatorProjection first.
 */
package app.map.gesture;

public interface MapProjection {
}
