/*
 * A named grid: cells maps each row index to a SparseArray of that row's cells, and each row's
 * SparseArray exists, empty, from the start; the layout argument is not kept.
 */
package app.data;

import android.util.SparseArray;

public class GridCache {
    public String name;
    public int rows;
    public int columns;
    public SparseArray<SparseArray<Cell>> cells;

    public GridCache (String name,String layout,int rows,int columns){
        this.name = name;
        this.rows = rows;
        this.columns = columns;
        this.cells = new SparseArray<>(rows);
        for (int row = 0; row < rows; row++){
            this.cells.put( row, new SparseArray<>( columns ) );

        }
    }
}
