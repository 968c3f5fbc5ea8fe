/*
 * Puts Gson, ConfHelper and SharedPreferences into a ProductDetailsActivityFragment's @Inject
 * fields, taking each from its own Provider. injectMembers asks all three providers on every call,
 * so the providers decide whether a fragment gets a fresh or a shared object. The static inject
 * methods each set one field and can be used on their own. They write the package-private fields
 * directly, which works because this class sits in the fragment's package.
 */
package co.tallato.product_details;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsActivityFragment_MembersInjector implements MembersInjector<ProductDetailsActivityFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductDetailsActivityFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ConfHelper> confHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProductDetailsActivityFragment> create(
      Provider<Gson> gsonProvider, Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductDetailsActivityFragment_MembersInjector(gsonProvider, confHelperProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivityFragment instance) {
    // The order is gson, confHelper, sharedPreferences. None of the setters reads another field,
    // so the order has no effect.
    injectGson(instance, gsonProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * The annotation records which fragment field this method fills.
   */
  @InjectedFieldSignature("co.tallato.product_details.ProductDetailsActivityFragment.gson")
  public static void injectGson(ProductDetailsActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("co.tallato.product_details.ProductDetailsActivityFragment.confHelper")
  public static void injectConfHelper(ProductDetailsActivityFragment instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  @InjectedFieldSignature("co.tallato.product_details.ProductDetailsActivityFragment.sharedPreferences")
  public static void injectSharedPreferences(ProductDetailsActivityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
