/*
 * Drives the item edit screen by opening sub-pages and pickers for location, icon, initials,
 * camera and gallery and feeding their results into the shared edit model. It then saves, deletes
 * or discards the item and navigates back to the container page. Confirmations go through
 * overridable methods, which by default show a yes/no dialog and run the given action only on yes.
 * Location picks may pass through a location request or a nearby-location page before being set on
 * the model from the main thread.
 */
package app.ralnevik.edit2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import app.binding.PageFragment;
import app.config.ActivityResultListener;
import app.config.MainScreenHost;
import app.contacts.ContactInfo;
import app.contacts.ContactLookup;
import app.location2.LocationRequester;
import app.permission.ContactsPermissionChecker;
import app.permission.LocationPermissionChecker;
import app.shortcuts.ShortcutCreator;
import app.ralnevik.edit.IconPickerScreen;
import app.ralnevik.edit.InitialsEditFragment;
import app.ui.location.INeedStationCallback;
import app.ui.screens.LocationSearchFragment;
import app.ui.screens.NearbyLocationFragment;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ImagePicker;
import app.util2.PhotoCallback;
import app.util2.PhotoShooter;
import app.util2.RalneVikIcons;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.tracking.Webbug;

import java.util.Objects;

public class RalneVikEditor {

    /**
     * Mask drawable used as the camera outline, as the gallery overlay and to mask contact photos.
     */
    public static final int emojiMaskRes = R.drawable.haf_emoji_mask;
    public final RalneVikEditModel model;
    public final MainScreenHost host;

    /**
     * Page shown again by returnToParent when editing ends.
     */
    public final PageFragment container;

    /**
     * Fragment that hosts the sub-pages, dialogs and snackbars opened here, and to which a
     * finished location pick returns.
     */
    public final PageFragment anchor;
    public final LocationPermissionChecker locationPicker;
    public final ContactsPermissionChecker imagePicker;
    public PhotoShooter photoCapturer;

    public final ShortcutCreator shortcutCreator;


    public RalneVikEditor(MainScreenHost host, RalneVikEditModel model, PageFragment anchor, PageFragment container) {
        this.host = host;
        this.anchor = anchor;
        this.container = container;
        this.model = model;

        locationPicker = new LocationPermissionChecker(host.getContext());
        imagePicker = new ContactsPermissionChecker(host.getContext());

        Drawable outline = ContextCompat.getDrawable(host.getContext(), emojiMaskRes);

        // Camera results go to a PhotoCaptureListener, which sets the model's bitmap.
        photoCapturer = new PhotoShooter(anchor.getContext(), anchor, anchor, new PhotoCaptureListener(), outline);

        shortcutCreator = new ShortcutCreator(host.getContext());
    }

    public void confirmDelete() {
        // An item never loaded or saved has no stored name, so there is nothing to delete.
        if (model.savedName == null) {
            return;
        }
        confirmDeleteItem(this::deleteAndClose);
    }

    private void deleteAndClose() {
        // Deletes by the saved name, not the edited one, then passes the item to the shortcut
        // creator before leaving.
        RalneVikStore.getInstance().deleteItem(model.savedName);
        shortcutCreator.pinRalneVik(model.item);
        returnToParent();
    }

    /**
     * text and action are string resource ids; the action button opens the app's system settings
     * page.
     */
    public final void showSnackbar(int text, int action) {
        View view = anchor.getView();
        ViewUtilsKt.createSnackbarFromResource(
                view,
                text,
                0
                )
                .setAction(action, this::openSettings)
                .show();
    }

    private void openSettings(View v) {
        AppUtils.openAppSettings(host.getContext());
    }

    public final void editInitials() {


        String initials = model.item.getInitials();
        // Initials default to ones derived from the name when none are set; with neither a name
        // nor initials, null is passed to the page.
        if ((initials == null || initials.length() == 0) && !TextUtils.isEmpty(model.item.getName())) {
            initials = RalneVikIcons.initials(model.item.getName());
        }

        InitialsEditFragment page = new InitialsEditFragment(host, anchor, initials);
        // The page result goes to setInitials, which clears any bitmap and icon key.
        page.listener = model::setInitials;
        host.getNavigation().navigate(page, anchor, 7);
    }

    public void returnToParent() {
        host.getNavigation().navigate(container, null, 9);
    }

    public void openGallery() {
        // Gallery picks reuse PhotoCaptureListener, so both a picked image and a camera photo end
        // in setBitmap.
        new ImagePicker(
                host.getActivity(),
                host.getActivityHost(),
                host.getNavigation(),
                new PhotoCaptureListener()
        )
                .setOverlayResource(emojiMaskRes)
                .pickImage();
    }

    /**
     * Maps popup menu ids to icon actions and sends a tracking event with a type for each handled
     * choice; unknown ids return false and are not tracked.
     */
    private boolean handleMenuItem(MenuItem item) {
        String type;
        if (item.getItemId() == R.id.menu_ralnevik_icon) {
            editIcon();
            type = "icon";
        } else if (item.getItemId() == R.id.menu_ralnevik_camera) {
            photoCapturer.takePhoto();
            type = "camera";
        } else if (item.getItemId() == R.id.menu_ralnevik_gallery) {
            openGallery();
            type = "album";
        } else if (item.getItemId() == R.id.menu_ralnevik_initials) {
            editInitials();
            type = "initials";
        } else {
            return false;
        }
        Webbug.trackEvent("ralnevik-icon-changed", new Webbug.KeyValue("type", type));
        return true;
    }

    public final void saveItem() {

        // validData is filled by postValue, so a pending value is not seen here; null counts as
        // invalid and nothing is saved.
        Boolean valid = model.validData.getValue();
        if (valid == null || !valid) {
            return;
        }

        RalneVikItem item = model.item;
        // Asks first when the edited name differs from the saved one and a stored item already has
        // it; renaming "A" to an existing "B" asks, and on yes renameItem overwrites "B".
        if ((!Objects.equals(item.getName(), model.savedName)) && (RalneVikStore.getInstance().getItem(item.getName()) != null)) {
            confirmNameExists(this::renameItem);
        } else {
            // Otherwise saves under the saved name, null for a new item, and refreshes shortcuts
            // only when an existing entry was updated.
            String oldName = model.savedName;
            model.save(oldName);
            if (oldName != null) {
                shortcutCreator.refreshShortcuts();
            }
            returnToParent();
        }
    }

    public void saveSafely() {

        try {
            // Only IllegalArgumentException is caught; it shows an error toast and still leaves
            // the editor.
            saveItem();
        } catch (IllegalArgumentException err) {
            Toast.makeText(host.getContext(), host.getContext().getString(R.string.haf_ralnevik_saving_error), Toast.LENGTH_SHORT).show();
            returnToParent();
        }
    }

    private void renameItem() {
        // Overwrites the entry under the new name; model.save first deletes the entry under the
        // old saved name because the two differ.
        model.save(model.item.getName());
        shortcutCreator.refreshShortcuts();
        returnToParent();
    }

    /**
     * Opens a location search prefilled with the current location name; picks go to
     * LocationPickListener.
     */
    public void editName() {

        LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(host.getContext(), anchor, new LocationPickListener());
        builder.config.initialText = model.locationNameData.getValue();
        LocationSearchFragment page = builder.build();
        host.getNavigation().navigate(page, anchor, 7);

    }

    public void editIcon() {
        // The picker is given the saved icon key, and its result goes to setIcon, which may also
        // replace a name taken from the previous icon.
        IconPickerScreen page = new IconPickerScreen(anchor, model.savedIconKey);
        page.listener = model::setIcon;
        host.getNavigation().navigate(page, anchor, 7);

    }

    public void showIconMenu(View anchor) {

        // The parameter named anchor is the view the popup attaches to, not the anchor fragment.
        PopupMenu menu = new PopupMenu(host.getContext(), anchor);
        menu.getMenuInflater().inflate(R.menu.haf_ralnevik_icon_edit, menu.getMenu());
        PopupMenu.OnMenuItemClickListener onClickListener = this::handleMenuItem;
        menu.setOnMenuItemClickListener(onClickListener);
        // a single option is applied directly instead of showing a menu
        if (menu.getMenu().size() == 1) {
            onClickListener.onMenuItemClick(menu.getMenu().getItem(0));
        } else {
            menu.show();
        }

    }

    public void confirmNameExists(Runnable runnable) {
        // The message includes the clashing name.
        showConfirm(runnable, host.getContext().getString(R.string.haf_ralnevik_edit_name_exists, model.item.getName()));
    }


    public void confirmDiscard() {
        // Asks only after a change; an untouched item closes at once.
        if (model.dirty) {
            confirmCancel(this::returnToParent);
        } else {
            returnToParent();
        }
    }

    /**
     * KidsEditActions replaces this and confirmDeleteItem with dialogs of its own.
     */
    public void confirmCancel(Runnable runnable) {
        showConfirm(runnable, host.getContext().getString(R.string.haf_ralnevik_edit_confirm_cancel));
    }

    public void confirmDeleteItem(Runnable runnable) {
        showConfirm(runnable, host.getContext().getString(R.string.haf_ralnevik_edit_confirm_delete));
    }

    /**
     * The negative button only closes the dialog; the action runs only after a yes.
     */
    public final void showConfirm(Runnable runnable, String text) {
        new AlertDialog.Builder(host.getContext())
                .setMessage(text)
                .setPositiveButton(R.string.haf_yes, (dialog, which) -> {
                    dialog.dismiss();
                    runnable.run();
                })
                .setNegativeButton(R.string.haf_no, null)
                .show();
    }


    /**
     * Resolves a picked location. Type 98 starts a LocationRequester that reports back to this
     * listener, locations needing refinement open the nearby page, and others are applied. Null
     * picks are ignored.
     */
    public class LocationPickListener implements INeedStationCallback {

        @Override
        public void setLocation(Location location, int requestId) {
            if (location != null) {
                if (location.getType() == 98) {
                    new LocationRequester(host.getContext(), host.getNavigation(), anchor, host.getNavigation().getLastTag(), this, requestId).requestLocation();
                } else if (location.isToRefine()) {
                    NearbyLocationFragment.startNearby(host.getNavigation(), anchor, location, new LocationPickListener(), 0);
                } else {
                    // Posting to the main looper runs the model update and navigation after this
                    // callback returns, also when it is called from another thread.
                    new Handler(Looper.getMainLooper()).post(() -> applyLocation(location));
                }
            }
        }

        private void applyLocation(Location location) {
            model.setLocation(location);
            // Returns to the editor page once the location is set.
            host.getNavigation().navigate(anchor, null, 9);
        }

    }

    /**
     * Sets a delivered location on the model from the main thread without navigating; null results
     * are ignored.
     */
    public class LocationResultListener implements INeedStationCallback {
        @Override
        public void setLocation(Location location, int requestId) {
            if (location != null) {
                new Handler(Looper.getMainLooper()).post(() -> postLocation(location));
            }
        }

        private void postLocation(Location location) {
            model.setLocation(location);
        }
    }

    /**
     * Copies a picked contact's name, address and photo into the model. It acts only on request
     * code 555 and then removes itself from the anchor's listeners, so it handles one pick.
     */
    public class ContactPickListener implements ActivityResultListener {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 555) {
                anchor.activityResultListeners.remove(this);
                if (resultCode == Activity.RESULT_OK) {
                    Uri contact = data.getData();
                    ContactLookup lookup = new ContactLookup(host.getContext());
                    Long id = null;
                    Cursor idCursor = null;
                    try {
                        // The contact URI is queried for its _id column; a missing column or an
                        // exception leaves the id null, and the cursor is closed in each case.
                        idCursor = lookup.context.getContentResolver().query(contact, null, null, null, null);
                        if (idCursor != null && idCursor.moveToFirst()) {
                            int columnIndex = idCursor.getColumnIndex("_id");
                            if (columnIndex >= 0) {
                                id = idCursor.getLong(columnIndex);
                            }
                        }
                    } catch (Exception e) {
                        // an unreadable contact leaves the id unset
                    } finally {
                        if (idCursor != null) {
                            idCursor.close();
                        }
                    }
                    ContactInfo info = null;
                    if (id != null) {
                        // The id is a number read from the cursor, so it is put straight into the
                        // selection.
                        Cursor cursor = lookup.queryContacts("contact_id=" + id);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                info = lookup.readContact(cursor, true);
                            }
                            cursor.close();
                        }
                    }
                    if (info != null) {

                        String name = info.name;
                        String address = info.address;
                        Bitmap bitmap = info.photo;

                        if (!Objects.equals(name, model.item.getName())) {
                            model.setName(name);
                        }

                        // A non-empty address opens the nearby page to choose a location from it;
                        // otherwise the location is cleared, which marks the model dirty.
                        if (address != null && address.length() > 0) {
                            NearbyLocationFragment.startNearby(host.getNavigation(), anchor, new Location(address), new LocationPickListener(), 0);
                        } else {
                            model.setLocation((Location) null);
                        }

                        // Photos get the same mask as camera images; if there is no photo or
                        // masking returns null, initials from the name are used instead.
                        if (bitmap != null) {
                            Drawable overlay = ContextCompat.getDrawable(host.getContext(), emojiMaskRes);
                            bitmap = DrawableUtils.maskWithDrawable(bitmap, overlay);
                        }
                        if (bitmap != null) {
                            model.setBitmap(bitmap);
                        } else if (name != null) {
                            model.setInitials(RalneVikIcons.initials(name));
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers camera and gallery results; a null bitmap is ignored, and cancelling shows an error
     * toast and logs it.
     */
    public class PhotoCaptureListener implements PhotoCallback {

        @Override
        public void onPhotoTaken(Bitmap bitmap) {
            if (bitmap != null) {
                model.setBitmap(bitmap);
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(host.getContext(), R.string.haf_ralnevik_photo_error, Toast.LENGTH_LONG).show();
            Log.e("TMT", "canot take photo");
        }
    }
}
