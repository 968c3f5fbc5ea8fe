package app.push.ui;

import android.view.View;

public class FirstOptionClickListener implements View.OnClickListener {

    public final PushSubscribeScreen owner;

    public FirstOptionClickListener(PushSubscribeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the repeat settings for the same subscription and keeps the dialog in
        // owner.repeatDialog.
        owner.repeatDialog = new RepeatDialog(
                owner.talnolorContext,
                owner,
                owner.subscription
        );
        owner.talnolorContext.getNavigation().navigate(owner.repeatDialog, owner, 7);
    }
}
