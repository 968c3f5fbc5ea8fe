/*
 * Answers WebView chrome events: progress and title go straight to a ChromeCallback, and
 * file-input requests run a permission check before opening a system chooser. The chooser combines
 * a content picker for the page's accepted MIME types with a camera capture when a temp image file
 * could be created. A FileChooserListener is registered with the callback before the activity
 * starts. That listener turns the activity result into the Uri array the page waits for, then
 * removes itself.
 */
package app.binding;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.config.ActivityHost;
import app.config.ActivityResultListener;
import app.permission.PermissionRequestHost;
import app.permission.PermissionRequester;
import app.permission.StorageCameraPermissionChecker;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewChromeClient extends WebChromeClient {

    /**
     * Allows to delegate any callback to the containing fragment
     */
    public abstract static class ChromeCallback implements PermissionRequestHost, ActivityHost {
        /**
         * The default does nothing; override it to use the page title.
         */
        public void onTitle(String title) {

        }

        public abstract void onProgress(int progress);
    }

    public final ChromeCallback callback;

    public WebViewChromeClient(ChromeCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        callback.onProgress(i);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        callback.onTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        // Returning true below tells the WebView the request is handled. filePathCallback is
        // answered with null on denial below, or later by FileChooserListener.
        PermissionRequester permissionRequester = new PermissionRequester(callback, new StorageCameraPermissionChecker(webView.getContext()), null, permissionResultMap -> {
            if (permissionResultMap.allGranted()) {
                final String acceptTypes[] = fileChooserParams.getAcceptTypes();

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);

                //Create title for chooser activity
                chooserIntent.putExtra(Intent.EXTRA_TITLE, webView.getContext().getString(R.string.haf_choose_file));

                //Create intent to take photos and add resulting file path to array
                final Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Create an image file name
                String path = null;
                File image = null;
                // If the temp file cannot be created, only the camera option is dropped; the
                // content picker is still offered.
                try {
                    // createTempFile adds a unique part after this prefix, so two captures in the
                    // same second still get separate files.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageFileName = "img_" + timeStamp + "_";
                    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    image = File.createTempFile(
                            imageFileName,  /* prefix */
                            ".jpg",         /* suffix */
                            storageDir      /* directory */
                    );
                } catch (IOException ex) {
                    //ignore
                }
                if (image != null) {
                    // The file: prefix is kept so FileChooserListener can return it as a Uri and
                    // strip it again to delete the file.
                    path = "file:" + image.getAbsolutePath();
                    photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
                    //Add to chooser intent
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{photoIntent});
                }

                //Set a content intent for the accepted mime-types on the chooser intent
                String[] sourceTypes = acceptTypes != null ? acceptTypes : new String[]{"*/*"};
                String[] types = new String[sourceTypes.length];
                //Create one "Open As" intent covering every mime-type
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                for (int i = 0; i < sourceTypes.length; i++) {
                    // normalizeMimeType trims the type, lowercases it and drops parameters, so
                    // Image/PNG becomes image/png.
                    types[i] = Intent.normalizeMimeType(sourceTypes[i]);
                }
                intent.setType(types.length == 1 ? types[0] : "*/*");
                if (types.length > 1) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
                }
                //Set as the chooser's target intent
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                FileChooserListener listener = new FileChooserListener(filePathCallback, path);
                // Added before the chooser starts so the result is not missed.
                callback.addResultListener(listener);
                try {
                    // Request code 1 is the value FileChooserListener filters on; results with any
                    // other code are ignored.
                    callback.startActivityForResult(chooserIntent, 1);
                } catch (ActivityNotFoundException e) {
                    // Removed again, since no result will ever arrive.
                    callback.removeResultListener(listener);
                    // Deletes the empty photo target created above, since no camera will write to
                    // it.
                    listener.deleteCapturedFile();
                }
            } else {
                // With storage granted, a snackbar appears only when the camera was refused, and
                // its action opens the app settings.
                if (permissionResultMap.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && permissionResultMap.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (!permissionResultMap.isGranted(Manifest.permission.CAMERA)) { // denied camera permission but accepted the other ones
                        ViewUtilsKt.createSnackbarFromResource(webView, R.string.haf_permission_external_storage_images_snackbar, BaseTransientBottomBar.LENGTH_SHORT)
                                .setAction(R.string.haf_permission_camera_snackbar_photo, new OpenAppSettingsClickListener(webView)).show();
                    }
                } else { // denied a storage permission
                    ViewUtilsKt.createSnackbarFromResource(webView, R.string.haf_permission_external_storage_images_snackbar, BaseTransientBottomBar.LENGTH_SHORT)
                            .setAction(R.string.haf_permission_external_storage_snackbar_action, new OpenSettingsClickListener(webView)).show();
                }
                // Cancels the pending file request; the WebView expects an answer, and null means
                // nothing was chosen.
                filePathCallback.onReceiveValue(null);
            }
        });
        // Starts the check; the lambda above receives the resulting permission map.
        permissionRequester.checkAndRequest();
        return true;
    }

    /**
     * An inner class, so it can reach callback to unregister itself; one instance is created per
     * chooser launch.
     */
    public class FileChooserListener implements ActivityResultListener {

        public final ValueCallback<Uri[]> filePathCallback;
        public final String capturedPath;

        public FileChooserListener(ValueCallback<Uri[]> filePathCallback, String capturedPath) {
            this.filePathCallback = filePathCallback;
            this.capturedPath = capturedPath;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 1) {
                // Removed at once, so it answers at most one result.
                callback.removeResultListener(this);
                if (filePathCallback == null) return;
                if (resultCode == Activity.RESULT_OK) {
                    // A picked file wins over the camera: the unused temp image is deleted and the
                    // picked Uri is sent.
                    if (data != null && data.getDataString() != null) {
                        deleteCapturedFile();
                        filePathCallback.onReceiveValue(new Uri[]{Uri.parse(data.getDataString())});
                    } else if (capturedPath != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.parse(capturedPath)});
                    }
                } else {
                    // Cancel or failure deletes the unused temp file and answers null.
                    deleteCapturedFile();
                    filePathCallback.onReceiveValue(null);
                }
            }
        }

        private void deleteCapturedFile() {
            if (capturedPath != null) {
                // Removes the file: prefix added in onShowFileChooser to get the file system path
                // back.
                new File(capturedPath.substring("file:".length())).delete();
            }
        }
    }
}
