/*
 * Finds a drawable icon for a stop, either from the stop's own icon name or from the icon name of
 * the event group whose id matches the stop's event group id. The groups come from the
 * configuration LiveData that the constructor requests from ConfigRepository. Before that LiveData
 * holds a value, no group can match. The chosen name gets a "haf_" prefix and is looked up by name
 * through DrawableUtils.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.screen.config.ConfigRepository;
import app.data.StopInfo;

import de.talnolor.data.request.events.EventGroup;
import de.talnolor.data.request.events.EventGroupConfiguration;

import java.util.Collection;

/**
 * A class to load icons for EventGroups
 */
public class EventGroupIconLoader {
    public LiveData<Collection<EventGroup>> eventGroups;
    public final Context context;
    public final LiveData<EventGroupConfiguration> configuration;

    public EventGroupIconLoader(Context context) {
        this.context = context;
        configuration = ConfigRepository.getInstance().loadEventGroups(context);
        // Derived view of the same configuration that exposes only its event groups; getEventIcon
        // reads the configuration directly instead.
        eventGroups = Transformations.map(configuration, EventGroupConfiguration::getEventGroups);
    }

    public Drawable getEventIcon(@NonNull StopInfo stopInfo) {
        String iconName = stopInfo.getIconName();

        if (TextUtils.isEmpty(iconName)) {
            EventGroup eventGroup = null;
            String eventGroupID = stopInfo.getEventGroupId();
            // If the configuration has not been delivered yet, the loop is skipped, iconName stays
            // empty and the method returns null.
            if (eventGroupID != null && configuration.getValue() != null) {
                for (EventGroup eg : configuration.getValue().eventGroups) {
                    if (eg.id.equals(eventGroupID)) {
                        eventGroup = eg;
                        break;
                    }
                }
            }
            if (eventGroup != null) {
                iconName = eventGroup.iconName;
            }
        }
        // Empty here means neither the stop nor a matching group had a name, so null is returned
        // rather than looking up "haf_" alone.
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }

        return DrawableUtils.getDrawableByName(context, "haf_" + iconName);
    }
}
