package app.ar;

/**
 * A simple 3D point model that mostly does nothing besides holding 3 int coordinates
 *
 */
public class ArPosition {

	/**
	 * Three offsets, filled in x, y, z order by the constructor.
	 */
	public int offsetX, offsetY;
	public int offsetZ;

	/**
	 * The threshold argument is not stored.
	 */
	public ArPosition(int x, int y, int z, int visiblityThreshold) {
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
	}
}
