/*
 * Two mutable strings kept as a pair; equals is Object's identity check.
 */
package app.data;

public class RssSubscriptionPair {
    public String first;
    public String second;

    public RssSubscriptionPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
