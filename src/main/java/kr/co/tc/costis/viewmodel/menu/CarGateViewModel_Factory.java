/*
 * Produces CarGateViewModel instances for Dagger from three providers: a car repository, a stock
 * repository and a sound player. The providers are stored at construction and resolved only inside
 * get(), which passes the three results to newInstance. newInstance is the one place that calls
 * the view model constructor, so both paths build objects the same way.
 */
package kr.co.tc.costis.viewmodel.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.tc.costis.common.di.SoundPlayer;
import kr.co.tc.costis.data.repository.CarRepository;
import kr.co.tc.costis.data.repository.StockRepository;

public final class CarGateViewModel_Factory implements Factory<CarGateViewModel> {
  private final Provider<CarRepository> carGateRepositoryProvider;

  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public CarGateViewModel_Factory(Provider<CarRepository> carGateRepositoryProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.carGateRepositoryProvider = carGateRepositoryProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public CarGateViewModel get() {
    // The argument order is car repository, stock repository, sound player, matching newInstance
    // and the constructor.
    return newInstance(carGateRepositoryProvider.get(), stockRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static CarGateViewModel_Factory create(
      Provider<CarRepository> carGateRepositoryProvider,
      Provider<StockRepository> stockRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new CarGateViewModel_Factory(carGateRepositoryProvider, stockRepositoryProvider, soundPlayerProvider);
  }

  public static CarGateViewModel newInstance(CarRepository carGateRepository,
      StockRepository stockRepository, SoundPlayer soundPlayer) {
    return new CarGateViewModel(carGateRepository, stockRepository, soundPlayer);
  }
}
