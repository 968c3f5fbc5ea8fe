/*
 * Editor variant with its own dialog texts and button labels for leaving and deleting, and a
 * bottom sheet in place of the popup icon menu. The sheet offers no initials option. Each
 * confirmation runs its callback only from the positive button; the negative button just closes
 * the dialog.
 */
package app.ralnevik.edit2;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.config.MainScreenHost;

import com.google.android.material.navigation.NavigationView;

import de.talnolor.android.R;
import de.talnolor.app.menu.TalnolorBottomSheetMenu;
import de.talnolor.tracking.Webbug;

public class KidsEditActions extends RalneVikEditor {

    public KidsEditActions(MainScreenHost host, AutoIconEditor model, PageFragment anchor, PageFragment container) {
        super(host, model, anchor, container);
    }

    @Override
    public void confirmCancel(Runnable runnable) {

        // Leaving is the positive action, so the callback runs after dismissal, while the stay
        // button only closes the dialog.
        new AlertDialog.Builder(host.getContext()).setMessage(R.string.haf_kids_favorite_edit_confirm_cancel).setPositiveButton(R.string.haf_kids_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                runnable.run();
            }
        }).setNegativeButton(R.string.haf_kids_stay, null).show();
    }

    @Override
    public void showIconMenu(View view) {

        // Selections are tracked with the same event name and type values that the base editor's
        // popup menu uses.
        new TalnolorBottomSheetMenu(R.menu.haf_calrotro_edit_favorite_image_menu, new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                String type;
                if (item.getItemId() == R.id.calrotro_action_choose_icon) {
                    editIcon();
                    type = "icon";
                } else if (item.getItemId() == R.id.calrotro_action_camera) {
                    photoCapturer.takePhoto();
                    type = "camera";
                } else if (item.getItemId() == R.id.calrotro_action_gallery) {
                    openGallery();
                    type = "album";
                } else {
                    // Unknown ids return false and send no tracking event.
                    return false;
                }
                Webbug.trackEvent("ralnevik-icon-changed", new Webbug.KeyValue("type", type));
                return true;
            }
        }).show(this.anchor.getChildFragmentManager(), "calroTroRalneVikEditMenu");

    }

    @Override
    public void confirmDeleteItem(Runnable runnable) {

        // The item name is HTML-escaped before it is wrapped in bold tags, so markup characters in
        // a name show as plain text in the message.
        new AlertDialog.Builder(host.getContext()).setMessage(Html.fromHtml(host.getContext().getString(R.string.haf_kids_favorite_edit_confirm_delete, "<strong>" + TextUtils.htmlEncode(String.valueOf(this.model.item.getName())) + "</strong>"))).setPositiveButton(R.string.haf_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                runnable.run();
            }
        }).setNegativeButton(R.string.haf_cancel, null).show();
    }
}
