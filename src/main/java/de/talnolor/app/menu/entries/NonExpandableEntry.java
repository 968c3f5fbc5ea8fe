package de.talnolor.app.menu.entries;

import androidx.annotation.DrawableRes;

/**
 * An entry of the navigation menu that has no children (all but ExpandableEntry); it may be one
 * of an ExpandableEntry's children.
 */
public abstract class NonExpandableEntry extends NavigationMenuEntry {

    public NonExpandableEntry(String tag, int priority, @DrawableRes int backgroundRes) {
        super(tag, priority, backgroundRes);
    }
}
