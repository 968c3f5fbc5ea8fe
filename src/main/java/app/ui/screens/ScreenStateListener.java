/*
 * Permission callback for CameraInputScreen: when every checked permission is granted it starts
 * recognition, otherwise it calls handleBack to leave the screen.
 */
package app.ui.screens;

import app.permission.PermissionCheckCallback;
import app.permission.PermissionCheckResultMap;

public final class ScreenStateListener implements PermissionCheckCallback {
    public final CameraInputScreen screen;

    public ScreenStateListener(CameraInputScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onPermissionsChecked(PermissionCheckResultMap permissionCheckResultMap) {
        if (permissionCheckResultMap.allGranted()) {
            this.screen.startRecognition();
        } else {
            this.screen.handleBack();
        }
    }
}
