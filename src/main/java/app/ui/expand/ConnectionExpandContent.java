/*
 * Supplies the views an ExpandView shows for one expandable connection entry: a container inflated
 * once, no collapsed views, and an expanded list. That list holds a messages list, optional rows
 * of scroll buttons, a loading indicator and whatever row views a caller has put in items. The
 * loading view and messages list are inflated in the constructor. The scroll button rows exist
 * only after setupScrollButtons has run, so that call must come before createExpandedViews for the
 * buttons to appear. The controller and its runnables change the items list and the button
 * visibility from outside.
 */
package app.ui.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.config.AppConfig;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.groupplanner.ConnectionExpandableView;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.ExpandView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConnectionExpandContent
implements ExpandView.ExpandContentProvider {
    /**
     * Inflated with no parent and only shown or hidden through setLoadingVisible.
     */
    public View loadingView;
    public ConnectionExpandableView expandableView;
    public final CustomListView messagesList;
    /**
     * Stays null until the first createExpandedViews call or until the controller assigns a list.
     * A list assigned from outside already holds loadingView at index 0.
     */
    public List<View> items;
    public View scrollButtonsAbove;
    public View scrollButtonsBelow;
    /**
     * The first and last buttons are kept apart from their rows so the visibility runnables can
     * toggle each one without touching the whole row.
     */
    public Button lastButton;
    public Button firstButton;
    public Context context;

    public ConnectionExpandContent(Context context) {
        LayoutInflater inflater = LayoutInflater.from((Context)context);
        this.context = context;
        this.loadingView = inflater.inflate(R.layout.haf_view_expandable_loading_connection, null);
        this.messagesList = (CustomListView)inflater.inflate(R.layout.haf_view_expandable_messages_list, null);
    }

    /**
     * Posts to the main thread so search callbacks running on other threads can call it. true maps
     * to View.VISIBLE (0) and false to View.GONE (8).
     */
    public void setLoadingVisible(boolean visible) {
        AppUtils.runOnMainThread(new Runnable(){

            @Override
            public void run() {
                ConnectionExpandContent.this.loadingView.setVisibility(visible ? 0 : 8);
            }
        });
    }

    @Override
    public List<View> createExpandedViews(ViewGroup container) {
        // With no list from the controller, the list starts with just the loading view, so after
        // the insert below the order is messages list, then loading view.
        if (this.items == null) {
            this.items = new ArrayList<View>();
            this.items.add(0, this.loadingView);
        }
        // Messages go on top, the upper scroll buttons right below them, the lower ones at the end
        this.items.add(0, this.messagesList);
        // Index 1 puts the upper buttons between the messages list and everything else, for
        // example [messages, above, loading, rows..., below].
        if (this.scrollButtonsAbove != null) {
            this.items.add(1, this.scrollButtonsAbove);
        }
        if (this.scrollButtonsBelow != null) {
            this.items.add(this.scrollButtonsBelow);
        }
        return this.items;
    }

    @Override
    public List<View> createCollapsedViews(ViewGroup container) {
        return Collections.emptyList();
    }

    public void setupScrollButtons(ScrollActions callback) {
        LayoutInflater inflater = LayoutInflater.from((Context)this.context);
        // The flag defaults to true, which gives one inflated row below the list holding all four
        // buttons. Otherwise earlier and first go into a row above, and later and last go into a
        // row below. Only that second branch sets scrollButtonsAbove.
        if (AppConfig.instance.getBoolean("OVERVIEW_SCROLLBUTTONS_ONLY_BELOW_LIST", true)) {
            this.scrollButtonsBelow = inflater.inflate(R.layout.haf_view_connection_scroll_buttons, null);
            ((Button)this.scrollButtonsBelow.findViewById(R.id.button_later)).setOnClickListener(new LaterClickListener(this, callback));
            this.lastButton = (Button)this.scrollButtonsBelow.findViewById(R.id.button_last);
            this.lastButton.setOnClickListener(new LastClickListener(this, callback));
            ((Button)this.scrollButtonsBelow.findViewById(R.id.button_earlier)).setOnClickListener(new EarlierClickListener(this, callback));
            this.firstButton = (Button)this.scrollButtonsBelow.findViewById(R.id.button_first);
            this.firstButton.setOnClickListener(new FirstClickListener(this, callback));
        } else {
            this.scrollButtonsBelow = inflater.inflate(R.layout.haf_view_connection_scroll_buttons_below, null);
            this.scrollButtonsAbove = inflater.inflate(R.layout.haf_view_connection_scroll_buttons_above, null);
            ((Button)this.scrollButtonsBelow.findViewById(R.id.button_later)).setOnClickListener(new LaterClickListener(this, callback));
            this.lastButton = (Button)this.scrollButtonsBelow.findViewById(R.id.button_last);
            this.lastButton.setOnClickListener(new LastClickListener(this, callback));
            ((Button)this.scrollButtonsAbove.findViewById(R.id.button_earlier)).setOnClickListener(new EarlierClickListener(this, callback));
            this.firstButton = (Button)this.scrollButtonsAbove.findViewById(R.id.button_first);
            this.firstButton.setOnClickListener(new FirstClickListener(this, callback));
        }
    }

    @Override
    public ViewGroup createContainer(ViewGroup collapsedContainer) {
        // Inflated only on the first call and not attached to the parent (false); later calls
        // return the same view.
        if (this.expandableView == null) {
            this.expandableView = (ConnectionExpandableView)LayoutInflater.from((Context)collapsedContainer.getContext()).inflate(R.layout.haf_view_expandable_item_connection, (ViewGroup)collapsedContainer, false);
        }
        return this.expandableView;
    }

    /**
     * A marker type with no methods; the click listeners cast it to the controller's
     * ExpandScrollCallback to reach the controller.
     */
    public static interface ScrollActions {
    }
}
