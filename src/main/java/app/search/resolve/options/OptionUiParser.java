/*
 * Builds a Gson that reads a JSON array into a List<OptionUiDefinition>. It picks each entry's
 * class from its "type" field and then drops entries that cannot be shown. The deserializer is
 * registered only for that list type, so parsing must use that exact type token to get the
 * filtering. The options that exist come from the constructor's map, and further rules read
 * settings from ConfigStore.
 */
package app.search.resolve.options;

import app.config.ConfigStore;
import app.hci.HciUtils;

import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiElement;
import de.talnolor.data.request.options.ui.OptionUiGroup;
import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OptionUiParser {
    public final Gson gson;

    public OptionUiParser(Map<String, RequestOption> optionsByKey) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Bound to the generic list type, so parsing a single definition or a raw List does not
        // pass through this deserializer.
        gsonBuilder.registerTypeAdapter(new TypeToken<List<OptionUiDefinition>>(){}.getType(), new OptionUiDefinitionDeserializer(optionsByKey));
        gson = gsonBuilder.create();
    }

    public static class OptionUiDefinitionDeserializer implements JsonDeserializer {

        /**
         * Known options by key; element definitions whose key is missing here are left out.
         */
        public final Map<String, RequestOption> optionsByKey;

        public OptionUiDefinitionDeserializer(Map<String, RequestOption> optionsByKey) {
            this.optionsByKey = optionsByKey;
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) {
            JsonArray jsonArray = json.getAsJsonArray();
            List<OptionUiDefinition> optionUiDefinitions = new ArrayList<>(jsonArray.size());

            for (JsonElement jsonElement : jsonArray) {
                Class<? extends OptionUiDefinition> clazz = OptionUiDefinition.class;
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                String type = HciUtils.getOptionalString(jsonObject, "type");
                // A missing type counts as an option element, and an unrecognised type falls back
                // to the base class. Example: {"type":"GROUP"} becomes OptionUiGroup, {} becomes
                // OptionUiElement.
                if (type == null || type.equals("OPTION")) {
                    clazz = OptionUiElement.class;
                }
                else if (type.equals("GROUP")) {
                    clazz = OptionUiGroup.class;
                }

                OptionUiDefinition parsedDefinition = context.deserialize(jsonElement, clazz);
                boolean add = true;
                // decided by the ordinal of the definition type; other types are always added
                switch (parsedDefinition.getType().ordinal()) {
                    case 0:
                        // Ordinal 0 is cast to OptionUiElement, so it must come only from element
                        // definitions.
                        add = optionsByKey.containsKey(((OptionUiElement)parsedDefinition).getOptionKey());
                        break;
                    case 1:
                        // Groups with an empty child list are dropped.
                        add = ((OptionUiGroup)parsedDefinition).getChildren().size() > 0;
                        break;
                    // Ordinals 3 and 4 are kept only when their configured limit is above 0.
                    case 3:
                        add = ConfigStore.instance.getSolutionsPerReferenceTime() > 0;
                        break;
                    case 4:
                        add = ConfigStore.instance.getSolutionLimit() > 0;
                        break;
                    case 5:
                        // Ordinal 5 is hidden unless this flag is set.
                        add = ConfigStore.instance.config.getBoolean("CONN_OPTIONS_ENABLE_LINE_FILTER", false);
                        break;
                }
                if (add) {
                    optionUiDefinitions.add(parsedDefinition);
                }
            }
            return optionUiDefinitions;
        }
    }
}
