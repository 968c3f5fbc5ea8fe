package app.connection.details;

import java.util.concurrent.Callable;

/**
 * Like ConnectionDataTask, but only the scheduled and real time of the chosen side are described
 * (as a countdown when useAlternate).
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
        int realTime = isDeparture ? owner.stop.getDepartureRealtime() : owner.stop.getArrivalRealtime();
        int scheduledTime = isDeparture ? owner.stop.getDepartureTime() : owner.stop.getArrivalTime();
        return useAlternate ?
                owner.styleProvider.describe(scheduledTime, realTime) :
                owner.styleProvider.describeTime(scheduledTime, realTime);
    }
}
