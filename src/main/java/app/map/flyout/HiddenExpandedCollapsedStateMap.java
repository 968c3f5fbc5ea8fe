/*
 * Static lookup from panel-state ordinals to case numbers: HIDDEN 1, EXPANDED 2, COLLAPSED 3.
 */
package app.map.flyout;

import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

/** Switch map for the hidden, expanded and collapsed panel states. */
public final class HiddenExpandedCollapsedStateMap {
  /**
   * Sized by the enum's value count so any state ordinal is a valid index; states not set in the
   * static block read as 0, since new int arrays are zero-filled.
   */
  public static final int[] $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState = new int[SlidingUpPanelLayout.PanelState.values().length];

  static {
    $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.HIDDEN.ordinal()] = 1;
    $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.EXPANDED.ordinal()] = 2;
    $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.COLLAPSED.ordinal()] = 3;
  }
}
