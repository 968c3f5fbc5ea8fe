/*
 * Loads option UI definitions from raw JSON resources and caches each parsed group by resource id;
 * it also resolves definition labels and looks up enumerable options for the description classes.
 * The parser is built from the request options of ConfigStore.instance, so that store must be set
 * before the first load of a resource.
 */
package b.a.v0.description;

import android.content.Context;
import android.util.SparseArray;

import app.config.ConfigStore;
import app.request.RequestParams;
import app.search.resolve.options.OptionUiParser;
import app.util.AppUtils;

import de.talnolor.data.request.options.model.EnumerableRequestOption;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiGroup;
import de.talnolor.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;

public class OptionUiHelper {

    /**
     * Keyed by raw resource id; it is shared by all callers and is never cleared here.
     */
    public static SparseArray<OptionUiGroup> cache = new SparseArray<>();

    public static OptionUiGroup loadDefinition(Context context, int resId) {
        // A cached entry is returned without rereading the resource.
        if (cache.get(resId) != null) {
            return cache.get(resId);
        }
        OptionUiParser parser = new OptionUiParser(ConfigStore.instance.getRequestOptions());
        try (InputStreamReader inputStream = new InputStreamReader(context.getResources().openRawResource(resId))) {
            OptionUiGroup result = parser.gson.fromJson(inputStream, OptionUiGroup.class);
            // Only a successful parse is cached; a failing one is retried on the next call.
            cache.put(resId, result);
            return result;
        } catch (IOException | JsonParseException e) {
            // I/O and JSON errors both surface as an IllegalArgumentException that carries the
            // cause.
            throw new IllegalArgumentException("Could not parse option UI definitions", e);
        }
    }

    public static String getLabel(Context context, OptionUiDefinition definition) {
        // Resolves the definition's name id as a string resource name, passing -1 to
        // getStringByName.
        return AppUtils.getStringByName(context, definition.getNameId(), -1);
    }

    public static <RP extends RequestParams> EnumerableRequestOption findEnumOption(RP options, String optionKey) {
        if (options == null) {
            return null;
        }

        RequestOption option = options.getOptionMap().get(optionKey);
        // Null when the option is absent or not enum-like; the cast relies on isEnum marking an
        // EnumerableRequestOption.
        return option != null && option.isEnum() ? (EnumerableRequestOption) option : null;
    }
}
