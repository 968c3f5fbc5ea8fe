/*
 * Joins StopTimeListener and ToggleState into one toggle control type.
 */
package app.ui.toggle;

import app.datetime.StopTimeListener;

public interface ToggleControl extends StopTimeListener, ToggleState {
}
