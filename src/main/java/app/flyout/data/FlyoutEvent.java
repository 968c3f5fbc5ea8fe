/*
 * Flyout item that wraps one value of the nested six-value lifecycle enum.
 */
package app.flyout.data;

public class FlyoutEvent extends FlyoutItem {

    public LifecycleEvent event;

    public FlyoutEvent(LifecycleEvent event) {
        this.event = event;
    }

    public enum LifecycleEvent {
        PAUSE,
        RESUME,
        START,
        STOP,
        ONDESTROY,
        DETACH
    }

}
