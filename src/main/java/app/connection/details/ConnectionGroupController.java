/*
 * Shows the connection-group selections as a grid of toggles plus an optional overflow list, and
 * keeps both in step with the selected group id held in the shared HomeSettings instance. The
 * constructor works out how many selections fit in the grid. The two lazily built adapters split
 * the selection list by offset and count: the toggles take the first visibleCount entries and the
 * list takes the remaining hiddenCount. Each row is bound by mapping its selection position to the
 * first group whose selection mask has that selection's bit set. Search results are cached per
 * group id and redrawn as the request's listeners fire, and posted refreshes run on the main
 * looper.
 */
package app.connection.details;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.config.HomeSettings;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ItemEventListener;
import app.connection.view.ProgressVisibilityCallback;
import app.data.ConnectionList;
import app.request.RequestResult;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import app.screen.config.ConfigRepository;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfigurations;
import de.talnolor.data.request.connection.groups.SelectionGroupConfiguration;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ConnectionGroupItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionGroupController {

    /**
     * Number of grid columns: the number of selections, capped by the configured maximum; e.g. 3
     * selections with a 4-column maximum give 3.
     */
    public final int columns;
    /**
     * Number of selections shown as toggles. When some overflow, this is one less than the grid
     * capacity.
     */
    public final int visibleCount;
    /**
     * Number of selections left to the overflow list; zero means there is no list adapter and no
     * expand button.
     */
    public final int hiddenCount;
    /**
     * Created on first use by getToggleAdapter; read it through the getter.
     */
    public ToggleGroupAdapter toggleAdapter;
    /**
     * Created on first use by getGroupListAdapter, and only when some selections are hidden.
     */
    public GroupListAdapter groupListAdapter;

    public final Context context;

    /**
     * Shared settings singleton holding the selected group id and whether it is persisted to
     * preferences.
     */
    public final HomeSettings selectionStore;

    public ConnectionGroupController(Context context) {
        this.context = context;
        selectionStore = HomeSettings.getInstance();
        selectionStore.restoreSelectedGroup();
        int groupCount = ConfigRepository.getInstance().connectionGroups.getSelections().size();
        int maxColumnsHGroups = context.getResources().getInteger(R.integer.haf_connection_toggle_max_column_count);
        int maxRowCHGroups = context.getResources().getInteger(R.integer.haf_connection_toggle_max_row_count);
        // Grid capacity; e.g. 4 columns by 2 rows give 8 slots.
        int maxVisibleCount = maxColumnsHGroups * maxRowCHGroups;

        columns = Math.min(groupCount, maxColumnsHGroups);
        // one toggle slot is taken by the expand button when not all groups fit
        if (maxRowCHGroups > 0 && groupCount > maxVisibleCount) {
            // With 10 selections and 8 slots, the expand button takes one slot, so visibleCount is
            // 7 and hiddenCount is 3. With 8 selections everything fits and no button appears. A
            // zero row maximum skips this branch and shows every selection as a toggle.
            maxVisibleCount = maxVisibleCount - 1;
            visibleCount = maxVisibleCount;
            hiddenCount = groupCount - maxVisibleCount;
        } else {
            visibleCount = groupCount;
            hiddenCount = 0;
        }

    }

    @Nullable
    public static ConnectionGroupConfiguration findGroupById(String id) {
        ConnectionGroupConfigurations configurations = ConfigRepository.getInstance().connectionGroups;
        for (ConnectionGroupConfiguration group : configurations.getGroups()) {
            if (id.equals(group.getId())) {
                return group;
            }
        }
        return null;
    }

    /**
     * Redraws every toggle and, when an overflow list exists, every list row. It must run on the
     * main thread, which postRefresh arranges.
     */
    private void refresh() {
        getToggleAdapter().notifyDataSetChanged();
        if (getGroupListAdapter() != null) {
            getGroupListAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Built with offset 0 and visibleCount rows; the expand cell is added only when some
     * selections are hidden.
     */
    public ToggleGroupAdapter getToggleAdapter() {
        if (toggleAdapter == null) {
            toggleAdapter = new ToggleGroupAdapter(context, visibleCount, hiddenCount > 0);
        }
        return toggleAdapter;
    }

    /**
     * Stays null when all selections fit in the toggles, so callers must check for null. Offset
     * visibleCount makes list position 0 the first hidden selection.
     */
    public GroupListAdapter getGroupListAdapter() {
        if (groupListAdapter == null && hiddenCount > 0) {
            groupListAdapter = new GroupListAdapter(context, visibleCount, hiddenCount);
        }
        return groupListAdapter;
    }

    public void postRefresh() {
        // Can be called off the main thread; the redraw is queued on the main looper.
        new Handler(Looper.getMainLooper()).post(ConnectionGroupController.this::refresh);
    }


    /**
     * Reselecting the current id returns early, so nothing is written or redrawn. Otherwise the id
     * is stored and written to preferences only when persistSortMode is set. The rows of the old
     * and new group are then redrawn in each existing adapter, and the grid collapses. The
     * argument must not be null.
     */
    public void setSelectedGroupId(String selectedGroupId) {
        String oldSelectedGroupId = selectionStore.selectedGroupId;
        if (selectedGroupId.equals(oldSelectedGroupId)) {
            return;
        }
        selectionStore.selectedGroupId = selectedGroupId;
        if (selectionStore.persistSortMode) {
            selectionStore.preferences.putString("selectedGroupId", selectedGroupId);
        }
        getToggleAdapter().refreshGroup(oldSelectedGroupId);
        getToggleAdapter().refreshGroup(selectedGroupId);
        getToggleAdapter().collapse();
        if (getGroupListAdapter() != null) {
            getGroupListAdapter().refreshGroup(oldSelectedGroupId);
            getGroupListAdapter().refreshGroup(selectedGroupId);
        }
    }


    /**
     * Returns the position of the first selection whose bit is set in the group's mask, or -1 if
     * none is. E.g. mask 0b0101 against selections with bit indexes 1, 2, 0: bit 1 is clear, bit 2
     * is set, so the result is 1.
     */
    public static int indexOfSelection(ConnectionGroupConfiguration group) {

        int selectionMask = group.getSelectionMask();
        List<SelectionGroupConfiguration> selectionGroupConfigurations = ConfigRepository.getInstance().connectionGroups.getSelections();
        for (int i = 0; i < selectionGroupConfigurations.size(); i++) {
            if (((selectionMask >> selectionGroupConfigurations.get(i).getBitIndex()) & 1) == 1) {
                return i;
            }
        }
        return -1;
    }

    public interface GroupSelectListener {
    }

    public interface ExpandToggleListener {
    }


    /**
     * Adapter over one slice of the selection list, where adapter position p shows selection
     * offset + p. It keeps search results and loading flags per group id.
     */
    public abstract static class BaseGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;

        /**
         * When set, it must also be an ItemEventListener, because the click handler casts it to
         * one to reach its host.
         */
        public GroupSelectListener groupSelectListener;


        public final int count;

        public final int offset;

        public HomeSettings selectionStore;

        /**
         * Latest connection list per group id, filled by the listener from loadConnections and
         * read on bind.
         */
        public Map<String, ConnectionList> connectionHolders = new HashMap<>();
        /**
         * Per group id, whether bind shows placeholder texts; a missing entry counts as false.
         */
        public Map<String, Boolean> groupLoadingState = new HashMap<>();

        public BaseGroupAdapter(Context context, int offset, int count) {
            this.context = context;
            this.count = count;
            this.offset = offset;
            this.selectionStore = HomeSettings.getInstance();
        }

        /**
         * Maps a group id to its selection position and redraws that row only if the position
         * falls in this slice. Null, unknown or out-of-slice ids do nothing.
         */
        public final void refreshGroup(@Nullable String id) {
            ConnectionGroupConfiguration group = id != null ? findGroupById(id) : null;
            int changingSelectedIndex = group != null ? indexOfSelection(group) : -1;
            if (isIndexInRange(changingSelectedIndex)) {
                notifyItemChanged(changingSelectedIndex - offset);
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public synchronized void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only group rows (view type 1) are bound here; any other type is left to the
            // subclass.
            if (holder.getItemViewType() != 1) {
                return;
            }

            // Adapter position to absolute selection position; e.g. in the overflow list with
            // offset 7, position 2 is selection 9.
            int connectionGroupIndex = position + offset;
            ConnectionGroupConfigurations config = ConfigRepository.getInstance().connectionGroups;
            ConnectionGroupConfiguration groupConfiguration = null;
            if (connectionGroupIndex >= 0 && connectionGroupIndex < config.getSelections().size()) {
                SelectionGroupConfiguration selection = config.getSelections().get(connectionGroupIndex);
                // Mask with only this selection's bit set; the first group that contains the bit
                // is the one shown.
                int testbit = 1 << selection.getBitIndex();
                for (ConnectionGroupConfiguration groupConfig : config.getGroups()) {
                    if ((groupConfig.getSelectionMask() & testbit) == testbit) {
                        groupConfiguration = groupConfig;
                        break;
                    }
                }
            }

            // Rows whose selection is out of range or matches no group return here, so the view
            // keeps whatever it last showed.
            if (groupConfiguration == null) {
                return;
            }

            GroupViewHolder connectionToggle = (GroupViewHolder) holder;
            // groupConfiguration is reassigned above, so this final copy is what the click lambda
            // captures.
            ConnectionGroupConfiguration clickedGroup = groupConfiguration;
            connectionToggle.itemView.setOnClickListener(v -> onGroupClicked(clickedGroup, v));

            connectionToggle.itemView.setSelectionGroup(ConfigRepository.getInstance().connectionGroups.getSelections().get(connectionGroupIndex));
            // Placeholder texts are used only when this group's loading flag is explicitly true.
            if (Boolean.TRUE.equals(groupLoadingState.get(groupConfiguration.getId()))) {
                connectionToggle.itemView.setEmptyTexts("-:-", "- -");
            } else {
                connectionToggle.itemView.setEmptyTexts("", "");
            }
            connectionToggle.itemView.setConnectionHolder(connectionHolders.get(groupConfiguration.getId()));
            // Selection is compared with the shared id on every bind, which is why refreshGroup
            // alone updates the highlight.
            connectionToggle.itemView.setSelected(groupConfiguration.getId().equals(selectionStore.selectedGroupId));

            // Passes the row's place within this slice and the slice size, not the absolute
            // selection position.
            connectionToggle.itemView.setSelectedItemPosition(position, count);
        }


        public boolean isIndexInRange(int changingSelectedIndex) {
            // True for absolute positions in [offset, offset + count); the -1 from a failed lookup
            // falls outside any slice with a non-negative offset.
            return changingSelectedIndex >= offset && changingSelectedIndex < offset + count;
        }

        /**
         * Marks the pressed view selected at once. Only when a listener is set does it switch the
         * host to the group and track the press. The tracked id is lowercased, with underscores
         * turned into hyphens, e.g. A_B becomes a-b.
         */
        private void onGroupClicked(ConnectionGroupConfiguration group, View view) {
            view.setSelected(true);
            if (groupSelectListener != null) {
                ConnectionOverviewFragment.switchToGroup(((ItemEventListener) groupSelectListener).host, group);
                Webbug.trackEvent("tripplanner-overview-cluster-pressed", new Webbug.KeyValue("type", group.getId().toLowerCase().replaceAll("_", "-")));
            }
        }

        /**
         * Only groups whose selection lies in this slice get a listener. Each event stores its
         * state and redraws just that group's row, using an index computed once here. After
         * registering, the whole adapter is redrawn.
         */
        public void loadConnections(ConnectionGroupConfiguration configuration, SearchEventSource request) {
            int changingSelectedIndex = ConnectionGroupController.indexOfSelection(configuration);
            if (isIndexInRange(changingSelectedIndex)) {
                NoOpSearchListener onEvent = new NoOpSearchListener() {
                    @Override
                    public void onEventAt(@NonNull SearchEventListener.SearchEventType type, @Nullable ConnectionList connectionList) {
                        connectionHolders.put(configuration.getId(), connectionList);
                        groupLoadingState.put(configuration.getId(), true);
                        notifyItemChanged(changingSelectedIndex - offset);
                    }

                    @Override
                    public void onError2(@NonNull RequestResult error) {
                        groupLoadingState.put(configuration.getId(), true);
                        notifyItemChanged(changingSelectedIndex - offset);
                    }

                    @Override
                    public void onCancel() {
                        groupLoadingState.put(configuration.getId(), false);
                        notifyItemChanged(changingSelectedIndex - offset);
                    }

                };
                // The add happens under the request object's lock, so it is serialized with other
                // code that synchronizes on the same request.
                synchronized (request) {
                    request.listeners.add(onEvent);
                }
                notifyDataChanged();
            }
        }

        /**
         * Posts the full redraw to the main looper, so it can be triggered from callback threads.
         */
        public final void notifyDataChanged() {
            new Handler(Looper.getMainLooper()).post(() -> {
                notifyDataSetChanged();
            });
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {

            public ConnectionGroupItemView itemView;

            public GroupViewHolder(ConnectionGroupItemView itemView) {
                super(itemView);
                this.itemView = itemView;
            }
        }
    }


    /**
     * Overflow list where every row is a group row inflated from the list-item layout.
     */
    public static class GroupListAdapter extends BaseGroupAdapter {
        public GroupListAdapter(Context context, int offset, int count) {
            super(context, offset, count);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ConnectionGroupItemView view = (ConnectionGroupItemView) LayoutInflater.from(context)
                    .inflate(R.layout.haf_connection_group_list_item_view, parent, false);
            return new GroupViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }
    }

    /**
     * Toggle grid for selections 0 to count - 1, with an optional extra last cell for the expand
     * button.
     */
    public static class ToggleGroupAdapter extends BaseGroupAdapter {
        public final boolean showExpandButton;
        public final boolean iconOverText;

        /**
         * Whether the overflow is expanded; flipped by the button and reset by collapse.
         */
        public boolean expanded = false;

        /**
         * When set, it must be a ProgressVisibilityCallback, because expansion changes are
         * reported by casting to it.
         */
        public ExpandToggleListener expandListener;

        public ToggleGroupAdapter(Context context, int count, boolean showExpandButton) {
            super(context, 0, count);
            this.showExpandButton = showExpandButton;
            this.iconOverText = context.getResources().getBoolean(R.bool.haf_connection_group_icon_over_text);
        }

        @Override
        public int getItemCount() {
            // The expand button adds one cell after the toggles.
            if (showExpandButton) {
                return super.getItemCount() + 1;
            }
            return super.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 marks the expand cell at position count; every other position is a group
            // toggle.
            if (showExpandButton && position >= super.getItemCount()) {
                return 2;
            }
            return 1;
        }

        @Override
        public synchronized void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == 1) {
                super.onBindViewHolder(holder, position);
            } else if (holder.getItemViewType() == 2) {
                ExpandButtonHolder buttonHolder = (ExpandButtonHolder) holder;
                buttonHolder.icon.setImageResource(expanded ? R.drawable.haf_button_group_more_collapse
                        : R.drawable.haf_button_group_more_expand);
                // Finds where the current selection sits, to decide the highlight; no selection
                // gives -1, which counts as out of range.
                ConnectionGroupConfiguration configuration = selectionStore.selectedGroupId != null ? findGroupById(selectionStore.selectedGroupId) : null;
                int changingSelectedIndex = configuration != null ? indexOfSelection(configuration) : -1;
                // highlighted while expanded or while the selected group is not among the visible toggles
                buttonHolder.rootView.setSelected(isIndexInRange(changingSelectedIndex) && !expanded ? false : true);
                buttonHolder.rootView.setOnClickListener(this::onExpandClicked);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                ConnectionGroupItemView view = (ConnectionGroupItemView) LayoutInflater.from(context)
                        .inflate(R.layout.haf_connection_group_toggle_view, parent, false);
                // A boolean resource picks the layout: icon over text stacks the toggle
                // vertically, otherwise horizontally.
                view.setOrientation(iconOverText ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

                return new GroupViewHolder(view);
            }
            // Any view type other than 1 gets the expand button layout.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.haf_connection_group_expand_button, parent, false);

            return new ExpandButtonHolder(view);
        }

        /**
         * Flips expansion, redraws only the button cell (the last item), and reports the new state
         * to the listener.
         */
        private void onExpandClicked(View view) {
            expanded = !expanded;
            notifyItemChanged(getItemCount() - 1);
            if (expandListener != null) {
                ((ProgressVisibilityCallback) expandListener).setProgressVisible(expanded);
            }
        }

        /**
         * Does nothing without an expand button. Otherwise it forces the collapsed state and
         * reports it, even if the grid was already collapsed.
         */
        public void collapse() {

            if (showExpandButton) {
                expanded = false;
                notifyItemChanged(getItemCount() - 1);
                if (expandListener != null) {
                    ((ProgressVisibilityCallback) expandListener).setProgressVisible(false);
                }
            }
        }

        public class ExpandButtonHolder extends RecyclerView.ViewHolder {

            public View rootView;
            public ImageView icon;

            public ExpandButtonHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                icon = itemView.findViewById(R.id.image_connection_group_more_button);
            }
        }
    }
}
