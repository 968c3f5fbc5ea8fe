/*
 * Listener that receives search results as a list of Movers, in addition to the RequestListener2
 * callbacks.
 */
package app.search.task;

import app.data.Mover;
import app.request.RequestListener2;

import java.util.List;

public interface SearchResultListener extends RequestListener2
{
	void onResults(List<Mover> results);
}
