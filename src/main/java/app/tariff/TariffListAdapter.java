/*
 * Turns a tariff overview into a tree of nodes for a RecyclerView and binds each node kind to its
 * view. The constructor picks the groups by list mode and calls updateItems, which filters each
 * group's options against the selected filter values, wraps surviving options with caption and
 * message boxes into expandable group nodes, and sets the result as the root's children.
 * areItemsTheSame and areContentsTheSame let the base adapter match old and new nodes by view
 * type, parent and index. Group holders flip a node's expanded flag on click; filterConfig and
 * emptyMessage are read only by updateItems.
 */
package app.tariff;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.details.SectionListAdapter;
import app.connection.details.TreeRecyclerAdapter;
import app.connection.details.ViewListAdapter;
import app.connection.details.ViewProvider;
import app.trip.details.TripDetailsDialogListener;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.screen.config.message.MessageMappingLoader;
import app.tariff.filter.TariffFilterStore;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.tariff.TariffCaptionView;
import de.talnolor.tariff.TariffEntryView;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CustomListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds tariff data views and provides functionality for group expand transitions.
 */
public class TariffListAdapter extends TreeRecyclerAdapter {
    /**
     * View type ids shared by the node classes, onCreateViewHolder and the diff callbacks; any
     * other id gets an empty placeholder View.
     */
    private static final int VIEWTYPE_MESSAGES = 1;
    private static final int VIEWTYPE_GROUP = 2;
    private static final int VIEWTYPE_GROUP_MESSAGES = 3;
    private static final int VIEWTYPE_TARIFF = 4;
    private static final int VIEWTYPE_REMARK = 5;
    private static final int VIEWTYPE_GROUP_SPACING = 6;
    private static final int VIEWTYPE_FILTER_HEADER = 7;
    private static final int VIEWTYPE_ERROR = 8;

    /**
     * Fixed at construction: empty without a result, one merged group in UNGROUPED mode, otherwise
     * the overview's own groups.
     */
    public final List<TariffOverviewBuilder.TariffGroup> groups;
    public final Context context;
    public final LayoutInflater inflater;
    public final MessageContainer query;
    /**
     * Gates the message boxes added by addBoxSection; option filtering depends only on
     * filterConfig being non-null.
     */
    public final boolean filterEnabled;
    public final boolean autoExpandFirst;
    public final boolean expandable;
    public final TariffEntryView.OnTariffActionListener tariffListener;
    /**
     * Read once in the constructor; when set, group descriptions move from a caption row into the
     * group header.
     */
    public boolean simpleLayout;
    /**
     * Text for the error node when nothing is left; null shows the default no-filter-results
     * string. updateItems already runs inside the constructor, so a value set later needs another
     * updateItems call.
     */
    public String emptyMessage;
    /**
     * Set by updateItems: true when at least one group survived filtering.
     */
    public boolean hasResults;

    /**
     * Holds the whole list; updateItems replaces its children each time.
     */
    public final TreeNode rootItem = new TreeNode(null);
    public TariffFilterStore filterConfig;

    public TariffListAdapter(Context context, TariffOverviewBuilder.TariffOverview result, MessageContainer query, boolean filterEnabled, TariffFilterStore filterConfig, TariffEntryView.OnTariffActionListener tariffListener, MainConfig.TariffListMode mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        if (result == null) {
            groups = new ArrayList<>();
        } else if (mode == MainConfig.TariffListMode.UNGROUPED) {
            // UNGROUPED collapses every group into one, so all options appear in a single list.
            groups = Collections.singletonList(mergeGroups(result));
        } else {
            groups = result.getGroups();
        }

        this.query = query;
        this.filterEnabled = filterEnabled;
        this.filterConfig = filterConfig;
        this.tariffListener = tariffListener;
        this.autoExpandFirst = mode == MainConfig.TariffListMode.AUTO_EXPAND_FIRST;
        // AUTO_EXPAND_FIRST also implies expandable, so the first group opens while the others can
        // still be toggled.
        this.expandable = mode == MainConfig.TariffListMode.EXPANDABLE || autoExpandFirst;
        this.simpleLayout = MainConfig.getInstance().getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE;

        setRoot(rootItem, false);

        updateItems();
    }

    /**
     * Concatenates options and messages of all groups in their original order into one group whose
     * other constructor values are null.
     */
    public final TariffOverviewBuilder.TariffGroup mergeGroups(TariffOverviewBuilder.TariffOverview result) {
        ArrayList<TariffOverviewBuilder.TariffOption> mergedOptions = new ArrayList<>();
        ArrayList<MessageInfo> mergedMessages = new ArrayList<>();
        for (TariffOverviewBuilder.TariffGroup group : result.groups) {
            mergedOptions.addAll(group.options);
            for (int i = 0; i < group.messages.size(); i++) {
                mergedMessages.add(group.getMessage(i));
            }
        }

        return new TariffOverviewBuilder.TariffGroup(null, null, mergedOptions, null,
                mergedMessages);
    }

    @Override
    public boolean areItemsTheSame(TreeNode oldItem, TreeNode newItem) {
        // Matching rules in order: identical nodes match; different view types never match; the
        // single filter header and error node always match; nodes under non-matching parents
        // don't; indexed nodes match on groupIndex; anything else, such as caption rows, matches
        // only itself.
        if (oldItem == newItem) {
            return true;
        }
        if (oldItem.viewType != newItem.viewType) {
            return false;
        }
        if (oldItem.viewType == VIEWTYPE_FILTER_HEADER || oldItem.viewType == VIEWTYPE_ERROR) {
            return true;
        }
        if (oldItem.parent != null && !areItemsTheSame(oldItem.parent, newItem.parent)) {
            return false;
        }
        if (oldItem instanceof IndexedItem && newItem instanceof IndexedItem) {
            // For tariff rows groupIndex holds the option's position in the unfiltered list, so if
            // filtering drops option 0, option 1 still carries 1 and still matches its old row.
            return ((IndexedItem) oldItem).groupIndex == ((IndexedItem) newItem).groupIndex;
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(TreeNode oldItem, TreeNode newItem) {
        if (oldItem.viewType == VIEWTYPE_ERROR) {
            // The error node is compared with equals; other non-group nodes always report the same
            // content, and groups differ only when their expanded flag does.
            return oldItem.equals(newItem);
        }
        return !(oldItem instanceof GroupItem)
                || oldItem.expanded == newItem.expanded;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Disabling the item animator makes inserts and removals from expanding or collapsing
        // groups appear without animation.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            default:
                viewHolder = new TreeViewHolder(new View(context));
                break;
            case VIEWTYPE_GROUP_SPACING:
                // Spacing and group message layouts follow the layout mode at creation time, read
                // from MainConfig.currentInstance rather than the simpleLayout field.
                viewHolder = new TreeViewHolder(inflater.inflate(
                        MainConfig.currentInstance.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE ? R.layout.haf_view_tariff_padding_simple : R.layout.haf_view_tariff_padding,
                        parent, false));
                break;
            case VIEWTYPE_GROUP:
                viewHolder = new GroupViewHolder(new TariffCaptionView(context));
                break;
            case VIEWTYPE_MESSAGES:
            case VIEWTYPE_GROUP_MESSAGES:
                // Top-level boxes use the plain messages layout, while boxes inside a group
                // (indent true) use the group layout.
                viewHolder = new MessageListViewHolder(inflater.inflate(viewType == VIEWTYPE_MESSAGES ? R.layout.haf_tariff_messages : (MainConfig.currentInstance.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE ? R.layout.haf_tariff_group_messages_simple : R.layout.haf_tariff_group_messages), parent, false));
                break;
            case VIEWTYPE_REMARK:
                viewHolder = new CaptionViewHolder(inflater.inflate(R.layout.haf_view_tariff_remark_text_view, parent, false));
                break;
            case VIEWTYPE_FILTER_HEADER:
                viewHolder = new TreeViewHolder(inflater.inflate(R.layout.haf_view_tariff_list_header, parent, false));
                break;
            case VIEWTYPE_TARIFF:
                viewHolder = new TariffViewHolder(TariffEntryView.create(context));
                break;
            case VIEWTYPE_ERROR:
                viewHolder = new TariffErrorHolder(inflater.inflate(R.layout.haf_view_tariff_list_no_results, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Rebuilds the whole tree from groups. Per group the children end up as header box, caption,
     * surviving tariff rows, footer box, then a group node plus spacer; the top level becomes
     * filter header, box header, groups, box footer, footer.
     */
    public void updateItems() {
        LinkedList<TreeNode> items = new LinkedList<>();
        boolean firstGroup = true;
        for (int i = 0; i < groups.size(); i++) {
            TariffOverviewBuilder.TariffGroup eachGroup = groups.get(i);
            LinkedList<TreeNode> groupChildren = new LinkedList<>();

            List<TariffOverviewBuilder.TariffOption> options = eachGroup.options;
            for (int j = 0; j < options.size(); j++) {
                // filter: skip options that don't match an active filter selection
                if (filterConfig != null) {
                    TariffOverviewBuilder.TariffOption option = options.get(j);
                    TariffFilterStore store = filterConfig;
                    boolean passesFilter = true;
                    // An option fails a selection only when it lists allowed values for that key
                    // and the selected value is not among them; a missing or empty list accepts
                    // anything. Example: selection class=2 drops an option with class=[1] but
                    // keeps one with class=[1, 2] or no class entry.
                    for (Map.Entry<String, String> selection : store.selections.entrySet()) {
                        String extraKey = selection.getKey();
                        String selectedFilterValue = selection.getValue();
                        List<String> allowedOptions = option.extras.get(extraKey);
                        if (allowedOptions != null && !allowedOptions.isEmpty()
                                && !allowedOptions.contains(selectedFilterValue)) {
                            passesFilter = false;
                            break;
                        }
                    }
                    if (!passesFilter) {
                        continue;
                    }
                }

                // The option's index j is stored as groupIndex, so rows keep their unfiltered
                // positions.
                groupChildren.add(new TariffItem(options.get(j), j));
            }

            if (!groupChildren.isEmpty()) {
                // In simple layout the description is not a row here; GroupViewHolder shows it in
                // the header instead.
                String description = simpleLayout ? null : eachGroup.description;
                if (description != null) {
                    groupChildren.add(0, new CaptionItem(description));
                }

                // Inserted at position 0 after the caption, so the header box ends up above the
                // caption; the footer box is appended at the end.
                addBoxSection(groupChildren, eachGroup, "TariffDetailsFareSetHeader", 0, true);
                addBoxSection(groupChildren, eachGroup, "TariffDetailsFareSetFooter", 1, true);
            }

            // A group whose options were all filtered out gets no boxes and no node at all.
            if (!groupChildren.isEmpty()) {
                TreeNode group = new GroupItem(eachGroup, i);
                group.setChildren(groupChildren);
                // Groups start open when they are the first surviving group in auto-expand mode,
                // when groups are not expandable, or when the group has no name.
                group.setExpanded((firstGroup && autoExpandFirst) || !expandable || TextUtils.isEmpty(eachGroup.name));
                items.add(group);
                // Each group is followed by a spacer carrying the same index.
                items.add(new GroupSpacerItem(i));
                firstGroup = false;
            }
        }

        hasResults = !items.isEmpty();

        if (!hasResults) {
            // With no groups left, the list is the error node alone; no boxes or filter header are
            // added.
            items.add(new TreeNode(VIEWTYPE_ERROR, emptyMessage));
        } else {
            // The insertIndex 0, 1, 2 also becomes the message item's groupIndex, which keeps the
            // three top-level boxes apart in areItemsTheSame.
            addBoxSection(items, query, "TariffDetailsBoxHeader", 0, false);
            addBoxSection(items, query, "TariffDetailsBoxFooter", 1, false);
            addBoxSection(items, query, "TariffDetailsFooter", 2, false);
            if (filterConfig != null) {
                // Added last at position 0, so it sits above the box header.
                items.add(0, new TreeNode(VIEWTYPE_FILTER_HEADER, null));
            }
        }

        rootItem.setChildren(items);
    }

    public final void addBoxSection(List<TreeNode> items, MessageContainer query, String containerName, int insertIndex, boolean hasIndent) {
        SectionListAdapter listAdapter = null;
        // Boxes exist only when filterEnabled is on and a container is given; the adapter built
        // from the named mapping is dropped when it yields no items.
        if (filterEnabled && query != null) {
            MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(context);
            listAdapter = new ViewListAdapter<>(context, mappingLoader.mappings.get(containerName), query);
            int count;
            // The item count is read while holding the adapter's lock.
            synchronized (listAdapter) {
                count = listAdapter.items.size();
            }
            if (count <= 0) {
                listAdapter = null;
            }
        }
        if (listAdapter == null) {
            return;
        }

        // insertIndex 0 puts the box at the front; any other value appends it.
        int addIndex = insertIndex == 0 ? 0 : items.size();
        items.add(addIndex, new MessageListItem(listAdapter, insertIndex, hasIndent));
    }

    public class MessageListViewHolder extends TreeViewHolder {
        public CustomListView messageList;

        public MessageListViewHolder(View itemView) {
            super(itemView);
            messageList = itemView.findViewById(R.id.message_list);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void bind(TreeNode item) {
            // Nodes of another kind are ignored, leaving the view as it was; the other holders do
            // the same.
            if (!(item instanceof MessageListItem)) {
                return;
            }
            MessageListItem messageListItem = (MessageListItem) item;
            ViewProvider messageAdapter = (ViewProvider) messageListItem.data;
            messageList.setAdapter(messageAdapter);
            // Item clicks in the message list go to a TripDetailsDialogListener built on the
            // adapter's context.
            messageList.setOnItemClickListener(new TripDetailsDialogListener(context));
        }
    }

    public class CaptionViewHolder extends TreeViewHolder {
        public TextView captionText;

        public CaptionViewHolder(View itemView) {
            super(itemView);
            captionText = itemView.findViewById(R.id.text_tariff_caption);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void bind(TreeNode item) {
            if (!(item instanceof CaptionItem)) {
                return;
            }

            CaptionItem captionItem = (CaptionItem) item;
            // The remark text appearance is applied on every bind.
            ViewUtilsKt.setTextAppearanceSafe(captionText, R.style.HaCon_Text_Tariff_Remark);
            String caption = (String) captionItem.data;
            captionText.setText(caption);
        }
    }

    public class TariffViewHolder extends TreeViewHolder {
        public TariffEntryView entryView;

        public TariffViewHolder(View view) {
            super(view);
            entryView = (TariffEntryView) view;
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void bind(TreeNode item) {
            if (!(item instanceof TariffItem)) {
                return;
            }
            TariffOverviewBuilder.TariffOption tariffOption = (TariffOverviewBuilder.TariffOption) ((TariffItem) item).data;
            entryView.setTariffDefinition(tariffOption, true);
            // One listener handles both the tariff click and the additional-info click.
            entryView.setTariffClickListener(tariffListener);
            entryView.setAdditionalInfoClickListener(tariffListener);
        }
    }

    public class GroupViewHolder extends TreeViewHolder {
        public TariffCaptionView captionView;
        public ImageView expandIndicator;

        public GroupViewHolder(View view) {
            super(view);
            captionView = (TariffCaptionView) view;
            expandIndicator = view.findViewById(R.id.image_tariffgroup_expand_indicator);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void bind(TreeNode item) {
            if (!(item instanceof GroupItem)) {
                return;
            }

            TariffOverviewBuilder.TariffGroup tariffGroup = (TariffOverviewBuilder.TariffGroup) ((GroupItem) item).data;
            captionView.setCaptionText(tariffGroup.name);
            captionView.setIcon(tariffGroup.iconName);
            // Simple layout puts the description and both dividers in the header, matching
            // updateItems leaving out the caption row.
            if (simpleLayout) {
                captionView.setTextDescription(tariffGroup.description);
                ViewUtilsKt.setVisibleOrGoneCompat(captionView.dividerTop, true);
                ViewUtilsKt.setVisibleOrGoneCompat(captionView.dividerBottom, true);
            }
            // Only expandable lists show the indicator and attach the toggle.
            if (expandable) {
                updateIndicator(expandIndicator, item.expanded);
                captionView.setOnClickListener(this::onToggleClicked);
            }

            captionView.setMessages(tariffGroup);
        }

        private void onToggleClicked(View ignored) {
            TreeNode node = getNode();
            // A holder that currently has no node ignores the click.
            if (node == null) {
                return;
            }

            boolean expanded = !node.expanded;
            node.setExpanded(expanded);

            // The new state is reported as an expanded or collapsed event and then mirrored on the
            // indicator.
            Webbug.trackEvent("tariffgroup-expand-pressed",
                    new Webbug.KeyValue("state", expanded ? "expanded" : "collapsed"));

            updateIndicator(expandIndicator, expanded);
        }

        public final void updateIndicator(ImageView indicator, boolean expanded) {
            // Layouts without the indicator view are skipped.
            if (indicator == null) {
                return;
            }
            indicator.setVisibility(View.VISIBLE);
            indicator.setContentDescription(expanded ? indicator.getContext().getString(R.string.haf_descr_information_hide)
                    : indicator.getContext().getString(R.string.haf_descr_information_show));
            // Expanded shows the collapse icon and the hide description; collapsed shows the
            // expand icon and the show description.
            indicator.setImageResource(expanded ? R.drawable.haf_ic_collapse : R.drawable.haf_ic_expand);
        }
    }

    /**
     * Holder für die Fehlermeldung bei fehlenden Tarifen
     */
    public class TariffErrorHolder extends TreeViewHolder {
        public TextView errorText;

        public TariffErrorHolder(View view) {
            super(view);
            errorText = view.findViewById(R.id.text_tariff_error_text);
        }

        @Override
        public void bind(TreeNode item) {
            // A node without data, as when emptyMessage was null, falls back to the
            // no-filter-results string.
            if (item.data != null) {
                errorText.setText(item.data.toString());
            } else {
                errorText.setText(R.string.haf_tariff_no_filter_results);
            }
        }
    }

    // View Item-Types
    public class IndexedItem extends TreeNode {
        /**
         * Meaning depends on the subclass: group position for groups and spacers, option position
         * for tariff rows, box slot 0 to 2 for message boxes.
         */
        public final int groupIndex;

        public IndexedItem(int viewType, Object data, int groupIndex) {
            super(viewType, data);
            this.groupIndex = groupIndex;
        }
    }

    public class GroupItem extends IndexedItem {
        public GroupItem(TariffOverviewBuilder.TariffGroup data, int groupIndex) {
            super(VIEWTYPE_GROUP, data, groupIndex);
        }
    }

    public class MessageListItem extends IndexedItem {
        public MessageListItem(ViewProvider data, int groupIndex, boolean indent) {
            super(indent ? VIEWTYPE_GROUP_MESSAGES : VIEWTYPE_MESSAGES, data, groupIndex);
        }
    }

    public class GroupSpacerItem extends IndexedItem {
        public GroupSpacerItem(int groupIndex) {
            super(VIEWTYPE_GROUP_SPACING, null, groupIndex);
        }
    }

    /**
     * Captions are not indexed, so areItemsTheSame matches a caption only with the same node
     * object.
     */
    public class CaptionItem extends TreeNode {
        public CaptionItem(String caption) {
            super(VIEWTYPE_REMARK, caption);
        }
    }

    public class TariffItem extends IndexedItem {
        public TariffItem(TariffOverviewBuilder.TariffOption tariffOption, int groupIndex) {
            super(VIEWTYPE_TARIFF, tariffOption, groupIndex);
        }
    }
}
