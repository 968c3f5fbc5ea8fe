/*
 * Inflates a vertical layout holding an image and a loading indicator, and provides an AsyncTask
 * that downloads a bitmap from a URL in the background, shows the indicator while it runs, and
 * then puts the result into the image. When the task finishes it casts imageLoadingCallback to
 * JourneyImageCallback and asks that screen's details controller to update its journey. The
 * callback must therefore be set before the task is executed.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.screens.JourneyDetailsScreen;
import app.ui.screens.JourneyImageCallback;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.io.InputStream;
import java.net.URL;

public class JourneyDetailsImageView extends LinearLayout {

    public RelativeLayout loadingIndicator;
    public ImageView image;

    public interface ImageLoadingCallback {
    }

    public ImageLoadingCallback imageLoadingCallback;

    public JourneyDetailsImageView(Context context) {
        super(context);
        initViews();
    }

    public JourneyDetailsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs from both constructors, so image and loadingIndicator are set before any task can touch
     * them.
     */
    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.haf_view_journey_details_image, this);
        image = (ImageView) findViewById(R.id.img_journey_details);
        loadingIndicator = findViewById(R.id.loadingIndicator);
    }

    public void setImageLoadingCallback(ImageLoadingCallback imageLoadingCallback) {
        this.imageLoadingCallback = imageLoadingCallback;
    }

    @SuppressWarnings("deprecation")
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap doInBackground(String... params) {
            String urlString = params[0]; // URL to call
            Bitmap bitmap = null;
            try (InputStream in = new URL(urlString).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                // Only bitmaps wider than 4096 px are scaled, keeping the aspect ratio: 8192x6000
                // gives factor 0.5 and becomes 4096x3000.
                if (bitmap.getWidth() > 4096) {
                    double factor = 4096 / ((double) bitmap.getWidth());
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            (int) 4096, (int) (factor * bitmap.getHeight()), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            loadingIndicator.setVisibility(View.GONE);
            image.setImageBitmap(bitmap);

            // Both branches refresh the journey; only a loaded bitmap also passes true to
            // setVisibleOrGoneCompat for the screen's imageView.
            if (bitmap == null) {
                JourneyDetailsScreen screen = ((JourneyImageCallback) imageLoadingCallback).screen;
                screen.detailsController.updateJourney(screen.journey);
            } else {
                JourneyImageCallback callback = (JourneyImageCallback) imageLoadingCallback;
                JourneyDetailsScreen screen = callback.screen;
                screen.detailsController.updateJourney(screen.journey);
                ViewUtilsKt.setVisibleOrGoneCompat(callback.screen.imageView, true);
            }
        }
    }

}
