/*
 * Click handler that shows license information for the activity held by the given system info
 * helper, reading that activity when clicked rather than when built.
 */
package app.ui.screens;

import android.view.View;

import app.connection.summary.SystemInfoHelper;
import app.hci.request.AppSupport;

public final class ActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        AppSupport.showLicenseInfo(target.activity);
    }

    public ActionClickListener(SystemInfoHelper systemInfoHelper) {
        this.target = systemInfoHelper;
    }

    public final SystemInfoHelper target;
}
