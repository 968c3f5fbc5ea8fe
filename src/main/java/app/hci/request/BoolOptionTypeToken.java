/*
 * Subclassing TypeToken captures HciOptionHandler<Boolean> for OptionHandlerDeserializer; the
 * constructor argument is ignored.
 */
package app.hci.request;

import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.hci.handler.options.HciOptionHandler;

public class BoolOptionTypeToken extends TypeToken<HciOptionHandler<Boolean>> {
	public BoolOptionTypeToken(OptionsGsonHolder.OptionHandlerDeserializer deserializer) {}
}
