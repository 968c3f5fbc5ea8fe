/*
 * Flattens tariff group data into one list of typed rows for a RecyclerView and binds each row to
 * a matching holder. setData walks the groups once and builds RowItem objects, each with a view
 * type: 0 caption, 1 product, 2 messages or 3 spacer. getItemViewType reads that type back, and
 * onCreateViewHolder inflates the matching layout. Message rows come from addSection, which turns
 * a mapping key and a message container into a list adapter and adds a row only when that adapter
 * has entries. Product clicks go through the callback, which ProductHolder casts to
 * TariffOverviewRequest.
 */
package app.tariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.Callback;
import app.screen.config.message.MessageMappingLoader;
import app.connection.details.ViewListAdapter;
import app.connection.details.ViewProvider;
import app.trip.details.TripDetailsDialogListener;
import app.data.AboCategory;
import app.data.LocationList;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.hci.request.AppSupport;

import de.talnolor.android.R;
import de.talnolor.tariff.TariffInfoBoxView;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CustomListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TariffOverviewAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * setData replaces this whole list. It starts empty, so getItemCount is zero before any data
     * arrives.
     */
    public List<RowItem> items = new ArrayList<>();
    /**
     * May be null, and ProductHolder then ignores clicks. When set, it must be a
     * TariffOverviewRequest because of the cast in onProductSelected.
     */
    public OverviewCallback callback;

    public interface OverviewCallback {
    }


    /**
     * Rows come in this order: overview header messages; then, for each group, an optional
     * caption, group header messages, one row per product, group footer messages and a spacer;
     * then overview footer messages. Example: one named group with two products and no messages in
     * any section gives four rows: caption, product, product, spacer. This method does not notify
     * the view, so the caller must call notifyDataSetChanged. Each group's product list must be
     * non-null.
     */
    public void setData(List<TariffOverviewBuilder.TariffGroupData> groups, List<MessageInfo> globalMessages) {
        // Wraps the global messages and the groups so that the overview-level header and footer
        // sections can be looked up like any other container.
        TariffOverviewAdapter.OverviewContent overviewContent = new TariffOverviewAdapter.OverviewContent(globalMessages, groups);
        ArrayList<RowItem> list = new ArrayList<>();

        addSection(list, overviewContent, "TariffOverviewHeader");

        for (TariffOverviewBuilder.TariffGroupData group : groups) {
            String groupName = group.name;
            // Groups without a name get no caption row.
            if (groupName != null) {
                list.add(new CaptionItem(groupName));
            }

            addSection(list, group, "TariffOverviewGroupHeader");

            for (TariffOverviewBuilder.TariffProduct product : group.products) {
                list.add(new ProductItem(group, product));
            }

            addSection(list, group, "TariffOverviewGroupFooter");

            list.add(new SpacerItem());
        }

        addSection(list, overviewContent, "TariffOverviewFooter");
        // Assigned only after the list is complete, so the adapter never sees a half-built list.
        items = list;
    }


    public TariffOverviewAdapter(Context context, OverviewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RowHolder) holder).accept(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowHolder rowHolder;
        // Types 0, 2 and 3 are matched explicitly. Every other value, in practice the product type
        // 1, gets the info box layout.
        switch (viewType) {
            case 0: {
                View view = layoutInflater.inflate(R.layout.haf_view_tariff_info_box_caption, parent, false);
                rowHolder = new CaptionHolder(view.findViewById(R.id.caption_tariff_infobox_group));
                break;
            }
            case 3: {
                View view = layoutInflater.inflate(R.layout.haf_view_tariff_info_box_padding, parent, false);
                // Spacer rows need no binding, so the base holder with its empty accept is enough.
                rowHolder = new RowHolder(view);
                break;
            }
            case 2: {
                View view = layoutInflater.inflate(R.layout.haf_tariff_messages, parent, false);
                rowHolder = new MessagesHolder(view);
                break;
            }
            default: {
                View view = layoutInflater.inflate(R.layout.haf_tariff_info_box, parent, false);
                rowHolder = new ProductHolder(view.findViewById(R.id.content_tariff_infobox_group));
                break;
            }
        }
        return rowHolder;
    }

    /**
     * Builds a ViewListAdapter from the message mapping stored under the given key and from the
     * container's messages. A MessagesItem is appended only when that adapter has at least one
     * item. A null container or an empty result adds nothing, so sections without content leave no
     * empty rows.
     */
    public final void addSection(ArrayList<RowItem> list, MessageContainer container, String sectionMessageMappingKey) {
        ViewListAdapter messages = null;

        if (container != null) {
            MessageMappingLoader messageMapping = MessageMappingLoader.getInstance(context);

            ViewListAdapter sectionAdapter = new ViewListAdapter<>(context, messageMapping.mappings.get(sectionMessageMappingKey), container);
            int size;
            // Reads the item count while holding the section adapter's monitor.
            synchronized (sectionAdapter) {
                size = sectionAdapter.items.size();
            }
            if (size > 0)
            {
                messages = sectionAdapter;
            }
        }

        if (messages != null) {
            list.add(new TariffOverviewAdapter.MessagesItem(messages));
        }
    }


    public static class OverviewContent implements LocationList {

        public final List<MessageInfo> messages;
        public final List<TariffOverviewBuilder.TariffGroupData> groups;

        public OverviewContent(List<MessageInfo> messages, List<TariffOverviewBuilder.TariffGroupData> groups) {
            this.messages = messages;
            this.groups = groups;
        }


        @Override
        public MessageInfo getMessage(int i) {
            return messages.get(i);
        }

        @Override
        public int getMessageCount() {
            return messages.size();
        }

        @Override
        public List<? extends MessageContainer> getItems() {
            return groups;
        }
    }

    /**
     * Base holder with an empty accept. Subclasses bind only when the row has their own item type,
     * so a mismatched row leaves the view unchanged.
     */
    public static class RowHolder extends RecyclerView.ViewHolder implements Callback<RowItem> {

        public RowHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void accept(RowItem data) {
        }
    }

    /**
     * viewType must match one of the cases in onCreateViewHolder. Each subclass fixes it in its
     * constructor.
     */
    public class RowItem {

        public final int viewType;

        public RowItem(int i) {
            viewType = i;
        }
    }

    public class CaptionItem extends RowItem {

        public final String caption;

        public CaptionItem(String productGroupName) {
            super(0);
            caption = productGroupName;
        }
    }

    public class ProductItem extends RowItem {

        public final TariffOverviewBuilder.TariffProduct product;
        public final TariffOverviewBuilder.TariffGroupData group;


        public ProductItem(TariffOverviewBuilder.TariffGroupData tariffGroupData, TariffOverviewBuilder.TariffProduct product) {
            super(1);
            this.group = tariffGroupData;
            this.product = product;
        }
    }

    public class MessagesItem extends RowItem {
        public final ViewProvider messages;

        public MessagesItem(ViewProvider messages) {
            super(2);
            this.messages = messages;
        }
    }

    public class SpacerItem extends RowItem {
        public SpacerItem() {
            super(3);
        }
    }

    public static final class CaptionHolder extends RowHolder {

        public TextView caption;

        public CaptionHolder(TextView caption) {
            super(caption);
            this.caption = caption;
        }

        @Override
        public void accept(RowItem content) {
            if (content instanceof CaptionItem) {
                caption.setText(((CaptionItem) content).caption);
            }
        }
    }

    public final class ProductHolder extends RowHolder {

        public TariffInfoBoxView infoBox;

        public ProductHolder(TariffInfoBoxView infoBox) {
            super(infoBox);
            this.infoBox = infoBox;
        }

        @Override
        public void accept(RowItem content) {
            if (content instanceof ProductItem) {
                ProductItem item = (ProductItem) content;
                TariffOverviewBuilder.TariffGroupData location = item.group;
                TariffOverviewBuilder.TariffProduct route = item.product;
                infoBox.setTariffInfoBox(route);
                // The listener is set again on every bind and captures the current group and
                // product, so a recycled holder opens the product it now shows.
                infoBox.setOnClickListener(v -> onProductSelected(location, route, v));
            }
        }

        /**
         * If the product has an external URL, its link is filled with the request's connection,
         * selection and the product itself, and then opened. Otherwise, if the product has tariff
         * categories, the selection is tracked and a TariffListFragment for it is pushed through
         * the host's navigation. A product with neither does nothing, and so does any click while
         * the callback is null.
         */
        private void onProductSelected(TariffOverviewBuilder.TariffGroupData location, TariffOverviewBuilder.TariffProduct route, View v) {
            if (callback != null) {
                TariffOverviewRequest request = (TariffOverviewRequest) TariffOverviewAdapter.this.callback;

                if (route.externalInfo.url != null) {
                    route.externalInfo.link = request.connection;
                    route.externalInfo.extra = request.selection;
                    route.externalInfo.info = route;
                    AppSupport.openLink(request.host.getContext(), route.externalInfo, request.requestContext, request.host, "tariffinfobox-selected");
                } else {
                    Collection<AboCategory> abos = route.categories;
                    if (abos != null && !abos.isEmpty()) {
                        TariffListFragment tariffList = new TariffListFragment(request.host, request.requestContext.getTop(), route, location);
                        Webbug.trackEvent("tariffinfobox-selected", new Webbug.KeyValue("type", "tariff-overview"));
                        request.host.getNavigation().navigate(tariffList, request.requestContext.getTop(), 7);
                    }
                }
            }
        }
    }

    public static final class MessagesHolder extends RowHolder {

        public CustomListView messageList;

        public MessagesHolder(View view) {
            super(view);
            messageList = view.findViewById(R.id.message_list);
        }

        @Override
        public void accept(RowItem content) {
            if (!(content instanceof MessagesItem)) {
                return;
            }

            // Adapter and click listener are replaced on each bind, since a holder can be reused
            // for a different section.
            messageList.setAdapter(((MessagesItem) content).messages);
            messageList.setOnItemClickListener(new TripDetailsDialogListener(messageList.getContext()));
        }
    }
}
