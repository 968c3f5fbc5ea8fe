/*
 * Click listener that passes its owner LocationSearchFragment's context to
 * AppUtils.openAppSettings whenever the clicked view is tapped.
 */
package app.ui.screens;

import android.view.View;

import app.util2.AppUtils;

public class HelpClickListener implements View.OnClickListener {

    public final LocationSearchFragment owner;

    public HelpClickListener(LocationSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openAppSettings(owner.getContext());
    }
}
