/*
 * Single callback receiving the navigation manager whose state changed.
 */
package app.navigation;

import app.navigation.base.NavigationManager;

public interface StateObserver {

    void onStateChanged(NavigationManager navigationManager);

}
