/*
 * Row that shows a single piece of fixed text in the station table's text layout.
 */
package app.stationtable3;

import de.talnolor.android.R;

public class TextItem implements StationTableItem {

    public final CharSequence text;

    public TextItem(CharSequence text) {
        this.text = text;
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_text;
    }
}
