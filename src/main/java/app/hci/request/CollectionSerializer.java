/*
 * Serializes any Collection as a JSON array, passing each element back through the Gson context so
 * element adapters apply; a null or empty collection yields null instead of an empty array.
 */
package app.hci.request;

import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonSerializationContext;
import de.talnolor.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public class CollectionSerializer implements JsonSerializer {

	@Override
	public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {

		final Collection list = (Collection) src;
		JsonArray arr = null;
		if (list != null && list.isEmpty() == false) {
			arr = new JsonArray();
			for (Iterator it = list.iterator(); it.hasNext();) {
				final JsonElement el = context.serialize(it.next());
				arr.add(el);
			}
		}

		return arr;
	}
}
