/*
 * Ways to share something: by SMS, by mail or as a calendar entry.
 */
package app.data;

public enum ShareType {

    SMS,
    MAIL,
    CALENDAR

}
