/*
 * Keeps the expand/collapse icon on an ExpandView's action view in step with its state and gives
 * that icon a spoken description. It does this by overriding updateRightAction from
 * ExpandView.ToggleClickListener. The part and host fields are not read here; TicketExpandListener
 * uses them to load data.
 */
package app.trip.details;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import app.config.MainScreenHost;
import app.data.ConnectionPart;

import de.talnolor.android.R;
import de.talnolor.ui.view.ExpandView;

/**
 * Updates the expand/collapse icon and its content description for an ExpandView
 */
public class ExpandIconBinder extends ExpandView.ToggleClickListener {
    @StringRes
    public int expandLabelRes = R.string.haf_descr_details_show;
    @StringRes
    public int collapseLabelRes = R.string.haf_descr_details_hide;

    public ConnectionPart part;
    public MainScreenHost host;

    public ExpandIconBinder(ExpandView view, ConnectionPart part, MainScreenHost host) {
        super(view);
        this.part = part;
        this.host = host;
    }

    @Override
    public void updateRightAction(View view, ExpandView expandView, boolean expanded) {
        // A view that is not an ImageView is left unchanged, with neither icon nor description
        // set.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(expanded ? R.drawable.haf_ic_collapse : R.drawable.haf_ic_expand);
            Resources res = view.getContext().getResources();
            // When expanded, the description names the collapse action, and when collapsed it
            // names the expand action, so it states what the next tap does.
            view.setContentDescription(expanded
                                               ? res.getString(collapseLabelRes)
                                               : res.getString(expandLabelRes));
        }
    }

}
