/*
 * Holds the reminder options for one connection and its request filter: which alerts fire (board,
 * change, leave, checkout), how many minutes ahead, and how they are shown. Values come from one
 * of three sources: fixed defaults in the first constructor, resource defaults in fromContext, or
 * a stored string split on #=# in the second constructor. fromContext starts from the fixed
 * defaults and overwrites most of them.
 */
package app.notification.alert;

import android.content.Context;

import app.data.Connection;
import app.connection.request.JourneyRequest;

import de.talnolor.android.R;

public class AlertSettings
{
  public enum ReminderType
  {
    DEFAULT,
    ACTIVE_CONNECTION_ALERT,
    CONNECTION_REMINDER;

    private ReminderType() {}
  }

  /**
   * journey and filter are final and are only passed through by the getters.
   */
  public final Connection journey;

  public final JourneyRequest filter;
  public AlertSettings.ReminderType reminderType;

  public boolean activeAlert;
  public boolean vibrate;
  public boolean highPriority;
  public boolean persistent;

  /**
   * Each enabled flag pairs with the minutes value that follows it.
   */
  public boolean boardEnabled;
  public int boardMinutes;
  public boolean repeating;
  public boolean silent;
  public boolean wakeScreen;
  public int leadMinutes;

  public boolean changeEnabled;
  public int changeMinutes;
  public boolean ongoing;

  public boolean leaveEnabled;
  public int leaveMinutes;
  public boolean checkoutEnabled;
  public int checkoutMinutes;

  public AlertSettings(Connection journey, JourneyRequest filter, ReminderType reminderType)
  {
    this.activeAlert = true;
    this.vibrate = true;
    this.highPriority = true;
    this.persistent = true;

    // Fixed defaults: board, change and leave alerts on at 5 minutes each, checkout off at 0.
    this.boardEnabled = true;
    this.boardMinutes = 5;
    this.repeating = false;
    this.silent = true;
    this.wakeScreen = false;
    this.leadMinutes = 5;

    this.changeEnabled = true;
    this.changeMinutes = 5;
    this.ongoing = true;

    this.leaveEnabled = true;
    this.leaveMinutes = 5;
    this.checkoutEnabled = false;
    this.checkoutMinutes = 0;

    this.reminderType = reminderType;
    this.filter = filter;
    this.journey = journey;
  }

  /**
   * Each minutes default is read from a resource int array at the index given by a matching
   * integer resource. An alert is enabled only when that value is positive, so a value of 0
   * switches it off. leadMinutes is not touched and keeps the constructor's 5.
   */
  public static AlertSettings fromContext(Context context, Connection journey, JourneyRequest filter, ReminderType reminderType)
  {
    AlertSettings result = new AlertSettings(journey, filter, reminderType);

    int defaultAlertBoard = context.getResources().getIntArray(R.array.haf_push_reminder_time_board_minutes)[
      context.getResources().getInteger(R.integer.haf_push_reminder_time_board_minutes_default_index)];
    int defaultAlertChange = context.getResources().getIntArray(R.array.haf_push_reminder_time_change_minutes)[
      context.getResources().getInteger(R.integer.haf_push_reminder_time_change_minutes_default_index)];
    int defaultAlertLeave = context.getResources().getIntArray(R.array.haf_push_reminder_time_leave_minutes)[
      context.getResources().getInteger(R.integer.haf_push_reminder_time_leave_minutes_default_index)];
    int defaultAlertCheckout = context.getResources().getIntArray(R.array.haf_push_reminder_time_check_out_minutes)[
      context.getResources().getInteger(R.integer.haf_push_reminder_time_check_out_minutes_default_index)];

    result.boardEnabled = defaultAlertBoard > 0;
    result.boardMinutes = defaultAlertBoard;

    result.changeEnabled = defaultAlertChange > 0;
    result.changeMinutes = defaultAlertChange;

    result.leaveEnabled = defaultAlertLeave > 0;
    result.leaveMinutes = defaultAlertLeave;

    result.checkoutEnabled = defaultAlertCheckout > 0;
    result.checkoutMinutes = defaultAlertCheckout;

    // Only ACTIVE_CONNECTION_ALERT keeps activeAlert on, and of the display flags only
    // highPriority stays true.
    result.activeAlert = (reminderType == ReminderType.ACTIVE_CONNECTION_ALERT);
    result.vibrate = false;
    result.highPriority = true;
    result.persistent = false;
    result.repeating = false;
    result.silent = false;
    result.wakeScreen = false;
    result.ongoing = false;

    return result;
  }

  public JourneyRequest getFilter()
  {
    return this.filter;
  }

  public Connection getJourney()
  {
    return this.journey;
  }

  /**
   * Reads 18 fields in a fixed order: index 0 is the enum name, flags are true only for exactly
   * "1", and indices 6, 10, 12, 15 and 17 are minutes. Fewer fields throw
   * ArrayIndexOutOfBoundsException, a non-number throws NumberFormatException, and an unknown name
   * throws IllegalArgumentException from valueOf.
   */
  public AlertSettings(Connection journey, JourneyRequest filter, String settings)
  {
    this.journey = journey;
    this.filter = filter;

    String[] settingsArray = settings.split("#=#");
    this.reminderType = ReminderType.valueOf(settingsArray[0]);
    this.activeAlert = "1".equals(settingsArray[1]);
    this.vibrate = "1".equals(settingsArray[2]);
    this.highPriority = "1".equals(settingsArray[3]);
    this.persistent = "1".equals(settingsArray[4]);

    this.boardEnabled = "1".equals(settingsArray[5]);
    this.boardMinutes = Integer.parseInt(settingsArray[6]);
    this.repeating = "1".equals(settingsArray[7]);
    this.silent = "1".equals(settingsArray[8]);
    this.wakeScreen = "1".equals(settingsArray[9]);
    this.leadMinutes = Integer.parseInt(settingsArray[10]);

    this.changeEnabled = "1".equals(settingsArray[11]);
    this.changeMinutes = Integer.parseInt(settingsArray[12]);
    this.ongoing = "1".equals(settingsArray[13]);

    this.leaveEnabled = "1".equals(settingsArray[14]);
    this.leaveMinutes = Integer.parseInt(settingsArray[15]);
    this.checkoutEnabled = "1".equals(settingsArray[16]);
    this.checkoutMinutes = Integer.parseInt(settingsArray[17]);
  }
}
