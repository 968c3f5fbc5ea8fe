/*
 * Gives an image-rendering fragment its configuration helper by reading one Dagger provider and
 * assigning the value to a package-visible field.
 */
package co.tallato.static_resource;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageRendererFragment_MembersInjector implements MembersInjector<ImageRendererFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public ImageRendererFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ImageRendererFragment> create(
      Provider<ConfHelper> confHelperProvider) {
    return new ImageRendererFragment_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(ImageRendererFragment instance) {
    // The provider is read on every injection, so injecting twice calls get() twice.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(ImageRendererFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
