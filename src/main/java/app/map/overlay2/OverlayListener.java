/*
 * Single callback used to signal that something has changed.
 */
package app.map.overlay2;

public interface OverlayListener {

    void onChanged();

}
