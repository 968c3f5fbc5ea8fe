/* Stand-in for the maker's Gson fork (not served): configures a served com.google.gson.GsonBuilder
 * so that it honours the fork's annotations: @SerializedName names fields and enum constants,
 * @Extension fields are used only under the extension set here, excludeDefaultValues() leaves out
 * fields holding their @DefaultValue, and @DefaultValue fills fields that the JSON lacks. */
package de.talnolor.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;
import de.talnolor.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {

    private final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
    private final List<Class<?>> hierarchyTypes = new ArrayList<>();
    private final List<Type> types = new ArrayList<>();
    private boolean excludeDefaultValues;
    private boolean exposeOnly;
    private String extension;

    public GsonBuilder() {
        builder.setFieldNamingStrategy(f -> {
            SerializedName name = f.getAnnotation(SerializedName.class);
            return name != null ? name.value() : f.getName();
        });
        builder.registerTypeHierarchyAdapter(JsonElement.class, new TypeAdapter<JsonElement>() {
            @Override
            public void write(JsonWriter out, JsonElement value) throws IOException {
                TypeAdapters.JSON_ELEMENT.write(out, JsonElement.unwrap(value));
            }

            @Override
            public JsonElement read(JsonReader in) throws IOException {
                return JsonElement.wrap(TypeAdapters.JSON_ELEMENT.read(in));
            }
        });
    }

    public GsonBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        types.add(type);
        builder.registerTypeAdapter(type, bridge(typeAdapter));
        return this;
    }

    public GsonBuilder registerTypeHierarchyAdapter(Class<?> baseType, Object typeAdapter) {
        hierarchyTypes.add(baseType);
        builder.registerTypeHierarchyAdapter(baseType, bridge(typeAdapter));
        return this;
    }

    public GsonBuilder disableHtmlEscaping() {
        builder.disableHtmlEscaping();
        return this;
    }

    public GsonBuilder setPrettyPrinting() {
        builder.setPrettyPrinting();
        return this;
    }

    public GsonBuilder serializeNulls() {
        builder.serializeNulls();
        return this;
    }

    public GsonBuilder setVersion(double version) {
        builder.setVersion(version);
        return this;
    }

    public GsonBuilder excludeFieldsWithoutExposeAnnotation() {
        exposeOnly = true;
        return this;
    }

    public GsonBuilder excludeDefaultValues() {
        excludeDefaultValues = true;
        return this;
    }

    public GsonBuilder setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    /**
     * Unlike Gson's own builder, whose create() leaves the builder as it was, each call here adds
     * one more exclusion strategy and two more factories to the builder, and Gson keeps every
     * strategy added earlier. So a second create() still skips every field the earlier extension
     * and expose settings skipped, and the newest factories are tried first.
     */
    public Gson create() {
        final String ext = extension;
        final boolean onlyExposed = exposeOnly;
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                Extension extensions = f.getAnnotation(Extension.class);
                if (extensions != null && (ext == null || !Arrays.asList(extensions.value()).contains(ext))) {
                    return true;
                }
                return onlyExposed && f.getAnnotation(Expose.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        // Factories come before the registered adapters in com.google.gson, so they step aside for them.
        List<Type> direct = new ArrayList<>(types);
        List<Class<?>> hierarchy = new ArrayList<>(hierarchyTypes);
        builder.registerTypeAdapterFactory(new EnumNameFactory(direct, hierarchy));
        builder.registerTypeAdapterFactory(new DefaultValueFactory(direct, hierarchy, excludeDefaultValues));
        return new Gson(builder.create());
    }

    private static Object bridge(Object adapter) {
        if (adapter instanceof JsonSerializer && adapter instanceof JsonDeserializer) {
            return new SerializerAndDeserializer((JsonSerializer<?>) adapter, (JsonDeserializer<?>) adapter);
        } else if (adapter instanceof JsonSerializer) {
            return new Serializer((JsonSerializer<?>) adapter);
        } else if (adapter instanceof JsonDeserializer) {
            return new Deserializer((JsonDeserializer<?>) adapter);
        }
        return adapter;
    }

    private static class Serializer implements com.google.gson.JsonSerializer<Object> {
        private final JsonSerializer<Object> serializer;

        @SuppressWarnings("unchecked")
        Serializer(JsonSerializer<?> serializer) {
            this.serializer = (JsonSerializer<Object>) serializer;
        }

        @Override
        public com.google.gson.JsonElement serialize(Object src, Type type, com.google.gson.JsonSerializationContext context) {
            return JsonElement.unwrap(serializer.serialize(src, type, new JsonSerializationContext() {
                @Override
                public JsonElement serialize(Object value) {
                    return JsonElement.wrap(context.serialize(value));
                }

                @Override
                public JsonElement serialize(Object value, Type typeOfValue) {
                    return JsonElement.wrap(context.serialize(value, typeOfValue));
                }
            }));
        }
    }

    private static class Deserializer implements com.google.gson.JsonDeserializer<Object> {
        private final JsonDeserializer<?> deserializer;

        Deserializer(JsonDeserializer<?> deserializer) {
            this.deserializer = deserializer;
        }

        @Override
        public Object deserialize(com.google.gson.JsonElement json, Type type, com.google.gson.JsonDeserializationContext context) {
            return deserializer.deserialize(JsonElement.wrap(json), type, new JsonDeserializationContext() {
                @Override
                public <T> T deserialize(JsonElement value, Type typeOfT) {
                    return context.deserialize(JsonElement.unwrap(value), typeOfT);
                }
            });
        }
    }

    private static class SerializerAndDeserializer extends Serializer implements com.google.gson.JsonDeserializer<Object> {
        private final Deserializer deserializer;

        SerializerAndDeserializer(JsonSerializer<?> serializer, JsonDeserializer<?> deserializer) {
            super(serializer);
            this.deserializer = new Deserializer(deserializer);
        }

        @Override
        public Object deserialize(com.google.gson.JsonElement json, Type type, com.google.gson.JsonDeserializationContext context) {
            return deserializer.deserialize(json, type, context);
        }
    }

    private static boolean registered(TypeToken<?> type, List<Type> direct, List<Class<?>> hierarchy) {
        if (direct.contains(type.getType())) {
            return true;
        }
        for (Class<?> base : hierarchy) {
            if (base.isAssignableFrom(type.getRawType())) {
                return true;
            }
        }
        return false;
    }

    /** Enum constants named by the fork's @SerializedName. */
    private static class EnumNameFactory implements TypeAdapterFactory {
        private final List<Type> direct;
        private final List<Class<?>> hierarchy;

        EnumNameFactory(List<Type> direct, List<Class<?>> hierarchy) {
            this.direct = direct;
            this.hierarchy = hierarchy;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(com.google.gson.Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class || registered(type, direct, hierarchy)) {
                return null;
            }
            if (!raw.isEnum()) {
                raw = raw.getSuperclass();
            }
            final Map<String, Object> byName = new HashMap<>();
            final Map<Object, String> names = new HashMap<>();
            boolean named = false;
            for (Object constant : raw.getEnumConstants()) {
                String name = ((Enum) constant).name();
                try {
                    SerializedName annotation = raw.getField(name).getAnnotation(SerializedName.class);
                    if (annotation != null) {
                        name = annotation.value();
                        named = true;
                    }
                } catch (NoSuchFieldException ignored) {
                }
                byName.put(name, constant);
                names.put(constant, name);
            }
            if (!named) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    out.value(value == null ? null : names.get(value));
                }

                @Override
                public Object read(JsonReader in) throws IOException {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return byName.get(in.nextString());
                }
            }.nullSafe();
        }
    }

    /** Classes with @DefaultValue fields: defaults filled in on reading, left out on writing. */
    private static class DefaultValueFactory implements TypeAdapterFactory {
        private final List<Type> direct;
        private final List<Class<?>> hierarchy;
        private final boolean excludeDefaults;

        DefaultValueFactory(List<Type> direct, List<Class<?>> hierarchy, boolean excludeDefaults) {
            this.direct = direct;
            this.hierarchy = hierarchy;
            this.excludeDefaults = excludeDefaults;
        }

        @Override
        public <T> TypeAdapter<T> create(final com.google.gson.Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (registered(type, direct, hierarchy)) {
                return null;
            }
            final Map<String, Field> defaults = new HashMap<>();
            for (Class<?> c = raw; c != null && c != Object.class && !c.isInterface(); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0
                            && f.getAnnotation(DefaultValue.class) != null) {
                        SerializedName name = f.getAnnotation(SerializedName.class);
                        defaults.put(name != null ? name.value() : f.getName(), f);
                    }
                }
            }
            if (defaults.isEmpty()) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    com.google.gson.JsonElement tree = delegate.toJsonTree(value);
                    if (excludeDefaults && tree.isJsonObject()) {
                        com.google.gson.JsonObject object = tree.getAsJsonObject();
                        for (Map.Entry<String, Field> e : defaults.entrySet()) {
                            com.google.gson.JsonElement v = object.get(e.getKey());
                            if (v != null && v.isJsonPrimitive()
                                    && isDefault(v.getAsJsonPrimitive(), e.getValue().getAnnotation(DefaultValue.class).value())) {
                                object.remove(e.getKey());
                            }
                        }
                    }
                    TypeAdapters.JSON_ELEMENT.write(out, tree);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    com.google.gson.JsonElement tree = TypeAdapters.JSON_ELEMENT.read(in);
                    T value = delegate.fromJsonTree(tree);
                    if (value != null && tree.isJsonObject()) {
                        for (Map.Entry<String, Field> e : defaults.entrySet()) {
                            Field f = e.getValue();
                            if (tree.getAsJsonObject().has(e.getKey()) || f.getType().isPrimitive()) {
                                continue;
                            }
                            try {
                                f.setAccessible(true);
                                if (f.get(value) == null) {
                                    f.set(value, gson.fromJson(new com.google.gson.JsonPrimitive(
                                            f.getAnnotation(DefaultValue.class).value()), f.getGenericType()));
                                }
                            } catch (Exception ignored) {
                                // a default that doesn't fit the field's type leaves it unset
                            }
                        }
                    }
                    return value;
                }
            };
        }

        private static boolean isDefault(com.google.gson.JsonPrimitive value, String defaultValue) {
            if (value.isNumber()) {
                try {
                    return value.getAsBigDecimal().compareTo(new BigDecimal(defaultValue)) == 0;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return value.getAsString().equals(defaultValue);
        }
    }
}
