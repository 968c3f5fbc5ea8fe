package app.tooltip;

/**
 * The pointer connecting the tooltip view with the target element in the background.
 */
public interface Pointer {

}
