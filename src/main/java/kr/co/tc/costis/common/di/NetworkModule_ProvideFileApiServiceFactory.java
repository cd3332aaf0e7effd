/*
 * Dagger factory for FileApiService. It stores only a Retrofit provider and, on every get(),
 * resolves Retrofit and calls NetworkModule.provideFileApiService with it.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.FileApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFileApiServiceFactory implements Factory<FileApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFileApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileApiService get() {
    return provideFileApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFileApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFileApiServiceFactory(retrofitProvider);
  }

  /**
   * Static so callers holding a Retrofit can bypass the factory; a null from the module becomes a
   * NullPointerException.
   */
  public static FileApiService provideFileApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileApiService(retrofit));
  }
}
