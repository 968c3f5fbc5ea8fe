/*
 * Shows the stops of a journey as rows of a fixed layout. SectionItemBuilder builds the list of
 * StopLine entries once, in the constructor, and each bind sets the text and the perl graphic of
 * one row from its entry. Views missing from the layout are skipped.
 */
package app.kids.navigation;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.data.Journey;
import app.route.sections.SectionItemBuilder;
import app.list.binding.LayoutAdapter;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.ui.view.perl.PerlView;

import java.util.List;

public class StopLineAdapter extends LayoutAdapter {
    public final List<StopLine> lines;

    public StopLineAdapter(SectionItemBuilder sectionItemBuilder, Journey connection) {
        super(R.layout.haf_view_stop_line_simple);
        this.lines = sectionItemBuilder.buildItems(connection);
    }

    @Override
    public void bindItem(View itemView, int position) {
        StopLine item = lines.get(position);
        TextView stopNameView = itemView.findViewById(R.id.text_stop_name);
        if (stopNameView != null) {
            stopNameView.setText(item.stopName);
            // A highlighted stop is set in bold.
            stopNameView.setTypeface(null, item.highlighted ? Typeface.BOLD : Typeface.NORMAL);
        }
        PerlView perl = itemView.findViewById(R.id.perl);
        if (perl != null) {
            perl.setColor(item.color);
            // A row with upperLineHidden draws no line above its marker, and a highlighted row
            // draws a big marker with no line below it, so the line ends there.
            perl.setUpperLineStyle(item.upperLineHidden ? TalnolorDataTypes.LineStyle.NONE : TalnolorDataTypes.LineStyle.SOLID);
            perl.setLowerLineStyle(item.highlighted ? TalnolorDataTypes.LineStyle.NONE : TalnolorDataTypes.LineStyle.SOLID);
            perl.setMarkerStyle(item.highlighted ? PerlView.MarkerStyle.BIG : PerlView.MarkerStyle.SMALL);
        }
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
