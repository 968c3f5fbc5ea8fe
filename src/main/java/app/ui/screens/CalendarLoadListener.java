/*
 * Callback for the calendar permission check. Only when every checked permission was granted does
 * it load the screen's events with the screen's current context; otherwise nothing happens.
 */
package app.ui.screens;

import app.permission.PermissionCheckCallback;
import app.permission.PermissionCheckResultMap;

public class CalendarLoadListener implements PermissionCheckCallback {
    public final CalendarScreen screen;

    public CalendarLoadListener(CalendarScreen calendarScreen) {
        this.screen = calendarScreen;
    }

    @Override
    public void onPermissionsChecked(PermissionCheckResultMap permissionCheckResultMap) {
        if (permissionCheckResultMap.allGranted()) {
            CalendarScreen calendarScreen = this.screen;
            calendarScreen.loadEvents(calendarScreen.getContext());
        }
    }
}
