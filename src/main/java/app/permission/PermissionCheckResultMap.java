/*
 * Maps permission names to whether they are granted, with helpers for single lookups, an
 * all-granted test and a readable dump.
 */
package app.permission;

import java.util.HashMap;

public class PermissionCheckResultMap extends HashMap<String, Boolean> {

    public PermissionCheckResultMap(int capacity) {
        super(capacity);
    }

    public boolean isGranted(String permission) {
        // A key that is absent counts as not granted.
        return containsKey(permission) && get(permission);
    }

    @Override
    public String toString() {
        String s;
        if (isEmpty()) {
            s = "<PermissionCheckResultMap; EMPTY";
        } else {
            s = "<PermissionCheckResultMap; ";
            for (String key : keySet()) {
                s += key + ": " + String.valueOf(get(key)) + "; ";
            }
        }
        return s + ">";
    }

    public boolean allGranted() {

        // The result starts false for an empty map, so an empty result, such as the one a declined
        // retry sends, never reads as granted; otherwise every entry must be true.
        boolean allGranted = !isEmpty();
        for (String permission : keySet()) {
            allGranted = allGranted && isGranted(permission);
        }
        return allGranted;

    }

}
