package co.tallato.sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Passes.
 */
@SuppressWarnings("unused")
public final class Passes {

    /**
     * Both lists start empty, and every constructor replaces them; only setPasses can later store
     * something else, including null.
     */
    ArrayList<Pass> passes = new ArrayList<>();
    ArrayList<Pass> locked_passes = new ArrayList<>();

    /**
     * Instantiates a new Passes.
     *
     * @param passes        the passes
     * @param locked_passes the locked passes
     */
    public Passes(ArrayList<Pass> passes, ArrayList<Pass> locked_passes) {
        // A null argument becomes an empty list so the loops below never meet null. A non-null
        // list is stored by reference, so the caller's later changes to it show up here.
        this.passes = passes == null ? new ArrayList<Pass>() : passes;
        this.locked_passes = locked_passes == null ? new ArrayList<Pass>() : locked_passes;
    }

    /**
     * Instantiates a new Passes.
     *
     * @param jsonPassData the json pass data
     * @throws JSONException the jSON exception
     * @throws IOException   the iO exception
     */
    protected Passes(JSONObject jsonPassData) throws JSONException, IOException {
        ArrayList<Pass> newPasses = new ArrayList<>();
        ArrayList<Pass> newLockedPasses = new ArrayList<>();
        // A missing "passes" key leaves the list empty. If the key holds something other than an
        // array, getJSONArray throws JSONException.
        if (jsonPassData.has("passes")) {
            JSONArray passesArray = jsonPassData.getJSONArray("passes");
            JSONObject pagination = null;

            if (jsonPassData.has("pagination")) {
                pagination = jsonPassData.getJSONObject("pagination");
            }
            for (int i = 0; i < passesArray.length(); i++) {
                Pass tempPass = new Pass(passesArray.getJSONObject(i));
                // Every pass on this page gets the same flag. It is true only when a "pagination"
                // object exists and has a "next" key; the key's presence counts, whatever its
                // value.
                if (pagination != null && pagination.has("next")) {
                    tempPass.setNextPageAvailable(true);
                } else {
                    tempPass.setNextPageAvailable(false);
                }
                newPasses.add(tempPass);
            }
        }
        if (jsonPassData.has("locked_passes")) {
            JSONArray lockedPasses = jsonPassData.getJSONArray("locked_passes");
            for (int i = 0; i < lockedPasses.length(); i++) {
                // Locked passes are parsed the same way but never get a next-page flag set.
                newLockedPasses.add(new Pass(lockedPasses.getJSONObject(i)));
            }
        }

        // The fields are assigned only after both arrays have parsed, so a parse failure throws
        // out of the constructor and no half-filled object is built.
        this.passes = newPasses;
        this.locked_passes = newLockedPasses;
    }

    /**
     * <p>Getter for the field <code>passes</code>.</p>
     *
     * @return a {@link java.util.ArrayList} object.
     */
    public final ArrayList<Pass> getPasses() {
        return passes;
    }

    /**
     * Gets locked passes.
     *
     * @return the locked passes
     */
    public final ArrayList<Pass> getLockedPasses() {
        return locked_passes;
    }

    /**
     * <p>Setter for the field <code>passes</code>.</p>
     *
     * @param passes a {@link java.util.ArrayList} object.
     */
    protected final void setPasses(ArrayList<Pass> passes) {
        this.passes = passes;
    }

    /**
     * <p>getEarliestExpiration.</p>
     *
     * @return a {@link java.util.Calendar} object.
     */
    protected final Calendar getEarliestExpiration() {
        // Passes with no expiration are skipped. The result is null when the list is empty or no
        // pass has an expiration, and on a tie the first pass wins.
        Calendar earliest = null;
        for (Pass pass : passes) {
            Calendar expiration = pass.getExpiration();
            if (expiration != null) {
                if (earliest == null) {
                    earliest = expiration;
                } else if (expiration.getTime().before(earliest.getTime())) {
                    earliest = expiration;
                }
            }
        }
        return earliest;
    }

    /**
     * Gets latest pass use end.
     *
     * @return the latest pass use end
     */
    public final Calendar getLatestPassUseEnd() {
        return getLatestPassUseEnd(new GregorianCalendar());
    }

    /**
     * Gets latest pass use end.
     *
     * @param currentTime the current time
     * @return the latest pass use end
     */
    public final Calendar getLatestPassUseEnd(Calendar currentTime) {
        // This is the latest of the per-pass use ends, or null when no pass yields one.
        Calendar latest = null;
        for (Pass pass : passes) {
            Calendar passUseEnd = pass.getLatestPassUseEnd(currentTime);
            if (passUseEnd != null) {
                if (latest == null) {
                    latest = passUseEnd;
                } else if (passUseEnd.getTime().after(latest.getTime())) {
                    latest = passUseEnd;
                }
            }
        }
        return latest;
    }

    /**
     * Gets earliest pass use end.
     *
     * @return the earliest pass use end
     */
    public final Calendar getEarliestPassUseEnd() {
        return getEarliestPassUseEnd(new GregorianCalendar());
    }

    /**
     * Gets earliest pass use end.
     *
     * @param currentTime the current time
     * @return the earliest pass use end
     */
    public final Calendar getEarliestPassUseEnd(Calendar currentTime) {
        Calendar earliest = null;
        for (Pass pass : passes) {
            Calendar passUseEnd = pass.getEarliestPassUseEnd(currentTime);
            if (passUseEnd != null) {
                if (earliest == null) {
                    earliest = passUseEnd;
                } else if (passUseEnd.getTime().before(earliest.getTime())) {
                    earliest = passUseEnd;
                }
            }
        }
        return earliest;
    }

    /**
     * <p>getEarliestV3Expiration.</p>
     *
     * @return a {@link java.util.Calendar} object.
     */
    public final Calendar getEarliestV3Expiration() {
        return getEarliestV3Expiration(new GregorianCalendar());
    }

    /**
     * <p>getEarliestV3Expiration.</p>
     *
     * @param currentTime a {@link java.util.Calendar} object.
     * @return a {@link java.util.Calendar} object.
     */
    public final Calendar getEarliestV3Expiration(Calendar currentTime) {
        Calendar earliest = null;
        for (Pass pass : passes) {
            // Each pass gives its latest V3 expiration, and the minimum of those is kept. The
            // result is therefore the soonest moment at which some pass's last V3 window ends.
            Calendar v3Expiration = pass.getLatestV3Expiration(currentTime);
            if (v3Expiration != null) {
                if (earliest == null) {
                    earliest = v3Expiration;
                } else if (v3Expiration.getTime().before(earliest.getTime())) {
                    earliest = v3Expiration;
                }
            }
        }
        return earliest;
    }

    /**
     * <p>getWeightedPassEvent.</p>
     *
     * @return a {@link co.tallato.sdk.PassEvent} object.
     */
    protected PassEvent getWeightedPassEvent() { //This sorts the passevents by their weight in descending order
        try {
            // Only the first pass's events are candidates, and an empty pass list gives null.
            if (passes.isEmpty()) return null;
            ArrayList<PassEvent> list = passes.get(0).getPassEvents();
            PassEvent[] arrayToSort = new PassEvent[list.size()];
            for (int i = 0; i < list.size(); i++) {
                PassEvent passEvent = list.get(i);
                arrayToSort[i] = passEvent;
            }
            // stays on position i until no later event has a larger weight
            for (int i = 0; i < arrayToSort.length; ) {
                // This sorts by weight in descending order; equal weights are never swapped, so
                // the loop ends. For example, weights [1,3,2] become [3,1,2], then [3,2,1].
                boolean swapped = false;
                for (int j = i + 1; j < arrayToSort.length; j++) {
                    if (arrayToSort[i].getWeight() < arrayToSort[j].getWeight()) {
                        PassEvent passEvent1 = arrayToSort[j];
                        arrayToSort[j] = arrayToSort[i];
                        arrayToSort[i] = passEvent1;
                        swapped = true;
                    }
                }
                if (!swapped) {
                    i++;
                }
            }
            for (PassEvent sortedPassEvent : arrayToSort) {
            }

            // Returns the heaviest event whose event uuid appears in every pass, or null if no
            // event is shared by all of them.
            for (PassEvent passEvent : arrayToSort) {
                boolean allHaveEvent = true;
                for (Pass pass : passes) {
                    boolean thisOneHas = false;
                    for (PassEvent passEvent1 : pass.getPassEvents()) {
                        if (passEvent.getEvent().getUuid().equals(passEvent1.getEvent().getUuid())) {
                            thisOneHas = true;
                        }
                    }
                    if (!thisOneHas)
                        allHaveEvent = false;
                }
                if (allHaveEvent)
                    return passEvent;
            }
        } catch (NullPointerException e) {
            // A null event or uuid anywhere in the lists yields null instead of throwing.
            return null;
        }
        return null;
    }

    /**
     * <p>isUsable.</p>
     *
     * @return a boolean.
     */
    protected final boolean isUsable() {
        return isUsable(new GregorianCalendar());
    }

    /**
     * <p>isUsable.</p>
     *
     * @param currentTime a {@link java.util.Calendar} object.
     * @return a boolean.
     */
    protected final boolean isUsable(Calendar currentTime) {
        // Every pass must be usable at currentTime, and an empty list counts as usable.
        for (Pass pass : passes) {
            if (!pass.isUsable(currentTime)) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p>isUsableOffline.</p>
     *
     * @return a boolean.
     */
    protected final boolean isUsableOffline() {
        return isUsableOffline(new GregorianCalendar());
    }

    /**
     * <p>isUsableOffline.</p>
     *
     * @param currentTime a {@link java.util.Calendar} object.
     * @return a boolean.
     */
    protected final boolean isUsableOffline(Calendar currentTime) {
        // Every pass must be usable offline, and an empty list counts as usable.
        for (Pass pass : passes) {
            if (!pass.isUsableOffline(currentTime)) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p>hasRequiredEnablers.</p>
     *
     * @return a boolean.
     */
    protected final boolean hasRequiredEnablers() {
        for (Pass selected : passes) {
            ArrayList<String> enablers = selected.getProductEnablers();
            // A pass with no enablers is satisfied. Otherwise, any pass in this same set whose
            // product uuid matches one of its enablers satisfies it, including the pass itself.
            boolean enablerFound = enablers.size() == 0;
            for (String enabler : enablers) {
                for (Pass enable : passes) {
                    if (enable.getProductUuid().equals(enabler)) {
                        enablerFound = true;
                    }
                }
            }
            if (!enablerFound) return false;
        }
        return true;
    }

    /**
     * Returns false if any pass with photo requirements finds no user photo
     * or a user photo whose status is not among its allowed statuses.
     *
     * @return boolean
     */
    protected final boolean hasPhotoRequirements() {
        for (Pass pass : passes) {
            // Passes with an empty allowed-status list need no user photo.
            if (pass.getAllowedPhotoStatuses().size() > 0) {
                if (TallatoSDK.SDKUtility.getUserPhoto() == null) {
                    return false;
                }
                if (!pass.getAllowedPhotoStatuses().contains(TallatoSDK.SDKUtility.getUserPhoto().getStatus()))
                    return false;
            }
        }
        return true;
    }

    /**
     * <p>passedActivationRestrictions.</p>
     *
     * @param currentTime a {@link java.util.Calendar} object.
     * @return a boolean.
     */
    protected final boolean passedActivationRestrictions(Calendar currentTime) {
        // Returns false as soon as any pass reports a restriction; an empty list passes.
        for (Pass pass : passes) {
            if (pass.isPassActivationRestricted()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        return "Passes{" +
                "passes=" + passes +
                ", locked_passes=" + locked_passes +
                '}';
    }
}
