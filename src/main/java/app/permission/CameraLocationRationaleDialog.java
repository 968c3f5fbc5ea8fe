/*
 * Explains denied camera and fine-location permissions in one alert before the request is
 * repeated. It picks the permissions in the check result that are not granted and for which the
 * system advises a rationale. It then builds a message with a bold heading per permission, and on
 * dismissal lets the requester ask again.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class CameraLocationRationaleDialog implements RationalePresenter {

    public Activity activity;

    public CameraLocationRationaleDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldShowRationale(PermissionCheckResultMap map) {
        return !getPermissionsNeedingRationale(map).isEmpty();
    }

    /**
     * A permission qualifies only if the map does not mark it granted and ActivityCompat says a
     * rationale should be shown; shouldShowRationale is true when at least one qualifies.
     */
    public final List<String> getPermissionsNeedingRationale(PermissionCheckResultMap map) {
        List<String> permissionsNeedingRationale = new ArrayList<>();
        for (String permission : map.keySet()) {
            if (!map.isGranted(permission) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionsNeedingRationale.add(permission);
            }
        }
        return permissionsNeedingRationale;
    }

    @Override
    public void showRationale(PermissionCheckResultMap map, PermissionRequester requester) {

        final List<String> deniedPermissions = getPermissionsNeedingRationale(map);

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.haf_ok, null)
                .setOnDismissListener(new CameraLocationDismissListener(this, requester))
                .setTitle(R.string.haf_permission_appstart_rationale_title);

        SpannableStringBuilder text = new SpannableStringBuilder();

        if (deniedPermissions.contains(Manifest.permission.CAMERA)) {
            text.append(Html.fromHtml("<b>" + activity.getText(R.string.haf_permission_camera_rationale_title) + ":</b> "));
            text.append(activity.getText(R.string.haf_permission_camera_rationale));
        }

        if (deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The separator is added only when the camera section came first; for example, with
            // both denied the message is camera text, two line breaks, then location text.
            if (text.length() > 0) {
                text.append(Html.fromHtml("<br><br>"));
            }
            text.append(Html.fromHtml("<b>" + activity.getText(R.string.haf_permission_location_rationale_title) + ":</b> "));
            text.append(activity.getText(R.string.haf_permission_location_rationale));
        }

        // Qualifying permissions other than camera and location add no text to the message.
        dialog.setMessage(text);

        dialog.create().show();

    }

}
