package app.map.tiles;

/**
 * Marker interface for tile loaders.
 */
public interface TileLoader {

}
