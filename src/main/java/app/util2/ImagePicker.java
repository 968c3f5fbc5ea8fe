/*
 * Opens a content picker for an image and passes the picked bitmap to a PhotoCallback, masked with
 * an overlay drawable when one is set. pickImage registers a new ImageResultListener with the
 * ActivityHost and then starts the picker with request code 77. The listener unregisters itself
 * when a result for that code arrives. It is removed at once if no activity can handle the intent.
 * The result is read either as a bitmap in the "data" extra or as a content URI loaded through
 * MediaStore. A failed URI load shows a settings snackbar when the URI carried no read grant and
 * storage permission is missing.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.ActivityHost;
import app.config.ActivityResultListener;
import app.config.NavigationController;
import app.permission.ExternalStoragePermissionChecker;

import de.talnolor.android.R;

public class ImagePicker {

    public class ImageResultListener implements ActivityResultListener {

        public final ExternalStoragePermissionChecker permissionChecker =
                new ExternalStoragePermissionChecker(activity);

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results with other request codes belong to other listeners on the same host, so they
            // are ignored and this listener stays registered.
            if (requestCode != 77) {
                return;
            }
            // Unregistering before the result code is checked means a cancelled pick also ends
            // this listener's registration.
            resultRegistry.removeResultListener(this);

            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            if (data != null && data.getExtras() != null && data.getExtras().get("data") != null) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // The field is read once into a local, so the null check and the mask both use the
                // same drawable.
                Drawable currentOverlay = overlay;
                Bitmap result = currentOverlay != null ? DrawableUtils.maskWithDrawable(photo, currentOverlay) : photo;
                callback.onPhotoTaken(result);
            } else if (data != null && data.getData() != null) {
                //returned image not as thumbnail but data uri
                try {
                    Bitmap photo = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                            data.getData());
                    Drawable currentOverlay = overlay;
                    Bitmap result = currentOverlay != null ? DrawableUtils.maskWithDrawable(photo, currentOverlay) : photo;
                    callback.onPhotoTaken(result);
                } catch (Exception e) {
                    // The snackbar is shown only when the URI carried no read grant and storage
                    // permission is missing. Other load failures are logged.
                    if ((data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0
                            && !permissionChecker.checkPermissions().isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Its action is a PickerClickListener, which opens the app settings so the
                        // user can grant the storage permission.
                        ViewUtilsKt.createSnackbarFromResource(host.getTop().getView(),
                                R.string.haf_permission_external_storage_images_snackbar,
                                0)
                            .setAction(R.string.haf_permission_external_storage_snackbar_action,
                                new PickerClickListener(ImagePicker.this))
                            .show();
                    } else {
                        Log.e("ImagePicker", "Could not load picked image", e);
                    }
                }
            }
        }
    }

    /**
     * Set through setOverlayResource; while null, photos are passed to the callback unmasked.
     */
    public @Nullable Drawable overlay;
    public @NonNull ActivityHost resultRegistry;
    public final @NonNull Activity activity;
    public final NavigationController host;
    public final PhotoCallback callback;


    public ImagePicker(@NonNull Activity activity, @NonNull ActivityHost resultRegistry, NavigationController host, PhotoCallback callback) {
        this.resultRegistry = resultRegistry;
        this.activity = activity;
        this.host = host;
        this.callback = callback;
    }

    public ImagePicker setOverlayResource(@DrawableRes int res) {
        overlay = ContextCompat.getDrawable(activity, res);
        return this;
    }

    public void pickImage() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        ImageResultListener listener = new ImageResultListener();
        // The listener is in place before the picker starts. If startActivityForResult throws
        // ActivityNotFoundException, no result will come, so the listener is removed again.
        resultRegistry.addResultListener(listener);

        try {
            activity.startActivityForResult(intent, 77);
        } catch (ActivityNotFoundException e) {
            resultRegistry.removeResultListener(listener);
        }
    }
}
