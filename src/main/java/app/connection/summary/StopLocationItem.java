/*
 * Bold row with the stop drawable, whose favorite button toggles the stored favorite and confirms
 * the change with a short toast.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.favorite.StoreRegistry;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.FavoriteAndDistanceView;

public class StopLocationItem extends LocationItem {

    public StopLocationItem(Context context, Location location){
        this.context = context;
        this.location = location;
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.haf_loc_stop);
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    @Override
    public View.OnClickListener getFavoriteClickListener(FavoriteAndDistanceView view) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View btn) {

                // isFavorite is the state before the toggle, and both the toast text and the view
                // derive from it. For example, true gives the removed message and sets the view to
                // not favorite.
                boolean isFavorite = StoreRegistry.isFavorite(location);
                StoreRegistry.setFavorite(location, !isFavorite);

                final String message = isFavorite
                        ? context.getString(R.string.haf_toast_favorite_removed)
                        : context.getString(R.string.haf_toast_favorite_added);

                // The toast is posted through the main-thread helper because a Toast must be shown
                // from a thread with a Looper.
                AppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });

                view.setFavorite(!isFavorite);
            }
        };
    }
}
