package de.talnolor.app.menu.entries;

import android.content.Context;
import android.content.res.ColorStateList;

/** A menu entry with a title and the colours of its text. */
public interface TextualMenuEntry {
    CharSequence getTitle(Context context);

    ColorStateList getTitleTextColor(Context context);
}
