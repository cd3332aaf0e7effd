/*
 * Dagger factory for BarcodeApiService: get() pulls Retrofit from its provider and passes it to
 * NetworkModule.provideBarcodeApiService, so Retrofit is resolved only when a service is
 * requested.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.BarcodeApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBarcodeApiServiceFactory implements Factory<BarcodeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBarcodeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BarcodeApiService get() {
    return provideBarcodeApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBarcodeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBarcodeApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers that already hold a Retrofit can skip the factory object; a null result
   * from the module throws NullPointerException.
   */
  public static BarcodeApiService provideBarcodeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBarcodeApiService(retrofit));
  }
}
