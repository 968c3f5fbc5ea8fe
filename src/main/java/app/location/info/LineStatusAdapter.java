/*
 * Supplies an ExpandView with its content: nothing while collapsed, and when expanded one
 * line-status row per TripInfo, each built from a LineProductHolder. Rows whose holder has entries
 * pass taps through LineStatusClickListener to the adapter's listener. Rows without entries get no
 * click listener. The expanded rows are built once and reused, so lines must be final before the
 * first expansion.
 */
package app.location.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.TripInfo;
import app.wrap.LineProductHolder;

import de.talnolor.android.R;
import de.talnolor.location.info.LineStatusLineView;
import de.talnolor.ui.view.ExpandView;

import java.util.ArrayList;
import java.util.List;

public class LineStatusAdapter implements ExpandView.ExpandContentProvider {
    public Context context;
    public ViewGroup container;
    public List<TripInfo> lines;
    public List<View> expandViews;
    public LineStatusListener listener;

    public LineStatusAdapter(Context context, ViewGroup container, List<TripInfo> lines) {
        this.context = context;
        this.container = container;
        this.lines = lines;
    }

    @Override
    public ViewGroup createContainer(ViewGroup parent) {
        // parent is ignored; every call returns the container given to the constructor.
        return container;
    }

    @Override
    public List<View> createCollapsedViews(ViewGroup container) {
        return new ArrayList<>();
    }

    @Override
    public List<View> createExpandedViews(ViewGroup container) {
        // Built only on the first call and cached in expandViews. Later calls return the same View
        // instances and ignore their container argument, so later changes to lines are not shown.
        if (expandViews == null) {
            List<View> views = new ArrayList<>();
            for (TripInfo line : lines) {
                LineStatusLineView childView = (LineStatusLineView) LayoutInflater.from(context).inflate(R.layout.haf_view_stationinfo_line_status, container, false);
                LineProductHolder product = new LineProductHolder(line);
                childView.setProduct(product);
                if (product.entries.size() > 0) {
                    childView.setOnClickListener(new LineStatusClickListener(product));
                }
                childView.setNextIconVisibility(View.GONE);
                views.add(childView);
            }

            expandViews = views;
        }

        return expandViews;
    }


    public class LineStatusClickListener implements View.OnClickListener {
        public LineProductHolder product;

        public LineStatusClickListener(LineProductHolder product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // listener is read at click time, so it can be assigned after the rows are built; with
            // no listener a tap does nothing.
            if (listener != null)
                listener.onProductsItemClick(product);
        }
    }

    public interface LineStatusListener {
        void onProductsItemClick(LineProductHolder product);
    }
}
