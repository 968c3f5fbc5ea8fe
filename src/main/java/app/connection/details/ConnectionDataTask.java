package app.connection.details;

import java.util.concurrent.Callable;

/**
 * Builds the time span for one side of the owner's stop. All values come from the same side,
 * departure or arrival.
 */
public class ConnectionDataTask implements Callable {
    public final StopWrapper owner;
    public final boolean isDeparture;
    public final boolean useAlternate;

    public ConnectionDataTask(StopWrapper owner, boolean isDeparture, boolean useAlternate) {
        this.owner = owner;
        this.isDeparture = isDeparture;
        this.useAlternate = useAlternate;
    }

    @Override
    public Object call() {
        int realTime = isDeparture ? owner.stop.getDepartureRealtime() : owner.stop.getArrivalRealtime();
        int scheduledTime = isDeparture ? owner.stop.getDepartureTime() : owner.stop.getArrivalTime();
        boolean cancelled = isDeparture ? owner.stop.isDepartureCancelled() : owner.stop.isArrivalCancelled();
        boolean approxDelay = isDeparture ? owner.stop.isDepartureApproxDelay() : owner.stop.isArrivalApproxDelay();
        owner.styleProvider.setCancelled(cancelled);
        // useAlternate chooses the countdown (when near) over the time with its status, for the
        // same values.
        return useAlternate ?
                owner.styleProvider.buildSpan(scheduledTime, realTime, approxDelay, cancelled, 0) :
                owner.styleProvider.buildStatusSpan(scheduledTime, realTime, approxDelay, cancelled, 0);
    }
}
