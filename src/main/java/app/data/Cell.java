/*
 * A mutable grid cell with spans, weight, priority, an optional placeholder and a list of text
 * entries that starts empty.
 */
package app.data;

import app.request.Placeholder;

import java.util.LinkedList;
import java.util.List;

public class Cell {
    public int
    
    rowSpan;
    public int
    
    columnSpan;
    public float
    
    weight;
    public List<String> entries;
    public Placeholder placeholder;
    public int
    
    priority;

    public Cell() {
        // Passes row span 1, position 1, column span 0, weight 0 and priority 0; the position
        // value is not stored.
        this(1, 1, 0, 0.0f, 0);
    }

    public Cell(int rowSpan, int position, int columnSpan, float weight, int priority) {
        this.entries = new LinkedList();
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
        this.weight = weight;
        this.placeholder = null;
        this.priority = priority;
    }
}
