/*
 * Builds UserPhotoLocalEntityStoreImpl objects for Dagger from an Application provider and a
 * UserPhotoDbHelper provider. Both are resolved on each get, Application first, so every store is
 * new and receives whatever helper the second provider returns.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPhotoLocalEntityStoreImpl_Factory implements Factory<UserPhotoLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<UserPhotoDbHelper> dbHelperProvider;

  public UserPhotoLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<UserPhotoDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public UserPhotoLocalEntityStoreImpl get() {
    // Argument order matches the store constructor: application, then database helper.
    return new UserPhotoLocalEntityStoreImpl(applicationProvider.get(), dbHelperProvider.get());
  }

  public static UserPhotoLocalEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<UserPhotoDbHelper> dbHelperProvider) {
    return new UserPhotoLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }
}
