/*
 * Subclassing TypeToken captures HciOptionHandler<Integer> for OptionHandlerDeserializer; the
 * constructor argument is ignored.
 */
package app.hci.request;

import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.hci.handler.options.HciOptionHandler;

public class IntOptionTypeToken extends TypeToken<HciOptionHandler<Integer>> {
	public IntOptionTypeToken(OptionsGsonHolder.OptionHandlerDeserializer deserializer) {}
}
