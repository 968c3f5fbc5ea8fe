/*
 * A parse error naming a configuration key that has no entry, with the key appended to the
 * message.
 */
package app.map;

import de.talnolor.gson.JsonParseException;

public class MissingConfigException extends JsonParseException {
    public MissingConfigException(String key) {
        super("missing configuration for key: " + key);
    }
}
