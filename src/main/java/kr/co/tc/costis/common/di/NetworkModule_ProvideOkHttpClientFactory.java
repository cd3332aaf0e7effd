/*
 * Lets Dagger get the OkHttpClient on demand: each get() call takes the AuthInterceptor from its
 * provider and passes it to the module method.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.common.auth.AuthInterceptor;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient that NetworkModule.provideOkHttpClient builds around the AuthInterceptor.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
    // Throws if the module returns null, so the auth Retrofit never receives a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor));
  }
}
