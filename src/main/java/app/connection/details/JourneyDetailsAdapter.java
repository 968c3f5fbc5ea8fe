/*
 * Feeds a RecyclerView with a journey's stops, framed by one header row and one footer row.
 * setJourney turns each usable stop into a StopWrapper and loads the route into the shared
 * PerlProgressController. Each adapter position is mapped to a view type by adding up row counts
 * in the fixed STOP_VIEW_TYPES order. The header and footer holders read the adapter's public
 * fields when they are bound, so those fields must be set before a rebind for the change to show.
 * Stop holders register their line graphic with the progress controller and forward button taps to
 * stopClickListener.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.screen.config.message.MessageMappingLoader;
import app.ui.screens.JourneyDetailsFragment;
import app.data.JourneyStops;
import app.data.DepartureInfo;
import app.util2.PerlProgressController;
import app.util2.ViewUtilsKt;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.QuickactionView;
import de.talnolor.ui.view.StopLineView;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;
import java.util.List;

public class JourneyDetailsAdapter extends RecyclerView.Adapter<JourneyDetailsAdapter.BaseHolder> {

    /**
     * These are shown in the header's upper list and the footer's lower list only while
     * upperEnabled or lowerEnabled is set. Otherwise those lists get a null adapter and are
     * hidden.
     */
    public ViewProvider upperAdapter;
    public ViewProvider lowerAdapter;

    public final Context context;
    /**
     * Shared by every stop row: setJourney loads the route into it, and each bound stop inserts
     * its perl view at its index in stops.
     */
    public final PerlProgressController perlHelper = new PerlProgressController();
    /**
     * Holds only the stops kept by setJourney. Stop rows index straight into it, so a stopover at
     * adapter position p reads stops[p - 1] because the header takes position 0.
     */
    public final List<StopWrapper> stops = new ArrayList<>();
    /**
     * Passed into every StopWrapper that setJourney builds, so it has to be set before that call
     * to reach the rows.
     */
    public WalkProductInfo detailsOptions;
    public OnStopClickListener stopClickListener;

    public LayoutInflater inflater;
    public final AttributeFilterAdapter headerAdapter;

    public static final int HEADER = 1;
    public static final int JOURNEY_FIRST_STOP = 6;
    public static final int JOURNEY_STOPOVER = 7;
    public static final int JOURNEY_FINAL_STOP = 8;
    public static final int FOOTER = 11;

    // view types in the order they appear in the list
    public static final int[] STOP_VIEW_TYPES = {HEADER, JOURNEY_FIRST_STOP, JOURNEY_STOPOVER, JOURNEY_FINAL_STOP, FOOTER};

    public boolean loadingVisible;
    public boolean mapButtonEnabled;
    public boolean upperEnabled;
    public boolean lowerEnabled;
    public View.OnClickListener mapListener;
    public View.OnClickListener pushListener;
    public CharSequence noteText;
    public CharSequence errorText;
    public boolean errorVisible;
    public QuickactionView.QuickActionState quickActionState;
    /**
     * Worked out once from the app config in the constructor. Every stop view inflated afterwards
     * gets this value as its showAboButton flag.
     */
    public final boolean hasStopoverFeature;

    public ClickTarget clickTarget;

    public JourneyDetailsAdapter(Context ctx, ViewProvider upperAdapter, ViewProvider lowerAdapter) {
        hasStopoverFeature = AppConfig.getInstance2().isPushFlagSet(4) &&
                AppConfig.getInstance2().isJourneyPushEnabled(MainConfig.JourneyPushMode.ALL);
        headerAdapter = new AttributeFilterAdapter(ctx, null);
        inflater = LayoutInflater.from(ctx);
        context = ctx;
        this.upperAdapter = upperAdapter;
        this.lowerAdapter = lowerAdapter;
        perlHelper.setPlaceholder(new PerlView(ctx));
    }

    /**
     * Rebuilds the stop wrappers and the header attributes from the journey. It sends no notify
     * call, so the RecyclerView only picks up the new rows after a separate refresh.
     */
    public void setJourney(JourneyStops journey) {
        headerAdapter.setSource(journey);
        stops.clear();
        int stopCount = journey.getStopCount();
        for (int i = 0; i < stopCount; i++) {
            // First and last come from the journey index, not from the kept list. If stop 0 is
            // skipped, no remaining wrapper is built as the first stop.
            boolean isFirst = i == 0;
            boolean isLast = i == stopCount - 1;
            DepartureInfo departureInfo = journey.getStop(i);

            // A null stop is dropped rather than shown as an empty row.
            if (departureInfo == null) {
                continue;
            }

            // When the config hides such stops, a stop whose arrival and departure times are both
            // negative is left out.
            if (MainConfig.currentInstance.isStopsWithoutTimesHidden() && departureInfo.getArrivalTime() < 0 && departureInfo.getDepartureTime() < 0) {
                continue;
            }

            // Each stop gets its own location list and info text builder, taken from the
            // "JourneyDetailsLocation" and "JourneyDetailsLocationInfo" mappings.
            MessageMappingLoader messageMappingLoader = MessageMappingLoader.getInstance(context);
            ViewListAdapter locationAdapter = new ViewListAdapter<>(context, messageMappingLoader.mappings.get("JourneyDetailsLocation"), departureInfo, false);
            ConnectionTextBuilder locationInfoAdapter = new ConnectionTextBuilder<>(context, messageMappingLoader.mappings.get("JourneyDetailsLocationInfo"), departureInfo);

            StopWrapper stopWrapper = new StopWrapper(context, departureInfo, detailsOptions, !isFirst, !isLast,
                    !(isFirst || isLast), false, false, locationAdapter, null, locationInfoAdapter, null);

            stops.add(stopWrapper);
        }
        perlHelper.loadRoute(journey);
    }

    /**
     * Adds up the row counts of every type listed before the given one. With 5 stops the counts
     * are header 1, first 1, stopover 3, final 1, footer 1, so the first positions are 0, 1, 2, 5
     * and 6. A type not found in the array returns the total count.
     */
    public int getFirstPositionOfType(int type) {
        int sum = 0;
        for (int viewType : STOP_VIEW_TYPES) {
            if (viewType == type) {
                break;
            }
            sum += getCountOfType(viewType);
        }
        return sum;
    }

    @Override
    public int getItemCount() {
        int sum = 0;
        for (int type : STOP_VIEW_TYPES) {
            sum += getCountOfType(type);
        }
        return sum;
    }

    /**
     * Checks every type except FOOTER for a range containing the position. Any position that
     * matches none of them falls through to FOOTER, so the last row needs no range check.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < STOP_VIEW_TYPES.length - 1; i++) {
            int countOfType = getCountOfType(STOP_VIEW_TYPES[i]);
            int firstPositionOfType = getFirstPositionOfType(STOP_VIEW_TYPES[i]);
            if (position >= firstPositionOfType && position < firstPositionOfType + countOfType) {
                return STOP_VIEW_TYPES[i];
            }
        }
        return FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull JourneyDetailsAdapter.BaseHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case FOOTER:
            case HEADER:
                holder.bind(null);
                break;
            case JOURNEY_STOPOVER:
                // Since the stopovers start at position 2, this reduces to position - 1. For
                // example, position 3 binds stops[2].
                int offset = position - (getFirstPositionOfType(itemViewType) - 1);
                holder.bind(stops.get(offset));
                break;
            case JOURNEY_FIRST_STOP:
                holder.bind(stops.get(0));
                break;
            case JOURNEY_FINAL_STOP:
                holder.bind(stops.get(stops.size() - 1));
                break;
        }
    }

    /**
     * Any view type other than the three stop types and HEADER gets a footer holder.
     */
    @NonNull
    @Override
    public JourneyDetailsAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case JOURNEY_FIRST_STOP:
            case JOURNEY_FINAL_STOP: {
                StopLineView v = (StopLineView) inflater.inflate(R.layout.haf_view_journey_stop, parent, false);
                v.showAboButton = hasStopoverFeature;
                return new JourneyStopHolder(v);
            }
            case JOURNEY_STOPOVER: {
                StopLineView v = (StopLineView) inflater.inflate(R.layout.haf_view_journey_stopover, parent, false);
                v.showAboButton = hasStopoverFeature;
                return new JourneyStopHolder(v);
            }
            case HEADER:
                return new JourneyHeaderHolder(inflater.inflate(R.layout.haf_view_journey_details_header, parent, false));
            default:
                return new JourneyFooterHolder(inflater.inflate(R.layout.haf_view_journey_details_footer, parent, false));
        }
    }

    /**
     * The header and footer always count as one row each. The stopovers are every stop except the
     * two ends. The end rows appear only when at least two stops exist, so with a single stop no
     * stop row is shown at all.
     */
    public int getCountOfType(int type) {
        switch (type) {
            case HEADER:
            case FOOTER: {
                return 1;
            }
            case JOURNEY_STOPOVER: {
                return Math.max(0, stops.size() - 2);
            }
            case JOURNEY_FIRST_STOP:
            case JOURNEY_FINAL_STOP: {
                return stops.size() >= 2 ? 1 : 0;
            }
            default:
                return 0;
        }
    }

    public interface ClickTarget {
    }

    public interface OnStopClickListener {
        void onItemClick(View view, int position);
    }


    public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T data);
    }

    /**
     * Binds one StopLineView to a StopWrapper and wires its row click and its abo button.
     */
    public class JourneyStopHolder extends BaseHolder<StopWrapper> implements View.OnClickListener {
        public StopWrapper stop;
        public StopLineView stopLine;

        public JourneyStopHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            stopLine = (StopLineView) itemView;
        }

        /**
         * A row click casts clickTarget to JourneyDetailsFragment and reports the bound stop, so
         * clickTarget must hold that fragment before any stop row is tapped.
         */
        @Override
        public void onClick(View v) {
            ((JourneyDetailsFragment) clickTarget).listener.onItemSelected(stop.stop, v);
        }

        @Override
        public void bind(StopWrapper data) {
            stop = data;
            stopLine.setShowBottomDivider(!isLastStop(JourneyDetailsAdapter.this, data) && context.getResources().getBoolean(R.bool.haf_dividers_enabled));
            stopLine.setStop(stop);
            // This is the index in stops, not the adapter position. For example, the first
            // stopover is at index 1 but sits at adapter position 2. The progress controller and
            // the abo button click both use this index.
            int adapterPos = stops.indexOf(data);

            perlHelper.insertView(stopLine.perlView, adapterPos);
            // The progress layout is redone after every insertion so the line graphic follows rows
            // as they are bound.
            perlHelper.layoutProgress();

            View aboButton = stopLine.aboButton;
            if (aboButton != null) {
                // The lambda keeps the index from this bind. A rebind replaces the listener, so a
                // recycled view never reports its old stop.
                aboButton.setOnClickListener((view) -> {
                    dispatchClick(adapterPos, view);
                });
            }
        }

        private void dispatchClick(int position, View view) {
            OnStopClickListener listener = stopClickListener;
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }

    /**
     * Compares the stop's first match in stops with the last index. The final stop row gets no
     * bottom divider because of this.
     */
    public static boolean isLastStop(JourneyDetailsAdapter adapter, StopWrapper data) {
        return adapter.stops.indexOf(data) == adapter.stops.size() - 1;
    }

    public class JourneyHeaderHolder extends BaseHolder<Void> {

        public final CustomListView upperList;
        public final CustomListView attributesList;
        public final QuickactionView journeyActions;
        public final TextView errorMessage;
        public final View loadingIndicator;

        public JourneyHeaderHolder(View itemView) {
            super(itemView);

            upperList = itemView.findViewById(R.id.rt_upper_lv);
            attributesList = itemView.findViewById(R.id.attributes_lv);
            journeyActions = itemView.findViewById(R.id.journey_detail_navigation_quickactions);
            errorMessage = itemView.findViewById(R.id.text_error_message);
            loadingIndicator = itemView.findViewById(R.id.progress_load);
        }

        /**
         * Pushes the adapter's current header state into the views. The upper list and the error
         * text are shown or hidden according to their flags.
         */
        @Override
        public void bind(Void data) {
            upperList.setAdapter(upperEnabled ? upperAdapter : null);
            attributesList.setAdapter(headerAdapter);
            journeyActions.bindState(quickActionState);
            journeyActions.setMapButtonEnabled(mapButtonEnabled);
            errorMessage.setText(errorText);
            ViewUtilsKt.setVisibleOrGoneCompat(upperList, upperEnabled);
            ViewUtilsKt.setVisibleOrGoneCompat(errorMessage, errorVisible);
            // The attributes list is shown only when the header adapter produced at least one item
            // from the journey.
            ViewUtilsKt.setVisibleOrGoneCompat(attributesList, headerAdapter.items.size() > 0);
            ViewUtilsKt.setVisibleOrGoneCompat(loadingIndicator, loadingVisible);
            journeyActions.setPushListener(pushListener);
            journeyActions.setMapListener(mapListener);
        }
    }

    public class JourneyFooterHolder extends BaseHolder<Void> {

        public final CustomListView noteList;
        public final TextView noteView;

        public JourneyFooterHolder(@NonNull View itemView) {
            super(itemView);

            noteList = itemView.findViewById(R.id.rt_lower_lv);
            noteView = itemView.findViewById(R.id.text_note);
        }

        /**
         * The footer shows the lower adapter only while lowerEnabled is set. The note text is set
         * on every bind, whatever its value.
         */
        @Override
        public void bind(Void data) {
            noteList.setAdapter(lowerEnabled ? lowerAdapter : null);
            noteView.setText(noteText);
            ViewUtilsKt.setVisibleOrGoneCompat(noteList, lowerEnabled);
        }
    }
}
