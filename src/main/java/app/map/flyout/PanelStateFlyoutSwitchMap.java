/*
 * Two static lookup tables filled once at class load: one maps each of five panel states to case
 * numbers 1 to 5, the other maps flyout mode slots to case numbers.
 */
package app.map.flyout;

import de.talnolor.maps.flyout.Flyout;
import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

/**
 * Switch maps for all panel states and for the flyout modes.
 */
public final class PanelStateFlyoutSwitchMap {

	public static final int[] $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState = new int[SlidingUpPanelLayout.PanelState.values().length];
	/**
	 * Declared final without an initializer, so the static block below assigns it exactly once.
	 */
	public static final int[] $SwitchMap$de$talnolor$maps$flyout$Flyout$Mode;

	static {
		$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.EXPANDED.ordinal()] = 1;
		$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.COLLAPSED.ordinal()] = 2;
		$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.ANCHORED.ordinal()] = 3;
		$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.HIDDEN.ordinal()] = 4;
		$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.DRAGGING.ordinal()] = 5;
		$SwitchMap$de$talnolor$maps$flyout$Flyout$Mode = new int[Flyout.Mode.values().length];
		// Indices 1 to 3 are written directly, not via ordinals, so Flyout.Mode needs at least
		// four values or class initialisation throws; index 0 stays 0.
		$SwitchMap$de$talnolor$maps$flyout$Flyout$Mode[1] = 1;
		$SwitchMap$de$talnolor$maps$flyout$Flyout$Mode[2] = 2;
		$SwitchMap$de$talnolor$maps$flyout$Flyout$Mode[3] = 3;
	}
}
