/*
 * Common type for every station table row; each row reports the layout resource it is shown with.
 */
package app.stationtable3;

import androidx.annotation.LayoutRes;

public interface StationTableItem {
    @LayoutRes
    int layoutId();
}
