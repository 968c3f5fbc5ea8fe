/*
 * Turns a station board into the typed rows of a RecyclerView and keeps those rows current.
 * observeData subscribes to the view model's LiveData: filtered board params go through setBoard,
 * which picks a section builder (an empty-filter placeholder, a grouped builder or an ungrouped
 * one) and replaces the whole item list, while the countdown and grouping settings rebuild the
 * same list. One shared footer item carries flag LiveData that the settings and the search state
 * switch, and headerIndex remembers its row so a new search result can redraw just that row. Each
 * item's layout id is its view type, onCreateViewHolder maps the layout to a holder, and each
 * holder binds its item in accept. While attached to a RecyclerView, MinuteTicker rebinds the time
 * rows at every minute boundary.
 */
package app.stationtable2;

import static app.util2.ViewUtilsKt.setTextSafe;
import static app.util2.ViewUtilsKt.setTextWithDescription;
import static app.util2.ViewUtilsKt.setVisibleOrGoneCompat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.connection.details.SectionListAdapter;
import app.connection.details.ViewListAdapter;
import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.LoadState;
import app.data.MessageContainer;
import app.data.LoadResult;
import app.screen.config.message.MessageMappingLoader;
import app.stationtable3.FilteredEmptyList;
import app.stationtable3.GroupHeaderItem;
import app.stationtable3.GroupedEntry;
import app.stationtable3.MultiGroupHeader;
import app.stationtable3.StationDateItem;
import app.stationtable3.StationTableBuilder;
import app.stationtable3.UngroupedStationTableBuilder;
import app.stationtable3.StationTableFooter;
import app.stationtable3.StationTableHeader;
import app.stationtable3.StationTableItem;
import app.stationtable3.StationTableListBase;
import app.stationtable3.StationTableParams;
import app.stationtable3.StopEntryRow;
import app.stationtable3.TextItem;
import app.stationtable3.UngroupedEntry;
import app.trip.details.TripDetailsDialogListener;
import app.util.AppUtils;
import app.util2.Callback;
import app.util2.Clock;

import de.talnolor.android.R;
import de.talnolor.ui.stationtable.view.StationTableEntryGroupedView;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.FavoriteAndDistanceView;
import de.talnolor.ui.view.ProductSignetView;
import de.talnolor.ui.view.StopTimeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StationTableAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Listener callback;
    public final StationTableHeader messageAdapter;
    public final StationTableFooter footer;
    /**
     * Starts as an empty reference, so holders that need a lifecycle owner skip their LiveData
     * bindings until observeData stores one. Holders reach it through ownerOf, which yields null
     * again once the owner has been garbage collected.
     */
    public WeakReference<LifecycleOwner> owner = new WeakReference<>(null);
    /**
     * Bound to the main looper, so MinuteTicker always runs on the UI thread, where it may touch
     * items and notify the adapter.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MinuteTicker ticker = new MinuteTicker();
    /**
     * Rebuilt as a whole by setBoard and setExpanded and never patched row by row, which is why
     * both end with notifyDataSetChanged.
     */
    public final List<StationTableItem> items = new ArrayList<>();
    /**
     * Position of the shared footer item in items, taken with indexOf after each rebuild, or
     * NO_POSITION (-1) when the builder left the footer out. getItemId gives this row a fixed id
     * and updateResult redraws only this row.
     */
    public int headerIndex = RecyclerView.NO_POSITION;
    public boolean grouped = false;
    /**
     * Countdown mode from the settings; it is passed to the section builders and mirrored in the
     * footer's realtimeAvailable flag.
     */
    public boolean expanded = false;
    /**
     * Last params given to setBoard; updateFooter reads its station board and journeys, and
     * setGrouped hands it back to setBoard.
     */
    public StationTableParams board;
    /**
     * Builder that produced the current items; null when there is no board, so setExpanded has
     * nothing to rebuild.
     */
    public StationTableListBase section;

    public StationTableAdapter(Context context, Listener callback, View.OnClickListener onLaterClickListener, View.OnClickListener onMoreClickListener) {
        this.context = context;
        this.callback = callback;

        messageAdapter = new StationTableHeader(context);
        footer = new StationTableFooter(context, onLaterClickListener, onMoreClickListener);
        // Stable ids make the RecyclerView use getItemId to match rows across the full refreshes
        // this adapter does.
        setHasStableIds(true);
    }

    public static LifecycleOwner ownerOf(StationTableAdapter adapter) {
        return adapter.owner.get();
    }

    /**
     * Must run before holders that need an owner can bind their LiveData. Every call wraps the
     * owner in a new WeakReference, and FooterHolder compares that reference to tell that it has
     * to bind again.
     */
    public void observeData(StationTableViewModel2 viewModel, LifecycleOwner lifecycleOwner) {
        owner = new WeakReference<>(lifecycleOwner);
        // Message results feed the header item's list adapter through bindResult.
        viewModel.getResultLiveData().observe(lifecycleOwner, this::bindResult);
        WellaLinModeSettings modeSettings = viewModel.repository.stationTableProvider;
        // The countdown setting drives expanded mode, and the grouping setting switches the
        // builder used by setBoard.
        modeSettings.countdownSetting.observe(lifecycleOwner, this::setExpanded);
        modeSettings.groupedSetting.observe(lifecycleOwner, value -> setGrouped(viewModel, value));
        StationTableViewModel3 helper = viewModel.getHelper();
        // Each new filtered board replaces all rows via onBoardChanged.
        helper.filteredResult.observe(lifecycleOwner, params -> onBoardChanged(viewModel, params));
        helper.presenter.getResultLiveData().observe(lifecycleOwner, this::updateResult);
        helper.subtitle.observe(lifecycleOwner, footer::setSummaryText);
        // The three observers below exist only when the buttons are not hidden and the feature is
        // enabled, so otherwise the footer's selected, expanded and enabled flags are never set
        // from here.
        if (!AppConfig.getInstance().hideP2wButtons()) {
            if (AppConfig.getInstance().isP2wEnabled()) {
                helper.headerState.observe(lifecycleOwner, this::setSearchVisible);
                helper.otherState.observe(lifecycleOwner, this::setRefreshing);
                helper.presenter.searchRunning.observe(lifecycleOwner, this::setIdle);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The footer row always gets the constant 2147483646 (Integer.MAX_VALUE - 1), whatever its
        // position.
        if (position == headerIndex) return Integer.MAX_VALUE - 1L;
        // The other rows take an id from keyFor, keyed by row hash, travel days, product group,
        // location hash or the header's data source hash; any other item type reports NO_ID.
        Object item = items.get(position);
        if (item instanceof StopEntryRow) {
            return keyFor(StopEntryRow.class, ((StopEntryRow) item).hashCode);
        } else if (item instanceof StationDateItem) {
            return keyFor(StationDateItem.class, ((StationDateItem) item).journey.getDosDays());
        } else if (item instanceof GroupHeaderItem) {
            return keyFor(GroupHeaderItem.class, ((GroupHeaderItem) item).productGroup);
        } else if (item instanceof MultiGroupHeader) {
            return keyFor(MultiGroupHeader.class, ((MultiGroupHeader) item).header.location.hashCode());
        } else if (item instanceof StationTableHeader) {
            return keyFor(StationTableHeader.class, ((StationTableHeader) item).dataSource.hashCode());
        } else {
            return RecyclerView.NO_ID;
        }
    }

    // Stable id from the item class name and a per-item key
    public final long keyFor(Class clazz, int hashCode) {
        // The class hash is shifted left by 16 in int arithmetic and only then widened to long,
        // and the per-item key is added. For a class hash of 3 and a key of 5 this gives 3 << 16 =
        // 196608, then 196613. A class with no canonical name, such as an anonymous class,
        // contributes 0.
        String className = clazz.getCanonicalName();
        return (className != null ? className.hashCode() << 16 : 0L) + hashCode;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the item's layout resource id, so onCreateViewHolder can inflate it
        // directly.
        return items.get(position).layoutId();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The first run binds the time rows and schedules the next run itself, so one call keeps
        // the ticker going until detach.
        ticker.run();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder made by onCreateViewHolder is a BaseHolder, which implements Callback, so
        // this cast holds for every view type.
        Callback<StationTableItem> callback = (Callback<StationTableItem>) holder;
        StationTableItem item = items.get(position);
        // Click listeners are set again on every bind; each one wraps the item it belongs to, so a
        // click always reports the row that is shown.
        if (item instanceof UngroupedEntry) {
            UngroupedEntry entry = (UngroupedEntry) item;
            entry.onClickListener = new StopTimeClickListener(entry);
        } else if (item instanceof GroupedEntry) {
            GroupedEntry entry = (GroupedEntry) item;
            entry.onClickListener = new HeaderClickListener(entry);
        }
        callback.accept(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseHolder holder;
        if (viewType == R.layout.haf_view_stationtable_multi_group_header) {
            holder = new MultiGroupHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_entry_group_header) {
            holder = new GroupHeaderHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_overview_date) {
            holder = new DateHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_entry_ungrouped) {
            holder = new EntryHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_entry_grouped_view) {
            holder = new GroupedEntryHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_overview_footer) {
            holder = new FooterHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_text) {
            holder = new TextHolder(view);
        } else if (viewType == R.layout.haf_view_stationtable_header_message_view) {
            holder = new MessageHolder(view);
        } else {
            // An item whose layoutId is not mapped above fails here instead of binding into the
            // wrong holder.
            throw new IllegalStateException("Unknown view type for StationTableAdapter");
        }
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the minute updates; the next attach starts them again.
        handler.removeCallbacks(ticker);
    }

    /**
     * A new search result can change the footer's visibility, so the flag is recomputed before the
     * footer row, when present, is redrawn.
     */
    private void updateResult(LoadResult<StationBoardResult> result) {
        updateFooter(result);
        if (headerIndex >= 0) notifyItemChanged(headerIndex);
    }

    /**
     * Only results that carry data are applied. The data must be a MessageContainer, and the
     * header's data source must be a SectionListAdapter. The model is swapped and reloaded while
     * holding that adapter's lock.
     */
    private void bindResult(LoadResult result) {
        Object value = result.data;
        if (value != null) {
            SectionListAdapter adapter = (SectionListAdapter) messageAdapter.dataSource;
            synchronized (adapter) {
                adapter.model = (MessageContainer) value;
                adapter.reload();
            }
        }
    }

    public final void updateFooter(LoadResult<StationBoardResult> result) {
        // The footer shows only after a successful load. In grouped mode the property
        // GROUPED_DEPARTURES_RESULT_SCROLLABLE (default true) must also be set. When
        // STATION_TABLE_NO_SCROLL_ON_EMPTY_FILTERED is true (default false), the board must exist
        // and either keep filtered journeys or hold no results at all. With that property on, a
        // board holding 10 results that the filter cuts to 0 journeys hides the footer. A null
        // result also hides it.
        StationBoardResult collection = board != null ? board.wellaLin : null;
        boolean visible = result != null && result.state == LoadState.SUCCESS &&
                (!grouped || AppConfig.properties.getBoolean("GROUPED_DEPARTURES_RESULT_SCROLLABLE", true)) &&
                (!AppConfig.properties.getBoolean("STATION_TABLE_NO_SCROLL_ON_EMPTY_FILTERED", false) ||
                        (collection != null && (!board.journeys.isEmpty() || collection.size() <= 0)));
        footer.setFlag(footer.visible, visible);
    }

    private void setRefreshing(Boolean refreshing) {
        footer.setFlag(footer.expanded, refreshing != null ? refreshing : false);
    }

    private void setIdle(Boolean running) {
        // A null running value counts as idle, so the footer buttons stay enabled before any
        // search has run.
        boolean idle = running == null || !running;
        footer.setFlag(footer.enabled, idle);
    }

    private void setSearchVisible(Boolean visible) {
        footer.setFlag(footer.selected, visible != null ? visible : false);
    }

    private void setExpanded(Boolean value) {
        // A null setting means collapsed.
        boolean newExpanded = value != null ? value : false;
        if (expanded != newExpanded) {
            // The list is rebuilt only when the mode changes and a section exists. In that case
            // buildCollapsedItems is used, not buildItems, and the footer position is looked up
            // again.
            if (section != null) {
                expanded = newExpanded;
                List<StationTableItem> list = section.buildCollapsedItems(expanded);
                items.clear();
                items.addAll(list);
                headerIndex = items.indexOf(footer);
                notifyDataSetChanged();
            }
            // The new mode is stored even with no section, so the next setBoard builds with it.
            expanded = newExpanded;
        }
        // The footer flag is set on every call, including repeats of the same value.
        footer.setFlag(footer.realtimeAvailable, expanded);
    }

    /**
     * A change of grouping feeds the same params back into setBoard, which picks the other
     * builder. The footer then needs a fresh check, because its visibility depends on grouped. A
     * null value from the result LiveData makes the footer hidden.
     */
    private void setGrouped(StationTableViewModel2 viewModel, Boolean value) {
        boolean newGrouped = value != null ? value : false;
        if (grouped != newGrouped) {
            grouped = newGrouped;
            StationTableParams params = board;
            setBoard(params);
        }
        footer.setFlag(footer.dayOfSearch, grouped);
        updateFooter(viewModel.getHelper().presenter.getResultLiveData().getValue());
    }

    /**
     * With null params both the header and footer flags switch off. Otherwise they follow
     * showHeaders and showFooters, and they are set after the rows are rebuilt.
     */
    private void onBoardChanged(StationTableViewModel2 viewModel, StationTableParams params) {
        setBoard(params);
        updateFooter(viewModel.getHelper().presenter.getResultLiveData().getValue());
        boolean headerVisible;
        boolean footerVisible;
        if (params != null) {
            headerVisible = params.showHeaders;
            footerVisible = params.showFooters;
        } else {
            headerVisible = footerVisible = false;
        }
        footer.setFlag(footer.dayOfSearchActive, headerVisible);
        footer.setFlag(footer.realtimeEnabled, footerVisible);
    }

    /**
     * Each call gives the footer a new message adapter built from the "WellaLinFooter" mapping and
     * the board's station data. It then clears the items, section and footer position before
     * choosing a builder. The notify at the end runs even when no section was built, so the list
     * also empties on screen.
     */
    public final void setBoard(StationTableParams params) {
        board = params;
        Context footerContext = footer.context;
        footer.journeyData.setValue(new ViewListAdapter<>(footerContext,
                MessageMappingLoader.getInstance(footerContext).mappings.get("WellaLinFooter"),
                params != null ? params.wellaLin : null));
        items.clear();
        section = null;
        headerIndex = RecyclerView.NO_POSITION;
        // No station board means no rows. An empty filtered journey list gets its own placeholder
        // section. Otherwise grouped chooses StationTableBuilder over UngroupedStationTableBuilder.
        if ((board != null ? board.wellaLin : null) != null) {
            if (board.journeys.isEmpty()) {
                section = new FilteredEmptyList(context, board, footer);
            } else {
                if (grouped) {
                    section = new StationTableBuilder(context, board, messageAdapter, footer);
                } else {
                    section = new UngroupedStationTableBuilder(context, board, messageAdapter, footer);
                }
            }
        }
        if (section != null) {
            // Unlike setExpanded, a fresh board is built with buildItems in the current expanded
            // mode.
            List<StationTableItem> list = section.buildItems(expanded);
            items.clear();
            items.addAll(list);
            // indexOf returns -1, the same as NO_POSITION, when the builder did not add the
            // footer.
            headerIndex = items.indexOf(footer);
        }
        notifyDataSetChanged();
    }

    /**
     * Passes the tapped row's connection to the Listener; with no Listener the tap does nothing.
     */
    public class StopTimeClickListener implements View.OnClickListener {
        public final UngroupedEntry item;

        public StopTimeClickListener(UngroupedEntry item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onConnectionSelected(item.entry);
            }
        }
    }

    public class HeaderClickListener implements View.OnClickListener {
        public final GroupedEntry item;

        public HeaderClickListener(GroupedEntry item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                // The journey is read from the group's builder at click time, so it is whichever
                // journey that group has selected then.
                callback.onConnectionSelected(item.builder.getSelectedJourney());
            }
        }
    }

    /**
     * Base for all holders: binding goes through Callback.accept, and each subclass ignores items
     * of other types.
     */
    public abstract static class BaseHolder extends RecyclerView.ViewHolder implements Callback<StationTableItem> {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    public static final class DateHolder extends BaseHolder {

        public DateHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void accept(StationTableItem o) {
            // Binds only when the inflated root view is itself a TextView.
            if (o instanceof StationDateItem && itemView instanceof TextView) {
                StationDateItem item = (StationDateItem) o;
                ((TextView) itemView).setText(item.text);
                itemView.setContentDescription(item.description);
            }
        }
    }

    /**
     * An inner class, so it can read the adapter's owner; boundItem and boundOwner record the last
     * binding so LiveData observers are not added twice.
     */
    public final class FooterHolder extends BaseHolder {

        public final View container;
        public final TextView laterButton;
        public final View downloadButton;
        public final View updateButton;
        public final CustomListView messageList;
        public final TextView legendText;
        public final TextView noteText;
        private StationTableFooter boundItem;
        private WeakReference<LifecycleOwner> boundOwner;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            laterButton = itemView.findViewById(R.id.button_later);
            downloadButton = itemView.findViewById(R.id.button_download_p2w);
            updateButton = itemView.findViewById(R.id.button_update_p2w);
            messageList = itemView.findViewById(R.id.rt_lower_message_list);
            legendText = itemView.findViewById(R.id.text_legend);
            noteText = itemView.findViewById(R.id.text_note);
        }

        @Override
        public void accept(StationTableItem o) {
            LifecycleOwner owner = ownerOf(StationTableAdapter.this);
            if (o instanceof StationTableFooter && owner != null) {
                StationTableFooter item = (StationTableFooter) o;
                // The LiveData bindings below stay active for the owner, so they are added only
                // once per item and owner.
                if (item == boundItem && boundOwner == StationTableAdapter.this.owner) {
                    setTextSafe(noteText, AppUtils.getNoteText(item.context));
                    return;
                }
                boundItem = item;
                boundOwner = StationTableAdapter.this.owner;
                AppUtils.bindVisibleOrGone(container, owner, item.visible);
                AppUtils.bindText(laterButton, owner, item.summaryText);
                // The later button calls onClick, while the download and update buttons both call
                // onMoreClick; their visibility follows different flags.
                laterButton.setOnClickListener(item::onClick);
                AppUtils.bindEnabled(downloadButton, owner, item.enabled);
                AppUtils.bindVisibleOrGone(downloadButton, owner, item.selected);
                downloadButton.setOnClickListener(item::onMoreClick);
                AppUtils.bindEnabled(updateButton, owner, item.enabled);
                AppUtils.bindVisibleOrGone(updateButton, owner, item.expanded);
                updateButton.setOnClickListener(item::onMoreClick);
                // setBoard posts a new adapter into journeyData on every board change, and this
                // observer swaps it into the list.
                item.journeyData.observe(owner, messageList::setAdapter);
                messageList.setOnItemClickListener(item.mapHelper);
                AppUtils.bindVisibleOrGone(legendText, owner, item.hasSummary);
                AppUtils.bindText(legendText, owner, item.summary);
                setTextSafe(noteText, AppUtils.getNoteText(item.context));
            }
        }
    }

    public static final class TextHolder extends BaseHolder {

        public TextHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void accept(StationTableItem stationTableItem) {
            if (stationTableItem instanceof TextItem && itemView instanceof TextView) {
                TextItem textItem = (TextItem) stationTableItem;
                setTextSafe((TextView) itemView, textItem.text);
            }
        }
    }

    /**
     * An inner class, so it can use the adapter's context. A new dialog listener is created on
     * every bind, and the list is hidden when the header has no messages.
     */
    public final class MessageHolder extends BaseHolder {

        public final CustomListView messageList;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            messageList = itemView.findViewById(R.id.rt_location_header_message_list);
        }

        @Override
        public void accept(StationTableItem stationTableItem) {
            if (stationTableItem instanceof StationTableHeader) {
                StationTableHeader header = (StationTableHeader) stationTableItem;

                messageList.setAdapter(header.dataSource);
                messageList.setOnItemClickListener(new TripDetailsDialogListener(context));
                setVisibleOrGoneCompat(messageList, header.hasMessages());
            }
        }
    }

    public interface Listener {
        void onConnectionSelected(ConnectionInfo item);
    }

    /**
     * The icon view may be missing from the layout, so it is set only when found.
     */
    public static final class GroupHeaderHolder extends BaseHolder {

        public final TextView lineName;
        public final ImageView icon;

        public GroupHeaderHolder(@NonNull View itemView) {
            super(itemView);
            lineName = itemView.findViewById(R.id.text_line_name);
            icon = itemView.findViewById(R.id.image_product_icon);
        }

        @Override
        public void accept(StationTableItem stationTableItem) {
            if (stationTableItem instanceof GroupHeaderItem) {
                GroupHeaderItem headerItem = (GroupHeaderItem) stationTableItem;
                setTextSafe(lineName, headerItem.groupName);
                if (icon != null) icon.setImageDrawable(headerItem.icon);
            }
        }
    }

    public final class EntryHolder extends BaseHolder {

        public final View divider;
        public final StopTimeView stopTime;
        public final ImageView productIcon;
        public final ProductSignetView lineName;
        public final CustomListView lowerMessages;
        public final TextView direction;
        public final TextView platform;
        public final TextView anaStation;
        public final TextView canceled;
        public final View canceledDivider;
        public final View upperDivider;
        public final CustomListView upperMessages;

        public EntryHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider_bottom);
            stopTime = itemView.findViewById(R.id.text_stop_time);
            productIcon = itemView.findViewById(R.id.image_product_icon);
            lineName = itemView.findViewById(R.id.text_line_name);
            lowerMessages = itemView.findViewById(R.id.rt_lower_message_list);
            direction = itemView.findViewById(R.id.text_direction);
            platform = itemView.findViewById(R.id.text_platform);
            anaStation = itemView.findViewById(R.id.text_anabstation);
            canceledDivider = itemView.findViewById(R.id.text_canceled_divider);
            canceled = itemView.findViewById(R.id.text_canceled);
            upperDivider = itemView.findViewById(R.id.rt_upper_message_list_divider);
            upperMessages = itemView.findViewById(R.id.rt_upper_message_list);
        }

        @Override
        public void accept(StationTableItem stationTableItem) {
            if (stationTableItem instanceof UngroupedEntry) {
                UngroupedEntry item = (UngroupedEntry) stationTableItem;
                // onBindViewHolder always gives an UngroupedEntry a listener, so these rows are
                // clickable when bound through this adapter.
                itemView.setClickable(item.onClickListener != null);
                // The departure flag selects both the spoken description and the time update shown
                // here: departure values, or else arrival and secondary values.
                itemView.setContentDescription(item.departure ? (String) item.departureDescription.getValue() : (String) item.arrivalDescription.getValue());
                itemView.setOnClickListener(item.onClickListener);
                setVisibleOrGoneCompat(divider, item.enabled);
                stopTime.setMinWidth(item.displayMode);
                stopTime.setUpdate(item.departure ? (StopTimeView.StopTimeUpdate) item.primaryTimeView.getValue() : (StopTimeView.StopTimeUpdate) item.secondaryTimeView.getValue());
                productIcon.setImageDrawable(item.icon);
                setVisibleOrGoneCompat(productIcon, item.hasIcon);
                lineName.setMinimumWidth(item.hiddenMode);
                lineName.setProductAndVisibility(item.entry);
                setVisibleOrGoneCompat(lowerMessages, item.hasMessage);
                lowerMessages.setAdapter(item.messageAdapter);
                direction.setText(item.label);
                setTextWithDescription(platform, item.stopDetail, item.stopDetail);
                // A changed platform is drawn in the change color, and otherwise in the normal
                // text color.
                platform.setTextColor(ContextCompat.getColor(context, item.platformChanged ? R.color.haf_platform_changed : R.color.haf_text_normal));
                setTextWithDescription(anaStation, item.stopName, item.stopName);
                // The cancellation label and its divider are shown or hidden together, and so are
                // the upper message list and its divider.
                setVisibleOrGoneCompat(canceledDivider, item.isCancelled);
                setVisibleOrGoneCompat(canceled, item.isCancelled);
                setVisibleOrGoneCompat(upperDivider, item.hasMessageIcon);
                setVisibleOrGoneCompat(upperMessages, item.hasMessageIcon);
                upperMessages.setAdapter(item.messageIconAdapter);
            }
        }
    }

    /**
     * Binds nothing while the adapter has no live owner. The entry view may be absent from the
     * layout, but the divider is still set in that case.
     */
    public final class GroupedEntryHolder extends BaseHolder {

        public final View divider;
        public final StationTableEntryGroupedView entryView;

        public GroupedEntryHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider_bottom);
            entryView = itemView.findViewById(R.id.station_table_entry);
        }

        @Override
        public void accept(StationTableItem stationTableItem) {
            if (stationTableItem instanceof GroupedEntry) {
                GroupedEntry item = (GroupedEntry) stationTableItem;
                if (ownerOf(StationTableAdapter.this) != null) {
                    if (entryView != null) {
                        entryView.setClickable(item.onClickListener != null);
                        entryView.setViewModel(item.builder);
                        entryView.setOnClickListener(item.onClickListener);
                    }
                    setVisibleOrGoneCompat(divider, item.enabled);
                }
            }
        }
    }

    public final class MultiGroupHolder extends BaseHolder {

        public final TextView multiStation;
        public final FavoriteAndDistanceView distance;

        public MultiGroupHolder(@NonNull View itemView) {
            super(itemView);
            multiStation = itemView.findViewById(R.id.text_multi_station);
            distance = itemView.findViewById(R.id.distance_multi_station);
        }

        @Override
        public void accept(StationTableItem stationTableItem) {
            if (stationTableItem instanceof MultiGroupHeader) {
                MultiGroupHeader item = (MultiGroupHeader) stationTableItem;
                setTextSafe(multiStation, item.header.location.getName());
                // The distance bindings need a live owner. Each bind adds new observers for the
                // collapsed flag and the location on that owner.
                if (distance != null && ownerOf(StationTableAdapter.this) != null) {
                    distance.setShowDirection(true);
                    distance.setShowFavorite(false);
                    distance.setLocation(item.header.location);
                    AppUtils.bindVisibleOrGone(distance, ownerOf(StationTableAdapter.this), item.collapsed);
                    item.location.observe(ownerOf(StationTableAdapter.this), distance::setCurrentLocation);
                    distance.requestLayout();
                }
            }
        }
    }

    // Refreshes time-dependent rows at the start of every minute
    public class MinuteTicker implements Runnable {

        public MinuteTicker() {
        }

        @Override
        public void run() {
            // Each StopEntryRow is rebound before the full refresh, so the time texts shown
            // reflect the current minute.
            for (Object item : items) {
                if (item instanceof StopEntryRow) {
                    ((StopEntryRow) item).bind();
                }
            }
            // Removing any pending run first keeps a single schedule when run is called again, for
            // example from a second attach.
            handler.removeCallbacks(this);
            // Fails fast when no Clock instance exists; the time itself comes from the system
            // clock.
            Objects.requireNonNull(Clock.getInstance());
            long currentTimeMillis = System.currentTimeMillis();
            // The delay runs to the next whole minute: at 125,300 ms it is 120,000 + 60,000 -
            // 125,300 = 54,700 ms. Exactly on a boundary, such as 120,000, it is a full 60,000 ms.
            long toNextMinute = (60000L * (currentTimeMillis / 60000L)) + 60000L - currentTimeMillis;
            handler.postDelayed(this, toNextMinute);
            notifyDataSetChanged();
        }
    }
}
