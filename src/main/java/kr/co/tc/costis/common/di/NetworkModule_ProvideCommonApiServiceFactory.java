/*
 * Dagger factory for CommonApiService that defers to NetworkModule.provideCommonApiService. It
 * holds a Retrofit provider rather than a Retrofit, so the lookup happens on each get().
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.CommonApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommonApiServiceFactory implements Factory<CommonApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommonApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApiService get() {
    return provideCommonApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommonApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommonApiServiceFactory(retrofitProvider);
  }

  /**
   * Also usable without the factory. A null returned by the module raises NullPointerException
   * through checkNotNullFromProvides, so consumers never receive a null service.
   */
  public static CommonApiService provideCommonApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommonApiService(retrofit));
  }
}
