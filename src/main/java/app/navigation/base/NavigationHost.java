/*
 * Empty marker interface; AlarmNavigationManager implements it and passes itself to
 * SectionState.activate.
 */
package app.navigation.base;

public interface NavigationHost {
}
