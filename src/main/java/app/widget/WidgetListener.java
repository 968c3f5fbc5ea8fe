/*
 * Callbacks for the start, per-widget update, finish and failure of a widget update run.
 */
package app.widget;

public interface WidgetListener {

    void onStart();

    void onUpdate(int[] widgetIds, boolean fromBroadcast);

    void onFinish();

    void onError();
}
