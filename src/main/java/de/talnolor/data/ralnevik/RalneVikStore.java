/*
 * Persists a bounded, ordered list of RalneVikItems in four key-value stores keyed by item name
 * (location, icon, position and id) plus a bitmap store, and publishes the list through LiveData.
 * The names list holds the order in memory: loadItems rebuilds it from the location keys sorted by
 * stored position. Each add, overwrite or delete updates names, saves or renumbers entries, then
 * posts a fresh list from a background executor. getItem rebuilds an item from the stores on every
 * call, so returned items are snapshots. On wear builds, saves and deletions are also forwarded
 * through WearSender.
 */
package de.talnolor.data.ralnevik;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.ConfigStore;
import app.storage.BitmapStorage;
import app.storage.KeyValueStore;
import app.storage.Storage;
import app.util2.AppUtils;
import app.util2.BackgroundExecutor;
import app.wear.WearSender;

import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RalneVikStore {

    public static final int DEFAULT_MAX_ITEM_COUNT = 5;

    /**
     * Created lazily by getInstance; createInstance replaces it without synchronization.
     */
    public static RalneVikStore instance;

    public final BitmapStorage bitmapCache;

    public final KeyValueStore locationStore;

    public final KeyValueStore iconStore;

    public final KeyValueStore positionStore;

    public final KeyValueStore idStore;

    /**
     * Temporary storage of item names for keeping the ordering and quick access
     */
    public List<String> names;

    /**
     * Read from config with a default of 5; storeItem rejects new items once names reaches this
     * size.
     */
    public final int maxItemCount;

    public final MutableLiveData<List<RalneVikItem>> liveItems;

    public RalneVikStore() {
        this.locationStore = Storage.openPreferences("ralnevik_location");
        this.iconStore = Storage.openPreferences("ralnevik_icon");
        this.positionStore = Storage.openPreferences("ralnevik_position");
        this.idStore = Storage.openPreferences("ralnevik_id");

        this.bitmapCache = Storage.openDefaultStore();
        this.liveItems = new MutableLiveData<>();

        this.maxItemCount = ConfigStore.getInstance().getInt("RALNEVIK_MAX_ITEM_COUNT", DEFAULT_MAX_ITEM_COUNT);

        // Loading in the constructor ensures names is non-null before any other method reads it.
        loadItems();
    }

    private void postAllItems() {
        liveItems.postValue(getAll());
    }

    public static void createInstance() {
        instance = new RalneVikStore();
    }

    public synchronized static RalneVikStore getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    public final synchronized void loadItems() {
        List<RalneVikItem> items = new ArrayList<>();

        // The keys of the location store decide which items exist; getItem returns null for a name
        // without a location.
        for (String name : locationStore.keys()) {
            RalneVikItem item = getItem(name);

            if (item != null) {
                items.add(item);
            }
        }
        // Orders by stored position. An item with no stored position gets -1 and sorts first.
        Collections.sort(items, (o1, o2) -> o1.getPosition() - o2.getPosition());
        names = new ArrayList<>();
        for (RalneVikItem item : items) {
            names.add(item.getName());
        }

        // Renumbers to 0..n-1 and re-saves any item whose position changed, so stored positions 0,
        // 2 and 5 become 0, 1 and 2.
        updatePositions();
        liveItems.postValue(items);
    }

    public final void postAllItemsAsync() {
        // getAll is synchronized on this store, so the background post waits until the caller's
        // synchronized method has finished.
        BackgroundExecutor.executor.execute(() -> postAllItems());
    }

    public synchronized void deleteItem(String name) {
        // Passing true makes wear builds send the deletion. Removing the name and renumbering
        // afterwards closes the gap the item leaves.
        removeItemData(name, true);
        names.remove(name);
        updatePositions();
        postAllItemsAsync();
        Webbug.trackEvent("ralnevik-deleted");
    }

    /**
     * get list of all {@link RalneVikItem} stored in the cache
     *
     * @return {@link List<RalneVikItem>}
     */
    public synchronized List<RalneVikItem> getAll() {
        List<RalneVikItem> list = new ArrayList<>();

        // Follows the order of names and skips any name whose location entry has gone.
        for (int idx = 0; idx < getItemCount(); idx++) {
            RalneVikItem item = getItem(idx);
            if (item != null) {
                list.add(item);
            }
        }

        return list;
    }

    public LiveData<List<RalneVikItem>> getAllLive() {
        return liveItems;
    }

    public RalneVikItem getItem(String name) {
        if (!locationStore.contains(name)) {
            return null;
        }

        RalneVikItem item = new RalneVikItem();

        // Set name to get id from idStore
        item.setName(name);

        int id = -1;
        try {
            // Try to fetch id from idStore
            id = Integer.parseInt(idStore.getString(item.getName()));
        }
        catch (NumberFormatException ex) {
        }

        // If id is -1 no id was found for the current item, so create one and store it
        if (id == -1) {
            // Allocates a new id and writes the name-to-id mapping, so the next read finds a
            // stored id.
            storeId(item);
        }
        else {
            item.id = id;
        }

        item.setLocation(Location.createLocation(locationStore.getString(name)));

        String iconKey = iconStore.getString(item.getName());

        // Stored icon values take three forms: "@" plus a hex bitmap id, "$" plus initials, or a
        // plain icon key. For example, "@1f" loads bitmap 31 and "$AB" sets initials "AB".
        int bitmapId = parseBitmapId(iconKey);
        String initials = null;

        if (iconKey != null && iconKey.startsWith("$")) {
            initials = iconKey.substring(1);
        }

        // A bitmap id of 0 means there is no bitmap; parseBitmapId returns 0 for unparsable hex,
        // and such a value then falls through to the icon key.
        if (bitmapId > 0) { // Prefer bitmap over initials
            item.setBitmap(bitmapCache.load(bitmapId));
        }
        else if (initials != null) { // Prefer initials over icon-key
            item.setInitials(initials);
        }
        else {
            item.setIconKey(iconKey);
        }

        String pos = positionStore.getString(name);
        // A missing position gives -1; a non-numeric stored value throws NumberFormatException
        // here.
        item.setPosition(pos != null ? Integer.parseInt(pos) : -1);

        return item;
    }

    /**
     * Returns number of stored Items.
     *
     * @return the number of stored Items.
     */
    public int getItemCount() {
        return names.size();
    }

    /**
     * Returns the maximum number of items managed by this store.
     *
     * @return the maximum number of items managed by this store.
     */
    public int getMaxItemCount() {
        return maxItemCount;
    }

    public synchronized void overwriteItem(String oldName, RalneVikItem item) {
        int idx = names.indexOf(oldName);
        // Captured before removeItemData erases the icon entry, because the wear deletion sent
        // below needs the old value.
        String oldIconKey = iconStore.getString(oldName);

        // Current item isn't stored, so store a new one
        if (idx < 0) {
            storeItem(item);
            return;
        }

        // Otherwise, the item name is already stored so we overwrite everything
        int id;
        try {
            // Fetch the id of the given item
            id = Integer.parseInt(idStore.getString(oldName));
        }
        catch (NumberFormatException ex) {
            id = -1;
        }

        // Keep the id of the old item, so that no new one is created
        item.id = id;

        // Passes false because the wear deletion is sent explicitly below, using the captured
        // oldIconKey.
        removeItemData(oldName, false);

        // The replacement takes over the old slot, so a rename keeps the item's place in the
        // order.
        item.setPosition(idx);
        names.set(idx, item.getName());

        if (AppUtils.isWearBuild()) {
            WearSender.instance.deleteRalneVikItem(oldName, oldIconKey, null);
        }

        saveItem(item);
        postAllItemsAsync();

        Webbug.trackEvent("ralnevik-changed");
    }

    public void reload() {
        loadItems();
    }

    /**
     * Throws IllegalArgumentException for a duplicate name or a full store. A new item is
     * appended, so with 3 stored items it gets position 3.
     */
    public synchronized void storeItem(RalneVikItem item) {
        final String name = item.getName();

        if (names.indexOf(name) >= 0) {
            throw new IllegalArgumentException("Item " + name + " already stored.");
        }

        if (names.size() >= maxItemCount) {
            throw new IllegalArgumentException("Item storage exceeded.");
        }

        item.setPosition(names.size());
        names.add(name);

        saveItem(item);
        postAllItemsAsync();

        Webbug.trackEvent("ralnevik-added");
    }

    /**
     * Not synchronized itself; the callers in this store that change the order hold the lock when
     * they call it.
     */
    public final void updatePositions() {
        RalneVikItem item;

        for (int idx = 0; idx < names.size(); ++idx) {
            item = getItem(idx);

            if (item != null && item.getPosition() != idx) {
                item.setPosition(idx);
                saveItem(item);
            }
        }
    }

    /**
     * The counter is read, incremented and written under the lock, so concurrent callers get
     * distinct ids. With the counter at "4" the item gets 5; with no counter stored the first id
     * is 0. The name-to-id mapping is written in every case.
     */
    public final void storeId(RalneVikItem item) {
        if (item.getId() == -1) {
            int id;
            synchronized (this) {
                int current;
                try {
                    String currentString = idStore.getString("RalneVikStore.current_id");
                    current = Integer.parseInt(currentString) + 1;
                }
                catch (NumberFormatException ignored) {
                    current = 0;
                }

                idStore.putString("RalneVikStore.current_id", String.valueOf(current));
                id = current;
            }

            item.id = id;
        }

        idStore.putString(item.getName(), String.valueOf(item.getId()));
    }

    /**
     * Expects a non-null location, because getLocation().getLocationAsString() is called
     * unconditionally.
     */
    public final void saveItem(RalneVikItem item) {
        String name = item.getName();

        locationStore.putString(name, item.getLocation().getLocationAsString());
        positionStore.putString(name, String.valueOf(item.getPosition()));

        String oldValue = iconStore.getString(item.getName());
        int oldBitmapId = parseBitmapId(oldValue);

        // Any previously stored bitmap is deleted first, so each save of a bitmap item stores its
        // bitmap again under a new id.
        if (oldBitmapId > 0) {
            bitmapCache.delete(oldBitmapId);
        }

        iconStore.remove(item.getName());

        // Prefer iconKey over bitmap
        if (item.getIconKey() != null) {
            iconStore.putString(item.getName(), item.getIconKey());
        }
        else if (item.getBitmap() != null) {
            // Bitmap is stored in the cache, only the id is stored in iconStore, so load it up later
            int bitmapId = bitmapCache.store(item.getBitmap());
            // The bitmap id is written in hex after "@", so id 255 becomes "@ff", which
            // parseBitmapId reads back as 255.
            iconStore.putString(item.getName(), "@" + Integer.toHexString(bitmapId));
        }
        else if (item.getInitials() != null) {
            iconStore.putString(item.getName(), "$" + item.getInitials());
        }

        storeId(item);

        if (AppUtils.isWearBuild()) {
            WearSender.instance.sendRalneVikItem(item, null);
        }
    }

    /**
     * Performs the {@link #getItem(String)} for index-based access.
     *
     * @param idx      the item index.
     * @return the RalneVik item.
     */
    public RalneVikItem getItem(int idx) {
        return getItem(names.get(idx));
    }

    public final void removeItemData(String name, boolean sendDeletion) {
        // Sent before the entries are removed so that the current icon value can still be read.
        if (AppUtils.isWearBuild() && sendDeletion) {
            WearSender.instance.deleteRalneVikItem(name, iconStore.getString(name), null);
        }

        locationStore.remove(name);

        int oldValue = parseBitmapId(iconStore.getString(name));

        if (oldValue > 0) {
            bitmapCache.delete(oldValue);
        }

        iconStore.remove(name);
        positionStore.remove(name);
        idStore.remove(name);
    }

    public static int parseBitmapId(String s) {
        int id = 0;

        if (s != null && s.startsWith("@")) {
            try {
                id = Integer.parseInt(s.substring(1), 16);
            }
            catch (NumberFormatException ex) {
                id = 0;
            }
        }

        return id;
    }

}
