package app.data;

import app.util2.Clock;
import app.util.AppUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

/**
 * A class representing a date-time. This type does not depend on a time zone.
 */
public class DateTime
        implements Serializable {

    /**
     * This long value represent the date-time in milliseconds since Jan. 1, 1970.
     */
    public long millis;

    /**
     * Broken-down fields by slot: 0 day of month, 1 zero-based month, 2 year, 3 hour, 4 minute, 5
     * second, 6 millisecond, 7 Calendar day of week; see fieldIndex.
     */
    public int[] fields = null;

    /**
     * True when fields match millis. setField clears it so the next read normalizes the edited
     * fields through millis.
     */
    public boolean fieldsValid = false;

    /**
     * True once fields has been filled; until then the array may be null.
     */
    public boolean fieldsComputed = false;

    /**
     * False after setField until computeMillis folds the fields back into millis.
     */
    public boolean millisValid = true;

    public static final long serialVersionUID = 7012311450809735574L;

    /**
     * Epoch hour for which cachedOffset was last computed.
     */
    public static long cachedHour;
    public static long cachedOffset;

    /**
     * Days before each month in a non-leap year, e.g. 59 before March is 31 + 28; leap days are
     * added separately.
     */
    public static final int[] daysBeforeMonth = {
            0,
            31,
            59,
            90,
            120,
            151,
            181,
            212,
            243,
            273,
            304,
            334
    };

    /**
     * Constructs a DateTime from a Date object.
     * Class Date assumes dates with a time zone offset, but here no zone offset is included.
     * Therefore the millis value of the resulting DateTime may be different.
     */
    public DateTime(Date date) {
        // getTimezoneOffset is in minutes and positive west of UTC, so this shifts to local
        // wall-clock time; at UTC+1 it is -60 and one hour is added.
        int offsetMillis = 60000 * date.getTimezoneOffset();
        millis = date.getTime() - offsetMillis;
    }

    /** The Date of this date-time in the device's time zone (the inverse of DateTime(Date)). */
    public Date getDate() {
        return new Date(getMillis() + 60000L * new Date(getMillis()).getTimezoneOffset());
    }

    /**
     * Constructs a DateTime from minutes since Jan. 1, 1970.
     * @param minutes like getMinutes()
     */
    public DateTime(int minutes) {
        // Long multiply: 60000 * minutes in int would overflow above 35791 minutes.
        millis = 60000L * minutes;
    }

    public DateTime(DateTime date) {
        // getMillis folds in any pending field edits of the source before copying.
        millis = date.getMillis();
    }

    /**
     * Constructs a DateTime with the current time.
     */
    public DateTime() {
        // Current local wall-clock time: the clock's instant plus the default zone's offset.
        millis = Clock.getInstance().now() + currentOffsetMillis() + (long) 0;
    }

    /**
     * Parses a DateTime from a ISO 8601 formatted String,
     * @param s the String to be parsed.
     * @return a DateTime object.
     */
    public static DateTime parseIso(String s) {
        int symbolPosition;
        int hour;
        int minute;
        int second = 0;
        int year;
        int month;
        int day;
        DateTime result = new DateTime();

        // Start from 1970-01-01T00:00:00, so a date-only string gets midnight.
        result.setMillis(0);
        symbolPosition = s.indexOf("T");
        if (symbolPosition != -1) {
            String date = s.substring(0, symbolPosition);
            String time = s.substring(symbolPosition + 1);

            // clip timezone information
            symbolPosition = time.indexOf("+");
            if (symbolPosition != -1) {
                time = time.substring(0, symbolPosition);
            }
            symbolPosition = time.indexOf("Z");
            if (symbolPosition != -1) {
                time = time.substring(0, symbolPosition);
            }
            // The date has already been split off, so a '-' here can only start an offset. Offsets
            // are dropped, not applied: 10:00+02:00 parses as 10:00.
            symbolPosition = time.indexOf("-");
            if (symbolPosition != -1) {
                time = time.substring(0, symbolPosition);
            }

            // Hour and minute are required; seconds are optional and default to 0.
            String[] tokens = AppUtils.splitByAnyChar(time, ":");
            hour = Integer.parseInt(tokens[0]);
            if (hour < 0 || hour > 23) {
                throw new RuntimeException("ISO 8601 hour malformed");
            }
            minute = Integer.parseInt(tokens[1]);
            if (minute < 0 || minute > 59) {
                throw new RuntimeException("ISO 8601 minute malformed");
            }
            if (tokens.length > 2) {
                second = Integer.parseInt(tokens[2]);
                if (second < 0 || second > 59) {
                    throw new RuntimeException("ISO 8601 second malformed");
                }
            }

            result.setField(Calendar.HOUR_OF_DAY, hour);
            result.setField(Calendar.MINUTE, minute);
            result.setField(Calendar.SECOND, second);
            result.setField(Calendar.MILLISECOND, 0);

            s = date;
        }

        String[] tokens = AppUtils.splitByAnyChar(s, "-");
        year = Integer.parseInt(tokens[0]);
        month = Integer.parseInt(tokens[1]);
        day = Integer.parseInt(tokens[2]);
        // A year not written with four digits is read as 2000 plus its value, e.g. 24 becomes
        // 2024.
        if (tokens[0].length() != 4) {
            year += 2000;
        }
        if (year < 1000) {
            throw new RuntimeException("ISO 8601 year malformed");
        }
        if (month < 1 || month > 12) {
            throw new RuntimeException("ISO 8601 month malformed");
        }
        // Day is checked only against 31; Feb 30 rolls into March when millis are computed.
        if (day < 1 || day > 31) {
            throw new RuntimeException("ISO 8601 day malformed");
        }

        // Fields are stored as given and combined only when millis are recomputed, so the order of
        // these calls does not matter.
        result.setField(Calendar.YEAR, year);
        result.setField(Calendar.MONTH, month - 1);
        result.setField(Calendar.DAY_OF_MONTH, day);

        return result;
    }

    /**
     * Returns the default time zone's offset for the current time, recomputed once per hour.
     */
    public static long currentOffsetMillis() {
        Objects.requireNonNull(Clock.getInstance());
        // The cache key is the epoch hour, so the zone lookup runs at most once per hour.
        long currentTimeHour = System.currentTimeMillis() / (1000 * 60 * 60);

        if (cachedHour != currentTimeHour) {
            cachedHour = currentTimeHour;

            Objects.requireNonNull(Clock.getInstance());
            Calendar c = Calendar.getInstance();

            // Offset for the current local date and time in the default zone, so daylight saving
            // is included.
            cachedOffset = TimeZone.getDefault().getOffset(
                    GregorianCalendar.AD,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.DAY_OF_WEEK),
                    c.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 + c.get(Calendar.MINUTE) * 60 * 1000
            );
        }
        return cachedOffset;
    }

    /**
     * Returns the number of days since 1980.
     * @return Number of days since 1980 or 0 if the date is before 1980.
     */
    public int getDosDays() {
        int year;
        int month;
        int day;
        int days;

        day = getField(Calendar.DAY_OF_MONTH);
        month = getField(Calendar.MONTH) + 1;
        year = getField(Calendar.YEAR);

        // Every year divisible by 4 counts as leap, which holds from 1980 through 2099.
        if (year < 1980) {
            return 0;
        }

        year -= 1980;
        // (year + 3) / 4 counts leap years before this one, 1980 included. Example 1980-03-01: 0 +
        // 0 + 59 + 1 leap day + 1 = 61; Jan 1, 1980 is 1.
        days = year * 365 + (year + 3) / 4 + daysBeforeMonth[month - 1];
        if (month > 2 && year % 4 == 0) {
            days++;
        }
        days += day;

        return days;
    }

    /**
     * YYYY-MM-DD with month and day padded to two digits; the year is not padded.
     */
    public String formatDate() {
        StringBuffer result = new StringBuffer();
        int month, day;

        result.append(getField(Calendar.YEAR));
        result.append("-");
        month = getField(Calendar.MONTH) + 1;
        if (month < 10) {
            result.append("0");
        }
        result.append(month);
        result.append("-");
        day = getField(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            result.append("0");
        }
        result.append(day);

        return result.toString();
    }

    /**
     * Formats a DateTime as ISO 8601 String
     * @return a String representation of this date-time
     */
    public String formatDateTime() {
        // Minute precision without seconds, e.g. 2024-03-05T07:09.
        return "" + formatDate() + "T" + formatTime(false);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DateTime)) {
            return false;
        }
        // Compared by getMillis, so pending field edits count; hashCode uses the same value.
        return ((DateTime) other).getMillis() == getMillis();
    }

    /**
     * Converts the date-time into a java.util.Date object.
     * @return a java.util.Date object corresponding to the date-time
     */
    public Date toDate() {
        // Removes the zone offset valid at this wall-clock time, the inverse of the Date
        // constructor.
        return new Date(getLocalMillis());
    }

    /**
     * Returns the date-time in milliseconds without zone offset.
     * @return date-time in milliseconds
     */
    public long getMillis() {
        if (!millisValid) {
            computeMillis();
        }
        return millis;
    }

    /**
     * Returns the date-time in milliseconds with the default time zone's offset removed.
     * @return date-time in milliseconds
     */
    public long getLocalMillis() {
        return getMillis() - getZoneOffset();
    }

    @Override
    public int hashCode() {
        long value = getMillis();
        // Folds the high and low 32 bits, as Long.hashCode does.
        return ((int) (value >> 32) ^ (int) value);
    }

    /**
     * Returns the date-time in minutes.
     * @return date-time in minutes
     */
    public int getMinutes() {
        return (int) (getMillis() / 60000);
    }

    /**
     * Returns the HHMM value from the date-time.
     * @return HHMM value
     */
    public int getHhmm() {
        // E.g. 07:05 gives 705.
        return getField(Calendar.HOUR_OF_DAY) * 100 + getField(Calendar.MINUTE);
    }

    /**
     * Returns the default time zone's offset for this date-time.
     */
    public int getZoneOffset() {
        // The offset is looked up for this date-time's wall-clock fields, not for the current
        // moment.
        TimeZone timeZone = TimeZone.getDefault();
        int year, month, day, dow, hour, minute;

        year = getField(Calendar.YEAR);
        month = getField(Calendar.MONTH);
        day = getField(Calendar.DAY_OF_MONTH);
        dow = getField(Calendar.DAY_OF_WEEK);
        hour = getField(Calendar.HOUR_OF_DAY);
        minute = getField(Calendar.MINUTE);

        return timeZone.getOffset(
                GregorianCalendar.AD,
                year,
                month,
                day,
                dow,
                60 * 60 * 1000 * hour + 60 * 1000 * minute
        );
    }

    /**
     * Rebuilds millis from the fields. Out-of-range values carry over: day 32 of January gives
     * February 1, hour 25 gives 01:00 the next day.
     */
    public final void computeMillis() {
        int year, month, day, hour, minute, second, millisecond, days;

        day = fields[0];
        // Normalizes a zero-based month outside 0..11: 13 gives February of the next year, -1
        // December of the previous year.
        if (fields[1] >= 0) {
            month = 1 + (fields[1] % 12);
            year = fields[2] + fields[1] / 12;
        } else {
            month = 12 - ((-1 - fields[1]) % 12);
            year = fields[2] - ((11 - fields[1]) / 12);
        }

        // Years before 1970 are clamped to 1970.
        if (year < 1970) {
            year = 1970;
        }
        // Counting from 1968, a leap year, makes (year + 3) / 4 the number of leap years before
        // this one and year % 4 == 0 mark a leap year.
        year -= 1968;

        // Example 1970-01-01: year 2, so 730 + 1 + 0 + 1 - 731 - 1 = 0.
        days = year * 365;
        days += (year + 3) / 4;
        days += daysBeforeMonth[month - 1];
        if (month > 2 && year % 4 == 0) {
            days++;
        }
        days += day;
        days -= 731;   // days of 1968 and 1969
        days--;    // Jan. 1, 1970 is day 0

        hour = fields[3];
        minute = fields[4];
        second = fields[5];
        millisecond = fields[6];

        // 1440 * days stays in int range until after year 6000; the multiply by 60000 is done in
        // long.
        millis = 1440 * days + 60 * hour + minute;
        millis *= 60000;
        millis += 1000L * second;
        millis += millisecond;

        // fieldsValid stays false; getField normalizes the fields on its next read.
        millisValid = true;
    }

    @Override
    public String toString() {
        return formatDateTime();
    }

    /**
     * Allows setting a single field of the DateTime.
     *
     * @param field Calendar.year, Calendar.month, Calendar.day_of_month,
     *              Calendar.hour_of_day, Calendar.minute
     * @param value the value to be assigned to a field
     * @return the DateTime object with the given field set to the given value
     */
    public DateTime setField(int field, int value) {
        int index;

        index = fieldIndex(field);
        // Fill the array from millis before the first edit, so the other fields keep their values.
        if (!fieldsComputed) {
            computeFields();
        }
        fields[index] = value;
        // Fields now hold raw input; millis and normalized fields are rebuilt lazily.
        fieldsValid = false;
        fieldsComputed = true;
        millisValid = false;

        return this;
    }

    /** A Calendar field of this time: getField. */
    public int get(int field) {
        return getField(field);
    }

    /** Sets a Calendar field of this time: setField. */
    public DateTime set(int field, int value) {
        return setField(field, value);
    }

    /** The time on the DOS day at hhmm (past 2400 on the next days): fromHhmm. */
    public static DateTime combine(int dosDays, int hhmm) {
        return fromHhmm(dosDays, hhmm);
    }

    public int getField(int field) {
        int fieldIndex = fieldIndex(field);

        // Edited fields are normalized by a round trip through millis, e.g. minute 75 reads back
        // as the next hour and minute 15.
        if (fieldsComputed && !fieldsValid) {
            computeMillis();
            computeFields();
        } else if (!fieldsComputed) {
            computeFields();
        }

        return fields[fieldIndex];
    }

    /**
     * Formats the date-time as String ISO format
     * @param seconds true if seconds shall be included in the output, false otherwise
     * @return a String of the format YYYY-MM-DDThh:mm:ss
     */
    public String formatDateTime(boolean seconds) {
        return "" + formatDate() + "T" + formatTime(seconds);
    }

    /**
     * Constructs a DateTime from days since Jan. 1, 1980 and a time as HHMM.
     * @param days days since Jan. 1, 1980
     * @param hhmm time as HHMM
     *
     * @return a DateTime object
     */
    public static DateTime fromHhmm(int days, int hhmm) {
        DateTime result;
        // hhmm may pass 2400: days 100 with 2530 gives day 101 at 01:30.
        result = DateTime.fromDosDays(days + hhmm / 2400);
        result.setField(Calendar.HOUR_OF_DAY, hhmm % 2400 / 100);
        result.setField(Calendar.MINUTE, hhmm % 100);

        return result;
    }

    /**
     * Formats a time for ISO 8601 format.
     */
    public String formatTime(boolean seconds) {
        StringBuffer result = new StringBuffer();

        int hourOfDay = getField(Calendar.HOUR_OF_DAY);
        if (hourOfDay < 10) {
            result.append("0");
        }
        result.append(hourOfDay);
        result.append(":");
        int minute = getField(Calendar.MINUTE);
        if (minute < 10) {
            result.append("0");
        }
        result.append(minute);
        if (seconds) {
            result.append(":");
            int second = getField(Calendar.SECOND);
            if (second < 10) {
                result.append("0");
            }
            result.append(second);
        }

        return result.toString();
    }

    /**
     * Inverse of getDosDays: 1 is Jan 1, 1980 and 60 is Feb 29, 1980; the time is midnight.
     */
    public static DateTime fromDosDays(int dosDays) {
        int year;
        int month;
        int day;
        boolean isLeapDay = false;
        DateTime result;
        int sum;
        int daysInYear = 366; // 1980, a leap year

        /*
        Compute year.
         */
        year = 0;
        sum = dosDays;
        // Subtract whole years; daysInYear is the length of the year being entered, every fourth
        // year from 1980 being leap.
        while (sum > daysInYear) {
            year++;
            sum -= daysInYear;
            if (year % 4 == 0) {
                daysInYear = 366;
            } else {
                daysInYear = 365;
            }
        }

        /*
        Take leap day into account if we are in a leap year and the
        date is not before Feb. 29.
        */
        if (year % 4 == 0 && sum >= 60) {
            // From day 60 of a leap year, shift back one so the non-leap table applies.
            isLeapDay = true;
            sum--;
        }

        /*
        Compute month as the greatest index in daysBeforeMonth which is
        less than the current date.
        */
        month = 11;
        while (month > 0 && daysBeforeMonth[month] >= sum) {
            month--;
        }

        // Restores Feb 29: for day 60 the month search stopped at February with 59, and 60 - 31
        // gives 29.
        if (isLeapDay && sum == 59) {
            sum++;
        }
        day = sum - daysBeforeMonth[month];
        year += 1980;
        // Starting at millis 0 leaves the time fields at zero.
        result = new DateTime(0);
        result.setField(Calendar.DAY_OF_MONTH, day);
        result.setField(Calendar.MONTH, month + 1 - 1);
        result.setField(Calendar.YEAR, year);

        return result;
    }

    /**
     * Maps Calendar constants to slots in fields; any other field maps to slot 6, the millisecond
     * slot.
     */
    public final int fieldIndex(int field) {
        if (field == Calendar.YEAR) {
            return 2;
        } else if (field == Calendar.MONTH) {
            return 1;
        } else if (field == Calendar.DAY_OF_MONTH) {
            return 0;
        } else if (field == Calendar.HOUR_OF_DAY) {
            return 3;
        } else if (field == Calendar.MINUTE) {
            return 4;
        } else if (field == Calendar.SECOND) {
            return 5;
        } else if (field == Calendar.MILLISECOND) {
            return 6;
        } else if (field == Calendar.DAY_OF_WEEK) {
            return 7;
        } else {
            return 6;
        }
    }

    /**
     * Splits millis into the fields. Negative millis are set to 0, so anything before 1970 reads
     * as Jan 1, 1970 00:00.
     */
    public final void computeFields() {
        int year;
        int month;
        int day;
        int minutes; // minutes since Jan. 1, 1970
        boolean isLeapDay = false;

        int daysInYear = 366; // 1968, a leap year

        int days;  // days since Jan. 1, 1968, starting at 1
        int dayOfWeek;

        if (fields == null) {
            fields = new int[8];
        }
        if (millis < 0) {
            millis = 0;
        }
        // At millis 0, days below is (1052640 + 0 + 1440) / 1440 = 732, and 1 + 732 % 7 = 5.
        minutes = (int) (millis / 60000);
        // 1052640 minutes are the 731 days of 1968 and 1969
        days = (1052640 + minutes + 1440) / 1440;
        dayOfWeek = 1 + (days % 7);  // Thursday, Jan. 1, 1970 = 5

        // Same algorithm as in fromDosDays, counting from 1968

        /*
        Compute year.
         */
        year = 0;
        while (days > daysInYear) {
            year++;
            days -= daysInYear;
            if (year % 4 == 0) {
                daysInYear = 366;
            } else {
                daysInYear = 365;
            }
        }

        /*
        Take leap day into account if we are in a leap year and the
        date is not before Feb. 29.
        */
        if (year % 4 == 0 && days >= 60) {
            isLeapDay = true;
            days--;
        }

        /*
        Compute month as the greatest index in daysBeforeMonth which is
        less than the current date.
        */
        month = 11;
        while (month > 0 && daysBeforeMonth[month] >= days) {
            month--;
        }

        if (isLeapDay && days == 59) {
            days++;
        }
        day = days - daysBeforeMonth[month];
        year += 1968;

        fields[2] = year;
        fields[1] = month;
        fields[0] = day;
        fields[3] = minutes % 1440 / 60;
        fields[4] = minutes % 60;
        fields[5] = (int) (millis % 60000) / 1000;
        fields[6] = (int) (millis % 1000);
        fields[7] = dayOfWeek;

        fieldsValid = true;
        fieldsComputed = true;
    }

    /**
     * Sets the date-time in milliseconds; the fields are recomputed on demand.
     */
    public DateTime setMillis(long newMillis) {
        this.millis = newMillis;
        fieldsValid = false;
        fieldsComputed = false;
        millisValid = true;

        return this;
    }
}
