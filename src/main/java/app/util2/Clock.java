/*
 * Provides the current wall-clock time in milliseconds through a lazily created shared instance.
 */
package app.util2;

public class Clock {

    public static Clock instance;

    public static Clock getInstance(){
        if(instance == null){
            instance = new Clock();
        }
        return instance;
    }

    public long now(){
        return System.currentTimeMillis();
    }

}
