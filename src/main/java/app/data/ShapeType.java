/*
 * Four shape kinds, in ordinal order Unknown, Rectangle, Circle, Resource.
 */
package app.data;

public enum ShapeType {
    Unknown, Rectangle, Circle, Resource
}
