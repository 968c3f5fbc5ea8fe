package de.talnolor.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.Cell;
import app.data.GridCache;

/**
 * Shows a data grid of a location (e.g. opening hours or prices): one line per row, each cell's
 * entries one below the other, the cells of a row sharing its width by their weight.
 */
public class DynamicDataGridLayout extends LinearLayout {

    public GridCache dataGrid;

    public DynamicDataGridLayout(Context context) {
        this(context, null);
    }

    public DynamicDataGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataGrid(GridCache grid) {
        this.dataGrid = grid;
        removeAllViews();
        if (grid == null || grid.cells == null) {
            return;
        }
        for (int row = 0; row < grid.rows; row++) {
            SparseArray<Cell> cells = grid.cells.get(row);
            if (cells == null || cells.size() == 0) {
                continue;
            }
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.valueAt(i);
                if (cell == null) {
                    continue;
                }
                TextView text = new TextView(getContext());
                text.setText(TextUtils.join("\n", cell.entries));
                float weight = cell.weight > 0 ? cell.weight : 1f;
                line.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
