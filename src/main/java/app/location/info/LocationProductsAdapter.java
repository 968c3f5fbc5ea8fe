/*
 * Builds one row per selected product group of a Location, showing the group's icon and name, a
 * signet for each matching line, and a content description of the line names. When the
 * LINE_STATUS_FOR_STOPS setting is on and a group has a line with status text, the row is wrapped
 * in an ExpandView. Its LineStatusAdapter lists the group's named lines, tapping the row toggles
 * it, and LineStatusExpandListener swaps the expand icon. An EmptyAdapterView with the no-lines
 * text and the current progressMode serves as header. productGroups decides the row count, and
 * location must be set whenever productGroups is.
 */
package app.location.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConfig;
import app.connection.details.ViewProvider;
import app.data.TripInfo;
import app.util2.ProductGroups;
import app.util2.ViewUtilsKt;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.EmptyAdapterView;
import de.talnolor.ui.view.ExpandView;
import de.talnolor.ui.view.ProductSignetView;

import java.util.ArrayList;
import java.util.List;

public class LocationProductsAdapter extends ViewProvider {
    public Context context;

    public Location location;
    public ProductGroups productGroups;
    public EmptyAdapterView emptyView;
    public boolean progressMode = false;

    public LineStatusAdapter.LineStatusListener lineStatusListener;


    public LocationProductsAdapter(Context context, LineStatusAdapter.LineStatusListener listener) {
        this.context = context;
        this.lineStatusListener = listener;
    }

    @Override
    public synchronized int getCount() {
        // One row per entry of selectedIndexes, or none until productGroups is set.
        return productGroups == null ? 0 : productGroups.selectedIndexes.length;
    }

    public final synchronized void updateEmptyView() {
        // The header view is created once and kept; each later call only refreshes its progress
        // mode, so a change to progressMode shows only after another call.
        if (emptyView == null) {
            emptyView = new EmptyAdapterView(context);
            emptyView.setText(context.getResources().getString(R.string.haf_location_no_lines));
        }
        emptyView.setProgressMode(progressMode);
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        updateEmptyView();

        return emptyView;
    }

    @Override
    public synchronized View createItemView(int position, ViewGroup parent) {
        ViewGroup inflatedView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.haf_view_location_products_line, parent, false);

        // Without productGroups the row is returned as inflated, with no icon, name or lines.
        if (productGroups == null) {
            return inflatedView;
        }

        final ImageView product = (ImageView) inflatedView.findViewById(R.id.image_location_product);
        if (product != null)
            product.setImageDrawable(productGroups.iconAt(position));

        final TextView productLabel = inflatedView.findViewById(R.id.text_location_product);
        // The name comes from the resolved haf_prodgroup_names array at the same position used for
        // the icon and the bitfield.
        ViewUtilsKt.setTextSafe(productLabel, (CharSequence) productGroups.resolveArray(R.array.haf_prodgroup_names)[position]);

        final ViewGroup linesContainer = (ViewGroup) inflatedView.findViewById(R.id.container_location_lines);
        if (linesContainer != null) {
            int bitfield = productGroups.selectedBitfields()[position];
            LayoutInflater inflater = LayoutInflater.from(context);
            // Cleared first so no old signets remain; signets whose text comes out empty are
            // inflated but never added.
            linesContainer.removeAllViews();
            // add a signet for every line which has a visible text
            for (TripInfo line : AppUtils.getProductsWithFilter(location, bitfield, true)) {
                View lineView = inflater.inflate(R.layout.haf_view_location_line_item, linesContainer, false);
                ProductSignetView signet = (ProductSignetView) lineView.findViewById(R.id.location_product_line_item_signet);
                signet.setProduct(line);
                if (!TextUtils.isEmpty(signet.getText()))
                    linesContainer.addView(lineView);
            }

            // content description lists the names of all lines of this product group
            String description = "";
            for (TripInfo line : location.getProducts()) {
                // A line belongs to the group when its product class has no bits outside the
                // bitfield. With bitfield 6 (binary 110), class 4 gives 4 & 6 = 4 and is included,
                // while class 5 gives 4, which differs from 5, so it is left out. Lines with a
                // null or empty name are skipped, and the names are joined with ", ".
                if ((line.getProductClass() & bitfield) == line.getProductClass()
                        && line.getLineKey().getName() != null && line.getLineKey().getName().length() > 0) {
                    if (description.length() > 0)
                        description = description + ", ";
                    description = description + line.getLineKey().getName();
                }
            }
            linesContainer.setContentDescription(description);
        }

        // handle product status info button
        final int selectedBitfield = productGroups.selectedBitfields()[position];
        // Status handling runs only when the LINE_STATUS_FOR_STOPS setting is true; otherwise the
        // plain row is returned without expand behaviour.
        if (AppConfig.settings.store.getBoolean("LINE_STATUS_FOR_STOPS", false)) {
            boolean hasStatusInfo = hasStatusInfo(selectedBitfield);

            View expand = inflatedView.findViewById(R.id.image_location_expand_line);
            if (expand != null) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                expand.setVisibility(hasStatusInfo ? View.VISIBLE : View.INVISIBLE);

                if (hasStatusInfo) {
                    inflatedView.setClickable(true);
                    ViewUtilsKt.setClickableBackground(inflatedView);
                }
            }

            if (hasStatusInfo) {
                ExpandView expandView = new ExpandView(context);

                List<TripInfo> lines = AppUtils.getProductsWithFilter(location, selectedBitfield, false);
                List<TripInfo> filteredLines = new ArrayList<>();
                for (TripInfo line : lines) {
                    // Only lines with a non-empty name become rows in the expanded list.
                    if (!(line.getLineKey().getName() == null || line.getLineKey().getName().length() <= 0))
                        filteredLines.add(line);
                }

                // Adapter
                LineStatusAdapter adapter = new LineStatusAdapter(context, inflatedView, filteredLines);
                adapter.listener = lineStatusListener;

                expandView.contentProvider = adapter;
                // rebuild runs only after contentProvider is assigned, so it can read the adapter.
                expandView.rebuild();

                inflatedView.setOnClickListener(new LineStatusExpandListener(expandView));
                // From here the ExpandView is returned in place of the row, while the toggle
                // listener stays on the inflated row inside it.
                inflatedView = expandView;
            }
        }

        return inflatedView;
    }

    public final boolean hasStatusInfo(int selectedBitfields) {
        // Test if there are status infos
        boolean hasStatusInfo = false;

        List<TripInfo> lines = location.getProducts();
        for (TripInfo line : lines) {
            // Uses the same subset test as the content description. Once one matching line has
            // non-empty HIM text, the flag stays true for the rest of the loop.
            if ((line.getProductClass() & selectedBitfields) == line.getProductClass()) {
                // status info
                if (hasStatusInfo || (line.getStats().getHimText() != null && line.getStats().getHimText().length() > 0))
                    hasStatusInfo = true;
            }
        }

        return hasStatusInfo;
    }

    /***
     * Listener to exchange the icons on expand and collapse
     */
    public class LineStatusExpandListener extends ExpandView.ToggleClickListener {
        public LineStatusExpandListener(ExpandView expandView) {
            super(expandView);
        }

        @Override
        public void updateRightAction(View container, ExpandView expandView, boolean expanded) {
            // The icon is looked up inside the container passed in, the same
            // image_location_expand_line view that createItemView shows or hides.
            ImageView image = (ImageView) container.findViewById(R.id.image_location_expand_line);
            ViewUtilsKt.setImageResourceSafe(image, expanded ? R.drawable.haf_ic_collapse : R.drawable.haf_ic_expand);
        }
    }
}
