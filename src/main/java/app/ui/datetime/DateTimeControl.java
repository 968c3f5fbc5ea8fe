package app.ui.datetime;

import app.datetime.StopTimeListener;

/**
 * an input control for date and time whose data is held by a DateTimeProxy
 */
public interface DateTimeControl extends StopTimeListener, DateTimeProxy {

}
