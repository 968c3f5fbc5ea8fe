package co.tallato.sdk;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Decides whether an activation restriction blocks activating a pass at a given time. A restriction
 * is a window from its start cutoff to its stop cutoff, read in the cutoff timezone; a cutoff part
 * below 0 is not given and follows the time being checked, so "hour 22 to hour 6" blocks every
 * night. A window whose stop falls before its start runs over the boundary of the largest part
 * given (midnight in that example). An exception of the restriction (same cutoff parts) lifts it
 * for the time it covers.
 */
public class PassActivationRestrictionCalculator {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private PassActivationRestrictionCalculator() {
    }

    public static boolean isActivationRestricted(Calendar currentDate, ActivationRestrictionV2 restriction) {
        if (!isInWindow(currentDate, restriction)) {
            return false;
        }
        if (restriction.getActivationRestrictionExceptions() != null) {
            for (ActivationRestrictionV2 exception : restriction.getActivationRestrictionExceptions()) {
                if (isInWindow(currentDate, exception)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isInWindow(Calendar currentDate, ActivationRestrictionV2 r) {
        TimeZone timeZone = r.getCutoffTimezoneObj() != null ? r.getCutoffTimezoneObj()
                : r.getCutoffTimezone() != null ? TimeZone.getTimeZone(r.getCutoffTimezone()) : currentDate.getTimeZone();
        Calendar now = Calendar.getInstance(timeZone);
        now.setTimeInMillis(currentDate.getTimeInMillis());
        // Months in the restriction count from 1, as people write them.
        int[] start = {r.getStartCutoffYear(), r.getStartCutoffMonth() - (r.getStartCutoffMonth() > 0 ? 1 : 0),
                r.getStartCutoffDay(), r.getStartCutoffHour(), r.getStartCutoffMinute(), r.getStartCutoffSecond()};
        int[] stop = {r.getStopCutoffYear(), r.getStopCutoffMonth() - (r.getStopCutoffMonth() > 0 ? 1 : 0),
                r.getStopCutoffDay(), r.getStopCutoffHour(), r.getStopCutoffMinute(), r.getStopCutoffSecond()};
        if (r.getStartCutoffDayOfWeek() >= 0 && r.getStopCutoffDayOfWeek() >= 0) {
            int today = now.get(Calendar.DAY_OF_WEEK);
            boolean inDays = r.getStartCutoffDayOfWeek() <= r.getStopCutoffDayOfWeek()
                    ? today >= r.getStartCutoffDayOfWeek() && today <= r.getStopCutoffDayOfWeek()
                    : today >= r.getStartCutoffDayOfWeek() || today <= r.getStopCutoffDayOfWeek();
            if (!inDays) {
                return false;
            }
        }
        int afterStart = compare(now, start);
        int beforeStop = compare(now, stop);
        if (compareCutoffs(start, stop) <= 0) {
            return afterStart >= 0 && beforeStop < 0;
        }
        return afterStart >= 0 || beforeStop < 0;
    }

    /** Compares the time with a cutoff over the parts the cutoff gives, largest first. */
    private static int compare(Calendar now, int[] cutoff) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (cutoff[i] < 0) {
                continue;
            }
            int value = now.get(FIELDS[i]);
            if (value != cutoff[i]) {
                return value < cutoff[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int compareCutoffs(int[] start, int[] stop) {
        for (int i = 0; i < start.length; i++) {
            if (start[i] < 0 || stop[i] < 0 || start[i] == stop[i]) {
                continue;
            }
            return start[i] < stop[i] ? -1 : 1;
        }
        return 0;
    }
}
