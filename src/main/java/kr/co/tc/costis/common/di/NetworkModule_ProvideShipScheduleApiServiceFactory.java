/*
 * Supplies ShipScheduleApiService by taking a Retrofit from its provider and handing it to
 * NetworkModule's provideShipScheduleApiService. get() resolves the Retrofit on every call and
 * routes it through the static method, so injected and direct callers share the same null check.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.ShipScheduleApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideShipScheduleApiServiceFactory implements Factory<ShipScheduleApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideShipScheduleApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShipScheduleApiService get() {
    return provideShipScheduleApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideShipScheduleApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideShipScheduleApiServiceFactory(retrofitProvider);
  }

  public static ShipScheduleApiService provideShipScheduleApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing service fails here rather than at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideShipScheduleApiService(retrofit));
  }
}
