/*
 * Holds a platform's label and its platform type, both fixed at construction; the INFO type keeps
 * its label out of display.
 */
package de.talnolor.data;

import java.io.Serializable;

public class Platform implements Serializable {

    public static final long serialVersionUID = 3604955145541349217L;
    public final String name;
    public final TalnolorDataTypes.PlatformType platformType;

    public Platform(String text, TalnolorDataTypes.PlatformType pType) {
        name = text;
        platformType = pType;
    }

    /**
     * Returns an empty string instead of the name for INFO platforms, so they show no label.
     */
    public String getDisplayName() {
        if (platformType == TalnolorDataTypes.PlatformType.INFO) {
            return "";
        }
        return name;
    }

}
