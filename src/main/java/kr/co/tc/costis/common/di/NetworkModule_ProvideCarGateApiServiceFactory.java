/*
 * Supplies CarGateApiService by calling NetworkModule.provideCarGateApiService with the Retrofit
 * taken from retrofitProvider. Only the provider is stored, so each get() asks it for Retrofit and
 * calls the module again.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.CarGateApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCarGateApiServiceFactory implements Factory<CarGateApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCarGateApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarGateApiService get() {
    return provideCarGateApiService(retrofitProvider.get());
  }

  /**
   * The constructor only stores the provider; create is the static entry used to build the
   * factory.
   */
  public static NetworkModule_ProvideCarGateApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCarGateApiServiceFactory(retrofitProvider);
  }

  public static CarGateApiService provideCarGateApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCarGateApiService(retrofit));
  }
}
