/*
 * Creates ProductionPlanViewModel instances for Dagger from two providers: a production plan
 * repository and a sound player. The providers are kept as given and resolved in get(). Their
 * results flow into newInstance and from there into the view model constructor.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.ProductionPlanRepository;

public final class ProductionPlanViewModel_Factory implements Factory<ProductionPlanViewModel> {
  private final Provider<ProductionPlanRepository> productionPlanRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public ProductionPlanViewModel_Factory(
      Provider<ProductionPlanRepository> productionPlanRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.productionPlanRepositoryProvider = productionPlanRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public ProductionPlanViewModel get() {
    // Both dependencies are fetched on each call, not cached in the factory. The repository comes
    // first to match newInstance.
    return newInstance(productionPlanRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static ProductionPlanViewModel_Factory create(
      Provider<ProductionPlanRepository> productionPlanRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new ProductionPlanViewModel_Factory(productionPlanRepositoryProvider, soundPlayerProvider);
  }

  /**
   * Static, so a view model can be built directly from dependencies the caller already has.
   */
  public static ProductionPlanViewModel newInstance(ProductionPlanRepository productionPlanRepository,
      SoundPlayer soundPlayer) {
    return new ProductionPlanViewModel(productionPlanRepository, soundPlayer);
  }
}
