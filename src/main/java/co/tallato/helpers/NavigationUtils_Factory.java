/*
 * Gives Dagger a Factory that creates a NavigationUtils from the Application its provider
 * supplies.
 */
package co.tallato.helpers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationUtils_Factory implements Factory<NavigationUtils> {
  private final Provider<Application> applicationProvider;

  public NavigationUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NavigationUtils get() {
    // Builds a new instance on each call.
    return new NavigationUtils(applicationProvider.get());
  }

  public static NavigationUtils_Factory create(Provider<Application> applicationProvider) {
    return new NavigationUtils_Factory(applicationProvider);
  }
}
