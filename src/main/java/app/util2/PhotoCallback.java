/*
 * Receives the finished bitmap from a photo capture, or a cancellation.
 */
package app.util2;

import android.graphics.Bitmap;

public interface PhotoCallback {

    void onPhotoTaken(Bitmap pic);

    void onCancel();
}
