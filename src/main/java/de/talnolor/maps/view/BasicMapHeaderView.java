package de.talnolor.maps.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A view that a map screen shows above its map (BasicMapScreen's header view).
 */
public class BasicMapHeaderView extends LinearLayout {
    public BasicMapHeaderView(Context context) {
        super(context);
    }
}
