/*
 * Room type converters that store enums by name and dates as epoch milliseconds; null passes
 * through unchanged in all four.
 */
package app.data;

import androidx.room.TypeConverter;

import de.talnolor.shortcuts.ShortcutType;

import java.util.Date;

public class ConverterUtils {

    @TypeConverter
    public static ShortcutType stringToEnum(String value) {
        // A stored name that matches no ShortcutType constant makes valueOf throw
        // IllegalArgumentException.
        return value == null ? null : ShortcutType.valueOf(value);
    }

    @TypeConverter
    public static String enumToString(Enum value) {
        return value == null ? null : value.name();
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
