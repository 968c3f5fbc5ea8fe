/*
 * Supplies the walk-step texts: a fixed walk-to string from resources, and a connection part's
 * extra duration. The duration is placed into an HTML format string and parsed, with a value of -1
 * shown as 0.
 */
package app.kids.navigate;

import android.content.Context;
import android.text.Html;

import app.data.ConnectionPart;
import app.core.navigation.WalkTextSource;

import de.talnolor.android.R;

public class WalkTextProvider implements WalkTextSource {

    public Context context;


    public WalkTextProvider(Context context) {
        this.context = context;
    }


    @Override
    public CharSequence getWalkToText() {
        return context.getText(R.string.haf_kids_navigate_walk_to);
    }

    @Override
    public CharSequence getAdditionalDurationText(ConnectionPart t) {
        int duration = t.getDuration() == -1 ? 0 : t.getDuration();
        return Html.fromHtml(context.getString(R.string.haf_kids_navigate_additional_duration, duration));
    }
}
