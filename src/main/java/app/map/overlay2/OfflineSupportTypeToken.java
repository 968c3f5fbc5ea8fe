/*
 * Type token whose generic superclass records Map<String, OfflineSupport>, so a reflection-based
 * JSON parser can build that map type.
 */
package app.map.overlay2;

import de.talnolor.gson.reflect.TypeToken;
import de.talnolor.maps.pojo.OfflineSupport;

import java.util.Map;

public class OfflineSupportTypeToken extends TypeToken<Map<String, OfflineSupport>> {

        public OfflineSupportTypeToken(OfflineTileRegistry offlineTileLoader) {
            super();
        }
}
