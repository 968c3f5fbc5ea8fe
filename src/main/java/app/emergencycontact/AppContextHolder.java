package app.emergencycontact;

import android.content.Context;

/**
 * Holds the {@link Context} used by the contact edit view model.
 */
public class AppContextHolder {
    /**
     * Read by the view model when it loads the default photo for a new contact.
     */
    public Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
