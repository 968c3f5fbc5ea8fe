/*
 * Shows each new response bitmap in the response details fragment's image_log_response view, and
 * skips the update when that view is not found.
 */
package app.debug.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import de.talnolor.android.R;

@SuppressWarnings("unused")
public final class ResponseImageObserver<T> implements Observer<T> {

    public final ResponseDetailsFragment responseFragment;

    public ResponseImageObserver(ResponseDetailsFragment responseFragment) {
        this.responseFragment = responseFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T t) {
        // Values must be Bitmap or null. Null is passed straight to setImageBitmap, and any other
        // type throws ClassCastException.
        Bitmap bitmap = (Bitmap) t;
        ImageView image_log_response = (ImageView) responseFragment.findCachedViewById(R.id.image_log_response);
        if (image_log_response != null) {
            image_log_response.setImageBitmap(bitmap);
        }
    }
}
