/*
 * Dagger factory for InventoryCheckApiService that forwards to
 * NetworkModule.provideInventoryCheckApiService. It stores a Retrofit provider and asks it for
 * Retrofit on every get() rather than once at construction.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.InventoryCheckApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInventoryCheckApiServiceFactory implements Factory<InventoryCheckApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInventoryCheckApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InventoryCheckApiService get() {
    return provideInventoryCheckApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInventoryCheckApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInventoryCheckApiServiceFactory(retrofitProvider);
  }

  /**
   * Callable without the factory when a Retrofit is at hand; if the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of passing null on.
   */
  public static InventoryCheckApiService provideInventoryCheckApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInventoryCheckApiService(retrofit));
  }
}
