/*
 * RequestListener2 that can also be given an interval through setInterval.
 */
package app.listener2;

public interface TimedListener extends RequestListener2 {
    void setInterval(long interval);
}
