/*
 * Subclassing TypeToken captures HciOptionHandler<String> for OptionHandlerDeserializer; the
 * constructor argument is ignored.
 */
package app.hci.request;

import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.hci.handler.options.HciOptionHandler;

public class StringOptionTypeToken extends TypeToken<HciOptionHandler<String>> {
	public StringOptionTypeToken(OptionsGsonHolder.OptionHandlerDeserializer deserializer) {}
}
