/*
 * Builds EquipmentApiService for Dagger: get() fetches Retrofit from retrofitProvider and hands it
 * to NetworkModule.provideEquipmentApiService, the module's single Kotlin object instance.
 */
package kr.co.tc.costis.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.tc.costis.data.api.EquipmentApiService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEquipmentApiServiceFactory implements Factory<EquipmentApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEquipmentApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EquipmentApiService get() {
    return provideEquipmentApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEquipmentApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEquipmentApiServiceFactory(retrofitProvider);
  }

  /**
   * Does the real work behind get(); checkNotNullFromProvides throws NullPointerException if the
   * module returns null, so a null never reaches an injection site.
   */
  public static EquipmentApiService provideEquipmentApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEquipmentApiService(retrofit));
  }
}
