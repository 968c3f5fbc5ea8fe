package app.connection.details;

import java.util.concurrent.Callable;

/**
 * Builds the display style for one side of the owner's stop. All five values come from the same
 * side, departure or arrival.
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
        int delay = isDeparture ? owner.stop.getDepartureDelay() : owner.stop.getArrivalDelay();
        int prevTime = isDeparture ? owner.stop.getDeparturePrevTime() : owner.stop.getArrivalPrevTime();
        boolean cancelled = isDeparture ? owner.stop.isDepartureCancelled() : owner.stop.isArrivalCancelled();
        boolean partialCancelled = isDeparture ? owner.stop.isDeparturePartialCancelled() : owner.stop.isArrivalPartialCancelled();
        int platform = isDeparture ? owner.stop.getDeparturePlatform() : owner.stop.getArrivalPlatform();
        // useAlternate chooses the alternate style over the regular one for the same values.
        return useAlternate ?
                owner.styleProvider.createAlternateStyle(delay, prevTime, cancelled, partialCancelled, platform) :
                owner.styleProvider.createStyle(delay, prevTime, cancelled, partialCancelled, platform);
    }
}
