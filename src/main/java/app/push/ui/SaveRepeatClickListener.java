/*
 * Accept handler for RepeatDialog. It converts the weekday checkboxes into flags, stores them on
 * the subscription, then navigates to the parent screen, passing it as both target and parent.
 */
package app.push.ui;

import android.view.View;

import app.util.AppUtils;

public class SaveRepeatClickListener implements View.OnClickListener {
    public final RepeatDialog dialog;

    public SaveRepeatClickListener(RepeatDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        this.dialog.subscription.setWeekdayFlags(AppUtils.readWeekdayFlags(this.dialog.checkBoxes));

        this.dialog.talnolorContext.getNavigation().navigate(this.dialog.parentScreen, this.dialog.parentScreen, 9);
    }
}
