/*
 * RecyclerView adapter for location search suggestions. setItems rebuilds the list: with no query
 * it first adds fixed entries such as current position, nearby, map, NFC or calendar, each gated
 * by builder flags and feature switches, and then appends the search results. While a header is
 * set and shown, the adapter shows one error row with the header text in place of the list.
 * Binding turns each suggestion into a TypedLocationItem, bolds the query's word prefixes in the
 * name and attaches an ItemClickListener. The query and location fields are set from outside, for
 * example by AdapterUpdater.
 */
package app.locationsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.connection.summary.TypedLocationItem;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.input.nfc.NfcTagListener;
import de.talnolor.ui.view.LocationView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * These flags are fixed at construction and gate the fixed entries in setItems.
     */
    public final boolean showCurrent;
    public final boolean showNearby;
    public final boolean showJourney;
    public final boolean showMap;
    public final boolean showPoi;
    public final boolean showCalendar;

    /**
     * When it is non-null and showHeader is true, the whole list gives way to a single error row.
     */
    public CharSequence header;
    public boolean showHeader = true;

    /**
     * Finds runs of word characters in the name; the empty matches it also yields between words
     * are skipped during binding.
     */
    public Pattern highlightPattern = Pattern.compile("(\\w*)");
    /**
     * Decides whether setItems adds the fixed entries and which name prefixes binding highlights.
     */
    public String query;
    public ResultList suggestions;
    /**
     * Handed to every bound item as its geoPoint.
     */
    public GeoPoint location;

    /**
     * ItemClickListener casts this to LocationSearchFragment.LocationResultHandler, so clicks need
     * that type.
     */
    public LocationSelectListener listener;

    public LocationAdapter(Builder builder) {
        context = builder.context;
        // Item ids combine the location name hash with the position, so each row has its own id.
        setHasStableIds(true);

        showCurrent = builder.showCurrent;
        showNearby = builder.showNearby;
        showJourney = builder.showJourney;
        showMap = builder.showMap;
        showPoi = builder.showPoi;
        showCalendar = builder.showCalendar;
    }

    public void setItems(ResultList items) {
        // A fresh list on every call, so fixed entries never pile up across calls.
        suggestions = new ResultList(context);

        // Fixed entries are added only while the query is null or empty; with a query the list
        // holds just the results.
        if (query == null || query.isEmpty()) {
            if (showCurrent) {
                Location loc = new Location(context.getString(R.string.haf_current_position));
                loc.setType(Location.TYP_CURRENT_POS);
                suggestions.addLocation(loc, SearchItem.SourceType.FIXED);
            }

            if (showNearby) {
                // The nearby entry needs both the builder flag and the feature switch, which
                // defaults to on.
                if (AppConfig.instance.features.getBoolean("SLV_NEARBY_IN_LIST", true)) {
                    Location nearby = new Location(context.getString(R.string.haf_locationadapter_nearby_location));
                    nearby.setType(Location.TYP_SEARCH_NEARBY);
                    suggestions.addLocation(nearby, SearchItem.SourceType.FIXED);
                }
            }

            if (showJourney) {
                Location journey = new Location(context.getString(R.string.haf_locationadapter_nearby_journey));
                journey.setType(Location.TYP_SEARCH_TRIP);
                suggestions.addLocation(journey, SearchItem.SourceType.FIXED);
            }

            // The map entry also needs AppUtils.isInitialized to be false.
            if (showMap && AppConfig.instance.features.getBoolean("LOCATION_SEARCH_SELECT_FROM_MAP", false) && !AppUtils.isInitialized) {
                Location map = new Location(context.getString(R.string.haf_location_search_map));
                map.setType(Location.TYP_SEARCH_MAP);
                suggestions.addLocation(map, SearchItem.SourceType.FIXED);
            }

            if (showPoi && AppConfig.instance.features.getBoolean("LOCATION_SEARCH_POI_NEARBY", false)) {
                Location poi = new Location(context.getString(R.string.haf_location_poi_nearby));
                poi.setType(Location.TYP_POI_NEARBY);
                suggestions.addLocation(poi, SearchItem.SourceType.FIXED);
            }

            // The NFC entry depends only on NFC being enabled and has no builder flag. It and the
            // two entries below are built with an explicit icon, while addLocation above is given
            // none.
            if (NfcTagListener.isNfcEnabled(context)) {
                Location nfcLoc = new Location(context.getString(R.string.haf_locationadapter_nfc));
                nfcLoc.setType(Location.TYP_DUMMY_NFC);
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_nfc);
                SearchItem nfcItem = new SearchItem(nfcLoc.getName(), null, icon, nfcLoc, SearchItem.SourceType.FIXED, -1);
                suggestions.add(nfcItem);
            }

            if (showCalendar && AppConfig.instance.features.getBoolean("LOCATION_SEARCH_CALENDAR_INPUT", false)) {
                Location calendarLoc = new Location(context.getString(R.string.haf_locationadapter_calendar_location));
                calendarLoc.setType(Location.TYP_DUMMY_CALENDAR);
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_date);
                SearchItem calendarItem = new SearchItem(calendarLoc.getName(), null, icon, calendarLoc, SearchItem.SourceType.FIXED, -1);
                suggestions.add(calendarItem);
            }

            // The camera entry is gated by the feature switch alone.
            if (AppConfig.instance.features.getBoolean("LOCATION_SEARCH_VIA_CAMERA", false)) {
                Location cameraLoc = new Location(context.getString(R.string.haf_locationadapter_camera_location));
                cameraLoc.setType(Location.TYP_DUMMY_CAMERA);
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.haf_ic_camera);
                SearchItem cameraItem = new SearchItem(cameraLoc.getName(), null, icon, cameraLoc, SearchItem.SourceType.FIXED, -1);
                suggestions.add(cameraItem);
            }
        }

        // Search results always follow the fixed entries.
        suggestions.addAll(items);

        // A full refresh, since the list is replaced outright.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (showHeader && header != null) {
            // hide list and show just the header
            return 1;
        }

        // Zero until setItems has run once.
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public long getItemId(int position) {
        // The header row has no location, so it gets -1 instead of a name-based id.
        if (getItemViewType(position) == 2) {
            return -1;
        } else {
            // The name hash fills the upper 32 bits and the position the lower 32: a hash of 5 at
            // position 3 gives 5 << 32 | 3 = 21474836483.
            return ((long) suggestions.get(position).location.getName().hashCode() << 32) | position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the header state, and the count is then 1, so in practice only
        // position 0 is type 2.
        if (showHeader && header != null) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder loc = (LocationViewHolder) holder;

            // A position outside the list gives null, which leads to the exception below.
            SearchItem suggestion = position < suggestions.size() ? suggestions.get(position) : null;

            if (suggestion == null) {
                throw new RuntimeException("Illegal adapter contents! Received LocationViewHolder, but did not find suggestion.");
            }

            TypedLocationItem item = new TypedLocationItem(context, suggestion.location);

            CharSequence title = suggestion.name;

            // Highlighting runs only for a non-blank query.
            if (title != null && query != null && query.trim().length() != 0) {
                // highlight search matches in location name
                SpannableString highlighted = new SpannableString(title);
                String name = suggestion.name.toLowerCase();
                // The query is split on non-word characters, so "ma st" gives the parts "ma" and
                // "st".
                String queryParts[] = query.toLowerCase().split("\\W");
                Matcher match = highlightPattern.matcher(name);

                // For each word of the name, the leading part equal to a query part is bolded;
                // with the name "Main Street" and the query "ma st", "Ma" and "St" become bold.
                while (match.find()) {
                    // Skips the empty matches that \w* produces between words.
                    if (match.group().trim().length() > 0) {
                        for (String queryPart : queryParts) {
                            if (match.group().startsWith(queryPart)) {
                                // Offsets come from the lowercased name and are applied to the
                                // original title.
                                int start = match.start(0);
                                int end = start + queryPart.length();
                                highlighted.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                            }
                        }
                    }
                }
                title = highlighted;
            }

            item.title = title;
            item.geoPoint = location;
            item.updateLocation(suggestion.location);
            // A row counts as refined when it comes from history.
            item.isRefined = suggestion.historyFlag;
            item.icon = suggestion.icon;
            item.subtitle = suggestion.description;

            // darker separator after the last history item
            boolean addSep = suggestion.historyFlag && position < suggestions.size() - 1 && !suggestions.get(position + 1).historyFlag;
            // The darker divider marks where the history block ends and other rows begin; the last
            // row never gets it.
            item.bgLevel = addSep ? R.color.haf_divider_dark : R.color.haf_divider;

            loc.view.setViewModel(item);

            // A new listener on each bind captures the current position, which onClick uses to
            // pick its tracking event.
            ItemClickListener clickListener = new ItemClickListener(loc, item, position);
            loc.view.setOnClickListener(clickListener);
        } else if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder error = ((ErrorViewHolder) holder);

            // The error row shows the header text.
            error.errorText.setText(header);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types match getItemViewType: 1 is a location row and 2 the header row.
        switch (viewType) {
            case 1:
                LocationView itemView =
                        (LocationView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.haf_view_location, parent, false);
                return new LocationViewHolder(itemView);
            case 2:
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.haf_view_locationsearch_error, parent, false);
                view.setTag("errorview");
                return new ErrorViewHolder(view);
            default:
                throw new IllegalArgumentException("Unsupported viewType " + viewType);
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives ItemClickListener access to the adapter's listener from the holder.
         */
        final LocationAdapter adapter = LocationAdapter.this;
        public final LocationView view;

        public LocationViewHolder(LocationView itemView) {
            super(itemView);
            view = itemView;
        }

    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder {
        public TextView errorText;

        public ErrorViewHolder(View v) {
            super(v);
            errorText = v.findViewById(R.id.text_error_message);
        }
    }

    /**
     * Receives the selected location and a request code; ItemClickListener passes 4 for POI nearby
     * and 2 for stations nearby.
     */
    public interface LocationSelectListener {
        void onLocationResult(Location selected, int requestCode);
    }

    public void setListener(LocationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A non-null header collapses the list to one row, and null restores it; both cases refresh
     * the list.
     */
    public void setHeader(CharSequence header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public static class Builder {

        public final Context context;

        /**
         * The current, nearby, POI and calendar entries default to on; journey and map default to
         * off.
         */
        public boolean showCurrent = true;
        public boolean showNearby = true;
        public boolean showJourney;
        public boolean showMap;
        public boolean showPoi = true;
        public boolean showCalendar = true;


        public Builder(Context context) {
            this.context = context;
        }

        public LocationAdapter build() {
            return new LocationAdapter(this);
        }
    }

}
