package app.data;

import java.util.List;

/**
 * String lookups by key, plus key list, count and the PushAboImpl entries for a key.
 */
public interface ResourceLookup {
    String describe(String key);
    String resolve(String key);
    List<String> getKeys();
    int getCount();
    String lookup(String key);
    List<PushAboImpl> findAll(String key);
}
