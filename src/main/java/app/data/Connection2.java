package app.data;

import android.content.Context;

import app.connection.request.JourneyRequest;

import de.talnolor.data.Location;

import java.util.List;

/**
 * A single result entry with start, end, planned and actual times, request, trip, connection,
 * location, labels, names and flags; many getters have matching setters.
 */
public interface Connection2 {
    String getLabel();

    int getCount();

    boolean isFlag();

    int getIndex();

    boolean[] getBoolFlags();

    int[] getIntValues();

    JourneyRequest getRequest();

    int getStatus();

    DateTime withOffset(DateTime time);

    void adjustTime(DateTime time, int min, int max);

    void adjustEndTime(DateTime time, int min, int max);

    void setLabel(String label);

    void setFlag(boolean flag);

    void setBoolFlags(boolean[] flags);

    void setRequest(JourneyRequest request);

    void setName(String name);

    void setNames(List<String> name);

    void setTitle(String title);

    String getInfo();

    void setInfo(String text);

    String getCategory();

    void setCategory(String category);

    String getSummary();


    void setIndex(int index);

    String getCode();

    String getSubtitle();

    void setSubtitle(String subtitle);

    int getSize();

    void setEndTime(DateTime endTime);

    boolean matches(String code);

    int getPriority();

    void setPriority(int priority);

    void setTime(DateTime dateTime);

    DateTime getStartTime();

    DateTime getArrival();

    DateTime getDeparture();

    DateTime getTimeAt(int index);

    boolean isEmpty();

    boolean hasFlag(int flag);

    Trip getJourney();

    Connection getConnection();

    void setConnection(Connection connection);

    void setJourney(Trip journey);

    Location getLocation();

    void setMarked(boolean marked);

    String formatLabel(Context context, int displayStyle);

    String getTrackName();

    DateTime getPlanned();

    DateTime getDelayTime();

    String getNote();

    String getPlatformName();

    DateTime getActual();

    boolean isActive();

    DateTime getEndTime();

    int getEntryCount();

    boolean isMarked();

    boolean isRealtime();

    Location getDestination();

    List<String> getNamesList();

    String getDetail();

    String getTag();
}
