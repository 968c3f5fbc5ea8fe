/*
 * A pair of two strings, first and second, fixed at construction.
 */
package app.data;

public class NamePair {
    public final String first;
    public final String second;

    public NamePair(String a, String b) {
        first = a;
        second = b;
    }
}
