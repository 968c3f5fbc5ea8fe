/*
 * Empty marker type for tooltip dimming; TooltipDimmer implements it for TooltipView.setDimmer.
 */
package app.tooltip;

public interface Dimmer {

}
