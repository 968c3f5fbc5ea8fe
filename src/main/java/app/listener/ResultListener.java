/*
 * Listener that receives a Payload together with a boolean isCommitted flag.
 */
package app.listener;

public interface ResultListener {
	void onResult(final Payload result, final boolean isCommitted);
}
