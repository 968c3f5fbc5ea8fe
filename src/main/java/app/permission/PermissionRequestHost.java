package app.permission;

/**
 * Interface for components that can request permissions
 */
public interface PermissionRequestHost {

    /**
     * requestCode must come back unchanged with the result, or the requester ignores it.
     */
    void requestPermissions2(String[] permissions, int requestCode);
    void showOverlay(PermissionResultCallback resultCallback);
    void unregisterResultListener(PermissionResultCallback resultCallback);

}
