/*
 * An immutable pair of strings, key and value, that Java serialization can write.
 */
package app.data;

import java.io.Serializable;

public class SerializableKey implements Serializable {

    public final String key;
    public final String value;

    public SerializableKey(String key, String str) {
        this.key = key;
        this.value = str;
    }
}
