/*
 * Dagger factory for InspectionReportApiService. get() takes Retrofit from the stored provider and
 * delegates to NetworkModule.provideInspectionReportApiService, so the Retrofit dependency is
 * resolved only when a service is actually requested.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.InspectionReportApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInspectionReportApiServiceFactory implements Factory<InspectionReportApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInspectionReportApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InspectionReportApiService get() {
    return provideInspectionReportApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInspectionReportApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInspectionReportApiServiceFactory(retrofitProvider);
  }

  /**
   * Shared by get() and by any caller that already has a Retrofit; a null from the module throws
   * NullPointerException via checkNotNullFromProvides.
   */
  public static InspectionReportApiService provideInspectionReportApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInspectionReportApiService(retrofit));
  }
}
