/*
 * Explains denied fine-location, contacts and external storage permissions in one alert before the
 * request is repeated. It collects permissions from the check result that are not granted and for
 * which the system advises a rationale. It writes a bold heading and an explanation for each of up
 * to three sections, and retries the request when the dialog is dismissed.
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

public class ContactsStorageRationaleDialog implements RationalePresenter {

    public Activity activity;

    public ContactsStorageRationaleDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldShowRationale(PermissionCheckResultMap map) {
        return !getPermissionsNeedingRationale(map).isEmpty();
    }

    /**
     * A permission qualifies only if the map does not mark it granted and ActivityCompat says to
     * show a rationale; shouldShowRationale is true when at least one qualifies.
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
                .setOnDismissListener(new ContactsStorageDismissListener(this, requester))
                .setTitle(R.string.haf_permission_appstart_rationale_title);

        SpannableStringBuilder text = new SpannableStringBuilder();

        if (deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            text.append(formatHeading(activity.getText(R.string.haf_permission_location_rationale_title)));
            text.append(activity.getText(R.string.haf_permission_location_rationale));
        }

        if (deniedPermissions.contains(Manifest.permission.READ_CONTACTS)) {
            // Separators go only between sections, never before whichever section appears first.
            if (text.length() > 0) {
                text.append(Html.fromHtml("<br><br>"));
            }
            text.append(formatHeading(activity.getText(R.string.haf_permission_contacts_rationale_title)));
            text.append(activity.getText(R.string.haf_permission_contacts_rationale));
        }

        // Read and write storage share one section, so both denied still give a single storage
        // paragraph. For example, contacts plus write storage gives contacts text, two line
        // breaks, then storage text.
        if (deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || deniedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (text.length() > 0) {
                text.append(Html.fromHtml("<br><br>"));
            }
            text.append(formatHeading(activity.getText(R.string.haf_permission_external_storage_rationale_title)));
            text.append(activity.getText(R.string.haf_permission_external_storage_plandata_rationale));
        }

        dialog.setMessage(text);

        dialog.create().show();

    }

    /**
     * Wraps the heading in bold and appends a colon and a space, so the explanation follows on the
     * same line.
     */
    public final CharSequence formatHeading(CharSequence heading) {
        return Html.fromHtml("<b>" + heading + ":</b> ");
    }

}
