/*
 * Keeps the shared scale, rotation and scroller state, applies it to the canvas, and works out
 * which map tiles the rotated view covers. getTiles projects the four view corners into map pixels
 * and widens them by half a tile. It then rotates them about the view center by the negative
 * rotation and rasterises the quadrilateral into a grid of tile cells, drawing Bresenham edges and
 * filling each column. The result is cached until dirty is set again. applyTransform skips
 * rotation while centerPixel is null, and getTiles sets it.
 */
package app.map.gesture;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.Scroller;

import app.map.common.VersionedName;

import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.view.MapView;

import java.util.ArrayList;
import java.util.List;

public class MapTransform {

	public MapView mapView;
	public Scroller scroller;
	public List<VersionedName> tiles;
	/**
	 * scale and the pivot come from the pinch gesture; rotation is in degrees, as Canvas.rotate
	 * and Matrix.setRotate expect.
	 */
	public float scale, pivotX, pivotY, rotation;
	/**
	 * While true, the next getTiles call recomputes the tile list, and that computation clears the
	 * flag.
	 */
	public boolean dirty;
	public Matrix matrix;
	public Point centerPixel;

	public MapTransform(MapView mapView, Scroller scroller) {
		scale = 1f;
		pivotX = 0.0f;
		pivotY = 0.0f;
		rotation = 0.0f;
		dirty = true;
		matrix = new Matrix();
		this.mapView = mapView;
		this.scroller = scroller;
	}

	public void applyTransform(Canvas canvas) {
		// Scaling comes first, so the rotation about centerPixel happens in the scaled coordinate
		// space.
		canvas.scale(scale, scale, pivotX, pivotY);
		if (centerPixel != null) {
			canvas.rotate(rotation, centerPixel.x, centerPixel.y);
		}
	}

	/**
	 * snapshot is stamped on fresh copies of each tile; when it is empty, the cached list itself
	 * is returned and shared with the caller.
	 */
	public List<VersionedName> getTiles(String snapshot) {
		if (dirty) {
			MercatorProjection projection = (MercatorProjection) mapView.projection;
			int zoom = projection.getZoomLevel();
			int tile = projection.getTileSize();
			int mapSize = tile << zoom;
			// middle is half the map size; for 256-pixel tiles at zoom 2, mapSize is 1024 and
			// middle is 512, the offset the translation adds.
			int middle = mapSize >> 1;

			GeoPoint geo = mapView.getCenter();
			Rect bounds = mapView.getVisibleRect(null);
			Point point = projection.geoToPoint(geo, null);
			point.offset(bounds.left, bounds.top);
			centerPixel = point;

			Matrix translation = new Matrix();
			translation.setTranslate(bounds.left + middle, bounds.top + middle);

			// corners of the visible area in map pixels
			Point pointTopLeft = projection.geoToPoint(projection.pixelToGeo(0, 0, projection.getZoomLevel()), null);
			Point pointBottomLeft = projection.geoToPoint(projection.pixelToGeo(0, mapView.getHeight(), projection.getZoomLevel()), null);
			Point pointTopRight = projection.geoToPoint(projection.pixelToGeo(mapView.getWidth(), 0, projection.getZoomLevel()), null);
			Point pointBottomRight = projection.geoToPoint(projection.pixelToGeo(mapView.getWidth(), mapView.getHeight(), projection.getZoomLevel()), null);
            float tileSize = projection.getTileSize();
            // Each corner is pushed out by half a tile, so tiles only partly inside the view are
            // still counted.
            float halfTile = tileSize * 0.5f;
			float[] coords = new float[8];
			coords[0] = pointTopLeft.x - halfTile;
			coords[1] = pointTopLeft.y - halfTile;
			coords[2] = pointTopRight.x + halfTile;
			coords[3] = pointTopRight.y - halfTile;
			coords[4] = pointBottomRight.x + halfTile;
			coords[5] = pointBottomRight.y + halfTile;
			coords[6] = pointBottomLeft.x - halfTile;
			coords[7] = pointBottomLeft.y + halfTile;
			// The pivot takes the midpoint of the top edge's x and of the left edge's y, which is
			// the center of the unrotated view area.
			float[] pivot = {(pointTopLeft.x + pointTopRight.x) / 2f, (pointTopLeft.y + pointBottomLeft.y) / 2f};
			translation.mapPoints(coords);
			translation.mapPoints(pivot);

			Matrix rotation = new Matrix();
			rotation.setRotate(this.rotation * -1f, pivot[0], pivot[1]);
			rotation.mapPoints(coords);

			// Integer division by the tile size gives tile indices. The cast truncates toward
			// zero, so with 256-pixel tiles a coordinate of -100 lands in column 0, not -1.
			Point tlm = new Point((int) (coords[0] / tileSize), (int) (coords[1] / tileSize));
			Point trm = new Point((int) (coords[2] / tileSize), (int) (coords[3] / tileSize));
			Point brm = new Point((int) (coords[4] / tileSize), (int) (coords[5] / tileSize));
			Point blm = new Point((int) (coords[6] / tileSize), (int) (coords[7] / tileSize));

			// determine min and max
			int minX = Math.max(Math.min(Math.min(Math.min(tlm.x, trm.x), blm.x), brm.x), 0);
			// (tileSize << zoom) / tileSize is 2 to the power zoom, the number of tiles per axis,
			// so indices are clamped to 0 through that count minus one; at zoom 3 the range is 0
			// to 7.
			int maxX = Math.min(Math.max(Math.max(Math.max(tlm.x, trm.x), blm.x), brm.x), ((projection.getTileSize() << zoom) / projection.getTileSize()) - 1);
			int minY = Math.max(Math.min(Math.min(Math.min(tlm.y, trm.y), blm.y), brm.y), 0);
			int maxY = Math.min(Math.max(Math.max(Math.max(tlm.y, trm.y), blm.y), brm.y), ((projection.getTileSize() << zoom) / projection.getTileSize()) - 1);

			// mark the corners
			boolean[][] rect = new boolean[maxX - minX + 2][maxY - minY + 2];
			markCell(rect, tlm.x, tlm.y, minX, minY);
			markCell(rect, blm.x, blm.y, minX, minY);
			markCell(rect, trm.x, trm.y, minX, minY);
			markCell(rect, brm.x, brm.y, minX, minY);

			// from TR to TL
			drawLine(trm.x, trm.y, tlm.x, tlm.y, rect, minX, minY);

			// from TL to BL
			drawLine(tlm.x, tlm.y, blm.x, blm.y, rect, minX, minY);

			// from BL to BR
			drawLine(blm.x, blm.y, brm.x, brm.y, rect, minX, minY);

			// from BR to TR
			drawLine(brm.x, brm.y, trm.x, trm.y, rect, minX, minY);

			// fill polygon outline
			for (int x = 0; x < rect.length; x++) {
				int left = 0;
				int right = rect[x].length - 1;
				// Each column is filled from its lowest to its highest marked cell, which fills a
				// convex outline such as the rotated rectangle.
				for (left = 0; left <= right; left++) {
					if (rect[x][left]) {
						break;
					}
				}
				// a column without marks is filled completely
				if (left > right) {
					left = 0;
				}
				for (int y = right; y >= left; y--) {
					if (rect[x][y]) {
						right = y;
						break;
					}
				}
				for (int y = left; y <= right; y++) {
					rect[x][y] = true;
				}
			}

			// extract points from boolean grid & add offset
			ArrayList<VersionedName> visible = new ArrayList<>();
			// The spare row and column are never read, because x and y stop at maxX and maxY.
			for (int x = minX; x <= maxX; x++) {
				for (int y = minY; y <= maxY; y++) {
					if (rect[x - minX][y - minY]) {
						// Tiles carry an empty label, with zoom as major and x and y as minor and
						// patch; a non-empty snapshot relabels copies below.
						visible.add(new VersionedName("", zoom, x, y));
					}
				}
			}
			tiles = visible;
			dirty = false;
		}
		if (!snapshot.isEmpty()) {
			ArrayList<VersionedName> list = new ArrayList<>();
			for (int i = 0; i < tiles.size(); i++) {
				VersionedName tile = tiles.get(i);
				list.add(new VersionedName(snapshot, tile.major, tile.minor, tile.patch));
			}
			return list;
		}
		return tiles;
	}

	/**
	 * Converts absolute tile indices to grid offsets and drops any cell outside the grid, so edges
	 * running past the clamped range cause no index error.
	 */
	public final void markCell(boolean[][] grid, int x, int y, int minX, int minY) {
		if (x - minX >= 0 && y - minY >= 0 && x - minX < grid.length && y - minY < grid[x - minX].length) {
			grid[x - minX][y - minY] = true;
		}
	}

	// Bresenham line between two cells
	public final void drawLine(int x0, int y0, int x1, int y1, boolean[][] rect, int minX, int minY) {
		// dy is kept negative and err tracks the combined x and y error, so each step moves in x,
		// in y or in both until the end cell is marked; from (0,0) to (3,1) it marks (0,0), (1,0),
		// (2,1) and (3,1).
		int dx = Math.abs(x1 - x0), sx = x0 < x1 ? 1 : -1;
		int dy = -Math.abs(y1 - y0), sy = y0 < y1 ? 1 : -1;
		int err = dx + dy, e2; /* error value e_xy */
		for (;;) {
			markCell(rect, x0, y0, minX, minY);
			if (x0 == x1 && y0 == y1) {
				break;
			}
			e2 = 2 * err;
			if (e2 > dy) {
				err += dy;
				x0 += sx;
			} /* e_xy+e_x > 0 */
			if (e2 < dx) {
				err += dx;
				y0 += sy;
			} /* e_xy+e_y < 0 */
		}
	}
}
