/*
 * Recomputes the button's state from all the given checkboxes on every check change, ignoring
 * which box changed and its new value; the work happens in AppUtils.updateButtonState.
 */
package app.push.ui;

import android.widget.Button;
import android.widget.CompoundButton;

import app.util.AppUtils;

import java.util.Vector;

public final class WeekdayCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final Vector boxes;
    public final Button button;

    public WeekdayCheckListener(Vector boxes, Button button)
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
