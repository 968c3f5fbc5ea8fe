package app.data;

/**
 * Mutable pair of two strings; either may be null.
 */
public class Pair2 {
    public String first;
    public String second;

    public Pair2(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
