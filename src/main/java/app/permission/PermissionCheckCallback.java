/*
 * Receives the final result map once a PermissionRequester finishes checking or requesting.
 */
package app.permission;

public interface PermissionCheckCallback {
    void onPermissionsChecked(PermissionCheckResultMap map);
}
