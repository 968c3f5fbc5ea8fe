package de.talnolor.maps.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A view that a map screen shows below its map (BasicMapScreen's footer view).
 */
public class BasicMapFooterView extends LinearLayout {
    public BasicMapFooterView(Context context) {
        super(context);
    }
}
