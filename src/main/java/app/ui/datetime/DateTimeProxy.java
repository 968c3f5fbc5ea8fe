package app.ui.datetime;

import app.data.DateTime;

/**
 * this interface handles the storage of date and time or supplies it from somewhere else
 * it is accessed by a control to provide/setup input for date and time
 */
public interface DateTimeProxy {

    /**
     * replace the DateTime object stored in this proxy with a new one
     */
    public void setDateTime(DateTime dateTime);


    /**
     * access the DateTime object held in this proxy
     */
    public DateTime getDateTime();
}
