package app.request.profile;

import androidx.lifecycle.LiveData;

import app.request.RequestResult;
import app.ui.bind.live.EventSource;

import java.util.List;

/**
 * Schnittstelle für alle Operationen mit Suchprofil-Objekten.
 */
public interface ProfileManager {

    /**
     * Viewmodel-kompatible Liste aller vorhandenen Suchprofile.
     *
     * @return an observable list of all profiles
     */
    LiveData<List<RequestProfile>> getProfiles();

    /**
     * Entfernt ein Profil aus dem Verzeichnis (hinzugefügt wird mit addOrUpdateProfile).
     *
     * @param profile Profil, welches gelöscht werden soll
     */
    void removeProfile(RequestProfile profile);

    /**
     * Fügt ein Profil hinzu oder aktualisiert es.
     *
     * @param profile  Profil, das hinzugefügt werden soll
     * @param upToDate Flag zur Aktualisierung
     */
    void addOrUpdateProfile(RequestProfile profile, boolean upToDate);

    /**
     * Prüft, ob ein Profil vorhanden ist.
     *
     * @param profileId ID des Profils
     * @return Gibt true zurück, sofern das Profil existiert
     */
    boolean containsProfile(CharSequence profileId);

    /**
     * Wählt ein Profil aus; null hebt die Auswahl auf.
     *
     * @param profile Profil, das ausgewählt werden soll
     */
    void selectProfile(RequestProfile profile);

    /**
     * Prüft, ob ein Profil ausgewählt ist.
     *
     * @return Gibt true zurück, sofern ein Profil ausgewählt ist
     */
    boolean hasSelectedProfile();

    /**
     * Holt das Profil, das aktuell ausgewählt ist.
     *
     * @return Zeiger auf ein Profil-Objekt
     */
    RequestProfile getSelectedProfile();

    /**
     * Setzt die Profile zurück.
     */
    void clearProfiles();

    /**
     * Liefert den Initialisierungsstatus des Profilmanagers.
     *
     * @return Ladezustand des Managers
     */
    LiveData<Boolean> getLoadingState();

    /**
     * Liefert, ob der Profilmanager aktuell am Refreshen ist.
     *
     * @return true, wenn der Profilmanager refresht
     */
    boolean isRefreshing();

    /**
     * Starts a refresh of the profiles; isRefreshing reports whether one is in progress.
     */
    void refresh();

    /**
     * Liefert das ausgewählte Profil als LiveData.
     *
     * @return Ausgewähltes Profil
     */
    LiveData<RequestProfile> getSelectedProfileData();

    /**
     * Source of request results from this manager, which observers receive as events.
     */
    EventSource<RequestResult> getEventQueue();
}
