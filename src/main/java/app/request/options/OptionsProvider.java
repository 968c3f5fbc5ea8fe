package app.request.options;

import app.core.data.Connection;

/**
 * Exposes the current options as a Connection object.
 */
public interface OptionsProvider {

    Connection getOptions();

}
