/*
 * Scales uniformly, giving both axes the same start and end factor and the same pivot.
 */
package app.map.tiles.cache;

import android.view.animation.ScaleAnimation;

public class TileZoomAnimation extends ScaleAnimation {
    public TileZoomAnimation(float fromScale, float toScale, int pivotType, float pivotValue) {
        super(fromScale, toScale, fromScale, toScale, pivotType, pivotValue, pivotType, pivotValue);
    }

    @Override
    public boolean willChangeBounds() {
        // Reports that the animation leaves the view's bounds unchanged.
        return false;
    }
}
