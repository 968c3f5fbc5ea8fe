package app.binding;

import de.talnolor.app.menu.actions.SimpleMenuAction;

/**
 * Menu entry model; identity and equality rest on itemKey alone.
 */
public abstract class MenuItemModel {

    /**
     * Lower value means higher priority: 0 is highest, 20 lowest.
     */
    public static final int PRIORITY_HIGHEST = 0;
    public static final int PRIORITY_HIGH = 5;
    public static final int PRIORITY_MEDIUM = 10;
    public static final int PRIORITY_LOW = 15;
    public static final int PRIORITY_LOWEST = 20;
    public final int itemKey;

    public String title;
    public int titleResId;
    public int iconResId;
    public int priority;
    public boolean enabled = true;
    public boolean showAsActionIfRoom = true;
    public boolean visible = true;

    public Runnable changeListener;

    public MenuItemModel(int itemKey) {
        this.itemKey = itemKey;
    }

    /**
     * The id equals itemKey, so it stays stable for the item's lifetime.
     */
    public int getItemId() {
        return hashCode();
    }

    public String getTitle() {
        // A null title is shown as an empty string.
        return title == null ? "" : title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getShowAsActionIfRoom() {
        return showAsActionIfRoom;
    }

    public abstract void execute();

    /**
     * Final so subclasses cannot change identity; it returns itemKey.
     */
    @Override
    public final int hashCode() {
        return itemKey;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal to itself or to any MenuItemModel with the same itemKey.
        return (o == this) || (o instanceof MenuItemModel && itemKey == ((MenuItemModel) o).itemKey);
    }

    public String getTooltipKey() {
        return null;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Sets the title of the menu item.
     *
     * @param title The title
     * @return This instance.
     */
    public MenuItemModel setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the title of this menu item by resource id.
     *
     * @param resId The resource id.
     * @return This instance.
     */
    public MenuItemModel setTitleResId(int resId) {
        this.titleResId = resId;
        return this;
    }

    /**
     * Sets the icon of this menu item by drawable resource id.
     *
     * @param iconId The resource id.
     * @return This instance.
     */
    public MenuItemModel setIconResId(int iconId) {
        this.iconResId = iconId;
        return this;
    }

    /**
     * Sets the priority of this menu item for the OverFlowMenu. A high integer
     * value indicates a low priority (0 - 20, see PRIORITY_HIGHEST etc.)
     *
     * @param priority The priority value.
     * @return This instance.
     */
    public MenuItemModel setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Sets whether this menu item will be displayed as an Action within the ActionBar, if
     * there is enough available space.
     * <p>
     * This field is set to true by default
     *
     * @param showAsActionIfRoom Whether to show the item as an action.
     * @return This instance.
     */
    public MenuItemModel setShowAsActionIfRoom(boolean showAsActionIfRoom) {
        this.showAsActionIfRoom = showAsActionIfRoom;
        return this;
    }

    /**
     * Only enabled and visible changes notify changeListener; other setters do not.
     */
    public MenuItemModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (changeListener != null) changeListener.run();
        return this;
    }

    public MenuItemModel setVisible(boolean visible) {
        this.visible = visible;
        if (changeListener != null) changeListener.run();
        return this;
    }
}
