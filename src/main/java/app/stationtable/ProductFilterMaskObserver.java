/*
 * Derives the available product mask from a loaded station board result and the current product
 * selection, then posts it to productGroups.initialCount, where the overlay and filter bar
 * observers read it.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

import app.data.StationBoardResult;
import app.data.LoadResult;
import app.stationtable2.StationTableCounters;

public class ProductFilterMaskObserver implements Observer<LoadResult> {
    public final LocationOverviewFragment fragment;

    public ProductFilterMaskObserver(LocationOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoadResult stationTableCollection) {
        int preMask = 0;
        StationBoardResult products = stationTableCollection != null ? (StationBoardResult) stationTableCollection.data : null;

        // combine the product masks of all entries with the current selection
        if (products != null) {
            // Example: entry masks 0b0011 and 0b0100 with selection 0b1000 post 0b1111; ORing the
            // selection in keeps selected products offered even when no entry has them.
            for (int i = 0; i < products.size(); i++) {
                preMask |= products.get(i).getProductMask();
            }
        }
        StationTableCounters postGroups = fragment.viewModel.productGroups;
        Integer currentSelected = postGroups.counter.getValue();
        currentSelected = currentSelected != null ? currentSelected : 0;
        postGroups.initialCount.postValue(currentSelected | preMask);
    }
}
