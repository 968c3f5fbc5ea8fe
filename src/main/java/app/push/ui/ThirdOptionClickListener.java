/*
 * Opens a ChannelCheckboxFragment for the owner's subscription and stores it in owner.presenter
 * before navigating to it.
 */
package app.push.ui;

import android.view.View;

public class ThirdOptionClickListener implements View.OnClickListener {

    public final PushSubscribeScreen owner;

    public ThirdOptionClickListener(PushSubscribeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.presenter = new ChannelCheckboxFragment(owner.talnolorContext, owner, owner.subscription);
        owner.talnolorContext.getNavigation().navigate(owner.presenter, owner, 7);
    }
}
