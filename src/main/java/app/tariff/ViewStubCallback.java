package app.tariff;

import android.view.ViewStub;

/**
 * Subclasses decide how the given stub is inflated.
 */
public abstract class ViewStubCallback {
    /**
     * Inflates the given view stub.
     */
    public abstract void inflate(ViewStub stub);
}
