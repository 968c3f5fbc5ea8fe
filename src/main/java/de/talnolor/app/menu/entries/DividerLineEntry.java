package de.talnolor.app.menu.entries;

import android.content.res.ColorStateList;

/** A line between groups of the navigation menu, in the given colour. */
public class DividerLineEntry extends NonExpandableEntry {

    public final ColorStateList color;

    public DividerLineEntry(String tag, int priority, ColorStateList color) {
        super(tag, priority, 0);
        this.color = color;
    }

    public ColorStateList getColor() {
        return color;
    }
}
