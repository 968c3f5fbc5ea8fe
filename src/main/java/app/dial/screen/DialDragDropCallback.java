/*
 * Turns a drop of one dial view onto another into a journey search; both tags must be Location
 * objects, or the casts throw.
 */
package app.dial.screen;

import app.drag.ItemSwapListener;

import de.talnolor.data.Location;

public class DialDragDropCallback implements ItemSwapListener {

	public final DialRequestFragment fragment;

	public DialDragDropCallback(DialRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void swapItems(Object start, Object end) {
		DialRequestFragment.startRequest(fragment, (Location) start, (Location) end);
	}
}
