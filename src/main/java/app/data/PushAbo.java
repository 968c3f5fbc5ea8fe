package app.data;

import android.content.Context;

import app.connection.request.JourneyRequest;

import de.talnolor.data.Location;

import java.util.List;

/**
 * A push subscription (abo) for a connection, a journey or a repeated request, as stored and synced
 * with the push server. PushAboImpl is its implementation.
 */
public interface PushAbo {
    int countNewDates();
    int[] countWeekdays();
    DateTime findNextDate(DateTime paramDateTime);
    void addCategories(String paramString);
    void removeCategories(String paramString);
    boolean containsCategories(String paramString);
    Connection getConnection();
    String getConnectionId();
    String getConnectionTripId();
    DateTime getDate(int paramInt);
    String getDestinationName();
    Location getDestinationStop();
    DateTime getEndDate();
    DateTime getExpiry();
    DateTime getFromTime();
    DateTime getToTime();
    DateTime getLastRun();
    DateTime getLatestDate();
    int getLimit();
    String getName();
    Location getOriginStop();
    String getStopName();
    String getSummary();
    int getTypeCode();
    String getBitfield();
    String getValidityDescription();
    boolean[] getWeekdays();
    boolean isAnyWeekdaySet();
    boolean hasFutureExpiry();
    boolean isExpanded();
    boolean isLocked();
    boolean isActive();
    JourneyRequest getIntervalRule();
    String getActivationCode();
    String getTitle();
    Trip getJourney();
    int getThreshold();
    List<String> getChannels();
    String getTripId();
    DateTime getBaseTime();
    int getLabelCount();
    String getLabel(Context context, int paramInt);
    boolean isNewDate(int paramInt);
    int getAboType();
    void setFromTime(DateTime paramDateTime, int maxPeriod, int minPeriod);
    void setToTime(DateTime paramDateTime, int maxPeriod, int minPeriod);
    void setExpanded(boolean paramBoolean);
    void setExpiry(DateTime paramDateTime);
    void setLimit(int paramInt);
    void setThreshold(int paramInt);
    void setSummary(String paramString);
    void setTitle(String paramString);
    void setConnection(Connection paramConnection);
    void setWeekdays(boolean[] paramArrayOfBoolean);
    void setName(String paramString);
    void setIntervalRule(JourneyRequest paramJourneyRequest);
    void setLastRun(DateTime paramDateTime);
    void setJourney(Trip paramTrip);
    void setActive(boolean paramBoolean);
    void setChannels(List<String> paramList);
    void setActivationCode(String paramString);
}
