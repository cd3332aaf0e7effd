/*
 * Provides InboundApiService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideInboundApiService. Nothing is cached here, so each get() triggers a fresh
 * Retrofit lookup and module call.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.InboundApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInboundApiServiceFactory implements Factory<InboundApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInboundApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboundApiService get() {
    return provideInboundApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInboundApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInboundApiServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null module result with NullPointerException rather than
   * letting it be injected.
   */
  public static InboundApiService provideInboundApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInboundApiService(retrofit));
  }
}
