package app.core.navigation;

import app.data.ConnectionPart;

/**
 * Texts of the kids navigation page for the first walk.
 */
public interface WalkTextSource {
    CharSequence getWalkToText();

    CharSequence getAdditionalDurationText(ConnectionPart t);
}
