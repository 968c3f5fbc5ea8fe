/*
 * Groups avatar persistence: a preferences store for the chosen name and image id, an image store
 * for the bitmap, and the repository of built-in avatars.
 */
package b.a.calrotro.avatar;

import app.storage.BitmapStorage;
import app.storage.KeyValueStore;
import app.storage.Storage;

/**
 * Stores the users avatar choice to the local storage
 */
public class AvatarStore {

    public final KeyValueStore preferences = Storage.openPreferences("AvatarStore");
    public final BitmapStorage imageCache = Storage.openDefaultStore();
    public final AvatarRepository repository;

    public AvatarStore(AvatarRepository repository) {
        this.repository = repository;
    }

}
