/*
 * Six label style constants that callers select between.
 */
package app.util2;

public enum LabelStyle {
    NORMAL,
    DESCRIPTION,
    SHORT,
    SHORT_NODAY,
    VERY_SHORT,
    LONG
}
