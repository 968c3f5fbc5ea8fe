/*
 * Holds one push subscription as mutable public fields and derives its behaviour from which of
 * them are set. getServiceType picks a kind (journey, connection, interval rule, type code or
 * interval name), and several getters, findNextRepetition and the adjust methods branch on it.
 * Operating-day bit strings, taken from the connection or from the journey's first operating
 * range, are combined with the seven weekday flags to drive the day counts and the next-repetition
 * search. Monitor flags are kept as an upper-case set in categories, which is null when empty.
 * PushAboBuilder fills a fresh instance and refuses further setters once build has been called.
 */
package app.data;

import android.content.Context;

import app.config.ConfigStore;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class PushAboImpl
  implements PushAbo
{
  public DateTime modifiedTime;
  public DateTime fromTime;
  public DateTime toTime;
  /** The last day of the server's service days (LoadSubscriptionsTask); null when open-ended. */
  public DateTime endDate;
  public String intervalName;
  public Connection connection;
  public Trip journey;
  public String tripId;
  public String id;
  public String title;
  public JourneyRequest intervalRule;
  /**
   * Parallel to labels: getDayCount counts labels, but isDayEnabled and getDate index dates, so
   * both must hold entries at the same positions.
   */
  public Vector<DateTime> dates;
  public Vector<String> labels;
  public DateTime baseTime;
  public DateTime lastTime;
  public String aboClass = "GenericPushAbo";
  /**
   * Indexed by a day number modulo 7 (days % 7 in findNextRepetition, the wrapped weekday in
   * getDayCounts), so seven entries are expected; setWeekdayFlags replaces the array without
   * checking its length.
   */
  public boolean[] weekdays = {false, false, false, false, false, false, false};
  public String activationCode = null;
  /**
   * Upper-case monitor flags, kept null rather than empty so hasMonitorFlags can treat null as
   * having none.
   */
  public Vector<String> categories = null;
  /**
   * When null, isDayEnabled counts every day as enabled; otherwise only dates strictly after it
   * are enabled.
   */
  public DateTime lastRun = null;
  public DateTime minTime = null;
  /**
   * Both this and leadTime stay -1 until the matching setter is called.
   */
  public int minDeviationInterval = -1;
  public int leadTime = -1;
  public boolean silent = false;
  public boolean noSound = false;
  public Location originStop = null;
  public Location destinationStop = null;
  /**
   * A non-zero value makes getServiceType return 4 when no journey, trip id or positive-period
   * interval rule is set.
   */
  public int typeCode = 0;
  public String name = null;
  public boolean primary = false;
  public int position = -1;
  public List<String> channels = new ArrayList<>();
  
  public PushAboImpl()
  {
  }
  
  /**
   * Finds the date of the next repetition for the given time, depending on the abo type.
   */
  public final DateTime findNextRepetition(DateTime paramDateTime)
  {
    // Kinds other than 1, 2 and 3 throw; findNearestSelectedTime catches that and falls back to
    // the given time.
    int aboType = getServiceType();
    int j = 0;
    if (aboType != 1)
    {
      if (aboType != 2)
      {
        if (aboType != 3) {
          throw new IllegalArgumentException("Repetition not supported with this abo type");
        }
        // Interval-rule branch: searches for the first flagged day, starting yesterday, whose
        // window (start time plus period) has not ended more than lookBack minutes before the
        // given time.
        int lookBack = ConfigStore.instance.getInt("PUSH_INTERVAL_DETAILS_LOOK_BACK_MINUTES", 180);
        int yesterday = paramDateTime.getDosDays() - 1;
        int yesterdayWeekday = yesterday % 7;
        // Scans seven consecutive days. k can reach yesterdayWeekday + 6, which is at most 12, so
        // m wraps it back into 0..6.
        for (int k = yesterdayWeekday;k <= yesterdayWeekday + 6;k++)
        {
          int m = k >= 7 ? k - 7 : k;
          if (this.weekdays[m])
          {
            DateTime er = DateTime.fromHhmm(yesterday + k - yesterdayWeekday, getStartTime().getHhmm());
            int endMinutes = new DateTime(er).getMinutes() + getConnection().period;
            DateTime etmp = new DateTime(endMinutes);
            // Example: start 22:00, period 120, look-back 180. At 02:00 today, yesterday's window
            // ends at 24:00, and 24:00 + 180 min = 03:00, so yesterday at 22:00 is returned if
            // yesterday's flag is set.
            if (paramDateTime.getMinutes() <= etmp.getMinutes() + lookBack)
            {
              // k - yesterdayWeekday counts days from yesterday, so j is the offset from the given day: -1 for
              // yesterday, up to 5.
              j = k - yesterdayWeekday - 1;
              break;
            }
          }
        }
        // If no flagged day qualifies, j stays 0 and the given day at the start time is returned.
        DateTime er = DateTime.fromHhmm(paramDateTime.getDosDays() + j, getStartTime().getHhmm());
        return new DateTime(er);
      }
      // Connection branch: walks the operating-day bits from the day before the given one (clamped
      // to the first bit). It takes the first operating day whose weekday flag is set and whose
      // arrival plus look-back is not before the given time.
      int lookBack = ConfigStore.instance.getInt("PUSH_CONNECTION_DETAILS_LOOK_BACK_MINUTES", 120);
      int k = Math.max(0, paramDateTime.getDosDays() - this.connection.getOperatingDays().getStart().getDosDays() - 1);
      String str = this.connection.getOperatingDays().getBits();
      int m = this.connection.getOperatingDays().getStart().getDosDays();
      for (;k < str.length();k++)
      {
        if (str.charAt(k) == '1')
        {
          int days = k + m;
          if (this.weekdays[days % 7])
          {
            // arrival of the last journey section, or of the whole connection if there is none
            int section = this.connection.getSectionCount() - 1;
            DepartureInfo arrival;
            while (true)
            {
              if (section < 0)
              {
                arrival = this.connection.getArrival();
                break;
              }
              if (this.connection.getSection(section) instanceof Journey)
              {
                arrival = this.connection.getSection(section).getArrival();
                break;
              }
              section--;
            }
            DateTime localObject = DateTime.fromHhmm(days, arrival.getArrivalTime());
            DateTime arrivalTime = new DateTime(localObject);
            if (paramDateTime.getMinutes() <= arrivalTime.getMinutes() + lookBack)
            {
              // Returns that day at the interval rule's request time of day, not at the arrival
              // time.
              localObject = DateTime.fromHhmm(days, this.intervalRule.requestTime.getHhmm());
              return new DateTime(localObject);
            }
          }
        }
      }
      // When no qualifying day remains in the bit string, the stored request time is returned
      // unchanged.
      return this.intervalRule.requestTime;
    }
    // Journey branch: among the operating days of the first range whose weekday flag is set, picks
    // the one whose baseTime-of-day instant is closest in minutes to the given time. The
    // comparison is strict, so on a tie the earlier day stays.
    DateTime localBaseTime = this.baseTime;
    TimeRange range = (TimeRange)this.journey.getConnectionList().getOperatingDays().get(0).getValue();
    // Starts at minute 0, so this instant is returned when no flagged operating day exists.
    DateTime nearest = new DateTime(0);
    int startDays = range.getStart().getDosDays();
    String str = range.getBits();
    for (;j < str.length();j++)
    {
      if (str.charAt(j) == '1')
      {
        int days = j + startDays;
        if (this.weekdays[days % 7])
        {
          DateTime localObject = DateTime.fromHhmm(days, localBaseTime.getHhmm());
          if (Math.abs(localObject.getMinutes() - paramDateTime.getMinutes()) < Math.abs(nearest.getMinutes() - paramDateTime.getMinutes())) {
            nearest = localObject;
          }
        }
      }
    }
    return nearest;
  }
  
  @Override
  public int countActiveDays()
  {
    // Counts the label positions that isDayEnabled accepts; with lastRun null, that is every
    // label.
    int i = 0;
    for (int j = 0;j < getDayCount();j++) {
      if (isDayEnabled(j)) {
        i++;
      }
    }
    return i;
  }
  
  @Override
  public int[] getDayCounts()
  {
    // Counts, per weekday index, the operating days from today onward. The bit string comes from
    // the same source as getValidFrom: the connection, or else the journey's first range.
    String bitfield = getSelectable();
    if (bitfield == null) {
      throw new IllegalArgumentException("Bitfield not available");
    }
    int i = getValidFrom().getDosDays();
    int[] dayCounts = {0, 0, 0, 0, 0, 0, 0};
    int j = new DateTime().getDosDays();
    for (int k = 0;k < bitfield.length(); k += 7) {
      for (int m = 0;m < 7; m++)
      {
        if (k + m >= bitfield.length()) {
          break;
        }
        // Because k steps by 7, wrapping i % 7 + m once gives the weekday of day i + k + m.
        // Example: start day 5 (mod 7) and m = 3 give 8, which wraps to weekday 1.
        int n = i % 7 + m;
        int weekday = n;
        if (n >= 7) {
          weekday = n - 7;
        }
        // The test k + m >= j - i keeps only positions whose day number i + k + m is today or
        // later.
        if ((bitfield.charAt(k + m) == '1') && (k + m >= j - i)) {
          dayCounts[weekday] += 1;
        }
      }
    }
    return dayCounts;
  }
  
  @Override
  public DateTime findNearestSelectedTime(DateTime paramDateTime)
  {
    try
    {
      // Without any weekday flag there is nothing to search: non-journey kinds use the interval
      // rule's request time, and journeys use their base time.
      if (!hasSelectedDays())
      {
        return getServiceType() != 1 ? this.intervalRule.requestTime : this.baseTime;
      }
      return findNextRepetition(paramDateTime);
    }
    catch (Exception localException)
    {
      localException.getMessage();
      // Any failure, such as the unsupported-kind exception from findNextRepetition or a null
      // field, yields the given time unchanged.
      return paramDateTime;
    }
  }
  
  @Override
  public void addMonitorFlags(String flags)
  {
    // An empty string changes nothing. Otherwise the comma-separated flags are upper-cased with
    // Locale.ROOT, so matching ignores case and locale, and flags already present are skipped.
    if (flags.length() == 0) {
      return;
    }
    if (categories == null) {
      // Created lazily; removeMonitorFlags sets it back to null when the last flag goes.
      categories = new Vector<>();
    }
    for (String str : AppUtils.splitByAnyChar(flags.toUpperCase(Locale.ROOT), ","))
    {
      if (!categories.contains(str)) {
        categories.add(str);
      }
    }
  }
  
  @Override
  public void removeMonitorFlags(String flags)
  {
    if (flags.length() == 0) {
      return;
    }
    if (categories == null) {
      return;
    }
    String[] parts = AppUtils.splitByAnyChar(flags.toUpperCase(Locale.ROOT), ",");
    // Collects the entries not named in flags into a new vector instead of removing them in place
    // while iterating.
    Vector<String> remaining = new Vector<>();
    for (int i = 0;i < categories.size(); i++)
    {
      boolean removed = false;
      for (String str : parts)
      {
        if (categories.get(i).equals(str))
        {
          removed = true;
          break;
        }
      }
      if (!removed) {
        remaining.add(categories.get(i));
      }
    }
    // An emptied set becomes null again, the same state as before any flag was added.
    if (remaining.size() == 0) {
      categories = null;
    } else {
      categories = remaining;
    }
  }
  
  @Override
  public boolean hasMonitorFlags(String flags)
  {
    // An empty query is satisfied in any state, even with no flags; otherwise every requested flag
    // must be present.
    if (flags.length() == 0) {
      return true;
    }
    if (categories == null) {
      return false;
    }
    for (String str : AppUtils.splitByAnyChar(flags.toUpperCase(Locale.ROOT), ","))
    {
      boolean found = false;
      for (int i = 0;i < categories.size(); i++)
      {
        if (categories.get(i).equals(str))
        {
          found = true;
          break;
        }
      }
      if (!found) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public Connection getSettings()
  {
    return connection;
  }
  
  @Override
  public String getSubscriptionId()
  {
    // Uses getChecksumAnyDay, whereas getIdentifier uses getChecksum; both return null without a
    // connection.
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getChecksumAnyDay();
    }
    return null;
  }
  
  @Override
  public String getIdentifier()
  {
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getChecksum();
    }
    return null;
  }
  
  @Override
  public DateTime getDate(int index)
  {
    return dates.get(index);
  }
  
  @Override
  public String getTargetName()
  {
    // Falls back from the connection's arrival location to destinationStop, then to the interval
    // rule's target, and returns null when none is set.
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getArrival().getLocation().getName();
    }
    Location localLocation = destinationStop;
    if (localLocation != null) {
      return localLocation.getName();
    }
    JourneyRequest localRequest = intervalRule;
    if (localRequest != null) {
      return localRequest.target.getName();
    }
    return null;
  }
  
  @Override
  public Location getLocation()
  {
    return destinationStop;
  }
  
  @Override
  public DateTime getEndTime()
  {
    // Same source order as getValidFrom, getSelectable and getNote: the connection's operating
    // days, otherwise the first range of the journey's connection list, otherwise null.
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getOperatingDays().getEnd();
    }
    Trip localTrip = journey;
    if (localTrip != null)
    {
      Indexed<TimeRange> ranges = localTrip.getConnectionList().getOperatingDays();
      if (ranges.size() != 0) {
        return ((TimeRange)ranges.get(0).getValue()).getEnd();
      }
    }
    return null;
  }
  
  @Override
  public DateTime getMinTime()
  {
    return minTime;
  }
  
  @Override
  public DateTime getStartTime()
  {
    // Only interval-rule (3) and interval-name (5) subscriptions have a start; every other kind
    // gets null.
    int i = getServiceType();
    if (i != 3)
    {
      if (i != 5) {
        return null;
      }
      return fromTime;
    }
    return getConnection().requestTime;
  }
  
  @Override
  public DateTime getLatestTime()
  {
    int i = getServiceType();
    if (i != 3)
    {
      if (i != 5) {
        return null;
      }
      return toTime;
    }
    // The end is the start plus the period in minutes; for example, 07:30 with period 90 gives
    // 09:00.
    return new DateTime(getConnection().requestTime.getMinutes() + getConnection().period);
  }
  
  @Override
  public DateTime getDay()
  {
    return lastRun;
  }
  
  @Override
  public DateTime getCurrentTime()
  {
    // Returns the latest entry of dates by milliseconds, or a new DateTime when there are none.
    Vector<DateTime> localDates = dates;
    if ((localDates != null) && (localDates.size() > 0))
    {
      DateTime latest = dates.get(0);
      for (DateTime date : dates) {
        if (date.getMillis() > latest.getMillis()) {
          latest = date;
        }
      }
      return latest;
    }
    return new DateTime();
  }
  
  @Override
  public int getMinDeviationInterval()
  {
    return minDeviationInterval;
  }
  
  @Override
  public String getTitle()
  {
    return name;
  }
  
  @Override
  public Location getOrigin()
  {
    return originStop;
  }
  
  @Override
  public String getConnectionName()
  {
    // Fallback order: the connection's departure name, then originStop, then the interval rule's
    // start location, then name.
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getDeparture().getLocation().getName();
    }
    Location localLocation = originStop;
    if (localLocation != null) {
      return localLocation.getName();
    }
    RequestParams localParams = intervalRule;
    if (localParams != null) {
      return localParams.startLocation.getName();
    }
    String str = name;
    if (str != null) {
      return str;
    }
    return null;
  }
  
  @Override
  public String readIdFromJson()
  {
    return id;
  }
  
  @Override
  public int getSelectedIndex()
  {
    return typeCode;
  }
  
  public DateTime getValidFrom()
  {
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getOperatingDays().getStart();
    }
    Trip localTrip = journey;
    if (localTrip != null)
    {
      Indexed<TimeRange> ranges = localTrip.getConnectionList().getOperatingDays();
      if (ranges.size() != 0) {
        return ((TimeRange)ranges.get(0).getValue()).getStart();
      }
    }
    return null;
  }
  
  @Override
  public String getSelectable()
  {
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getOperatingDays().getBits();
    }
    Trip localTrip = journey;
    if (localTrip != null)
    {
      Indexed<TimeRange> ranges = localTrip.getConnectionList().getOperatingDays();
      if (ranges.size() != 0) {
        return ((TimeRange)ranges.get(0).getValue()).getBits();
      }
    }
    return null;
  }
  
  @Override
  public String getNote()
  {
    Connection localConnection = connection;
    if (localConnection != null) {
      return localConnection.getOperatingDays().getDescription();
    }
    Trip localTrip = journey;
    if (localTrip != null)
    {
      Indexed<TimeRange> ranges = localTrip.getConnectionList().getOperatingDays();
      if (ranges.size() != 0) {
        return ((TimeRange)ranges.get(0).getValue()).getDescription();
      }
    }
    return null;
  }
  
  @Override
  public boolean[] getWeekdayFlags()
  {
    return weekdays;
  }
  
  @Override
  public boolean hasSelectedDays()
  {
    for (boolean weekday : weekdays) {
      if (weekday) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean isLaterThanNow()
  {
    // A missing minTime counts as not in the future. The comparison is at minute resolution.
    return (minTime != null) && (minTime.getMinutes() > new DateTime().getMinutes());
  }
  
  @Override
  public boolean isActive()
  {
    // Reports the silent field, which setSilent writes.
    return silent;
  }
  
  @Override
  public boolean isSoundDisabled()
  {
    return noSound;
  }
  
  @Override
  public boolean isPrimary()
  {
    return primary;
  }
  
  @Override
  public JourneyRequest getConnection()
  {
    // For an interval-rule subscription, each call sets the request's mode to INTERVAL_PUSH before
    // returning it, so callers always see that mode. Other kinds get intervalRule as stored, which
    // may be null.
    if (getServiceType() == 3) {
      intervalRule.mode = JourneyRequest.RequestMode.INTERVAL_PUSH;
    }
    return intervalRule;
  }
  
  @Override
  public String getRoute()
  {
    return activationCode;
  }
  
  @Override
  public String getName()
  {
    return title;
  }
  
  @Override
  public Trip getJourney()
  {
    return journey;
  }
  
  @Override
  public int getLeadTime()
  {
    return leadTime;
  }
  
  @Override
  public List<String> getAlternatives()
  {
    // Returns a copy, so changes to the result do not reach channels; setAlternatives, by
    // contrast, stores the list passed in.
    return new ArrayList<>(channels);
  }
  
  @Override
  public String getAlias()
  {
    return tripId;
  }
  
  @Override
  public DateTime getAlternativeTime()
  {
    return baseTime;
  }
  
  @Override
  public int getDayCount()
  {
    Vector<String> localLabels = labels;
    if (localLabels == null) {
      return 0;
    }
    return localLabels.size();
  }
  
  @Override
  public String getLabel(Context context, int index)
  {
    return labels.get(index);
  }
  
  @Override
  public boolean isDayEnabled(int index)
  {
    // A day is enabled if no last run is recorded or if its date is strictly after lastRun; dates
    // must have an entry at index.
    DateTime localLastRun = lastRun;
    if (localLastRun == null) {
      return true;
    }
    return localLastRun.getMillis() < dates.get(index).getMillis();
  }
  
  /**
   * 1: journey, 2: connection, 3: interval rule, 4: type code, 5: interval name.
   */
  @Override
  public int getServiceType()
  {
    // A journey or trip id returns 1 before anything else is checked. An interval rule counts only
    // with a positive period, so a rule with period 0, typeCode 0 and no intervalName falls
    // through to 2.
    if ((journey == null) && (tripId == null))
    {
      JourneyRequest localRequest = intervalRule;
      if ((localRequest != null) && (localRequest.period > 0)) {
        return 3;
      }
      if (typeCode != 0) {
        return 4;
      }
      if (intervalName != null) {
        return 5;
      }
      return 2;
    }
    return 1;
  }
  
  @Override
  public void adjustAfter(DateTime paramDateTime, int maxPeriod, int minPeriod)
  {
    if (getServiceType() == 3)
    {
      // The old end is computed before setRequestTime moves the start, so the window's end is kept
      // across the change.
      DateTime end = new DateTime(getConnection().requestTime.getMinutes() + getConnection().period);
      getConnection().setRequestTime(paramDateTime, false);
      // take over year, month and day of the new start time
      end.set(1, paramDateTime.get(1));
      end.set(2, paramDateTime.get(2));
      end.set(5, paramDateTime.get(5));
      // If the end now lies before the new start, it is moved one day (1440 minutes) later.
      if (end.getMinutes() < paramDateTime.getMinutes()) {
        end = new DateTime(end.getMinutes() + 1440);
      }
      // The period is the gap clamped to [minPeriod, maxPeriod]. Example: end 09:00 and new start
      // 08:30 give 30; with minPeriod 45 it becomes 45.
      if (end.getMinutes() - paramDateTime.getMinutes() > maxPeriod) {
        getConnection().period = maxPeriod;
      } else if (end.getMinutes() - paramDateTime.getMinutes() < minPeriod) {
        getConnection().period = minPeriod;
      } else {
        getConnection().period = end.getMinutes() - paramDateTime.getMinutes();
      }
    }
    else if (getServiceType() == 5)
    {
      fromTime = paramDateTime;
    }
  }
  
  @Override
  public void adjustBefore(DateTime paramDateTime, int maxPeriod, int minPeriod)
  {
    if (getServiceType() == 3)
    {
      // Keeps the given time as the new end. It moves the current start onto that day, one day
      // earlier if it would lie after the end, then clamps the gap and sets the start to the end
      // minus the period.
      DateTime start = new DateTime(getConnection().requestTime);
      // take over year, month and day of the new end time
      start.set(1, paramDateTime.get(1));
      start.set(2, paramDateTime.get(2));
      start.set(5, paramDateTime.get(5));
      // Example: start 22:00 and new end 01:00. 22:00 on the end's day is later than the end, so
      // the start moves to the previous day and the gap is 180 minutes.
      if (paramDateTime.getMinutes() < start.getMinutes()) {
        start = new DateTime(start.getMinutes() - 1440);
      }
      if (paramDateTime.getMinutes() - start.getMinutes() > maxPeriod) {
        getConnection().period = maxPeriod;
      } else if (paramDateTime.getMinutes() - start.getMinutes() < minPeriod) {
        getConnection().period = minPeriod;
      } else {
        getConnection().period = paramDateTime.getMinutes() - start.getMinutes();
      }
      // The start is recomputed from the clamped period, so clamping shifts the start while the
      // given end stays fixed.
      getConnection().setRequestTime(new DateTime(paramDateTime.getMinutes() - getConnection().period), false);
    }
    else if (getServiceType() == 5)
    {
      toTime = paramDateTime;
    }
  }
  
  @Override
  public void setSilent(boolean paramBoolean)
  {
    silent = paramBoolean;
  }
  
  @Override
  public void setMinTime(DateTime paramDateTime)
  {
    minTime = paramDateTime;
  }
  
  @Override
  public void setMinDeviationInterval(int paramInt)
  {
    minDeviationInterval = paramInt;
  }
  
  @Override
  public void setLeadTime(int paramInt)
  {
    leadTime = paramInt;
  }
  
  @Override
  public void setId(String paramString)
  {
    id = paramString;
  }
  
  @Override
  public void setName(String paramString)
  {
    title = paramString;
  }
  
  @Override
  public void setSettings(Connection paramConnection)
  {
    connection = paramConnection;
  }
  
  @Override
  public void setWeekdayFlags(boolean[] paramArrayOfBoolean)
  {
    weekdays = paramArrayOfBoolean;
  }
  
  @Override
  public void setTitle(String paramString)
  {
    name = paramString;
  }
  
  @Override
  public void setConnection(JourneyRequest paramJourneyRequest)
  {
    intervalRule = paramJourneyRequest;
  }
  
  @Override
  public void setDay(DateTime paramDateTime)
  {
    lastRun = paramDateTime;
  }
  
  @Override
  public void setJourney(Trip paramTrip)
  {
    journey = paramTrip;
  }
  
  @Override
  public void setPrimary(boolean paramBoolean)
  {
    primary = paramBoolean;
  }
  
  @Override
  public void setAlternatives(List<String> paramList)
  {
    channels = paramList;
  }
  
  @Override
  public void setRemark(String paramString)
  {
    activationCode = paramString;
  }
  
  public static class PushAboBuilder
  {
    /**
     * Set by build; every setter checks it first, so no changes are accepted afterwards, but build
     * can still be called again and returns the same instance.
     */
    public boolean built = false;
    public PushAboImpl abo = new PushAboImpl();
    
    public PushAboImpl build()
    {
      built = true;
      return abo;
    }
    
    public PushAboBuilder setTitle(String paramString)
    {
      checkNotBuilt();
      abo.title = paramString;
      return this;
    }
    
    public PushAboBuilder setDestinationStop(Location paramLocation)
    {
      checkNotBuilt();
      abo.destinationStop = paramLocation;
      return this;
    }
    
    public PushAboBuilder setOriginStop(Location paramLocation)
    {
      checkNotBuilt();
      abo.originStop = paramLocation;
      return this;
    }
    
    public PushAboBuilder setLastTime(DateTime paramDateTime)
    {
      checkNotBuilt();
      abo.lastTime = paramDateTime;
      return this;
    }
    
    public PushAboBuilder setBaseTime(DateTime paramDateTime)
    {
      checkNotBuilt();
      abo.baseTime = paramDateTime;
      return this;
    }
    
    public PushAboBuilder setIntervalRule(JourneyRequest paramJourneyRequest)
    {
      checkNotBuilt();
      abo.intervalRule = paramJourneyRequest;
      return this;
    }
    
    public final void checkNotBuilt()
    {
      if (built) {
        throw new IllegalStateException("instance already built");
      }
    }
    
    public PushAboBuilder setChannels(List<String> paramList)
    {
      checkNotBuilt();
      abo.channels = paramList;
      return this;
    }
    
    public PushAboBuilder addCategories(String paramString)
    {
      checkNotBuilt();
      // Goes through addMonitorFlags, so the same upper-casing and duplicate skipping apply.
      abo.addMonitorFlags(paramString);
      return this;
    }
  }
}
