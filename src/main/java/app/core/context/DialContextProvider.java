package app.core.context;

/**
 * What the dial screen's view model is given to reach its context; DialViewModelContext is the
 * implementation, which the view model casts back to.
 */
public interface DialContextProvider {
}
