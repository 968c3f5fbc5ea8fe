package app.permission;

/**
 * Implementations only read the current grant state. PermissionRequester does the actual
 * requesting.
 */
public interface PermissionChecker {

    /**
     * @return array containing the permissions checked by this checker.
     */
    String[] getPermissions();

    /**
     * Checks the required permissions for a given feature.
     *
     * @return {@link PermissionCheckResultMap} to store the result of multiple checkPermission
     * calls.
     */
    PermissionCheckResultMap checkPermissions();

    /**
     * @return true if all permissions are granted. Shortcut for `checkPermissions().allGranted();`
     */
    boolean allGranted();

}
