package app.connection.details;

import java.util.concurrent.Callable;

/**
 * Like ConnectionDataTask, but the style is built from only the delay and previous time of the
 * chosen side.
 */
public class ConnectionListTask implements Callable {
    public final StopWrapper owner;
    public final boolean isDeparture;
    public final boolean useAlternate;

    public ConnectionListTask(StopWrapper owner, boolean isDeparture, boolean useAlternate) {
        this.owner = owner;
        this.isDeparture = isDeparture;
        this.useAlternate = useAlternate;
    }

    @Override
    public Object call() {
        int delay = isDeparture ? owner.stop.getDepartureDelay() : owner.stop.getArrivalDelay();
        int prevTime = isDeparture ? owner.stop.getDeparturePrevTime() : owner.stop.getArrivalPrevTime();
        return useAlternate ?
                owner.styleProvider.createAlternateStyle(delay, prevTime) :
                owner.styleProvider.createStyle(delay, prevTime);
    }
}
