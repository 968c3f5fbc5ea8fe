/*
 * Receives system permission results; PermissionRequester ignores request codes other than its
 * own.
 */
package app.permission;

import androidx.annotation.NonNull;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
