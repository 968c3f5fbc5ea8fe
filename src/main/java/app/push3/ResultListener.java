package app.push3;

import app.data.DateTime;

/***********************************************************************************************
 * 
 *  Interface that is called on completion of a result
 */
public interface ResultListener {
    /**
     * Called once a result completes, with its update interval and closeable flag.
     */
    void onResult(DateTime updateIntervall, boolean closeable);
}
