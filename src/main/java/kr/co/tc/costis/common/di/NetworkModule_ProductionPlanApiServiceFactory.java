/*
 * Dagger factory that produces a ProductionPlanApiService by handing a Retrofit instance to
 * NetworkModule's ProductionPlanApiService method. The factory keeps no service of its own: each
 * get() resolves Retrofit from the stored provider and calls the module again.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.ProductionPlanApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProductionPlanApiServiceFactory implements Factory<ProductionPlanApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProductionPlanApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductionPlanApiService get() {
    return ProductionPlanApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProductionPlanApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProductionPlanApiServiceFactory(retrofitProvider);
  }

  public static ProductionPlanApiService ProductionPlanApiService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.ProductionPlanApiService(retrofit));
  }
}
