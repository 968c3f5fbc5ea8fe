/*
 * Stores an index range with its operating days and answers AttributeScope in two forms from the
 * same fields: first and last, or index and count. getOperationDays and getRange return the same
 * TimeRange.
 */
package app.wrap;

import app.data.Counters;
import app.data.TimeRange;

/**
 * Where a value holds: from index first to index last (both included), on the given days.
 */
public class RestrictionModel implements app.data.AttributeScope {

    private final int first;
    private final int last;
    private final TimeRange operationDays;

    public RestrictionModel(int first, int last, TimeRange operationDays) {
        this.first = first;
        this.last = last;
        this.operationDays = operationDays;
    }

    @Override
    public int getFirst() {
        return first;
    }

    @Override
    public int getLast() {
        return last;
    }

    @Override
    public TimeRange getOperationDays() {
        return operationDays;
    }

    @Override
    public int getIndex() {
        return first;
    }

    @Override
    public int getCount() {
        // Both ends are included: first 2 and last 5 give 4, and first equal to last gives 1.
        return last - first + 1;
    }

    @Override
    public TimeRange getRange() {
        return operationDays;
    }
}
