package app.push3;

/**
 * Receives progress counts, each with a flag for whether it is the end.
 */
public interface ProgressListener {

    /************************************************************
     * 
     *  Called to notify an update of the progress
     */
    void onProgress(boolean isEnd, int number);
}
