/*
 * List row for a favorite location with a bold single-line title and no icon or favorite button.
 * Its click listener notifies an optional callback and toggles the stored favorite state. It
 * supplies message content only when the location carries messages.
 */
package app.connection.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.screen.config.message.MessageMappingLoader;
import app.favorite.StoreRegistry;
import home.modules.HomeModule;
import app.connection.details.ViewListAdapter;
import app.connection.details.ViewProvider;

import de.talnolor.data.Location;
import de.talnolor.ui.view.FavoriteAndDistanceView;

public class FavoriteLocationItem extends LocationItem {

    public HomeModule.ModuleCallback hotspotClick;

    public FavoriteLocationItem(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public View.OnClickListener getFavoriteClickListener(FavoriteAndDistanceView view) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View btn) {
                // The field is copied to a local so the null check and the call use the same
                // callback; it runs before the favorite state flips.
                HomeModule.ModuleCallback callback = hotspotClick;
                if (callback != null) {
                    callback.onAction();
                }
                // Flips the stored flag, then re-reads the store to set the view, so the view
                // shows what the store holds after the write.
                boolean isFavorite = StoreRegistry.isFavorite(location);
                StoreRegistry.setFavorite(location, !isFavorite);
                view.setFavorite(StoreRegistry.isFavorite(location));
            }
        };
    }

    @Override
    public ViewProvider getContentProvider() {
        Location current = location;
        // Returns null, meaning no content view, when there is no location or it has no messages;
        // otherwise it builds an adapter from the message container mapping.
        if (current != null && current.getMessageCount() > 0) {
            MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(context);
            ViewListAdapter adapter = new ViewListAdapter<>(context, mappingLoader.containers.get("HomeNearbyDeparturesLocationInfo"), null);
            Location messageLocation = location;
            // The model must be set on the adapter before reload builds its views.
            synchronized (adapter) {
                adapter.model = messageLocation;
                adapter.reload();
            }
            return adapter;
        }
        return null;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public int getMaxLines() {
        return 1;
    }

    @Override
    public boolean showsFavoriteButton() {
        return false;
    }
}
