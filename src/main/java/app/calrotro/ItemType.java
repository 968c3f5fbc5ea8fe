/*
 * Supplies the view type code ConnectionAdapter uses to pick a row layout.
 */
package app.calrotro;

public interface ItemType {
    int getType();
}
