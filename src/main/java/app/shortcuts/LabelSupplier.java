/*
 * Single-method callback that yields a label string when asked.
 */
package app.shortcuts;

public interface LabelSupplier {
    String getLabel();
}
