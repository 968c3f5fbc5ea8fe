package de.talnolor.app.menu.adapter;

import androidx.lifecycle.MutableLiveData;

import app.util2.AppUtils;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A singleton holding the current entries of the drawer as a LiveData
 */
public class DrawerEntryHolder {

    //region Static fields

    /**
     * Holds the shared instance of this class
     */
    public static DrawerEntryHolder sInstance;

    //endregion

    //region Member fields

    public final List<WeakReference<EntryListObserver>> observers = new CopyOnWriteArrayList<>();
    /**
     * Starts with an empty list, so getValue() is non-null from the first call. It also means
     * observeForever delivers this value once on registration.
     */
    public final MutableLiveData<List<NavigationMenuEntry>> entriesLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Plain field outside the LiveData: changing it never notifies observers.
     */
    public boolean hasConfigEntries;

    //endregion

    //region Lifecycle

    /**
     * Creates a new instance of this class
     */
    public DrawerEntryHolder() {
        // LiveData.observeForever must be called on the main thread, so registration is routed
        // through AppUtils.runOnMainThread. Changes made before it runs are not forwarded to the
        // weak observers.
        AppUtils.runOnMainThread(this::registerLiveDataObserver);
    }

    /**
     * Registers an observer on the {@link #entriesLiveData}.
     * This needs to be called on the main thread, so it is done in a Runnable
     */
    private void registerLiveDataObserver() {
        // The singleton instance is never released, so it observes forever
        entriesLiveData.observeForever(this::notifyObservers);
    }

    //endregion

    //region Public methods

    public static DrawerEntryHolder getInstance() {
        // Created lazily on the first call and kept for the life of the process.
        if (sInstance == null) {
            sInstance = new DrawerEntryHolder();
        }
        return sInstance;
    }

    /**
     * @return all currently available entries for the menu drawer
     */
    public List<NavigationMenuEntry> getEntries() {
        // Returns a copy so callers cannot change the list held by the LiveData.
        return entriesLiveData.getValue() != null ? new ArrayList<>(entriesLiveData.getValue()) : Collections.emptyList();
    }


    /**
     * @return true, if the drawer has config entries that got automatically added
     */
    public boolean hasConfigEntries() {
        return hasConfigEntries;
    }

    /**
     * Observes changes of available drawer entries.
     * The provided observer will be held only as a weak reference
     *
     * @param observer the observer to register as the observer
     */
    public void observeEntries(EntryListObserver observer) {
        // Only a weak reference is kept, so the caller must hold the observer strongly or it stops
        // receiving updates. The initial value is delivered synchronously, before this method
        // returns.
        observers.add(new WeakReference<>(observer));
        // Set the initial value to the observer
        observer.onEntryListChanged(getEntries());
    }

    /**
     * Changes the entries available for the menu drawer.
     *
     * @param newEntries the list of entries to propagate to the UI
     */
    public void setEntries(List<NavigationMenuEntry> newEntries) {
        // Create a new list, so our internal values cannot be set from the outside
        entriesLiveData.setValue(new ArrayList<>(newEntries));
    }

    /**
     * Sets the flag, that there are drawer entries from a config file for a product
     *
     * @param hasDrawerEntries the new state
     */
    public void setHasConfigEntries(boolean hasDrawerEntries) {
        this.hasConfigEntries = hasDrawerEntries;
    }

    /**
     * Notifies each observer about a change of the underlying data set
     *
     * @param entriesFromLiveData The current value of the entries live data
     */
    private void notifyObservers(List<NavigationMenuEntry> entriesFromLiveData) {
        // Notify each observer
        for (WeakReference<EntryListObserver> observerReference : observers) {
            // CopyOnWriteArrayList iterates over a snapshot, so removing cleared references inside
            // this loop is allowed.
            EntryListObserver observer = observerReference.get();
            if (observer != null) {
                // Each observer gets its own fresh copy rather than the shared LiveData list.
                observer.onEntryListChanged(getEntries());
            } else {
                // If the observer is null, remove it from the list of observers
                observers.remove(observerReference);
            }
        }
    }

    //endregion

    //region Inner classes

    /**
     * The observer for changes of the entries
     */
    public interface EntryListObserver {

        /**
         * Called, when the list of underlying entries changed
         *
         * @param newEntries the new list of entries
         */
        void onEntryListChanged(List<NavigationMenuEntry> newEntries);

    }

    //endregion

}
