/*
 * Turns each visible section into navigation items. A train part followed by a journey yields a
 * TargetNavigation, and a train part at the end of the list yields a StartNavigation. A journey
 * yields a PlatformTopNavigation followed by a StopNavigation. A train part followed by any other
 * kind of section, or a section that is neither kind, yields nothing.
 */
package app.search.adapter;

import android.content.Context;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.TrainPart;
import app.kids.navigate.RideUntilStationTextProvider;
import app.kids.navigate.StationAlternativesTextProvider;
import app.kids.navigate.WalkTextProvider;
import app.kids.navigate.WalkToStationTextProvider;
import app.kids.navigation.NavigationItem;
import app.kids.navigation.PlatformTopNavigation;
import app.kids.navigation.StartNavigation;
import app.kids.navigation.StopNavigation;
import app.kids.navigation.TargetNavigation;
import app.util2.LocationIconProvider;
import app.util2.ProductStyle;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;

public class ConnectionSectionAdapter extends BaseSectionAdapter<NavigationItem> {

    public ConnectionSectionAdapter(Context context, Connection journey) {
        super(context, journey);
    }

    @Override
    public void buildItem(int i) {
        ConnectionPart c = getSection(i);
        // Null when i is the last index, which is what selects StartNavigation below.
        ConnectionPart next = getSection(i + 1);
        if(c instanceof TrainPart && next instanceof Journey) {
            items.add(new TargetNavigation((TrainPart) c, (Journey) next, new ProductStyle(context, next), new WalkToStationTextProvider(contextHolder.context)));
        } else if (c instanceof TrainPart && next == null) {
            items.add(new StartNavigation((TrainPart) c, new LocationIconProvider(context, c.getArrival().getLocation()), new WalkTextProvider(contextHolder.context)));
        } else if(c instanceof Journey) {
            NavigationItem platform = new PlatformTopNavigation((Journey) c, new ProductStyle(context, c), new StationAlternativesTextProvider(contextHolder.context));
            // Items with a hint get a key made of a string resource, '@' and the section index, so
            // each journey gets its own key; index 2, for example, gives the resource text
            // followed by @2.
            if(platform.hasHint())
                platform.key = context.getString(R.string.haf_tooltip_navigate_alternatives_key) + "@" + i;
            items.add(platform);
            NavigationItem stops = new StopNavigation((Journey) c, WalkProductInfo.create(context, c), new RideUntilStationTextProvider(contextHolder.context));
            // Same keying as above for items with subtext, using a different resource prefix.
            if(stops.hasSubtext())
                stops.key = context.getString(R.string.haf_tooltip_navigate_stops_key) + "@" + i;
            items.add(stops);
        }
    }

}
