package app.trip.details;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * Movement method of the texts with links (trip details, empty views): a tap on a link opens it.
 */
public class LinkMovementProvider extends LinkMovementMethod {
    private static LinkMovementProvider instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementProvider();
        }
        return instance;
    }

    public static LinkMovementProvider create() {
        return new LinkMovementProvider();
    }
}
