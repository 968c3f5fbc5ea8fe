/*
 * Builds a NavigationMenuProvider by reflection. It treats this object as an XmlBasedMenuFactory,
 * reads the provider class name and three resource values from it, and passes those values as
 * constructor arguments to the named class.
 */
package app.menu.provider;

import android.content.Context;

import de.talnolor.app.menu.NavigationMenuProvider;
import de.talnolor.app.menu.factory.XmlBasedMenuFactory;

import java.lang.reflect.Constructor;

public abstract class MenuProviderBase {

    public final Context context;

    public MenuProviderBase(Context context) {
        this.context = context;
    }

    public NavigationMenuProvider createNavigationMenuProvider() {
        // This only works when the concrete object is an XmlBasedMenuFactory; any other subclass
        // fails here with a ClassCastException, which is outside the try block.
        XmlBasedMenuFactory xmlBasedMenuFactory = (XmlBasedMenuFactory) this;
        String className = xmlBasedMenuFactory.providerClassName;
        Object[] arguments = new Object[]{
                xmlBasedMenuFactory.tagsResId,
                xmlBasedMenuFactory.titlesResId,
                xmlBasedMenuFactory.iconsResId
        };

        Object res;
        try {
            Class<?> cls = Class.forName(className);
            Class<?>[] typeArguments = new Class[arguments.length];
            for (int i = 0; i < typeArguments.length; i++) {
                // Parameter types come from the runtime classes of the values, so the target needs
                // a constructor declared with exactly those types.
                typeArguments[i] = arguments[i].getClass();
            }
            Constructor<?> constructor = cls.getDeclaredConstructor(typeArguments);
            constructor.setAccessible(true);
            res = constructor.newInstance(arguments);
        } catch (Exception e) {
            // An unknown class, a missing constructor or a failing constructor all surface as this
            // one unchecked exception, with the cause attached.
            throw new RuntimeException("Could not create NavigationMenuProvider!", e);
        }
        return (NavigationMenuProvider) res;
    }

}
