/*
 * Adds spacing between items of a grid RecyclerView, splitting horizontal gaps evenly across
 * columns and adding a vertical gap below items.
 */
package app.util2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends SpacedItemDecoration {
    public final int spanCount;
    public final boolean includeEdge;
    public final boolean reverse;

    public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge, boolean reverse) {
        super(horizontalSpacing, verticalSpacing);
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // The insets of each column sum to spacing*(spanCount-1)/spanCount. Example with span 3
        // and spacing 30: the columns get left/right insets of 0/20, 10/10 and 20/0, and reverse
        // swaps each pair.
        int leftOffset = (column * horizontalSpacing) / spanCount;
        int rightOffset = horizontalSpacing - (((column + 1) * horizontalSpacing) / spanCount);
        outRect.left = reverse ? rightOffset : leftOffset;
        outRect.right = reverse ? leftOffset : rightOffset;

        // Without includeEdge, an item gets a bottom gap only if another item exists spanCount
        // positions later, so the last row gets none.
        if (includeEdge || (position + spanCount) < parent.getAdapter().getItemCount()) {
            outRect.bottom = verticalSpacing;
        }
    }
}
