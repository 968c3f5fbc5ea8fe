/*
 * Builds a Gson from HciTransport's builder that turns a JSON object of options into
 * HciOptionHandler instances, guided by a map of known RequestOption definitions. The deserializer
 * is registered only for Map<String, HciOptionHandler>, so other types keep their usual adapters.
 * For each JSON entry, the kind of the matching RequestOption picks the handler type: a String,
 * Int or Bool option handler.
 */
package app.hci.request;

import de.talnolor.data.request.options.model.BoolRequestOption;
import de.talnolor.data.request.options.model.IntRequestOption;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.model.StringRequestOption;
import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.hci.handler.options.HciOptionHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OptionsGsonHolder {

	public Gson gson;

	public OptionsGsonHolder(Map<String, RequestOption> options) {

		GsonBuilder builder = HciTransport.createGsonBuilder();

		Type optionsMapType = new OptionsMapTypeToken(this).getType();

		builder.registerTypeAdapter(optionsMapType, new OptionHandlerDeserializer(options));

		gson = builder.create();
	}

	public static class OptionHandlerDeserializer implements JsonDeserializer {
		public final Map<String, 	RequestOption> options;

		public OptionHandlerDeserializer(Map<String, RequestOption> options) {
			super();
			this.options = options;
		}

		@Override
		public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

			HashMap<String, HciOptionHandler> map = new HashMap<String, HciOptionHandler>();

			// With a null options map nothing is read and an empty map is returned.
			if(options != null) {
				JsonObject jsonMap = json.getAsJsonObject();

				Set entries = jsonMap.entrySet();

				Iterator iter = entries.iterator();

				while(iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();

					// JSON keys without a known option are skipped, and so are options of any
					// other kind, so the result holds only keys present in both.
					if(options.containsKey(entry.getKey()) == false)
						continue;

					JsonObject optionJson = ((JsonElement) entry.getValue()).getAsJsonObject();

					Type optionHandlerType = null;
					if (options.get(entry.getKey()) instanceof StringRequestOption) {
						optionHandlerType = new StringOptionTypeToken(this).getType();
					} else if (options.get(entry.getKey()) instanceof IntRequestOption) {
						optionHandlerType = new IntOptionTypeToken(this).getType();
					} else if (options.get(entry.getKey()) instanceof BoolRequestOption) {
						optionHandlerType = new BoolOptionTypeToken(this).getType();
					} else {
						continue;
					}

					// Deserialized through the context, so HciOptionHandler<T> uses whatever
					// adapters the builder registered.
					HciOptionHandler handler = context.deserialize(optionJson, optionHandlerType);

					map.put((String) entry.getKey(), handler);
				}
			}

			return map;
		}
	}
}
