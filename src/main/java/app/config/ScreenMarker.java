package app.config;

/**
 * The state of the planner's screen host, as MainScreenHost.getUiState hands it out: the host
 * activity itself.
 */
public interface ScreenMarker {
}
