/*
 * Click handler that creates a RepeatDialog for the fragment's pushInfo, stores it in repeatDialog
 * and navigates to it with the fragment as parent.
 */
package app.push.ui;

import android.view.View;

public class OpenRepeatClickListener implements View.OnClickListener {
    public final PushIntervalFragment fragment;
    
    public OpenRepeatClickListener(PushIntervalFragment pushFragment) {
        fragment = pushFragment;
    }
    
    @Override
    public void onClick(View v) {
    	fragment.repeatDialog = new RepeatDialog(fragment.talnolorContext, fragment, fragment.pushInfo);
    	fragment.talnolorContext.getNavigation().navigate(fragment.repeatDialog, fragment, 7);
    }
}
