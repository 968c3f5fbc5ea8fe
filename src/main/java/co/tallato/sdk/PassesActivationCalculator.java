/*
 * Static rules for judging a group of passes: each pass's current status (USING, EXPIRED,
 * USES_GONE, USABLE), whether activation is restricted or blocked by missing enablers, whether the
 * passes work offline, and when they stop being valid. Most checks take a Calendar for the current
 * time, but the restriction check and the invalidation helpers read Calendar.getInstance()
 * themselves. getCurrentPassStatus is the base for isActivationDialogRequired and isUsableOffline.
 * Expiration for a group is found in two steps: pick the first sorted event of the first pass that
 * every pass shares, then take the soonest invalidation date of that event across the passes.
 */
package co.tallato.sdk;

import android.text.TextUtils;

import co.tallato.sdk.model.config.NativeV3Configuration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * <p>PassesActivationCalculator class.</p>
 */
public class PassesActivationCalculator {
    /**
     * Constant <code>USING="USING"</code>
     */
    public static final String USING = "USING";
    /**
     * Constant <code>USABLE="USABLE"</code>
     */
    public static final String USABLE = "USABLE";
    /**
     * Constant <code>EXPIRED="EXPIRED"</code>
     */
    public static final String EXPIRED = "EXPIRED";
    /**
     * Constant <code>USES_GONE="USES_GONE"</code>
     */
    public static final String USES_GONE = "USES_GONE";

    /**
     * Returns true as soon as one restriction of one pass is in force, and skips passes whose
     * restriction list is null. The restriction calculator is always asked with the current clock
     * time, never with a caller-supplied time.
     */
    static boolean isActivationRestricted(List<Pass> passes) {
        for (Pass p : passes) {
            if (p.getActivationRestrictions() != null) {
                for (ActivationRestrictionV2 activationRestriction : p.getActivationRestrictions()) {
                    //restricted unless the restriction is for the first activation only and the pass has already been used
                    if (!(p.getFirstUse() != null && activationRestriction.getFirstActivationOnly()) && PassActivationRestrictionCalculator.isActivationRestricted(Calendar.getInstance(), activationRestriction))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true if every passes in the list has enabler
     *
     * @param passes List of passes to iterate through
     * @return true if every passes have enablers, false otherwise
     */
    public static boolean haveRequiredEnablers(List<Pass> passes) {
        // Checks every pass against the whole list without stopping early, so every pass is
        // evaluated; an empty list gives true.
        boolean tmpBoolean = true;
        for (Pass p : passes) {

            if (!hasRequiredEnablers(p, passes)) {
                tmpBoolean = false;
            }
        }
        return tmpBoolean;
    }

    /**
     * Only device-locked passes are checked, and a cloud pass gives true. The end times of every
     * V3 window of every event are gathered, and the pass counts as up to date while currentTime
     * is before the earliest of them, or when it has no V3 windows. Example: windows ending at
     * 14:00 and 16:00 with the time at 15:00 give false.
     */
    public static boolean hasUpdatedV3(Calendar currentTime, Pass focusedPass) {
        if (!isCloudPass(focusedPass)) {
            List<Calendar> v3Times = new ArrayList<>();
            for (PassEvent passEvent : focusedPass.getPassEvents()) {
                if (passEvent.getEvent().getV3() != null) {
                    for (V3 v3 : passEvent.getEvent().getV3()) {
                        v3Times.add(v3.getTimeEndCalendarObj());
                    }
                }
            }

            if (v3Times.isEmpty()) {
                return true;
            } else {
                return currentTime.before(Collections.min(v3Times));
            }
        }
        return true;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as not locked, so either one makes
     * the pass a cloud pass.
     */
    private static boolean isCloudPass(Pass focusedPass) {
        return TextUtils.isEmpty(focusedPass.getLockedToDevice());
    }

    /**
     * Iterates through a list of passes has the enablers
     *
     * @param focusedPass   the pass that will be checked
     * @param enablersPasses potential enablers
     * @return boolean
     */
    public static boolean hasRequiredEnablers(Pass focusedPass, List<Pass> enablersPasses) {
        // Order matters here. A pass that lists its own product as an enabler, or lists no
        // enablers, is accepted before the candidate list is consulted, so it passes even when
        // enablersPasses is empty.
        if (focusedPass.getProductEnablers().contains(focusedPass.getProductUuid()))
            return true;
        if (focusedPass.getProductEnablers().isEmpty()) return true;
        if (enablersPasses.isEmpty()) return false;
        //get a Pass instance that has enablers
        boolean enablerFound = false;
        // An enabler counts only if a candidate pass with that product UUID is itself enabled,
        // which is checked recursively. Example: A needs B and B needs nothing, so B returns true
        // at the empty-enablers check and A is accepted; if B needed C and no C pass is present, A
        // is rejected.
        for (String enabler : focusedPass.getProductEnablers()) {
            for (Pass enable : enablersPasses) {
                if (enable.getProductUuid().equals(enabler) && hasRequiredEnablers(enable, enablersPasses)) {
                    enablerFound = true;
                }
            }
        }
        return enablerFound;
    }

    /**
     * Reads passes.get(0), so the list must not be empty. The first pass's events are sorted by
     * PassEvent's natural order, and the first one whose event UUID appears in every pass is
     * returned. The result is null when the first pass is null, has no event list, or shares no
     * event with the others.
     */
    static PassEvent getHighestCommonPassEvent(List<Pass> passes) {
        if (passes.get(0) != null && passes.get(0).getPassEvents() != null) {
            List<PassEvent> sortedPassEvents = passes.get(0).getPassEvents();
            Collections.sort(sortedPassEvents);
            for (PassEvent passEvent : sortedPassEvents) {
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
        }
        return null;
    }

    /**
     * A dialog is needed when any pass is USABLE and is not an unlimited pass that is already
     * activated. Passes in USING, EXPIRED or USES_GONE never trigger it.
     */
    static boolean isActivationDialogRequired(Calendar currentTime, List<Pass> passes) {
        for (Pass pass : passes) {
            String passStatus = getCurrentPassStatus(currentTime, pass);
            if (!pass.isUnlimitedPassActivated() && passStatus.equalsIgnoreCase(USABLE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks run in a fixed order, so an open use window wins over everything else. A pass
     * whose event duration ends after currentTime reports USING even if the pass itself has
     * expired or its uses have run out.
     */
    static String getCurrentPassStatus(Calendar currentTime, Pass pass) {
        if (isPassEventDurationExpirationTimeAfterCurrentTime(currentTime, pass)) {
            return USING;
        } else if (isPassExpirationBeforeCurrentTime(currentTime, pass)) {
            return EXPIRED;
        } else if (isPassUsesGone(pass)) {
            return USES_GONE;
        } else {
            return USABLE;
        }
    }

    private static boolean isPassEventDurationExpirationTimeAfterCurrentTime(Calendar currentTime, Pass pass) {
        for (PassEvent passEvent : pass.getPassEvents()) {
            Calendar passEventDurationExpiration = passEvent.getDurationExpirationCalendarObj();
            if (passEventDurationExpiration != null && passEventDurationExpiration.getTime().after(currentTime.getTime())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPassExpirationBeforeCurrentTime(Calendar currentTime, Pass pass) {
        Calendar passExpiration = pass.getExpiration();
        return passExpiration != null && passExpiration.getTime().before(currentTime.getTime());
    }

    /**
     * Zero allowed uses means unlimited, and such a pass never counts as gone. Example: 3 allowed
     * and 3 used gives 3 - 3 = 0, which is below 1, so the uses are gone; 3 allowed and 2 used
     * leaves 1.
     */
    private static boolean isPassUsesGone(Pass pass) {
        return (pass.getAllowedUses() > 0) && (pass.getAllowedUses() - pass.getUsesCount() < 1);
    }

    /**
     * Every pass must be USING or USABLE and also locked to a device; one failing pass gives
     * false, and an empty list gives true.
     */
    static boolean isUsableOffline(Calendar currentTime, List<Pass> passes) {
        for (Pass pass : passes) {
            String passStatus = getCurrentPassStatus(currentTime, pass);
            if (!passStatus.equalsIgnoreCase(USING) && !passStatus.equalsIgnoreCase(USABLE)) {
                return false;
            } else {
                if (TextUtils.isEmpty(pass.getLockedToDevice()))
                    return false;
            }
        }
        return true;
    }

    /**
     * Only duration expirations later than currentTime are considered. The earliest of them is
     * returned, or null if no event has an open window.
     */
    static Calendar getEarliestPassUseEnd(Calendar currentTime, Pass pass) {
        Calendar earliest = null;
        for (PassEvent event : pass.getPassEvents()) {
            Calendar passUseEnd = event.getDurationExpirationCalendarObj();
            if (passUseEnd != null && passUseEnd.getTime().after(currentTime.getTime())) {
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
     * Builds a new list holding the same PassEvent objects, so reordering it leaves the list
     * returned by getPassEvents untouched.
     */
    private static List<PassEvent> getPrettyPassEvents(Pass tempPass) {
        List<PassEvent> passEvents = new ArrayList<>();
        for (PassEvent passEvent : tempPass.getPassEvents()) {
            passEvents.add(passEvent);
        }
        return passEvents;
    }

    /**
     * Returns the earliest deletion date across the passes and skips passes that have none. It
     * returns null for an empty list or when no pass has a date.
     */
    static Calendar getSoonestExpirationTimeFromPasses(List<Pass> passes) {
        if (!passes.isEmpty()) {
            Calendar earliest = null;
            for (Pass pass : passes) {
                Calendar deletionDate = getDeletionDateForPass(pass);
                if (deletionDate != null) {
                    if (earliest == null) {
                        earliest = deletionDate;
                    } else if (deletionDate.getTime().before(earliest.getTime())) {
                        earliest = deletionDate;
                    }
                }
            }
            return earliest;
        }
        return null;
    }

    /**
     * The event duration end replaces the pass expiration in two cases: the pass has no
     * expiration, or the duration ends first and the pass has limited uses. Example: a duration
     * end of 10:00 and an expiration of 18:00 give 10:00 with 5 allowed uses, but 18:00 with 0
     * (unlimited) uses.
     */
    static Calendar getDeletionDateForPass(Pass p) {
        if (p == null) return null;
        Calendar passExpiration = p.getExpiration();
        Calendar lastDurationExpiration = getLastDurationExpiration(p);

        if (lastDurationExpiration != null && (passExpiration == null || (lastDurationExpiration.getTime().before(passExpiration.getTime()) && !isPassUseInfinite(p)))) {
            return lastDurationExpiration;
        }
        return passExpiration;
    }

    /**
     * An allowed-uses count of zero is the unlimited case, the same rule isPassUsesGone relies on.
     */
    private static boolean isPassUseInfinite(Pass p) {
        return p.getAllowedUses() == 0;
    }

    /**
     * Only a pass whose static status is USING yields a value, and other statuses give null. For a
     * USING pass the loop keeps the earliest non-null duration expiration among its events, so
     * ends at 10:00 and 12:00 give 10:00.
     */
    private static Calendar getLastDurationExpiration(Pass pass) {
        Calendar toReturn = null;
        Collections.sort(pass.getPassEvents());
        if (pass.getStaticStatus().equalsIgnoreCase(USING)) {

            for (PassEvent passEvent : pass.getPassEvents()) {
                if (passEvent.getDurationExpirationCalendarObj() != null) {
                    if (toReturn == null) {
                        toReturn = passEvent.getDurationExpirationCalendarObj();
                    } else if (toReturn.getTime().after(passEvent.getDurationExpirationCalendarObj().getTime())) {
                        toReturn = passEvent.getDurationExpirationCalendarObj();
                    }
                }
            }
        }
        return toReturn;
    }

    /**
     * Picks the common event through getHighestCommonPassEvent, so it shares that method's
     * non-empty-list requirement. It returns null when the passes share no event.
     */
    public static Calendar getV3ExpirationTimeForPasses(List<Pass> passes) {
        PassEvent commonPassEvent = getHighestCommonPassEvent(passes);
        if (commonPassEvent != null) {
            return getSoonestV3InvalidationDateForPasses(passes, commonPassEvent.getEvent());
        }
        return null;
    }

    /**
     * Same two steps as getV3ExpirationTimeForPasses, but with the general invalidation rules,
     * which let unlimited-use passes end at their own expiration.
     */
    public static Calendar getExpirationTimeForPasses(List<Pass> passes) {
        PassEvent commonPassEvent = getHighestCommonPassEvent(passes);
        if (commonPassEvent != null) {
            return getSoonestInvalidationDateForPasses(passes, commonPassEvent.getEvent());
        }
        return null;
    }

    /**
     * Gets earliest (soonest) invalidation {@link Calendar} of the passes for the common event.
     *
     * @param passes      the passes to check
     * @param commonEvent the event shared by the passes
     * @return the soonest invalidation date
     */
    private static Calendar getSoonestInvalidationDateForPasses(List<Pass> passes, Event commonEvent) {
        Calendar earliest = null;
        for (Pass p : passes) {//Gets soonest expiration time!
            Calendar invalidationDate = getInvalidationDateForPass(p, commonEvent);
            // The running value is replaced whenever it is unset, the current pass gives null, or
            // the current pass's date is earlier. A null from one pass therefore clears it, and
            // the next pass's date takes its place. Example: 09:00, null, 11:00 gives 11:00.
            if (invalidationDate == null || earliest == null || earliest.getTime().after(invalidationDate.getTime())) {
                earliest = invalidationDate;
            }
        }
        return earliest;
    }

    /**
     * Gets earliest (soonest) V3 invalidation {@link Calendar} of the passes for the common event.
     *
     * @param passes      the passes to check
     * @param commonEvent the event shared by the passes
     * @return the soonest invalidation date
     */
    private static Calendar getSoonestV3InvalidationDateForPasses(List<Pass> passes, Event commonEvent) {
        Calendar earliest = null;
        for (Pass p : passes) {//Gets soonest expiration time!
            Calendar invalidationDate = getV3InvalidationDateForPass(p, commonEvent);
            // Uses the same replacement rule as getSoonestInvalidationDateForPasses, applied to
            // the V3 dates.
            if (invalidationDate == null || earliest == null || earliest.getTime().after(invalidationDate.getTime())) {
                earliest = invalidationDate;
            }
        }
        return earliest;
    }

    private static Calendar getV3InvalidationDateForPass(Pass pass, Event commonEvent) {
        Calendar toReturn = null;

        PassEvent passEvent = getCommonPassEvent(pass, commonEvent);
        if (passEvent != null) {
            // A stored duration end is used only while it is still in the future and the pass has
            // a first use. Otherwise the event's duration rule supplies the window end, counted
            // from now. The result stays null when the pass lacks the common event.
            if (passEvent.getDurationExpirationCalendarObj() == null || !Calendar.getInstance().getTime().before(passEvent.getDurationExpirationCalendarObj().getTime()) || pass.getFirstUse() == null) {
                TimeBasedRule inboundRule = passEvent.getDurationRule();
                toReturn = inboundRule.getWindowEnd(Calendar.getInstance());
            } else {
                toReturn = passEvent.getDurationExpirationCalendarObj();
            }
        }

        return toReturn;
    }

    private static Calendar getInvalidationDateForPass(Pass pass, Event commonEvent) {
        Calendar toReturn = null;
        // Unlimited-use passes end by the pass itself. A used pass with an expiration returns that
        // expiration; otherwise the expiration rule's window end, counted from now, is used.
        if (isPassUseInfinite(pass)) {
            if (pass.getExpiration() != null && pass.getFirstUse() != null) {
                toReturn = pass.getExpiration();
            } else if (pass.getExpirationRule() != null) {
                toReturn = pass.getExpirationRule().getWindowEnd(Calendar.getInstance());
            }
        }

        // Limited-use passes, and unlimited ones that produced no date, fall back to the common
        // event's window, chosen the same way as in getV3InvalidationDateForPass.
        if (toReturn == null) {
            PassEvent passEvent = getCommonPassEvent(pass, commonEvent);
            if (passEvent != null) {
                if (passEvent.getDurationExpirationCalendarObj() == null || !Calendar.getInstance().getTime().before(passEvent.getDurationExpirationCalendarObj().getTime()) || pass.getFirstUse() == null) {
                    TimeBasedRule inboundRule = passEvent.getDurationRule();
                    toReturn = inboundRule.getWindowEnd(Calendar.getInstance());
                } else {
                    toReturn = passEvent.getDurationExpirationCalendarObj();
                }
            }
        }

        return toReturn;
    }

    /**
     * The result is always either p.getExpiration() or null. It is null only when the pass status
     * is USING and the pass has no expiration rule. This reads getStatus, not the getStaticStatus
     * used by getLastDurationExpiration.
     */
    public static Calendar getExpiration(Pass p) {
        Calendar toReturn = null;
        Calendar rollingPassExpiration = p.getExpiration();
        if (isPassActive(p)) {
            if (isPassHasExpirationRule(p)) {
                return p.getExpiration();
            }
        } else {
            toReturn = rollingPassExpiration;
        }

        return toReturn;
    }

    private static boolean isPassHasExpirationRule(Pass p) {
        return p.getExpirationRule() != null;
    }

    private static boolean isPassActive(Pass p) {
        return p.getStatus().equalsIgnoreCase(USING);
    }

    /**
     * Matches by event UUID and returns the first match, or null when the pass has no event for
     * commonEvent.
     */
    private static PassEvent getCommonPassEvent(Pass pass, Event commonEvent) {
        for (PassEvent passEvent : pass.getPassEvents()) {
            if (passEvent.getEvent().getUuid().equals(commonEvent.getUuid())) {
                return passEvent;
            }
        }
        return null;
    }

    /**
     * Starts from the current time. When a configuration and at least one pass are given, each
     * pass's first use overwrites the time in list order, so the last used pass wins; the
     * configured indicator duration is then added in seconds. Example: a last first use of
     * 12:00:00 and a duration of 300 give 12:05:00. With no first use the result is now plus 300
     * seconds. A null configuration or an empty list returns now unchanged.
     */
    public static Calendar getIndicatorActivationTime(List<Pass> passes, NativeV3Configuration nativeV3Configuration) {
        Calendar earliestActivation = Calendar.getInstance();
        if(nativeV3Configuration != null && passes != null && passes.size() > 0){
            for(Pass pass: passes){
                if(pass != null && pass.getFirstUse() != null)
                    earliestActivation.setTime(pass.getFirstUse().getTime());
            }

            if(earliestActivation != null){
                earliestActivation.add(Calendar.SECOND, nativeV3Configuration.getIndicatorDuration());
            }
        }

        return earliestActivation;
    }
}
