/*
 * Lets Dagger get the auth Retrofit on demand: each get() call takes an OkHttpClient and a Gson
 * from their providers and passes both to NetworkModule.provideAuthRetrofit.
 */
package kr.co.tc.costis.common.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance that NetworkModule.provideAuthRetrofit builds from an OkHttpClient
 * and a Gson.
 */
public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers and the module method are called on every get(), so reuse of one Retrofit
    // depends on how the component wraps this factory.
    return provideAuthRetrofit(clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideAuthRetrofit(OkHttpClient client, Gson gson) {
    // Throws if the module returns null, so services built from this Retrofit never see a null
    // instance.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthRetrofit(client, gson));
  }
}
