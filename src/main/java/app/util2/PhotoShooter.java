/*
 * Captures a photo with the system camera app and returns it as a bitmap. launchCamera asks the
 * camera to write into one fixed cache file shared through a FileProvider. onActivityResult
 * decodes that file, downsampled by powers of two while it stays at least minWidth by minHeight.
 * It then rotates the picture by its EXIF orientation, masks it with overlay if one is set,
 * deletes the file and passes the bitmap to callback. A SecurityException on launch triggers a
 * camera permission request that relaunches on grant.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.config.ActivityResultListener;

import java.io.File;
import java.io.IOException;

public class PhotoShooter implements ActivityResultListener {

    public final Context context;
    public final app.permission.PermissionRequestHost request;
    public final app.config.ActivityHost host;
    public PhotoCallback callback;
    public Drawable overlay;
    public final int minWidth;
    public final int minHeight;

    public PhotoShooter(Context context, app.permission.PermissionRequestHost request, app.config.ActivityHost host, PhotoCallback callback, Drawable overlay) {
        // The minimum size comes from the overlay's intrinsic size, so overlay must not be null.
        this(context, request, host, callback, overlay.getIntrinsicWidth(), overlay.getIntrinsicHeight());
        this.overlay = overlay;
    }

    public PhotoShooter(Context context, app.permission.PermissionRequestHost request, app.config.ActivityHost host, PhotoCallback callback, int minWidth, int minHeight) {
        this.context = context;
        this.request = request;
        this.host = host;
        this.callback = callback;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public void takePhoto() {
        try {
            launchCamera();
        }
        catch (SecurityException sec) {
            app.permission.CameraPermissionChecker pc = new app.permission.CameraPermissionChecker(context);
            new app.permission.PermissionRequester(request, pc, null, this::onPermissionResult).checkAndRequest();
        }
    }

    /**
     * The path is the same every time, so each capture overwrites the last. Returns null if the
     * directory cannot be created.
     */
    public final File photoFile() {
        File dir = new File(context.getCacheDir(), "sharedCache");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        return new File(dir, "camera_import.jpg");
    }

    public final void launchCamera() {
        // The listener is detached before launching; onActivityResult and the not-found path
        // attach it again.
        host.removeResultListener(this);

        File path = photoFile();
        if (path == null) {
            callback.onCancel();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        Uri imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".haf_fileprovider", path);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The grants let the camera app write the file through the content URI, and the ClipData
        // carries that URI so the grant flags cover it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(null, imageUri));

        try {
            // Request code 99 is the one onActivityResult checks.
            host.startActivityForResult(intent, 99);
        } catch (ActivityNotFoundException e) {
            // No activity handles the capture intent, so the capture is reported as cancelled.
            callback.onCancel();
            host.setResultListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 99) {
            host.setResultListener(this);
            if (resultCode == Activity.RESULT_OK) {
                File result = photoFile();
                if (result == null) {
                    callback.onCancel();
                    return;
                }

                Bitmap picture;
                BitmapFactory.Options meta = new BitmapFactory.Options();
                meta.inJustDecodeBounds = true;
                // Reads the image bounds only, without allocating pixels.
                BitmapFactory.decodeFile(result.getAbsolutePath(), meta);

                int height = meta.outHeight;
                int width = meta.outWidth;
                int inSampleSize = 1;

                // Doubles the sample size while half the current sampled size still meets both
                // minimums. A 4000 by 3000 photo with a 500 by 500 minimum goes 1, 2, 4 and stops
                // because 3000/2/4 = 375 is below 500, so it decodes to about 1000 by 750.
                while ((height / 2) / inSampleSize >= minHeight && (width / 2) / inSampleSize >= minWidth) {
                    inSampleSize *= 2;
                }

                meta.inSampleSize = inSampleSize;
                meta.inJustDecodeBounds = false;

                picture = BitmapFactory.decodeFile(result.getAbsolutePath(), meta);
                // A failed decode is reported as a cancel.
                if (picture == null) {
                    callback.onCancel();
                    return;
                }

                int orientation;
                ExifInterface exif;
                try {
                    exif = new ExifInterface(result.getAbsolutePath());
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                } catch (IOException e) {
                    Log.e("PhotoShooter", "Cannot read exif data", e);
                    // Unreadable EXIF leaves the picture unrotated. Mirrored orientations also
                    // fall through without rotation.
                    orientation = ExifInterface.ORIENTATION_UNDEFINED;
                }
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        picture = DrawableUtils.rotateBitmap(picture, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        picture = DrawableUtils.rotateBitmap(picture, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        picture = DrawableUtils.rotateBitmap(picture, 270);
                        break;
                }


                if (overlay != null) {

                    picture = DrawableUtils.maskWithDrawable(picture, overlay);
                }
                // The file is removed once the bitmap is built, before the callback runs.
                result.delete();
                callback.onPhotoTaken(picture);
            }
            else if (resultCode != Activity.RESULT_CANCELED) {
                callback.onCancel();
            }
        }
    }

    private void onPermissionResult(app.permission.PermissionCheckResultMap pcrm) {
        // Relaunches only when every requested permission is granted; a refusal reports nothing to
        // callback.
        if (pcrm.allGranted()) {
            launchCamera();
        }
    }
}
