/*
 * Holds horizontal and vertical spacing for subclasses; it adds no offsets itself and keeps the
 * base decoration's behaviour.
 */
package app.util2;

import androidx.recyclerview.widget.RecyclerView;

public class SpacedItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacedItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
}
