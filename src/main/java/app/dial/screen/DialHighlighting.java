/*
 * Highlight states for dial views; DialEditAdapter chooses between HIGHLIGHTING_OFF and
 * HIGHLIGHTING_EDIT.
 */
package app.dial.screen;

public enum DialHighlighting {
	HIGHLIGHTING_OFF,
	HIGHLIGHTING_START,
	HIGHLIGHTING_TARGET,
	HIGHLIGHTING_EDIT,
	HIGHLIGHTING_AVATAR_SELECTED,
	HIGHLIGHTING_AVATAR_NOT_SELECTED
}
