/*
 * Maps product names to icon keys using a JSON raw resource, loaded once into a static map that
 * all instances share. The constructor starts the load. getIconKey then tries, in order, the full
 * name, the short name, the leading run of letters, hyphens and characters above 192, and finally
 * the category. It returns an empty string when none of them match, and each lookup trims and
 * lowercases its input.
 */
package app.util2;

import android.content.Context;
import android.util.Log;

import de.talnolor.android.R;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonParseException;
import de.talnolor.gson.JsonParser;

import app.data.TripInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IconKeyProvider {

    private final static String LOG_TAG = "IconKeyProvider";

    // initialized lazily
    public static Map<String, String> iconKeyMap;

    public final Context context;

    public IconKeyProvider(Context context) {
        this.context = context;
        loadIconKeys(context);
    }

    public static synchronized void loadIconKeys(Context context) {
        if (iconKeyMap != null)
            return;

        // The map is assigned before parsing, so a failed parse still leaves it non-null and later
        // calls never retry.
        iconKeyMap = new HashMap<>();

        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.haf_prod_icon_keys))) {
            JsonElement parsedJson = new JsonParser().parse(reader);
            if (parsedJson instanceof JsonObject)
                addKeysFrom(parsedJson.getAsJsonObject());
        } catch (IOException | JsonParseException e) {
            Log.e(LOG_TAG, "could not parse icon key mapping", e);
        }
    }

    public static void addKeysFrom(JsonObject rootObj) {
        // Each top-level entry pairs an icon key with an array of names, and every string element
        // is stored as a map key pointing back to that icon key. A name listed twice keeps the
        // last key read. Names are stored as read, so only trimmed lowercase names can match.
        for (Map.Entry<String, JsonElement> entry : rootObj.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement keyElem : entry.getValue().getAsJsonArray()) {
                    if (keyElem.isJsonPrimitive() && keyElem.getAsJsonPrimitive().isString())
                        iconKeyMap.put(keyElem.getAsString(), entry.getKey());
                }
            }
        }
    }

    public String getProductGroupName(int prod) {
        ProductGroups pg = new ProductGroups(context, R.array.haf_prodgroups_default, prod);
        // Returns the first group key when the product code selects at least one group, otherwise
        // null.
        if (pg.selectedIndexes.length > 0) {
            return pg.keyAt(0);
        } else {
            return null;
        }
    }

    public String getIconKey(TripInfo product) {
        String productName = product.getName();

        String iconKey = findIconKey(productName);
        if (iconKey == null) {
            iconKey = findIconKey(product.getShortName());
        }
        if (iconKey == null) {
            // For example, "ICE 123" stops at the space, giving "ICE", which findIconKey looks up
            // as "ice".
            int pos = 0;
            while (pos < productName.length()) {
                final char ch = Character.toLowerCase(productName.charAt(pos));
                if (ch >= 'a' && ch <= 'z' || ch == '-' || ch > 192)
                    pos += 1;
                else
                    break;
            }
            iconKey = findIconKey(productName.substring(0, pos));
        }
        if (iconKey == null) {
            iconKey = findIconKey(product.getCategory());
        }
        return iconKey == null ? "" : iconKey;
    }

    public final String findIconKey(String productName) {
        if (productName == null)
            return null;

        return iconKeyMap.get(productName.trim().toLowerCase(Locale.ROOT));
    }

}
