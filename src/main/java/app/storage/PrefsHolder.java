/*
 * Opens the named preferences store when built but keeps no reference to it.
 */
package app.storage;

public class PrefsHolder {

    public PrefsHolder(String preferencesId) {
        Storage.openPreferences(preferencesId);
    }

}
