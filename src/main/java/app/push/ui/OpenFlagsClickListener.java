/*
 * Click handler that creates a FlagsDialog for the fragment's pushInfo, stores it in typeDialog
 * and navigates to it with the fragment as parent.
 */
package app.push.ui;

import android.view.View;

public class OpenFlagsClickListener implements View.OnClickListener {
    public final PushIntervalFragment fragment;
    
    public OpenFlagsClickListener(PushIntervalFragment pushFragment) {
        fragment = pushFragment;
    }
    
    @Override
    public void onClick(View v) {
    	fragment.typeDialog = new FlagsDialog(fragment.talnolorContext, fragment, fragment.pushInfo);
    	fragment.talnolorContext.getNavigation().navigate(fragment.typeDialog, fragment, 7);
    }
}
