/*
 * Chooses a Drawable icon for a Location, either for lists or for map markers, and passes it
 * through DrawableUtils tinting. resolveIcon tries three sources in order: a default stop icon for
 * type 1 locations unless the SHOW_PRODUCT_ICON_FOR_STATIONS setting suppresses it, then a
 * drawable named after the location's icon name, then a fixed drawable per location type. The
 * first non-null result wins, so the type table only applies when the earlier steps find nothing.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

public class LocationIconProvider {

    public final Context context;
    public final Location location;

    public LocationIconProvider(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    public Drawable getIcon() {
        return DrawableUtils.applyTintIfNeeded(resolveIcon(false), false);
    }

    public Drawable getMapIcon() {
        return DrawableUtils.applyTintIfNeeded(resolveIcon(true), false);
    }

    public final Drawable resolveIcon(boolean forMapIcon) {
        Drawable icon = null;

        // Only type 1 gets this early stop icon; other types go straight to the icon-name and
        // type-table steps.
        if(location.getType() == 1) {
            String showProductIconForStations = MainConfig.instance.getValue("SHOW_PRODUCT_ICON_FOR_STATIONS");

            // ALWAYS suppresses the stop icon everywhere, MAPONLY only for map icons, NOMAP only
            // for list icons; a null setting fails all three checks and keeps the stop icon.
            // Leaving icon null lets later steps decide, for example a custom icon name.
            if ("ALWAYS".equals(showProductIconForStations)
                    || (forMapIcon && "MAPONLY".equals(showProductIconForStations))
                    || (!forMapIcon && "NOMAP".equals(showProductIconForStations))) {
                icon = null;
            } else {
                icon = ContextCompat.getDrawable(context, forMapIcon ? R.drawable.haf_map_halt : R.drawable.haf_loc_stop);
            }
        }
        if(icon != null) {
            return icon;
        }

        // lookup haf_map_$iconName or haf_$iconName drawables for custom location icons
        if(location.getIconName() != null) {
            // Map icons try haf_map_<name> first and fall back to haf_<name>; list icons try only
            // haf_<name>. An id of 0 means no such drawable exists.
            int localIconDrawableResId = 0;
            if(forMapIcon) {
                localIconDrawableResId = DrawableUtils.getDrawableId(context, "haf_map_" + location.getIconName());
            }
            if(localIconDrawableResId == 0) {
                localIconDrawableResId = DrawableUtils.getDrawableId(context, "haf_" + location.getIconName());
            }
            if (localIconDrawableResId != 0) {
                icon = ContextCompat.getDrawable(context, localIconDrawableResId);
            }
        }
        if(icon != null) {
            return icon;
        }

        // show icons depending on location type
        int t = location.getType();
        final int iconId;
        // Type-based fallback; types 3 and 95 share the POI icon, and 2 and 101 share the address
        // icon.
        switch(t)
        {
            case 1:
            {
                iconId = R.drawable.haf_loc_stop;
            }
            break;
            case 3:
            {
                iconId = R.drawable.haf_loc_poi;
            }
            break;
            case 2:
            {
                iconId = R.drawable.haf_loc_addr;
            }
            break;
            case 4:
            {
                iconId = R.drawable.haf_loc_coord;
            }
            break;
            case 98:
            {
                iconId = R.drawable.haf_ic_currpos;
            }
            break;
            case 97:
            {
                iconId = R.drawable.haf_ic_mytrain;
            }
            break;
            case 96:
            {
                iconId = R.drawable.haf_ic_nearby;
                break;
            }
            case 95:
            {
                iconId = R.drawable.haf_loc_poi;
            }
            break;
            case 8:
            {
                iconId = R.drawable.haf_loc_hail;
            }
            break;
            case 102:
            {
                iconId = R.drawable.haf_map_poi_indoor;
            }
            break;
            case 105:
            {
                iconId = R.drawable.haf_map_map_inactive;
            }
            break;
            case 101:
            {
                iconId = R.drawable.haf_loc_addr;
            }
            break;
            default:
            {
                // Any type not listed gets haf_ic_clear.
                iconId = R.drawable.haf_ic_clear;
            }
            break;
        }

        return ContextCompat.getDrawable(context, iconId);
    }

}
