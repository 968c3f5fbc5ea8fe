/*
 * Shows each observed Drawable in the image view; a null value is passed straight through and
 * clears the image.
 */
package app.ui.bind.live;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class ImageBinding<T> implements Observer<Drawable> {

    public final ImageView imageView;

    public ImageBinding(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onChanged(Drawable value) {
        imageView.setImageDrawable(value);
    }
}
