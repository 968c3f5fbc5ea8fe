/*
 * A single label string; Journey keeps its reservation as one.
 */
package app.data;

public interface Labeled {
    String getLabel();
}
