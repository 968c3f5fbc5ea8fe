package app.push3;

import app.data.DateTime;

/***********************************************************************************************
 * 
 *  Interface that is called on completion of a result
 */
public interface ResultListener {
    /**
     * Called once a result completes, with the picked date and time and the departure flag.
     */
    void onResult(DateTime dateTime, boolean departure);
}
