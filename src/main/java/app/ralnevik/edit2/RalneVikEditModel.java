/*
 * Keeps a working copy of an item while it is edited and publishes its name, icon, location,
 * title, validity and save state as LiveData. Each setter returns early on an unchanged value.
 * Otherwise it changes the copy, marks the model dirty, re-checks validity and posts the affected
 * LiveData. Bitmap, initials and icon key exclude each other: setting one clears the other two.
 * save writes the copy to the RalneVikStore and takes its name and icon key as the new saved
 * state.
 */
package app.ralnevik.edit2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.util2.AppUtils;
import app.util2.RalneVikIcons;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;

import java.util.Objects;

public class RalneVikEditModel {

    public final RalneVikIcons iconFactory;
    /**
     * Made by the copy constructor; edits go to this object, not to the item passed in.
     */
    public final RalneVikItem item;
    public final Context context;
    public final MutableLiveData<String> nameData = new MutableLiveData<>();
    public final MutableLiveData<Drawable> drawableData = new MutableLiveData<>();
    public final MutableLiveData<Location> locationData = new MutableLiveData<>();
    public final MutableLiveData<String> locationNameData = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> validData = new MutableLiveData<>();
    /**
     * Starts false and is changed only by loadFrom.
     */
    public final MutableLiveData<Boolean> hasName = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();
    /**
     * Set by every change through markDirty and never cleared in this class; together with
     * validity it decides saveEnabled.
     */
    public boolean dirty;
    /**
     * Null until loadFrom runs; the editor treats a null saved name as an item not yet stored.
     */
    public String savedName;
    public String savedIconKey;

    public RalneVikEditModel(Context context, RalneVikItem item) {
        this(context, item, new RalneVikIcons(context));
    }

    public RalneVikEditModel(Context context, RalneVikItem item, RalneVikIcons iconFactory) {
        this.context = context;
        this.item = new RalneVikItem(item);
        this.iconFactory = iconFactory;

        // The store is searched by the incoming item's name; only when such an entry exists are
        // the saved values filled, and they are taken from the incoming item.
        RalneVikItem originalItem = RalneVikStore.getInstance().getItem(item.getName());
        if (originalItem != null) {
            loadFrom(item);
        }

        updateName();
        updateIcon();
        updateLocation();
        updateValidity();

        // observeForever must be called on the main thread. The observer feeds UI edits of
        // nameData into setName, which ignores values equal to the item's name, so updateName's
        // own posts do not loop.
        AppUtils.runOnMainThread(this::observeNameChanges);
    }

    public boolean canSave() {
        return true;
    }

    private void observeNameChanges() {
        nameData.observeForever(this::setName);
    }

    public final void loadFrom(RalneVikItem item) {
        savedName = item.getName();
        savedIconKey = item.getIconKey();
        // postValue lets loadFrom run off the main thread; observers see the value later.
        hasName.postValue(!TextUtils.isEmpty(savedName));
    }

    public void markDirty() {
        this.dirty = true;
        updateValidity();
    }

    public void setName(String name) {
        if (Objects.equals(name, item.getName())) {
            return;
        }
        item.setName(name);
        markDirty();
        updateName();
    }

    public void setLocation(Location location) {
        // A null location always counts as a change, so clearing it again still marks the model
        // dirty.
        if (location == null || !location.equals(item.getLocation())) {
            item.setLocation(location);
            markDirty();
            updateLocation();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // Requires a non-null bitmap, as equals is called on it; setInitials and setIconKey
        // likewise require non-null arguments.
        if (bitmap.equals(item.getBitmap())) {
            return;
        }
        item.setBitmap(bitmap);
        item.setIconKey(null);
        item.setInitials(null);
        markDirty();
        updateIcon();
    }

    public void setInitials(String initials) {
        if (initials.equals(item.getInitials())) {
            return;
        }
        item.setInitials(initials);
        item.setBitmap(null);
        item.setIconKey(null);
        markDirty();
        updateIcon();
    }

    public void setIconKey(String iconKey) {
        if (iconKey.equals(item.getIconKey())) {
            return;
        }
        item.setIconKey(iconKey);
        item.setBitmap(null);
        item.setInitials(null);
        markDirty();
        updateIcon();
    }

    public void setIcon(String iconKey) {
        // a name that was only taken over from the previous icon follows the new icon
        boolean keepName = item.getBitmap() != null || (item.getName() != null && item.getName().length() > 0 && !item.getName().equals(iconFactory.getText(item.getIconKey())));
        if (!keepName && canSave()) {
            String name = iconFactory.getText(iconKey);
            if (!Objects.equals(name, item.getName())) {
                item.setName(name);
                markDirty();
                updateName();
            }
        }
        // Runs even after a rename; if the key is unchanged it returns early, but the rename
        // stays.
        setIconKey(iconKey);
    }

    public final void updateName() {
        // getValue does not see a value still pending from postValue, so two quick calls can both
        // post.
        if (!Objects.equals(item.getName(), nameData.getValue())) {
            nameData.postValue(item.getName());
        }
    }

    public final void updateIcon() {
        Drawable drawable = iconFactory.getIcon(item);

        // Falls back to the emoji placeholder when the factory returns no icon, and the same test
        // picks insert or edit wording for the title.
        drawableData.postValue(drawable != null ? drawable : Objects.requireNonNull(ContextCompat.getDrawable(iconFactory.context, R.drawable.haf_emoji_placeholder)));
        titleData.postValue(context.getString(drawable == null ? R.string.haf_ralnevik_insert_image : R.string.haf_ralnevik_edit_image));
    }

    public final void updateLocation() {
        locationData.postValue(item.getLocation());
        locationNameData.postValue(item.getLocation() != null ? item.getLocation().getName() : "");
    }

    public final void updateValidity() {
        // Valid needs a location, a non-empty name and one of icon key, bitmap or initials; a
        // named item with initials but no location is invalid.
        boolean valid = this.item.getLocation() != null && !TextUtils.isEmpty(this.item.getName()) && (this.item.getIconKey() != null || this.item.getBitmap() != null || this.item.getInitials() != null);
        if (!Objects.equals(valid, validData.getValue())) {
            validData.postValue(valid);
        }
        // Posted on every call, even when validity is unchanged, because dirty may have changed.
        saveEnabled.postValue(valid && dirty);
    }

    public void save(String oldName) {
        // When the stored entry has a different name than oldName, it is deleted first so the old
        // name does not remain.
        if (savedName != null && !savedName.equals(oldName)) {
            RalneVikStore.getInstance().deleteItem(savedName);
        }
        if (oldName != null) {
            RalneVikStore.getInstance().overwriteItem(oldName, item);
        } else {
            RalneVikStore.getInstance().storeItem(item);
        }
        // The saved state now matches the copy, but dirty stays set.
        this.loadFrom(this.item);
    }
}
