/*
 * Static lookup from panel-state ordinals to case numbers, EXPANDED giving 1 and ANCHORED giving
 * 2; every other state reads 0 because a new int array is zero-filled.
 */
package app.map.flyout;

import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

/** Switch map for the expanded and anchored panel states. */
public final class ExpandedAnchoredStateMap {
  public static final int[] $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState = new int[SlidingUpPanelLayout.PanelState.values().length];

  static {
    $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.EXPANDED.ordinal()] = 1;
    $SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.ANCHORED.ordinal()] = 2;
  }
}
