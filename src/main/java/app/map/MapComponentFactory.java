/*
 * Picks the configured map style once, at construction, and creates map components by reflection
 * from a class name. The MAP_STYLE setting defaults to "GOOGLE" and is upper-cased with
 * Locale.ROOT before the lookup, so a value of "osm" yields MapStyle.OSM.
 */
package app.map;

import android.content.Context;
import android.util.Log;

import app.config.AppConfig;
import app.map.component.MapComponent;
import app.map.overlay2.MapSettings;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class MapComponentFactory {
    public static MapComponentFactory instance;
    public MapStyle style;

    public MapComponentFactory() {
        try {
            style = MapStyle.fromKey(AppConfig.getInstance2().getOrDefault("MAP_STYLE", "GOOGLE").toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            Log.w("MAPS", "Error in MapStyle: " + e.getMessage());
        }
    }

    /**
     * className must name a MapComponent with an accessible (Context, MapSettings) constructor.
     * Reflection failures become a RuntimeException; a class of another type throws
     * ClassCastException.
     */
    public final MapComponent instantiateComponent(String className, Context c, MapSettings mapSettings) {
        try {
            // getDeclaredConstructor looks only at constructors declared by the named class
            // itself, not at inherited ones.
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(Context.class, MapSettings.class);
            return (MapComponent) constructor.newInstance(c, mapSettings);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException("Could not create MapComponent!", e);
        }
    }

}
