/*
 * Supplies InventoryApiService by calling NetworkModule.provideInventoryApiService with a Retrofit
 * taken from retrofitProvider. Because only the provider is kept, each get() repeats both the
 * lookup and the module call.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.InventoryApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInventoryApiServiceFactory implements Factory<InventoryApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInventoryApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InventoryApiService get() {
    return provideInventoryApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInventoryApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInventoryApiServiceFactory(retrofitProvider);
  }

  /**
   * Static delegate to the module; checkNotNullFromProvides converts a null result into
   * NullPointerException.
   */
  public static InventoryApiService provideInventoryApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInventoryApiService(retrofit));
  }
}
