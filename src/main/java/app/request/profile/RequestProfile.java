package app.request.profile;

import app.connection.request.JourneyRequest;
import app.util2.CryptoUtils;

/**
 * Repräsentiert einen Status eines Suchprofils.
 * <p>
 * Ein bestimmtes Suchprofil ({@link JourneyRequest}) wird
 * mittels einer ID identifiziert, die aus Zeitstempel und Parametern über
 * {@link CryptoUtils#hash(String)} erzeugt wird.
 */
public class RequestProfile implements Comparable {

    /**
     * Milliseconds since the epoch; the only key compareTo uses, so profiles sort oldest first.
     */
    public final long timestamp;
    /**
     * Eindeutige ID des Profils.
     */
    public final String profileId;
    /**
     * Name des Profils, bei Erstellung ein leerer String.
     */
    public String name = "";
    /**
     * Enthält die Parameter des Suchprofils.
     */
    public JourneyRequest requestParams;

    /**
     * Erstellt ein neues Profil basierend auf den gegebenen Daten.
     *
     * @param requestParams Anfrage, die enthalten sein soll
     */
    public RequestProfile(JourneyRequest requestParams) {
        // Order matters: timestamp and requestParams are set before they are hashed, and the final
        // profileId is assigned last.
        this.timestamp = System.currentTimeMillis();
        this.setRequestParams(requestParams);
        this.profileId = CryptoUtils.hash(this.timestamp + "\n" + this.requestParams.toQueryString());
    }

    /**
     * Erzeugt ein RequestProfile-Objekt aus seinen Einzelwerten.
     *
     * @param profileId     ID des Profils
     * @param requestParams Parameter des Profils
     * @param timestamp     Zeitstempel des Profils
     */
    public RequestProfile(String profileId, String name, JourneyRequest requestParams, long timestamp) {
        // Takes all values as given, including the id; unlike setRequestParams, requestParams is
        // neither null-checked nor wrapped in a new JourneyRequest.
        this.profileId = profileId;
        this.name = name;
        this.requestParams = requestParams;
        this.timestamp = timestamp;
    }


    //<editor-fold desc="#### Getter & Setter">

    public void setRequestParams(JourneyRequest requestParams) {
        if (requestParams == null)
            throw new IllegalArgumentException("RequestParams dürfen nicht null sein!");
        // Stores a new JourneyRequest built from the argument, not the caller's instance.
        this.requestParams = new JourneyRequest(requestParams, 351);
    }

    //</editor-fold>

    //<editor-fold desc="#### Überladene Funktionen">

    @Override
    public int compareTo(Object another) {
        // Raw Comparable, so any other argument type throws ClassCastException. Ordering by
        // timestamp is not consistent with equals, which uses profileId.
        RequestProfile p = ((RequestProfile) another);
        return Long.compare(timestamp, p.timestamp);
    }

    /**
     * Identity rests only on profileId, so changing name or requestParams never affects set or map
     * membership.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RequestProfile && profileId.equals(((RequestProfile) obj).profileId);
    }

    @Override
    public int hashCode() {
        return profileId.hashCode();
    }

    //</editor-fold>

    @Override
    public String toString() {
        return "RequestProfile{" +
                "name='" + name + '\'' +
                ", id='" + profileId + '\'' +
                '}';
    }
}
