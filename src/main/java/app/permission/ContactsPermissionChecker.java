/*
 * Checks whether the app holds the contacts-read permission, the only entry in its permission
 * list.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class ContactsPermissionChecker implements PermissionChecker {

    public final String[] permissions = new String[] {
            Manifest.permission.READ_CONTACTS
    };

    public final Context context;

    public ContactsPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public PermissionCheckResultMap checkPermissions() {

        boolean isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

        // Store results
        PermissionCheckResultMap map = new PermissionCheckResultMap(1);
        map.put(Manifest.permission.READ_CONTACTS, isGranted);

        return map;

    }

    @Override
    public boolean allGranted() {
        // This asks ContextCompat directly instead of building a map. The result equals
        // checkPermissions().allGranted(), because that map always holds exactly this one entry.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

}
