/*
 * Supplies ShippingApiService by passing the Retrofit from retrofitProvider to NetworkModule's
 * provideShippingApiService, then checking the result for null before returning it. The factory
 * holds only the provider, so the Retrofit is looked up at each get(), not at construction.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.ShippingApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideShippingApiServiceFactory implements Factory<ShippingApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideShippingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShippingApiService get() {
    return provideShippingApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideShippingApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideShippingApiServiceFactory(retrofitProvider);
  }

  public static ShippingApiService provideShippingApiService(Retrofit retrofit) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideShippingApiService(retrofit));
  }
}
