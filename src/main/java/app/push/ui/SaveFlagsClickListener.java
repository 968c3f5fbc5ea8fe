/*
 * Accept handler for FlagsDialog. It writes the checkbox states into the subscription through
 * applyPushFlags, then navigates to the parent screen, passing it as both target and parent.
 */
package app.push.ui;

import android.view.View;

import app.util.AppUtils;

public class SaveFlagsClickListener implements View.OnClickListener {
    public final FlagsDialog dialog;

    public SaveFlagsClickListener(FlagsDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        AppUtils.applyPushFlags(dialog.getContext(), dialog.subscription, dialog.checkBoxes);

        dialog.talnolorContext.getNavigation().navigate(dialog.parentScreen, dialog.parentScreen, 9);
    }
}
