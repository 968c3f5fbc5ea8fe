package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown icon of a take-me result: a circle the result layout shows beside the duration.
 */
public class CircledCountdownView extends View {

    public CircledCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
