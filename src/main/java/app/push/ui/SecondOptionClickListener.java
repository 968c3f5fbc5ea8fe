package app.push.ui;

import android.view.View;

public class SecondOptionClickListener implements View.OnClickListener {

    public final PushSubscribeScreen owner;

    public SecondOptionClickListener(PushSubscribeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the monitoring-flags dialog for the same subscription and keeps it in
        // owner.flagsDialog.
        owner.flagsDialog = new FlagsDialog(owner.talnolorContext, owner, owner.subscription);
        owner.talnolorContext.getNavigation().navigate(owner.flagsDialog, owner, 7);
    }
}
