/*
 * Recomputes a button's state whenever a checkbox it listens to changes, passing the whole box
 * list and the button to AppUtils.updateButtonState and ignoring the single event's values.
 */
package app.push.ui;

import android.widget.Button;
import android.widget.CompoundButton;

import app.util.AppUtils;

import java.util.Vector;

public final class MonitorFlagCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Vector boxes;
    public final Button button;

    public MonitorFlagCheckListener(Vector boxes, Button button)
    {
        this.boxes = boxes;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        AppUtils.updateButtonState(boxes, button);
    }
}
