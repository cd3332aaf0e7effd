/*
 * Builds the Retrofit instance for the PDA endpoint from an OkHttpClient and a Gson, each pulled
 * from its own provider, and passes both to NetworkModule's providePdaRetrofit. get() goes through
 * the static providePdaRetrofit, which rejects a null result. The constructor and create() only
 * store the two providers, so neither object is built until get() runs.
 */
package kr.co.tc.costis.common.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePdaRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidePdaRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so each call resolves both providers again and builds a fresh
    // Retrofit.
    return providePdaRetrofit(clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidePdaRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidePdaRetrofitFactory(clientProvider, gsonProvider);
  }

  public static Retrofit providePdaRetrofit(OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePdaRetrofit(client, gson));
  }
}
