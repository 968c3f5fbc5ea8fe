/*
 * Produces the short and long notification texts for boarding or leaving one part of a connection,
 * along with its time, delay and keys. It also converts such a notification to and from a
 * #=#-joined string. The main constructor uses createTime for the time and buildDepartureText or
 * buildArrivalText for both texts, each of which formats its times through describeStop. serialize
 * writes twelve fields in the order the string constructor reads them back.
 */
package app.notification.alert;

import android.content.Context;
import android.content.res.Resources;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Journey;
import app.data.TrainPart;
import app.util2.DelayFormatter;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Platform;

/**
 * The notification for a stop at a specific station.
 */
public class StopNotification
{
  public String shortText;
  public String longText;
  /**
   * Realtime or scheduled, as chosen by createTime.
   */
  public DateTime time;
  public boolean departure;
  public int delayMinutes;
  public boolean train;
  public int tripIndex;
  public boolean realtime;
  public String reconstructionKey;
  public String routeKey;
  public boolean changed;
  public AlertSettings.ReminderType alertType;

  /*
   * isFirstStop and isLastStop select the text patterns used by
   * buildDepartureText/buildArrivalText to initialize shortText and longText.
   */
  public StopNotification(Context context, Connection connection, int connectionIndex,
      boolean departure, int departureDelayMinutes, boolean realtime, boolean changed, boolean considerRealtime, boolean isFirstStop,
      boolean isLastStop, AlertSettings.ReminderType alertType)
  {
    // An index past the last part leaves every field at its default, including null texts, which
    // serialize then rejects.
    if (connection.getPartCount() > connectionIndex) {
      boolean train;
      ConnectionPart part = connection.getPart(connectionIndex);
      this.departure = departure;
      this.delayMinutes = departureDelayMinutes;
      // Only Journey parts count as train.
      train = (part instanceof Journey);

      this.train = train;
      this.tripIndex = connectionIndex;
      this.realtime = realtime;
      this.reconstructionKey = connection.getReconstructionKey();
      this.routeKey = connection.getId();
      this.changed = changed;
      this.alertType = alertType;

      if (departure) {
        // Both texts use the same pattern arguments; fullText false gives shortText and true gives
        // longText.
        time = createTime(connection, part, departure, considerRealtime);
        shortText = buildDepartureText(context, false, isFirstStop, connection, connectionIndex,
            departureDelayMinutes);
        longText = buildDepartureText(context, true, isFirstStop, connection, connectionIndex,
            departureDelayMinutes);
      } else {
        this.time = createTime(connection, part, departure, considerRealtime);
        shortText = buildArrivalText(context, false, isLastStop, connection, connectionIndex,
            departureDelayMinutes);
        longText = buildArrivalText(context, true, isLastStop, connection, connectionIndex,
            departureDelayMinutes);
      }
    }
  }

  /**
   * Uses the realtime value only when considerRealtime is set and the value is not negative,
   * otherwise the timetable value. In both branches, and also for arrivals, the day comes from the
   * connection's departure date.
   */
  public static DateTime createTime(Connection connection, ConnectionPart part, boolean departure, boolean considerRealtime) {
    if (departure) {
      DepartureInfo departureInfo = part.getDeparture();
      if ((departureInfo.getDepartureRealtime() < 0) || (!considerRealtime)) {
        return new DateTime(DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), departureInfo.getDepartureTime()));
      }
      return new DateTime(DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), departureInfo.getDepartureRealtime()));
    }
    DepartureInfo arrivalInfo = part.getArrival();
    if ((arrivalInfo.getArrivalRealtime() < 0) || (!considerRealtime)) {
      return new DateTime(DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), arrivalInfo.getArrivalTime()));
    }
    return new DateTime(DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), arrivalInfo.getArrivalRealtime()));
  }

  private String buildDepartureText(Context context, boolean fullText, boolean isFirstStop, Connection journey, int sessionIndex, int delay)
  {

    ConnectionPart departure = journey.getPart(sessionIndex);
    DepartureInfo departureTime = departure.getDeparture();

    boolean hasRealtime = departureTime.hasDepartureRealtime();
    Platform departurePlatform = departureTime.getDeparturePlatform();
    String timeString = describeStop(context, journey.getDepartureDate().getDosDays(), departureTime.getDepartureRealtime(), departureTime.getDepartureTime(), hasRealtime, departurePlatform, fullText);

    String productStr = departure.getName();

    String from = departureTime.getLocation().getName();
    // The destination is the arrival of the whole connection, not of this part.
    String to = journey.getArrival().getLocation().getName();

    Resources res = context.getResources();
    int patternResId;

    // For the first stop, a TrainPart always uses the iv pattern whatever fullText is; other first
    // stops and all later stops choose the long or short pattern by fullText.
    if (isFirstStop) {
      patternResId = (departure instanceof TrainPart) ? R.string.haf_notification_first_departure_iv :
          fullText ? R.string.haf_notification_first_departure_long : R.string.haf_notification_departure;
    } else {
      patternResId = fullText ? R.string.haf_notification_departure_long : R.string.haf_notification_departure;
    }

    // Pattern arguments in order: product, boarding stop, time text, delay, destination.
    String departureText = res.getString(patternResId, productStr, from, timeString, delay, to);

    return departureText;
  }

  private String buildArrivalText(Context context, boolean fullText, boolean isLastStop, Connection journey, int sessionIndex, int delay)
  {

    DepartureInfo arrivalTime = journey.getPart(sessionIndex).getArrival();

    // Here realtime is detected by any value other than -1.
    boolean hasRealtime = arrivalTime.getArrivalRealtime() != -1;
    Platform arrivalPlatform = arrivalTime.getArrivalPlatform();
    String timeString = describeStop(context, journey.getDepartureDate().getDosDays(), arrivalTime.getArrivalRealtime(), arrivalTime.getArrivalTime(), hasRealtime, arrivalPlatform, fullText);

    String location = arrivalTime.getLocation().getName();

    // The next part that is a journey, if any
    Journey nextTrain = null;
    // Non-journey parts after this one are skipped, and the first Journey found supplies the
    // connecting train.
    for (int i = sessionIndex + 1; i < journey.getPartCount(); i++)
    {
      final ConnectionPart nextPart = journey.getPart(i);
      if (nextPart instanceof Journey) {
        nextTrain = (Journey) nextPart;
        break;
      }
    }

    // These stay empty when no later Journey exists, so the pattern still receives all its
    // arguments.
    String trainText = "";
    String departureText = "";
    String platformText = "";
    String changeAtLocationText = "";

    if (nextTrain != null) {
      trainText = nextTrain.getName();

      DepartureInfo nextTrainDeparture = nextTrain.getDeparture();
      boolean nextHasRealtime = nextTrainDeparture.hasDepartureRealtime();
      Platform nextPlatform = nextTrainDeparture.getDeparturePlatform();

      departureText = describeStop(context, journey.getDepartureDate().getDosDays(), nextTrainDeparture.getDepartureRealtime(), nextTrainDeparture.getDepartureTime(), nextHasRealtime, nextPlatform, fullText);
      platformText = AppUtils.formatPlatformBlock(context, nextTrainDeparture, true);

      String nextLocation = nextTrain.getDeparture().getLocation().getName();
      // The different-stop note, with its leading space, is added only when the next train leaves
      // from a stop with another name.
      if (location.compareTo(nextLocation) != 0) {
        changeAtLocationText =
            " " + context.getResources().getString(R.string.haf_notification_different_stop, nextLocation);
      }
    }

    Resources res = context.getResources();

    int patternResId = isLastStop ? (fullText ? R.string.haf_notification_last_arrival_long : R.string.haf_notification_last_arrival) :
        (fullText ? R.string.haf_notification_arrival_long : R.string.haf_notification_arrival);
    // Pattern arguments in order: stop, time text, next train, stop note, its departure text, its
    // platform block, delay.
    String arrivalText = res.getString(patternResId, location,
        timeString, trainText, changeAtLocationText, departureText, platformText, delay);

    return arrivalText;
  }

  /**
   * Assigns fields by position and only for the parts present, so a shorter string leaves the
   * later fields at their defaults; for example, ten parts leave alertType and routeKey null.
   * String.split drops trailing empty parts, so an empty routeKey written by serialize comes back
   * as null.
   */
  public StopNotification(String stopNotificationString)
  {
    String[] splitNotification = stopNotificationString.split("#=#");

    for (int i = 0; i < splitNotification.length; i++)
    {
      switch (i)
      {
        case 0:
          this.shortText = splitNotification[0];
          break;
        case 1:
          this.longText = splitNotification[1];
          break;
        case 2:
          // Paired with time.formatDateTime in serialize.
          this.time = DateTime.parseIso(splitNotification[2]);
          break;
        case 3:
          this.departure = "1".equals(splitNotification[3]);
          break;
        case 4:
          this.delayMinutes = Integer.parseInt(splitNotification[4]);
          break;
        case 5:
          this.train = "1".equals(splitNotification[5]);
          break;
        case 6:
          this.tripIndex = Integer.parseInt(splitNotification[6]);
          break;
        case 7:
          this.realtime = "1".equals(splitNotification[7]);
          break;
        case 8:
          this.changed = "1".equals(splitNotification[8]);
          break;
        case 9:
          reconstructionKey = splitNotification[9];
          break;
        case 10:
          alertType = AlertSettings.ReminderType.valueOf(splitNotification[10]);
          break;
        case 11:
          this.routeKey = splitNotification[11];
      }

    }
  }

  /**
   * Starts from the timetable time and appends the DelayFormatter text for the realtime value when
   * it is non-empty. For fullText it also adds the short platform label after a comma when there
   * is one. The date argument is a day count passed to DateTime.fromHhmm.
   */
  private String describeStop(Context context, int date, int realHhmm, int timetableHhmm, boolean hasRealtime, Platform platform, boolean fullText) {
    DateTime time = new DateTime(DateTime.fromHhmm(date, timetableHhmm));

    String stopTimeStr = time.formatTime(false);
    String timeValueStr = new DelayFormatter(context).formatDelayForTimes(realHhmm, timetableHhmm, hasRealtime);
    if (timeValueStr.length() > 0) {
      stopTimeStr = stopTimeStr + " " + timeValueStr;
    }
    if (fullText)
    {
      String platformStr = AppUtils.getShortPlatformLabel(context, platform, R.string.haf_descr_platform);
      if (platformStr.length() > 0) {
        stopTimeStr = stopTimeStr + ", " + platformStr;
      }
    }
    return stopTimeStr;
  }

  /**
   * Only shortText is checked, but time and alertType are dereferenced, so they must be set as
   * well. Other null values are joined as the text null, and a value containing #=# would shift
   * the fields when read back.
   */
  public String serialize()
  {
    if (shortText == null) {
      throw new IllegalArgumentException(
          "name was null! StopNotificationManager cannot store alert without name!");
    }
    // The order matches the indices 0 to 11 of the string constructor, so a notification survives
    // a round trip.
    final String[] values = new String[]{
        shortText, longText, time.formatDateTime(),
        departure ? "1" : "0", String.valueOf(delayMinutes), train ? "1" : "0",
        String.valueOf(tripIndex), this.realtime ? "1" : "0", changed ? "1" : "0", reconstructionKey,
        alertType.toString(), this.routeKey
    };

    String result = "";
    // The separator goes only between values, so twelve values are joined by eleven separators.
    for (String value : values) {
      if (result.length() > 0) {
        result += "#=#";
      }
      result += value;
    }

    return result;
  }
}
