package home.modules;

/**
 * Defines a module to be shown on the homescreen.
 */
public class HomeModule {
    public final ModuleType owner;
    public final String moduleKey;
    public final String title;

    /**
     * creates a new module on the home screen
     *
     * @param owner              the owner of this module
     * @param moduleKey          the key used for distinguishing modules with the same owner.
     * @param title              the title for the module
     * @param showInCarouselMode not used
     */
    public HomeModule(ModuleType owner, String moduleKey, String title, boolean showInCarouselMode) {
        // showInCarouselMode is accepted but not stored.
        this.owner = owner;
        this.moduleKey = moduleKey;
        this.title = title;
    }

    /**
     * Modules are equal when their key and owner are equal
     *
     * @param other the object to compare
     * @return whether this object equals the other object
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HomeModule)) {
            return false;
        }
        HomeModule otherModule = (HomeModule) other;

        // The title is ignored, so modules with the same owner and key are equal. moduleKey must
        // be non-null, or this throws NullPointerException.
        return this.moduleKey.equals(otherModule.moduleKey) && this.owner.equals(otherModule.owner);
    }

    /**
     * Saved by name in preferences, so renaming a constant makes valueOf reject saved values.
     */
    public enum ModuleVisibility {
        VISIBLE,
        INVISIBLE
    }

    public interface ModuleCallback {
        void onAction();
    }

    /**
     * Types of home screen modules.
     */
    public enum ModuleType {
        TAKE_ME,
        MAP,
        CUSTOMER_LINK,
        NEARBY_DEPARTURES,
        FAVORITE_CONNECTIONS,
        CONNECTION_REQUEST,
        PLANNED_CONNECTIONS,
        ONE_FIELD_SEARCH,
        SIMPLE_SEARCH,
        TICKET_LINK_LIST,
        TAKE_ME_RESULTS,
        ACTIVE_CONNECTION,
        SHORTCUTS,
        RSS_TABS,
        RSS_0,
        RSS_1,
        RSS_2,
        RSS_3,
        POIS_NEARBY,
        EOS_TICKETS
    }
}
