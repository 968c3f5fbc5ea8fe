/*
 * Passes the picker's activity to AppUtils.openAppSettings on each click; ImagePicker attaches it
 * to its storage-permission snackbar action.
 */
package app.util2;

import android.view.View;

public class PickerClickListener implements View.OnClickListener {

    public final ImagePicker picker;

    public PickerClickListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        app.util.AppUtils.openAppSettings(picker.activity);
    }
}
