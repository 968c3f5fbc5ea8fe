/*
 * Builds UserPhotoDbHelper objects for Dagger, handing each one the Application supplied by
 * contextProvider. The provider is resolved on every get, and each call builds a new helper.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPhotoDbHelper_Factory implements Factory<UserPhotoDbHelper> {
  private final Provider<Application> contextProvider;

  public UserPhotoDbHelper_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPhotoDbHelper get() {
    return new UserPhotoDbHelper(contextProvider.get());
  }

  public static UserPhotoDbHelper_Factory create(Provider<Application> contextProvider) {
    return new UserPhotoDbHelper_Factory(contextProvider);
  }
}
