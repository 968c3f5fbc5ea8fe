/*
 * Renders a connection timeline as RecyclerView rows. Each TimelineItem reports a type code, and
 * getItemViewType passes it through; onCreateViewHolder then picks a layout and holder for that
 * code, and onBindViewHolder hands the item to the holder's accept. Every holder first paints the
 * perl line and marker through BaseHolder, then fills its own views only when the item is of the
 * class it expects. The public items list is owned and swapped by the caller, who must then notify
 * the adapter.
 */
package app.calrotro;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DepartureInfo;
import app.kids.overview.ConnectionFormatter;
import app.util2.Callback;
import app.util2.ViewUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductSignetView;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ConnectionAdapter extends RecyclerView.Adapter {
    /**
     * Draws the perl line and marker for every row type. Subclasses call super.accept first and then
     * fill their own views.
     */
    public static abstract class BaseHolder extends RecyclerView.ViewHolder implements Callback<TimelineItem> {
        public final PerlView perlView;

        public BaseHolder(View v) {
            super(v);
            perlView = v.findViewById(R.id.perl);
        }

        /**
         * Copies the six perl properties from the item. For a StopItem these resolve through its
         * linked neighbours, so an unlinked StopItem gets color 0 and no lines.
         */
        @Override
        public void accept(TimelineItem item) {
            // Layouts without R.id.perl leave perlView null, and the row is then bound without a
            // perl.
            if (null == perlView) return;
            perlView.setUpperLineColor(item.getUpperLineColor());
            perlView.setUpperLineStyle(item.getUpperLineStyle());
            perlView.setMarkerColor(item.getMarkerColor());
            perlView.setMarkerStyle(item.getMarkerStyle());
            perlView.setLowerLineColor(item.getLowerLineColor());
            perlView.setLowerLineStyle(item.getLowerLineStyle());
        }
    }

    public static class StopHolder extends BaseHolder {
        public final TextView timeView, realtimeView, nameView;

        public StopHolder(View v) {
            super(v);
            this.timeView = v.findViewById(R.id.text_stop_time);
            this.realtimeView = v.findViewById(R.id.text_stop_time_rt);
            this.nameView = v.findViewById(R.id.text_station_name);
        }

        @Override
        public void accept(TimelineItem item) {
            super.accept(item);
            // Rows of other item classes keep only their perl.
            if (!(item instanceof StopItem)) return;
            final StopItem stop = (StopItem) item;

            // The casts require the item's formatter to be a ConnectionFormatter; any other
            // TimeFormatter throws ClassCastException. Times are emphasized for highlighted or
            // cancelled stops.
            ViewUtils.setTextSafe(timeView, ((ConnectionFormatter) stop.formatter).formatTime(stop.getStop(), stop.departure,
                    stop.highlighted || stop.isCancelled()));
            // The realtime text is built even when the layout has no realtimeView.
            final Spannable realtime = ((ConnectionFormatter) stop.formatter).formatTimeRealtime(stop.getStop(),
                    stop.departure, stop.isCancelled(), true);
            if (null != realtimeView) {
                realtimeView.setText(realtime);
            }

            final DepartureInfo stopInfo = stop.getStop();
            final boolean emphasized = stop.highlighted || stop.isCancelled();
            final ConnectionFormatter nameFormatter = (ConnectionFormatter) stop.formatter;
            // A SpannableStringBuilder lets emphasize add its styling in place before the name is
            // set.
            final SpannableStringBuilder stationName = new SpannableStringBuilder(stopInfo.getLocation().getName());
            if (emphasized) {
                nameFormatter.emphasize(stationName);
            }
            if (null != nameView) {
                nameView.setText(stationName);
            }
        }
    }

    public static class StartTripHolder extends StopHolder {
        public final TextView hintView;

        public StartTripHolder(@NonNull View view) {
            super(view);
            hintView = view.findViewById(R.id.text_connection_hint);
        }

        @Override
        public void accept(TimelineItem item) {
            super.accept(item);
            // The stop time and name are already bound by super. This adds only the start hint,
            // emphasized by the same highlighted-or-cancelled rule.
            if (!(item instanceof ConnectionStartItem)) return;
            final StopItem tripItem = (StopItem) item;
            final boolean emphasized = tripItem.highlighted || tripItem.isCancelled();
            final ConnectionFormatter formatter = (ConnectionFormatter) tripItem.formatter;
            final SpannableStringBuilder hint = new SpannableStringBuilder(
                    formatter.context.getString(R.string.haf_kids_start_trip));
            if (emphasized) {
                formatter.emphasize(hint);
            }
            ViewUtils.setTextSafe(hintView, hint);
        }
    }

    public static class WalkHolder extends BaseHolder {
        public final TextView walkInfoView;
        public final ImageView iconView;

        public WalkHolder(@NonNull View v) {
            super(v);
            iconView = v.findViewById(R.id.image_product_icon);
            walkInfoView = v.findViewById(R.id.text_walk_infos);
        }

        @Override
        public void accept(TimelineItem item) {
            super.accept(item);
            if (!(item instanceof TransferItem)) return;
            ViewUtils.setImageDrawableSafe(iconView, ((TransferItem) item).data.getDrawable());
            // The transfer layout must provide text_walk_infos, because this view, unlike the
            // icon, is used without a null check.
            final Context context = walkInfoView.getContext();
            // walk picks the walking label; otherwise the transfer label is shown.
            walkInfoView.setText(context.getString(
                    ((TransferItem) item).walk ? R.string.haf_kids_walk : R.string.haf_kids_transfer));
        }
    }

    public static class JourneyHolder extends BaseHolder {
        public final ImageView iconView;
        public final TextView directionView;
        public final ProductSignetView signetView;

        public JourneyHolder(@NonNull View v) {
            super(v);
            iconView = v.findViewById(R.id.image_product_icon);
            signetView = v.findViewById(R.id.text_product);
            directionView = v.findViewById(R.id.text_product_direction);
        }

        @Override
        public void accept(TimelineItem item) {
            super.accept(item);
            // Only cancelled connections fill the journey row; any other type-3 item shows just
            // its perl.
            if (!(item instanceof CancelledConnectionItem)) return;
            final CancelledConnectionItem cancelledItem = (CancelledConnectionItem)item;
            ViewUtils.setImageDrawableSafe(iconView, cancelledItem.data.getDrawable());

            final String direction = cancelledItem.connection.getDestination();
            if (null != directionView) {
                directionView.setText(direction);
            }
            if (null != signetView) {
                signetView.setProductAndVisibility(cancelledItem.connection);
            }
        }
    }

    /**
     * Display order equals list order. ConnectionListObserver replaces the list rather than
     * editing it, then calls notifyDataSetChanged.
     */
    public List<TimelineItem> items = new ArrayList<>();
    public final Context context;

    public ConnectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Declared final so each row's layout always follows the item's own getType code.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((BaseHolder) viewHolder).accept(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view;
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Example: a departure StopItem reports 1 and gets the stop layout, while a walking
        // TransferItem reports 4 and gets the transfer layout.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.haf_view_calrotro_start_trip, viewGroup, false);
                return new StartTripHolder(view);
            case 1:
            // Departure and arrival stops share one layout and holder; only the bound data
            // differs.
            case 2: view = inflater.inflate(R.layout.haf_view_calrotro_stop, viewGroup, false);
                return new StopHolder(view);
            case 3: view = inflater.inflate(R.layout.haf_view_calrotro_journey, viewGroup, false);
                return new JourneyHolder(view);
            case 4: // walk
            case 5: view = inflater.inflate(R.layout.haf_view_calrotro_transfer, viewGroup, false);
                return new WalkHolder(view);
            // Any new item type needs a case here, or creating its row throws.
            default: throw new IllegalArgumentException("wrong viewType: " + viewType);
        }
    }
}
