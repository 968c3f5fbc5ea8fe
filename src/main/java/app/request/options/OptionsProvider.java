/*
 * Supplies a Connection holding the current options to whoever asks for it.
 */
package app.request.options;

import app.data.Connection;

public interface OptionsProvider {

    Connection getOptions();

}
