/*
 * Subclassing TypeToken captures Map<String, HciOptionHandler>, the type OptionsGsonHolder
 * registers its deserializer for; the holder argument is ignored.
 */
package app.hci.request;

import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.hci.handler.options.HciOptionHandler;

import java.util.Map;

public class OptionsMapTypeToken extends TypeToken<Map<String, HciOptionHandler>> {
	public OptionsMapTypeToken(OptionsGsonHolder holder) {}
}
