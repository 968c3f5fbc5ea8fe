/*
 * Wraps the news item summary layout in a LinearLayout: its only constructor inflates the layout
 * and adds it as the single child, with no data binding.
 */
package de.talnolor.ui.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.talnolor.android.R;

public class NewsItemSummaryView extends LinearLayout {

    public NewsItemSummaryView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        addView(inflater.inflate(R.layout.haf_view_news_item_summary, this, false));
    }
}
