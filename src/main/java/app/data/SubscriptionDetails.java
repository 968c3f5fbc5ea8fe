/*
 * Declares the contract only: every method here is abstract, so how days, times, lead time and
 * monitor flags are stored and checked lives entirely in the implementing class.
 */
package app.data;

import android.content.Context;

import app.connection.request.JourneyRequest;

import de.talnolor.data.Location;

import java.util.List;

/**
 * A push subscription of a connection or an interval request: its request, selected days and
 * weekdays, received messages, lead time, deviation interval and monitor flags.
 * app.push2.JourneySubscription implements it.
 */
public interface SubscriptionDetails {
    String getConnectionName();

    int countActiveDays();

    boolean isLaterThanNow();

    /**
     * The weekday selection goes in and out as a boolean array through this getter and
     * setWeekdayFlags.
     */
    boolean[] getWeekdayFlags();

    int[] getDayCounts();

    String getSelectable();

    /**
     * These day accessors take an index; what range is valid is up to the implementation.
     */
    boolean isDayEnabled(int index);

    int getDayCount();

    DateTime getDate(int index);

    String getLabel(Context context, int index);

    DateTime getCurrentTime();

    int getSelectedIndex();

    DateTime getAlternativeTime();

    String getNote();

    Trip getJourney();

    /**
     * The journey is read and written as a Trip.
     */
    void setJourney(Trip journey);

    void setRemark(String remark);

    List<String> getAlternatives();

    void setAlternatives(List<String> trainNumbers);

    Location getLocation();

    String getName();

    String getSubscriptionId();

    String getIdentifier();

    int getLeadTime();

    void setLeadTime(int leadTime);

    int getMinDeviationInterval();

    void setMinDeviationInterval(int delay);

    boolean isPrimary();

    boolean isActive();

    void setPrimary(boolean primary);

    boolean hasSelectedDays();

    String getTargetName();

    void setId(String id);

    void setName(String name);

    /**
     * Settings are exchanged as a Connection, whereas getConnection and setConnection use a
     * JourneyRequest; the two are different types.
     */
    void setSettings(Connection connection);

    Connection getSettings();

    void setMinTime(DateTime dateTime);

    DateTime getMinTime();

    void setTitle(String title);

    String getTitle();

    JourneyRequest getConnection();

    void setSilent(boolean nosound);

    boolean isSoundDisabled();

    String readIdFromJson();

    void setWeekdayFlags(boolean[] weekdayFlags);

    /**
     * Monitor flags are passed as a String to add, test and remove.
     */
    void addMonitorFlags(String flags);

    boolean hasMonitorFlags(String flags);

    void removeMonitorFlags(String flags);

    String getRoute();

    /**
     * adjustBefore and adjustAfter each take a time and two int durations; the unit and the
     * adjustment rule belong to the implementation.
     */
    void adjustBefore(DateTime leaveTime, int travelTime, int minTravelTime);

    void adjustAfter(DateTime departureTime, int travelTime, int minTravelTime);

    DateTime findNearestSelectedTime(DateTime time);

    Location getOrigin();

    String getAlias();

    DateTime getStartTime();

    DateTime getEndTime();

    void setConnection(JourneyRequest connection);

    int getServiceType();

    void setDay(DateTime day);

    DateTime getDay();

    DateTime getLatestTime();
}
